// Stand-in for the Baidu location SDK (not served): one fix, built by LocationClient from an
// android.location.Location (coordinates converted to the option's coorType) and, when asked for,
// the address and nearby places of the place file (see com.baidu.standin.Places).
package com.baidu.location;

import java.util.List;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCacheLocation = 65;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    int locType;
    double latitude;
    double longitude;
    double altitude;
    boolean hasAltitude;
    String addrStr;
    String province;
    String city;
    String district;
    String town;
    String adCode;
    List<Poi> poiList;

    public int getLocType() { return locType; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public double getAltitude() { return altitude; }
    public boolean hasAltitude() { return hasAltitude; }
    public String getAddrStr() { return addrStr; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getTown() { return town; }
    public String getAdCode() { return adCode; }
    public List<Poi> getPoiList() { return poiList; }
}
