/* Stand-in for Baidu location's LocationClientOption (com.baidu.location), which no registry serves: the request settings the app passes to LocationClient, written from the app's calls. */
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    LocationMode locationMode = LocationMode.Hight_Accuracy;
    boolean openGps;
    String coorType;
    boolean needAddress;
    int scanSpan;

    public LocationClientOption() {
    }

    public void setLocationMode(LocationMode mode) {
        this.locationMode = mode;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** Recorded only: the stand-in reports its configured fix as given (treated as bd09ll). */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** When false, the reported fix carries no province, city or district. */
    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    /** Recorded only: the stand-in always reports one fix per start(). */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
