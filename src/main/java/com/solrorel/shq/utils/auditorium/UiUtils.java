/*
 * Soft keyboard helpers: one hides the keyboard for a view's window, the other keeps a scroll view
 * scrolled to its bottom while the keyboard covers part of the screen.
 */
package com.solrorel.shq.utils.auditorium;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * 输入法相关
 */
public class UiUtils {

    /**
     * 收起输入法
     */
    public static void hideInputMethod(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null view has no window token to pass, so the call is skipped.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 输入法弹出（可见区域变矮）时把 scrollView 滚到底部，让输入框露出来
     */
    public static void listenerSoftInput(final LinearLayout root, final ScrollView scrollView) {
        if (root == null || scrollView == null) {
            return;
        }
        // The listener is never removed and runs on every layout pass of the root's tree, not only
        // when the keyboard appears.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                // Height of the root view below the visible frame; example: root 2000 px, visible
                // bottom 1200 gives 800, over the 500 threshold, so it scrolls, while a 100 px bar
                // does not.
                int hidden = root.getRootView().getHeight() - rect.bottom;
                if (hidden > root.getRootView().getHeight() / 4) {
                    // Posted so the scroll runs after the current layout pass has sized the scroll
                    // view.
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }
            }
        });
    }
}
