// Stand-in for the Baidu search SDK (not served): nearby POI search answered from the place file
// (com.baidu.standin.Places): places whose name or address holds the keyword, nearest first, only
// inside the radius when radiusLimit; paged by 10; RESULT_NOT_FOUND when none. Main-looper callback.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.standin.Places;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {}

    public static PoiSearch newInstance() { return new PoiSearch(); }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) { this.listener = listener; }

    public boolean searchNearby(PoiNearbySearchOption option) {
        if (destroyed || option == null || option.location == null) return false;
        double lat = option.location.latitude, lng = option.location.longitude;
        List<PoiInfo> hits = new ArrayList<>();
        for (Places.Place p : Places.match(option.keyword, null)) {
            double d = Places.distance(lat, lng, p.bdLat, p.bdLng);
            if (!option.radiusLimit || d <= option.radius) hits.add(PoiInfo.of(p, d));
        }
        hits.sort((a, b) -> Integer.compare(a.distance, b.distance));
        int from = option.pageNum * option.pageCapacity;
        PoiResult r = new PoiResult();
        if (from >= hits.size()) {
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            r.pois = new ArrayList<>(hits.subList(from, Math.min(hits.size(), from + option.pageCapacity)));
        }
        Places.post(() -> { if (listener != null && !destroyed) listener.onGetPoiResult(r); });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
