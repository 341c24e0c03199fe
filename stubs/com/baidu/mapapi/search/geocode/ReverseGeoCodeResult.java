// Stand-in for the Baidu search SDK (not served): a reverse geocode answer (the nearest place's
// area and address, the places within the radius).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
        public String town;
        public String street;
        public int adcode;
    }

    String address;
    LatLng location;
    int cityCode;
    AddressComponent addressDetail;
    List<PoiInfo> poiList;

    public String getAddress() { return address; }
    public LatLng getLocation() { return location; }
    public int getCityCode() { return cityCode; }
    public AddressComponent getAddressDetail() { return addressDetail; }
    public List<PoiInfo> getPoiList() { return poiList; }
}
