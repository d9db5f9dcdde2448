// Stand-in for the Baidu location SDK (a device): the listener that receives fixes.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
