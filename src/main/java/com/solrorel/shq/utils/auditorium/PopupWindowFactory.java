/*
 * Holds one wrap-content PopupWindow around the given view; its show and dismiss check isShowing
 * first, so callers can repeat them without error.
 */
package com.solrorel.shq.utils.auditorium;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 包装一个显示指定视图的 PopupWindow（录音时的话筒提示）
 */
public class PopupWindowFactory {

    private PopupWindow mPop;

    public PopupWindowFactory(Context context, View view) {
        mPop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A zero-colour ColorDrawable is a transparent background.
        mPop.setBackgroundDrawable(new ColorDrawable(0));
        mPop.setOutsideTouchable(false);
    }

    public PopupWindow getPopupWindow() {
        return mPop;
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Showing an already visible window is skipped rather than re-positioned.
        if (!mPop.isShowing()) {
            mPop.showAtLocation(parent, gravity, x, y);
        }
    }

    public void dismiss() {
        if (mPop.isShowing()) {
            mPop.dismiss();
        }
    }
}
