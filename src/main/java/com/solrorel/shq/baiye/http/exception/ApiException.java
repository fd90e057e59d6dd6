package com.solrorel.shq.baiye.http.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * A failed request as the views see it: a code and a message to show.
 */
public class ApiException extends Exception {
    /** The request could not reach the server. */
    public static final int NETWORK_ERROR = 1000;
    /** The server took too long to answer. */
    public static final int TIMEOUT_ERROR = 1001;
    /** The answer could not be parsed. */
    public static final int PARSE_ERROR = 1002;
    /** Any other failure. */
    public static final int UNKNOWN = 1003;

    private final int code;
    private final String msg;

    public ApiException(Throwable cause, int code, String msg) {
        super(msg, cause);
        this.code = code;
        this.msg = msg;
    }

    /**
     * Maps a failure of the Rx chain to an ApiException. An HTTP error keeps the status code.
     */
    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof HttpException) {
            return new ApiException(e, ((HttpException) e).code(), "网络错误");
        }
        if (e instanceof SocketTimeoutException) {
            return new ApiException(e, TIMEOUT_ERROR, "网络连接超时");
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException(e, NETWORK_ERROR, "网络连接失败");
        }
        if (e instanceof JsonParseException || e instanceof JSONException) {
            return new ApiException(e, PARSE_ERROR, "解析错误");
        }
        return new ApiException(e, UNKNOWN, "未知错误");
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
