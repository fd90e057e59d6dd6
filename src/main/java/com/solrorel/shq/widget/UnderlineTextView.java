/*
 * Text label paired with a colored bar sized from the text's measured width, used as a selectable
 * tab. The attribute constructor builds both children in initView; setSelection recolors them, and
 * setTextView sets the text and resizes the bar to text width plus padding, so setPadding affects
 * only later setTextView calls.
 */
package com.solrorel.shq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.utils.AppScreenMgr;
import com.solrorel.shq.utils.auditorium.DisplayUtil;

/**
 * 带下划线的文字控件
 */
public class UnderlineTextView extends LinearLayout {

    private static final String TAG = "UnderlineTextView";


    private TextView textView;// 文字
    private ImageView imageView;// 下划线
    private float textSize;//文字大小
    private int padding = 0;
    public boolean selection = false;//是否选中


    private int imgWidth;// 下划线宽度
    private int imgHeight;// 下划线高度


    Context context;

    public UnderlineTextView(Context context) {
        // Builds no children; the text and bar views are created only by the attribute
        // constructor.
        super(context);
    }

    public UnderlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {

        // The text size below is read in pixels from a dimension and converted to sp because
        // setTextSize is then called with the sp unit; the bar's starting width is another
        // dimension in pixels.
        AppScreenMgr.getScreenWidth(context);
        //文字大小
        textSize = DisplayUtil.px2sp(context, context.getResources().getDimension(R.dimen.y28));
        //imageView 宽度
        padding = context.getResources().getDimensionPixelSize(R.dimen.y80);

        textView = new TextView(context);
        imageView = new ImageView(context);

        // selection is still false during construction, so the text starts in the unselected
        // black.
        int textColor = selection ? context.getResources().getColor(R.color.by_map_text_color) : context.getResources().getColor(R.color.text_black);

        //textView 的设计
        LayoutParams tv_param = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 1, 1);
        // Parameters are width wrap_content, height 1 pixel and weight 1, so the text takes the
        // layout's spare space along its orientation.
        textView.setLayoutParams(tv_param);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setTextColor(textColor);



        //imageView 的设计
        imgWidth = padding;
        imgHeight = context.getResources().getDimensionPixelSize(R.dimen.y4);
        // The bar has no background color until setSelection runs, and its width stays at the y80
        // dimension until setTextView resizes it.
        LayoutParams param = new LayoutParams(imgWidth, imgHeight);
        imageView.setLayoutParams(param);

        addView(textView);
        addView(imageView);


    }

    /***
     * 设置选中状态：选中时文字和下划线为 by_map_text_color，未选中时文字为黑色、下划线为白色
     * @param selection 是否选中
     */
    public void setSelection(boolean selection) {
        this.selection = selection;

        int virtueColor = R.color.by_map_text_color;//按钮的颜色有关
        int textColor = selection ? context.getResources().getColor(virtueColor) : context.getResources().getColor(R.color.text_black);
        int imgColor = selection ? context.getResources().getColor(R.color.by_map_text_color) : context.getResources().getColor(R.color.white);
        textView.setTextColor(textColor);
        imageView.setBackgroundColor(imgColor);


    }

    /**
     * 下划线比文字多出的宽度
     *
     * @param padding
     */
    public void setPadding(int padding) {
        // Only stores the value and does not resize the existing bar; it is an overload, not
        // View's four-argument setPadding.
        this.padding = padding;
    }

    public void setTextView(String text) {

        textView.setText(text);
        //下划线宽度 = 文字宽度 + padding
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED specs gives the text's natural width regardless of its
        // parent; for example padding 20 and a measured width of 60 make the bar 80 pixels wide.
        textView.measure(w, h);
        int width = textView.getMeasuredWidth();

        imgWidth = padding + width;
        LayoutParams imgParm = (LayoutParams) imageView.getLayoutParams();
        imgParm.width = imgWidth;
        imageView.setLayoutParams(imgParm);
        Log.i(TAG, padding + "setTextView: " + text + "      " + imgWidth + "   " + width + "        " + (imgParm.width) + "   " + imageView.getWidth());


    }

}
