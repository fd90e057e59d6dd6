/*
 * A compound row that inflates a name/value pair of TextViews into itself. It fills the name, and
 * optionally the value's top and bottom margins, from XML attributes. Callers can change the
 * value's text and color later. Inflation and ButterKnife binding happen in the attribute
 * constructor before initView, because initView writes to the bound fields.
 */
package com.solrorel.shq.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrorel.shq.R;

public class CustomBasicInforItem extends LinearLayout {

    TextView inforName;
    TextView inforValue;

    public CustomBasicInforItem(Context context) {
        super(context);
    }

    public CustomBasicInforItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_custominforitem, this,true);
        ButterKnife.bind(this,view);
        initView(context,attrs);
    }

    private void initView(Context mContext,AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.CustomBasicInforItem);
        String name = typedArray.getString(R.styleable.CustomBasicInforItem_cbiName);
        // Both dimensions default to 0, and the check below treats 0 on both as no margin
        // override.
        float dimension = typedArray.getDimension(R.styleable.CustomBasicInforItem_cbiValueMargin,0);
        float dimensionBottom = typedArray.getDimension(R.styleable.CustomBasicInforItem_cbiValueMargin,0);
        inforName.setText(name);
        if (dimensionBottom!=0||dimension!=0) {
            LayoutParams params = (LayoutParams) inforValue.getLayoutParams();
            params.setMargins(0, (int) dimension, 0, (int) dimensionBottom);
            // requestLayout is needed because changing the existing params object does not by
            // itself trigger a new layout pass.
            inforValue.requestLayout();
        }
        // Recycled only after every attribute is read; the TypedArray must not be used after this.
        typedArray.recycle();
    }

    public void setValueContent(String values){
        inforValue.setText(values);
    }

    public void setValueColor(int color){
        inforValue.setTextColor(color);
    }


}
