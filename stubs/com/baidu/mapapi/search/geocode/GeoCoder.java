// Stand-in for the Baidu search SDK (not served): geocode and reverse geocode answered from the
// place file (com.baidu.standin.Places): geocode = best keyword match within the city; reverse =
// nearest place (within 50 km) and the places within the radius. RESULT_NOT_FOUND otherwise.
// Answers go to the listener on the main looper.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.standin.Places;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {}

    public static GeoCoder newInstance() { return new GeoCoder(); }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) { this.listener = listener; }

    /**
     * Nothing is sent over the network, unlike the SDK, which asks the online geocoding service,
     * so the answer depends only on the place file and arrives on the next main-looper turn.
     */
    public boolean geocode(GeoCodeOption option) {
        if (destroyed || option == null) return false;
        GeoCodeResult r = new GeoCodeResult();
        List<Places.Place> found = Places.match(option.address, option.city);
        if (found.isEmpty()) {
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            Places.Place p = found.get(0);
            r.location = new LatLng(p.bdLat, p.bdLng);
            r.address = Places.fullAddress(p);
        }
        Places.post(() -> { if (listener != null && !destroyed) listener.onGetGeoCodeResult(r); });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.location == null) return false;
        LatLng at = option.location;
        ReverseGeoCodeResult r = new ReverseGeoCodeResult();
        Places.Place p = Places.nearest(at.latitude, at.longitude);
        if (p == null) {
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            r.location = at;
            r.address = Places.fullAddress(p);
            r.cityCode = Places.cityCode(p.adCode);
            ReverseGeoCodeResult.AddressComponent a = new ReverseGeoCodeResult.AddressComponent();
            a.province = p.province;
            a.city = p.city;
            a.district = p.district;
            a.town = p.town;
            a.street = p.address;
            a.adcode = Places.adCodeInt(p.adCode);
            r.addressDetail = a;
            List<PoiInfo> pois = new ArrayList<>();
            for (Places.Place q : Places.within(at.latitude, at.longitude, option.radius)) {
                pois.add(PoiInfo.of(q, Places.distance(at.latitude, at.longitude, q.bdLat, q.bdLng)));
            }
            r.poiList = pois;
        }
        Places.post(() -> { if (listener != null && !destroyed) listener.onGetReverseGeoCodeResult(r); });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
