/*
 * Maps an OkHttp ResponseBody in an RxJava chain to its text, logging the text before passing it
 * on.
 */
package com.solrorel.shq.baiye.http.function;

import android.util.Log;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

/**
 * Description     将服务器返回的ResponseBody读取为字符串
 */

public class ServerResultFunction implements Function<ResponseBody,Object> {
    private static final String TAG = "ServerResultFunctions";

    @Override
    public Object apply(ResponseBody responseBody) throws Exception {
             // string() reads the whole body into memory and closes it, so the body cannot be read
             // a second time.
             String string = responseBody.string();
        Log.i(TAG, "apply:"+string);
        return string;

    }

}
