/* Stand-in for Baidu location's BDLocation (com.baidu.location), which no registry serves: one location fix as LocationClient reports it, written from the app's calls. */
package com.baidu.location;

public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final float radius;
    private final float direction;
    private final String province;
    private final String city;
    private final String district;

    BDLocation(double latitude, double longitude, float radius, float direction,
               String province, String city, String district) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.direction = direction;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy radius in metres. */
    public float getRadius() {
        return radius;
    }

    /** Heading in degrees clockwise from north. */
    public float getDirection() {
        return direction;
    }

    /** Null when the option did not ask for the address. */
    public String getProvince() {
        return province;
    }

    /** Null when the option did not ask for the address. */
    public String getCity() {
        return city;
    }

    /** Null when the option did not ask for the address. */
    public String getDistrict() {
        return district;
    }

    @Override
    public String toString() {
        return "BDLocation(" + latitude + ", " + longitude + ", " + province + city + district + ")";
    }
}
