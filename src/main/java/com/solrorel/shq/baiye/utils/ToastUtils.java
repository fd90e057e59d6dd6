/*
 * Shows short toasts through one shared Toast, created on first use from the application context
 * and reused afterwards, so each new message replaces the one on screen; a null context is
 * ignored.
 */
package com.solrorel.shq.baiye.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * <pre>
 *      desc   吐司
 * </pre>
 */
public class ToastUtils {
    private static Toast mToast = null;

    public static void makeText(Context context, String text) {
        if (context == null) {
            return;
        }
        try {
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
