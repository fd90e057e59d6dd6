package com.solrorel.shq.oto.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.solrorel.shq.widget.StarRatingBar;

/**
 * The star mark of the oto pages: the app's StarRatingBar under the name the oto layouts use.
 * setClickAble(true) lets the user set the mark by touching.
 */
public class StarBar extends StarRatingBar {

    public StarBar(Context context) {
        super(context);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClickAble(boolean clickAble) {
        setIsOnTouchEvent(!clickAble);
    }
}
