// Stand-in for the Baidu search SDK (not served): suggestions answered from the place file
// (com.baidu.standin.Places): places whose name or address holds the keyword, only in the city when
// citylimit, else the city's first; at most 10; RESULT_NOT_FOUND when none. Main-looper callback.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.standin.Places;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    private SuggestionSearch() {}

    public static SuggestionSearch newInstance() { return new SuggestionSearch(); }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) { this.listener = listener; }

    /**
     * Unlike the SDK, which queries the online suggestion service, nothing goes over the network;
     * results come only from the place file.
     */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (destroyed || option == null) return false;
        List<Places.Place> found = new ArrayList<>(Places.match(option.keyword, option.city));
        if (!option.cityLimit) {
            for (Places.Place p : Places.match(option.keyword, null)) if (!found.contains(p)) found.add(p);
        }
        SuggestionResult r = new SuggestionResult();
        if (found.isEmpty()) {
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            List<SuggestionResult.SuggestionInfo> list = new ArrayList<>();
            for (Places.Place p : found.subList(0, Math.min(10, found.size()))) {
                SuggestionResult.SuggestionInfo i = new SuggestionResult.SuggestionInfo();
                i.key = p.name;
                i.city = p.city;
                i.district = p.district;
                i.address = Places.fullAddress(p);
                i.uid = p.uid;
                i.pt = new LatLng(p.bdLat, p.bdLng);
                i.adCode = Places.adCodeInt(p.adCode);
                list.add(i);
            }
            r.suggestions = list;
        }
        Places.post(() -> { if (listener != null && !destroyed) listener.onGetSuggestionResult(r); });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
