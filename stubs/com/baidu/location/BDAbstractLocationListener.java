/* Stand-in for Baidu location's BDAbstractLocationListener (com.baidu.location), which no registry serves: the listener the app extends to receive fixes from LocationClient. */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public BDAbstractLocationListener() {
    }

    public abstract void onReceiveLocation(BDLocation location);
}
