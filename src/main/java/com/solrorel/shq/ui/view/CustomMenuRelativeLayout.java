/*
 * Compound menu row on a RelativeLayout showing a title, optional left and right icons and a
 * message-count badge. The attribute constructor inflates the layout, binds the four views and
 * then applies the XML attributes. The badge setters return this so calls can be chained, e.g.
 * setTvMsgNumbCount("3").setTvMsgNumbVisibility(View.VISIBLE).
 */
package com.solrorel.shq.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrorel.shq.R;

public class CustomMenuRelativeLayout extends RelativeLayout {
    ImageView leftIcon;
    ImageView rightImg;
    TextView tvContent;
    TextView tvMsgNumb;

    private Drawable leftDrawable;
    private LayoutParams layoutParams;
    private Drawable rightDraeable;
    private String strContent;
    View view;

    public CustomMenuRelativeLayout(Context context) {
        super(context);
    }

    public CustomMenuRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inflated root is kept in view and passed to ButterKnife as the binding source.
        view = LayoutInflater.from(context).inflate(R.layout.view_custommenurelativelayout,this,true);
        ButterKnife.bind(this,view);
        initView(context,attrs);
    }

    private void initView(Context mContext,AttributeSet attrs) {
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.CustomMenuRelativeLayout);
        leftDrawable = ta.getDrawable(R.styleable.CustomMenuRelativeLayout_cmrLeftIcon);
        rightDraeable = ta.getDrawable(R.styleable.CustomMenuRelativeLayout_cmrRightIcon);
        strContent = ta.getString(R.styleable.CustomMenuRelativeLayout_cmrContent);
        tvContent.setText(strContent);
        // Each icon is replaced only when its attribute is set; otherwise the image from the
        // layout remains.
        if (leftDrawable!=null) {
            leftIcon.setImageDrawable(leftDrawable);
        }if (rightDraeable!=null) {
            rightImg.setImageDrawable(rightDraeable);
        }
        ta.recycle();
    }

    /**
     * Takes View visibility constants such as VISIBLE, INVISIBLE or GONE.
     */
    public CustomMenuRelativeLayout setTvMsgNumbVisibility(int msgNumbVisibility) {
        tvMsgNumb.setVisibility(msgNumbVisibility);
        return this;
    }

    public CustomMenuRelativeLayout setTvMsgNumbCount(String msgNumbCount) {
        tvMsgNumb.setText(msgNumbCount);
        return this;
    }
}
