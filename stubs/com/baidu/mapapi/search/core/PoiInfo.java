// Stand-in for the Baidu search SDK (not served): one place of a search answer, built from the place file.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.standin.Places;

public class PoiInfo {
    public String uid;
    public String name;
    public String address;
    public String province;
    public String city;
    public String area;
    public LatLng location;
    public int distance;

    /** The place, its distance in metres from the point asked about. */
    public static PoiInfo of(Places.Place p, double distance) {
        PoiInfo i = new PoiInfo();
        i.uid = p.uid;
        i.name = p.name;
        i.address = p.address;
        i.province = p.province;
        i.city = p.city;
        i.area = p.district;
        i.location = new LatLng(p.bdLat, p.bdLng);
        i.distance = (int) Math.round(distance);
        return i;
    }
}
