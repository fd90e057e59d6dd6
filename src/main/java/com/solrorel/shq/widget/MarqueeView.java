/*
 * start, run at once or after the first layout, replaces all children with one single-line
 * TextView per piece from split, and sets up flipping only when there is more than one piece.
 * split measures with a probe TextView built like the shown ones, so each piece fits the width it
 * is shown in.
 */
package com.solrorel.shq.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * Notice ticker: startWithText cuts a text into pieces that fit the view's width and flips
 * through them upwards, one piece every 3 seconds. A text that fits in one line stays still.
 */
public class MarqueeView extends ViewFlipper {

    /**
     * Flip interval and slide length in milliseconds; the text size is shared by the probe and the
     * shown views.
     */
    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;
    private static final int TEXT_SIZE_SP = 14;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
    }

    public void startWithText(final String text) {
        // Null or empty text is ignored, and whatever the view already shows stays.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (getWidth() == 0) {
            // Not laid out yet: the width is known after layout.
            post(new Runnable() {
                @Override
                public void run() {
                    start(text);
                }
            });
        } else {
            start(text);
        }
    }

    private void start(String text) {
        // Stopping and clearing first lets a second call replace the running ticker rather than
        // add to it.
        stopFlipping();
        removeAllViews();
        clearAnimation();
        List<String> pieces = split(text);
        for (String piece : pieces) {
            addView(createTextView(piece));
        }
        if (pieces.size() > 1) {
            // The new piece slides in from one own height below; the old one slides out one own
            // height upwards.
            Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
            in.setDuration(ANIM_DURATION);
            Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
            out.setDuration(ANIM_DURATION);
            setInAnimation(in);
            setOutAnimation(out);
            startFlipping();
        }
    }

    private List<String> split(String text) {
        List<String> pieces = new ArrayList<>();
        TextView probe = createTextView("");
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Without a usable width the text stays one piece, so it is shown still.
        if (width <= 0) {
            pieces.add(text);
            return pieces;
        }
        int start = 0;
        while (start < text.length()) {
            // breakText returns how many characters from start fit in width, and 0 when even one
            // is wider; forcing 1 keeps start moving so the loop ends. With 28 px per character
            // and 300 px, 25 characters give pieces of 10, 10 and 5.
            int count = probe.getPaint().breakText(text, start, text.length(), true, width, null);
            if (count <= 0) {
                count = 1;
            }
            pieces.add(text.substring(start, start + count));
            start += count;
        }
        return pieces;
    }

    private TextView createTextView(String text) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setSingleLine(true);
        tv.setText(text);
        return tv;
    }
}
