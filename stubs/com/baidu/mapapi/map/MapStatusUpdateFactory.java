// Stand-in for the Baidu map SDK (not served): builds status updates.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdateFactory {
    private MapStatusUpdateFactory() {}

    public static MapStatusUpdate zoomTo(float zoom) { return new MapStatusUpdate(null, zoom); }

    public static MapStatusUpdate newLatLng(LatLng latLng) { return new MapStatusUpdate(latLng, null); }
}
