package com.solrorel.shq.utils;

import com.solrorel.shq.http.ApiCateContext;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Keyword search URLs for the shop map list. Shop type 1 (catering and leisure) searches the
 * catering search service, whose answer nests the shops in data.data; the other types search the
 * merchant list of the life service, which answers a flat data list. Both search within 5000 m of
 * the given point.
 */
public class UrlUtil {

    private static final String SHOPPER_SEARCH = "http://rest.shop.example:90/rest/shopperList.json";

    public static String getSearchUrl(int shopType, double longitude, double latitude, String keyWords) {
        String key = encode(keyWords);
        if (shopType == 1) {
            return ApiCateContext.SEARCH_URL + key + "/1/" + longitude + "/" + latitude + "/5000";
        }
        return SHOPPER_SEARCH + "?keyword=" + key + "&pageIndex=1&pageSize=15&distance=5000"
                + "&lng=" + longitude + "&lat=" + latitude;
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text == null ? "" : text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
