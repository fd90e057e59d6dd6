// Stand-in for EaseUI's EaseTitleBar: a title bar with a left button, a title and a right button.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class EaseTitleBar extends RelativeLayout {
    private RelativeLayout leftLayout;
    private RelativeLayout rightLayout;
    private ImageView leftImage;
    private ImageView rightImage;
    private TextView titleView;

    public EaseTitleBar(Context context) {
        super(context);
        init(context);
    }

    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EaseTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * No attributes reach this setup, so a title bar declared in XML starts blank here, while
     * EaseUI's title bar takes its title, left and right images and background from those XML
     * attributes.
     */
    private void init(Context context) {
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        leftLayout = new RelativeLayout(context);
        leftLayout.setId(View.generateViewId());
        leftImage = new ImageView(context);
        leftLayout.addView(leftImage, new LayoutParams(height, height));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        lp.addRule(ALIGN_PARENT_LEFT);
        addView(leftLayout, lp);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        LayoutParams tp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        tp.addRule(CENTER_IN_PARENT);
        addView(titleView, tp);

        rightLayout = new RelativeLayout(context);
        rightLayout.setId(View.generateViewId());
        rightImage = new ImageView(context);
        rightLayout.addView(rightImage, new LayoutParams(height, height));
        LayoutParams rp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        rp.addRule(ALIGN_PARENT_RIGHT);
        addView(rightLayout, rp);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setLeftImageResource(int resId) {
        leftImage.setImageResource(resId);
    }

    public void setRightImageResource(int resId) {
        rightImage.setImageResource(resId);
    }

    public void setLeftLayoutClickListener(OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    public void setRightLayoutClickListener(OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }

    public RelativeLayout getLeftLayout() {
        return leftLayout;
    }
}
