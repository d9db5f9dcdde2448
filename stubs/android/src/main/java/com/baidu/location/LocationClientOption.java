// Stand-in for the Baidu location SDK's LocationClientOption (a device's settings): the stand-in acts on scanSpan (repeat interval), isNeedAddress (province/city/...) and isNeedLocationPoiList (nearby POIs); the rest is accepted.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    int scanSpan;
    boolean isNeedAddress;
    boolean isNeedLocationPoiList;

    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }
    public void setIsNeedAddress(boolean need) { isNeedAddress = need; }
    public void setIsNeedLocationPoiList(boolean need) { isNeedLocationPoiList = need; }
    public void setNeedNewVersionRgc(boolean need) { }
    public void setLocationMode(LocationMode mode) { }
    public void setCoorType(String coorType) { }
    public void setOpenGps(boolean open) { }
    public void setLocationNotify(boolean notify) { }
    public void setIgnoreKillProcess(boolean ignore) { }
    public void SetIgnoreCacheException(boolean ignore) { }
    public void setWifiCacheTimeOut(int millis) { }
    public void setEnableSimulateGps(boolean enable) { }
}
