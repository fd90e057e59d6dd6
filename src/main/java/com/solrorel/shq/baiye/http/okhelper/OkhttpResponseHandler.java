/*
 * Routes Android Handler messages to callbacks by their what code: 0 is success and 1 is failure,
 * each with arg1 as the code and obj as String text, 2 is a connection failure, and 3 is download
 * progress; other codes are ignored.
 */
package com.solrorel.shq.baiye.http.okhelper;

import android.os.Handler;
import android.os.Message;

public abstract class OkhttpResponseHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 0) {
            onExecuteSSuccess(msg.arg1, (String) msg.obj);
        } else if (msg.what == 1) {
            onExecuteFail(msg.arg1, (String) msg.obj);
        } else if (msg.what == 2) {
            msg.obj = "网络连接失败...";

            onOkhttpFail();
        } else if (msg.what == 3) {

            // obj must be an Integer here; the cast unboxes it, so a null obj throws.
            onDownloading((int)msg.obj);
        }

    }
    public void onDownloading(int progress) {

    }

    public  abstract void onExecuteSSuccess(int code, String response) ;

    public abstract void onExecuteFail( int code, String message) ;

    public  abstract void onOkhttpFail();
}
