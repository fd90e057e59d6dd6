// Stand-in for the Baidu map SDK's MKOfflineMap: offline city maps (downloads are only recorded, nothing is fetched).
package com.baidu.mapapi.map.offline;

import java.util.HashSet;
import java.util.Set;

public class MKOfflineMap {
    private MKOfflineMapListener listener;
    private final Set<Integer> downloading = new HashSet<>();

    public boolean init(MKOfflineMapListener listener) {
        this.listener = listener;
        return true;
    }

    public boolean start(int cityId) {
        if (listener == null) return false;
        downloading.add(cityId);
        return true;
    }

    public boolean update(int cityId) {
        return listener != null && downloading.contains(cityId);
    }

    public boolean pause(int cityId) {
        return downloading.remove(cityId);
    }

    public void destroy() {
        listener = null;
        downloading.clear();
    }
}
