// Stand-in for the Baidu map SDK's OpenClientUtil: offers the Baidu Maps app download (a device feature: only counted here).
package com.baidu.mapapi.utils;

import android.content.Context;

public class OpenClientUtil {
    private static int downloadOffers;

    public static void getLatestBaiduMapApp(Context context) {
        downloadOffers++;
    }

    /** How often the download was offered (stand-in accessor for inspection). */
    public static int getDownloadOffers() {
        return downloadOffers;
    }
}
