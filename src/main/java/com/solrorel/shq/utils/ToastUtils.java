/*
 * Shows short toasts through one shared Toast. The first call creates it with the application
 * context, and later calls replace its text, so a new message takes the old one's place instead of
 * queuing. A null context is ignored.
 */
package com.solrorel.shq.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具类
 */
public class ToastUtils {

    private static Toast mToast;

    public static void makeText(Context context, String text) {
        try {
            if (context == null) {
                return;
            }
            if (mToast == null) {
                mToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
            } else {
                mToast.setText(text);
                mToast.setDuration(Toast.LENGTH_SHORT);
            }
            mToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
