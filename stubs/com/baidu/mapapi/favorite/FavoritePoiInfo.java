// Stand-in for the Baidu map SDK (not served): one favourite place (builder-style setters).
package com.baidu.mapapi.favorite;

import com.baidu.mapapi.model.LatLng;

public class FavoritePoiInfo {
    String id;
    String poiName;
    String uid;
    String addr;
    LatLng pt;
    long timeStamp;

    public FavoritePoiInfo poiName(String poiName) { this.poiName = poiName; return this; }
    public FavoritePoiInfo uid(String uid) { this.uid = uid; return this; }
    public FavoritePoiInfo addr(String addr) { this.addr = addr; return this; }
    public FavoritePoiInfo pt(LatLng pt) { this.pt = pt; return this; }

    public String getId() { return id; }
    public String getPoiName() { return poiName; }
    public String getUid() { return uid; }
    public String getAddr() { return addr; }
    public LatLng getPt() { return pt; }
    public long getTimeStamp() { return timeStamp; }
}
