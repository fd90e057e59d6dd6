/*
 * Describes one asynchronous request and then carries its outcome. The builder fixes the URL,
 * request type, id, tag, optional Gson and JSON body, and OkHttpUtil fills in the status and text
 * through setResult once the call ends. The request fields are final, but retCode and retDetail
 * change after construction, so the same object is what reaches the caller's CallBack.
 */
package com.solrorel.shq.https;

import com.google.gson.Gson;

/**
 * One request for OkHttpUtil and, once it has run, its result: the HTTP status (0 when no answer
 * came) and the response text or the failure message.
 */
public class HttpInfo {

    private final String url;
    private final RequestType requestType;
    private final int requestId;
    private final Gson gson;
    private final Object requestTag;
    private final String paramJson;

    /**
     * Stays 0 until setResult runs, and is set to 0 again when no HTTP answer came.
     */
    private int retCode;
    private String retDetail;

    private HttpInfo(Builder builder) {
        this.url = builder.url;
        // A type left unset becomes GET_URL, so getRequestType never returns null and only an
        // explicit POST_JSON sends a body.
        this.requestType = builder.requestType == null ? RequestType.GET_URL : builder.requestType;
        this.requestId = builder.requestId;
        this.gson = builder.gson;
        this.requestTag = builder.requestTag;
        this.paramJson = builder.paramJson;
    }

    /**
     * Static factory named after the nested class, so HttpInfo.Builder()...build() is the chained
     * way to make one.
     */
    public static Builder Builder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public int getRequestId() {
        return requestId;
    }

    public Object getRequestTag() {
        return requestTag;
    }

    public String getParamJson() {
        return paramJson;
    }

    /**
     * The Gson given to the builder, or a plain one when none was given.
     */
    public Gson myGson() {
        // When no Gson was set, each call makes a new instance rather than keeping one.
        return gson == null ? new Gson() : gson;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetDetail() {
        return retDetail;
    }

    /**
     * True when the server answered with a 2xx status.
     */
    public boolean isSuccessful() {
        // Example: 200 and 204 count as success, while 304, 404 and the 0 of a failed connection
        // do not.
        return retCode >= 200 && retCode < 300;
    }

    /**
     * Package-private so only OkHttpUtil in the same package records results; it is called once
     * per doAsync outcome.
     */
    void setResult(int retCode, String retDetail) {
        this.retCode = retCode;
        this.retDetail = retDetail;
    }

    @Override
    public String toString() {
        return "HttpInfo{url=" + url + ", requestType=" + requestType + ", requestId=" + requestId
                + ", paramJson=" + paramJson + ", retCode=" + retCode + ", retDetail=" + retDetail + "}";
    }

    public static class Builder {
        private String url;
        private RequestType requestType;
        private int requestId;
        private Gson gson;
        private Object requestTag;
        private String paramJson;

        public Builder() {
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setRequesParamsType(RequestType requestType) {
            this.requestType = requestType;
            return this;
        }

        public Builder setRequestId(int requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setGson(Gson gson) {
            this.gson = gson;
            return this;
        }

        public Builder setRequestTag(Object requestTag) {
            this.requestTag = requestTag;
            return this;
        }

        /**
         * The JSON text posted as the body of a POST_JSON request.
         */
        public Builder addParamJson(String paramJson) {
            this.paramJson = paramJson;
            return this;
        }

        public HttpInfo build() {
            return new HttpInfo(this);
        }
    }
}
