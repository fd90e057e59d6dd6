/*
 * A labelled text input row inflated from view_input and configured from the LinearLayoutInputView
 * styleable attributes. Only the two-argument constructor, the one used when inflating from XML,
 * inflates and binds the child views. The other two constructors inflate nothing, so the getters
 * need an instance built through the two-argument form.
 */
package com.solrorel.shq.baiye.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.utils.LogUtils;

public class LinearLayoutInputView extends LinearLayout {

    @BindView(R.id.textview)
    TextView textview;
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.view)
    View view;

    private View contentView;
    /**
     * Whether imageview is shown; read from attribute index 7, default false.
     */
    boolean xing_vis = false;

    public LinearLayoutInputView(Context context) {
        super(context);
    }

    /**
     * initView must follow binding because it writes to the bound views.
     */
    public LinearLayoutInputView(Context context, AttributeSet attrs) {
        super(context, attrs);

        contentView = LayoutInflater.from(context).inflate(R.layout.view_input, this, true);

        ButterKnife.bind(this, contentView);
        initView(context, attrs);
    }

    public LinearLayoutInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Reads attributes by index: 4 sets the label, 0 the hint, 3 the text colour (default
        // #EC0746), 7 the image, 6 whether view is shown (default true), 5 phone or plain text
        // input, 1 the line count and 2 the length cap.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.LinearLayoutInputView);
        textview.setText(arr.getString(4));
        edittext.setHint(arr.getString(0));
        edittext.setTextColor(arr.getColor(3, Color.parseColor("#EC0746")));
        xing_vis = arr.getBoolean(7, false);
        boolean view_vis = arr.getBoolean(6, true);
        if (view_vis) {
            view.setVisibility(VISIBLE);
        } else {
            view.setVisibility(GONE);
        }

        if (xing_vis) {
            imageview.setVisibility(VISIBLE);
        } else {
            imageview.setVisibility(GONE);
        }

        boolean inputNumberOrText = arr.getBoolean(5, false);
        if (inputNumberOrText) {
            edittext.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            edittext.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // The default of 1 keeps the layout's own line settings; a value of 3 makes the field
        // multi-line with 3 lines.
        int maxLine = arr.getInteger(1, 1);
        if (maxLine > 1) {
            edittext.setSingleLine(false);
            edittext.setLines(maxLine);
        }
        // The default of -1, or any value of 0 or less, adds no filter; a value of 20 limits input
        // to 20 characters.
        int maxLenght = arr.getInteger(2, -1);
        if (maxLenght > 0) {
            edittext.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLenght)});
        }
        LogUtils.e("maxLenght = ", maxLenght + "");
        // Recycling hands the TypedArray back for reuse, so no reads may follow it.
        arr.recycle();
    }

    /**
     * 获取输入的值
     */
    public String getEditText() {
        // Returns the current text as a String, empty when nothing has been typed.
        return edittext.getText().toString();
    }

    /**
     * 获取输入框
     */
    public EditText getEdittextView() {
        return edittext;
    }

}
