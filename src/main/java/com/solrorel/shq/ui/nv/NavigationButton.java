package com.solrorel.shq.ui.nv;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrorel.shq.R;

/**
 * One tab of a bottom navigation bar: icon, title and a red dot with a count. It holds the class
 * of its fragment, the tag that fragment is added under and, once created, the fragment itself.
 */
public class NavigationButton extends FrameLayout {

    private ImageView mIconView;
    private TextView mTitleView;
    private TextView mDotView;
    private Fragment mFragment;
    private Class<?> mClx;
    private String mTag;

    public NavigationButton(Context context) {
        super(context);
        init();
    }

    public NavigationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NavigationButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_nav_item, this, true);
        mIconView = findViewById(R.id.nav_iv_icon);
        mTitleView = findViewById(R.id.nav_tv_title);
        mDotView = findViewById(R.id.nav_tv_dot);
    }

    /**
     * Sets icon, title and fragment class; the fragment's tag is the class name.
     */
    public void init(int resIcon, int strTitle, Class<?> clx) {
        mIconView.setImageResource(resIcon);
        mTitleView.setText(strTitle);
        mClx = clx;
        mTag = clx.getName();
    }

    /**
     * Icon and title show the selected state too, so their selectors switch.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        mIconView.setSelected(selected);
        mTitleView.setSelected(selected);
    }

    /**
     * Shows the count on the red dot (99+ above 99); zero or less hides it.
     */
    public void showRedDot(int count) {
        if (count > 0) {
            mDotView.setText(count > 99 ? "99+" : String.valueOf(count));
            mDotView.setVisibility(View.VISIBLE);
        } else {
            mDotView.setVisibility(View.GONE);
        }
    }

    public Class<?> getClx() {
        return mClx;
    }

    public Fragment getFragment() {
        return mFragment;
    }

    public void setFragment(Fragment fragment) {
        this.mFragment = fragment;
    }

    /**
     * Tag the fragment is added under (the fragment class name).
     */
    public String getTagName() {
        return mTag;
    }
}
