package com.solrorel.shq.http;

import java.util.HashMap;
import java.util.Map;

/**
 * URL and parameters of one request for OkhttpHelper.
 */
public class RequestInfo {
    private String url;
    private Map<String, Object> params = new HashMap<>();

    /**
     * A new, empty request each call.
     */
    public static RequestInfo getRequestInfo() {
        return new RequestInfo();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    /**
     * Keeps the map itself (not a copy); values are only read.
     */
    @SuppressWarnings("unchecked")
    public void setParams(Map<String, ?> params) {
        this.params = (Map<String, Object>) params;
    }
}
