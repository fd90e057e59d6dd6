/*
 * Builds a menu strip with one white, centred text button per title, laid out as a row or a
 * column. initViews may be called again, because it first drops the old items. A click goes to
 * whichever OnClickCallback is set at that moment, and the item's index is passed as the row or as
 * the column depending on the orientation.
 */
package com.solrorel.shq.utils.auditorium;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 长按消息弹出的菜单条（复制、删除、撤回…），每一项一个文字按钮
 */
public class PopUpwindowLayout extends LinearLayout {

    /**
     * Read at click time, so it may be set before or after initViews; while it is null, clicks do
     * nothing.
     */
    private OnClickCallback mClickCallback;

    public PopUpwindowLayout(Context context) {
        super(context);
    }

    public PopUpwindowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 按标题生成菜单项
     *
     * @param vertical true 时一项一行（row 为序号），否则排成一行（column 为序号）
     */
    public void initViews(Activity activity, ArrayList<String> titles, Boolean vertical) {
        removeAllViews();
        // A null flag counts as false, giving a horizontal strip.
        final boolean isVertical = vertical != null && vertical;
        setOrientation(isVertical ? VERTICAL : HORIZONTAL);
        setBackgroundColor(Color.parseColor("#CC000000"));
        // Ten dp in pixels; items get twice this on the left and right and once on the top and
        // bottom.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics());
        for (int i = 0; i < titles.size(); i++) {
            TextView item = new TextView(activity);
            item.setText(titles.get(i));
            item.setTextColor(Color.WHITE);
            item.setGravity(Gravity.CENTER);
            item.setPadding(pad * 2, pad, pad * 2, pad);
            // A final copy of the loop counter, so each listener reports its own item.
            final int index = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickCallback != null) {
                        // Example: the third item of a horizontal strip reports row 0, column 2;
                        // in a vertical strip it reports row 2, column 0.
                        mClickCallback.onItemClick(PopUpwindowLayout.this, isVertical ? index : 0, isVertical ? 0 : index);
                    }
                }
            });
            addView(item);
        }
    }

    public void setClickListener(OnClickCallback clickCallback) {
        mClickCallback = clickCallback;
    }

    public interface OnClickCallback {
        void onItemClick(LinearLayout linearLayout, int row, int column);
    }
}
