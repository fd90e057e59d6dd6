/*
 * Receives the Messages sent by OkhttpHelper on the thread of the handler's Looper, and dispatches
 * each by its what code to one CallBack method, passing arg1 as the request id.
 */
package com.solrorel.shq.http;

import android.os.Handler;
import android.os.Message;

import com.solrorel.shq.utils.LogUtils;

public class ResponseHandler extends Handler {

    private CallBack mCallback;
    public ResponseHandler(CallBack callback) {
        mCallback = callback;
    }

    @Override public void handleMessage(Message msg) {
        // Any exception thrown by a callback, or by casting obj, is printed and swallowed so it
        // does not reach the Looper.
        try{
            // Without a callback, messages are dropped silently.
            if(mCallback!=null){
                if(msg.what==0){
                    mCallback.onExecuteSSuccess(msg.arg1, (String) msg.obj);
                }else if(msg.what==1){
                    mCallback.onExecuteFail(msg.arg1,(String)msg.obj);
                    LogUtils.e("onExecuteFail=网络访问失败","requestId===" + msg.arg1 + "===result===" + msg.obj);
                }else if(msg.what==2){
                    // The no-network text is replaced by a fixed message before the callback sees
                    // it.
                    msg.obj = "网络连接失败...";
                    mCallback.onOkhttpFail(msg.arg1, (String) msg.obj);
                }else if(msg.what==3){
                    mCallback.onDownloading((int)msg.obj);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Acts only while a callback is set: it clears the callback and removes all pending messages
     * from the handler passed in, which need not be this one.
     */
    public void setmCallback(ResponseHandler mHandler) {
        if (mCallback != null) {
            mCallback = null;
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
