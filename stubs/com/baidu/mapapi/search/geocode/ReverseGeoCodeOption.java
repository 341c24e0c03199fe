// Stand-in for the Baidu search SDK (not served): a reverse geocode request (point, POI radius).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {
    LatLng location;
    /**
     * Stored but never read: the POI list is always filled, unlike the SDK, which returns nearby
     * POIs only when newVersion is 1.
     */
    int newVersion;
    int radius = 1000;

    public ReverseGeoCodeOption location(LatLng location) { this.location = location; return this; }

    public ReverseGeoCodeOption newVersion(int newVersion) { this.newVersion = newVersion; return this; }

    public ReverseGeoCodeOption radius(int radius) { this.radius = radius; return this; }
}
