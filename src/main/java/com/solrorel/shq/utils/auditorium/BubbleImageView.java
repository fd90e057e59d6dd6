/*
 * Plain ImageView subclass with the three standard constructors and no added behaviour, so it can
 * be named in layouts and used like any ImageView.
 */
package com.solrorel.shq.utils.auditorium;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 聊天气泡里的图片（气泡形状由 CustomShapeTransformation 裁出）
 */
public class BubbleImageView extends ImageView {

    public BubbleImageView(Context context) {
        super(context);
    }

    public BubbleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
