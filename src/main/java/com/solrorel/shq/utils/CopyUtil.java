/*
 * Copies text to the system clipboard as a plain-text clip labelled "Label", replacing the current
 * primary clip.
 */
package com.solrorel.shq.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class CopyUtil {

    public static void copy(Activity mActivity,String copyContent){
        ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", copyContent);
        clipboard.setPrimaryClip(clip);
    }
}
