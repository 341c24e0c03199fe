// Stand-in for the Baidu location SDK (not served): the options LocationClient reads
// (scan span, coordinate type, address / altitude / POI list wanted, GPS).
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy }

    public String coorType = "bd09ll";
    public boolean openGps;
    int scanSpan;
    LocationMode locationMode = LocationMode.Hight_Accuracy;
    boolean needDescribe;
    boolean needAltitude;
    boolean needAddress;
    boolean needPoiList;
    int wifiCacheTimeOut;

    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }
    public void setLocationMode(LocationMode mode) { this.locationMode = mode; }
    public void setIsNeedLocationDescribe(boolean need) { this.needDescribe = need; }
    public void setIsNeedAltitude(boolean need) { this.needAltitude = need; }
    public void setIsNeedAddress(boolean need) { this.needAddress = need; }
    public void setIsNeedLocationPoiList(boolean need) { this.needPoiList = need; }
    public void setWifiCacheTimeOut(int millis) { this.wifiCacheTimeOut = millis; }
    public void setCoorType(String coorType) { this.coorType = coorType; }
}
