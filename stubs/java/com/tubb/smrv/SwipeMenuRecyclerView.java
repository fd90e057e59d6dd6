// Stand-in for SwipeMenuRecyclerView (com.tubb.smrv), written from this app's calls.
package com.tubb.smrv;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A RecyclerView whose rows may hold a SwipeHorizontalMenuLayout; touching one row closes the menu
 * left open in any other row.
 */
public class SwipeMenuRecyclerView extends RecyclerView {
    private final Rect mRect = new Rect();

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            for (int i = 0; i < getChildCount(); i++) {
                View row = getChildAt(i);
                row.getHitRect(mRect);
                if (!mRect.contains((int) e.getX(), (int) e.getY())) {
                    closeMenus(row);
                }
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    private static void closeMenus(View view) {
        if (view instanceof SwipeHorizontalMenuLayout) {
            SwipeHorizontalMenuLayout layout = (SwipeHorizontalMenuLayout) view;
            if (layout.isMenuOpen()) {
                layout.smoothCloseMenu();
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                closeMenus(group.getChildAt(i));
            }
        }
    }
}
