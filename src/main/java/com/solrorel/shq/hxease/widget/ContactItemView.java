/*
 * Builds a horizontal row in code: a label that takes all spare width, followed by a red dot that
 * starts invisible. The show and hide methods toggle the dot, and isUnreadMsgViewShown reports its
 * state.
 */
package com.solrorel.shq.hxease.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 通讯录头部的一项（申请与通知），有未读通知时显示红点
 */
public class ContactItemView extends LinearLayout {

    private TextView unreadMsgView;

    public ContactItemView(Context context) {
        // Passes null attrs so both constructors build the same children.
        this(context, null);
    }

    public ContactItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 12dp to pixels; at a density of 3.0 this gives 36px on every side.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        TextView name = new TextView(context);
        name.setText("申请与通知");
        // Width 0 with weight 1 lets the label fill what the dot leaves, which pushes the dot to
        // the right end.
        addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        unreadMsgView = new TextView(context);
        unreadMsgView.setText("●");
        unreadMsgView.setTextColor(Color.RED);
        // INVISIBLE rather than GONE keeps the dot's space, so the label's width does not change
        // when the dot is toggled.
        unreadMsgView.setVisibility(View.INVISIBLE);
        addView(unreadMsgView);
    }

    public void showUnreadMsgView() {
        unreadMsgView.setVisibility(View.VISIBLE);
    }

    public void hideUnreadMsgView() {
        unreadMsgView.setVisibility(View.INVISIBLE);
    }

    public boolean isUnreadMsgViewShown() {
        // True only for VISIBLE; INVISIBLE and GONE both count as hidden.
        return unreadMsgView.getVisibility() == View.VISIBLE;
    }
}
