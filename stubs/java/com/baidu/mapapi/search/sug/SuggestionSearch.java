// Stand-in for the Baidu search SDK's SuggestionSearch: keyword suggestions from the stand-in's place book, filtered by city.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.StubAsync;
import com.baidu.mapapi.search.StubPlaces;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestions are worked out on the device from a fixed local list of places, without Baidu's
 * servers. Each answer is delivered through a posted task, and destroy suppresses any answer still
 * pending.
 */
public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (destroyed || option == null || option.keyword == null || option.keyword.trim().isEmpty()) return false;
        final SuggestionResult r = new SuggestionResult();
        List<StubPlaces.Place> found = StubPlaces.find(option.keyword, option.city);
        if (found.isEmpty()) {
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            List<SuggestionResult.SuggestionInfo> list = new ArrayList<>();
            for (StubPlaces.Place p : found) {
                SuggestionResult.SuggestionInfo s = new SuggestionResult.SuggestionInfo();
                s.key = p.name;
                s.city = p.city;
                s.district = p.district;
                s.pt = p.location;
                s.uid = p.toPoiInfo().uid;
                list.add(s);
            }
            r.suggestions = list;
        }
        StubAsync.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) listener.onGetSuggestionResult(r);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
