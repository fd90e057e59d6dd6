/*
 * Compound menu row with an icon and a text label, configured from XML. The attribute constructor
 * inflates the layout, binds the two views, then reads the content text, the icon drawable and a
 * left icon margin. setTvContent replaces the label text afterwards.
 */
package com.solrorel.shq.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrorel.shq.R;

public class CustomMenuLinnerLayout extends LinearLayout {
    ImageView iconImageView;
    TextView tvContent;

    private String content;
    private Drawable iconDrawble;
    private float iconMarginLeft;

    public CustomMenuLinnerLayout(Context context) {
        super(context);
    }

    public CustomMenuLinnerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = LayoutInflater.from(context).inflate(R.layout.view_custommenulinnerlayout, this,true);
        ButterKnife.bind(this,view);
        initView(context,attrs);
    }

    private void initView(Context mContext,AttributeSet attrs) {
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.CustomMenuLinnerLayout);
        content = ta.getString(R.styleable.CustomMenuLinnerLayout_cmlContent);
        iconDrawble = ta.getDrawable(R.styleable.CustomMenuLinnerLayout_cmlIcon);
        iconMarginLeft = ta.getDimension(R.styleable.CustomMenuLinnerLayout_cmlIconMarginLeft,0);
        // The attribute values are already copied into fields, so recycling here leaves nothing
        // that still reads the TypedArray.
        ta.recycle();
        tvContent.setText(content);
        // Without a cmlIcon attribute the image set in the layout stays in place.
        if (iconDrawble!=null) {
            iconImageView.setImageDrawable(iconDrawble);
        }
        // This is a nonzero test, so negative margins are applied too; for example, -8 px pulls
        // the icon left. A value of 0 leaves the inflated params untouched. The int cast
        // truncates, so 7.6 becomes 7.
        if (iconMarginLeft>0||iconMarginLeft<0) {
            LayoutParams params = (LayoutParams) iconImageView.getLayoutParams();
            params.setMargins((int)iconMarginLeft,0,0,0);
            iconImageView.requestLayout();
        }
    }

    public void setTvContent(String str){
        tvContent.setText(str);
    }

}
