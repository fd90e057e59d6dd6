/*
 * A confirmation dialog with a title, a message and two buttons. The layout is inflated in the
 * constructor, so the chainable setters can be called before show(). The right button runs the
 * confirm listener and the left one the cancel listener, and either button then dismisses. The
 * left button's container starts hidden and appears only when a cancel listener is set or
 * setLeftTextViewVis shows it; onCreate sizes the window to three quarters of the screen width.
 */
package com.solrorel.shq.baiye.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.utils.StringTools;

public class TipsDialog extends Dialog implements View.OnClickListener {

    private TextView title;
    private TextView content;
    private TextView cancle, qure;
    private View view;
    private Context context;

    private TipsDialogCancelListener tipsDialogCancelListener;
    private TipsDialogQureListener tipsDialogQureListener;
    private LinearLayout canle_ll;

    public TipsDialog(@NonNull Context context) {
        super(context, R.style.App_Theme_Updata_Dialog_Alert);
        // initView runs here rather than in onCreate so the setters work before show(). It uses
        // the parameter because this.context is assigned only afterwards.
        initView(context);
        this.context = context;
    }


    public TipsDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // For example, a screen 1080 px wide gives (int)(1080 * 0.75) = 810 px.
        params.width = (int) (dm.widthPixels * 0.75);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }


    private void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_tips, null, false);
        setContentView(view);
        title = (TextView) view.findViewById(R.id.title_tv);
        content = (TextView) view.findViewById(R.id.content);
        cancle = (TextView) view.findViewById(R.id.cancle);
        qure = (TextView) view.findViewById(R.id.qure);
        canle_ll=(LinearLayout)view.findViewById(R.id.canle_ll);
        // Hidden until setCancelListener or setLeftTextViewVis changes it.
        canle_ll.setVisibility(View.GONE);
        cancle.setOnClickListener(this);
        qure.setOnClickListener(this);
    }

    /**
     * Sets the layout's title_tv rather than the window title. Being a String overload, it is
     * chosen over Dialog.setTitle(CharSequence) only for String arguments.
     */
    public TipsDialog setTitle(String s) {
        title.setText(s);
        return this;
    }

    public TipsDialog setContent(String s) {
        content.setText(s);
        return this;
    }


    public TipsDialog setQureListener(TipsDialogQureListener listener) {
        this.tipsDialogQureListener = listener;
        return this;
    }

    /**
     * The left button's visibility follows the listener: non-null shows it, null hides it. A later
     * setLeftTextViewVis call overrides this.
     */
    public TipsDialog setCancelListener(TipsDialogCancelListener listener) {
        this.tipsDialogCancelListener = listener;
        if (listener!=null){
            canle_ll.setVisibility(View.VISIBLE);
        }else {
            canle_ll.setVisibility(View.GONE);
        }
        return this;
    }

    public TipsDialog setLeftText(String text) {
        // Text that StringTools.isEmpty reports as empty keeps the current label; the same holds
        // for setRightText.
        if (!StringTools.isEmpty(text))
            cancle.setText(text);
        return this;
    }

    public TipsDialog setLeftTextViewVis(int vis) {
        if (null!=canle_ll)
        canle_ll.setVisibility(vis);
        return this;
    }

    public TipsDialog setRightText(String text) {
        if (!StringTools.isEmpty(text))
            qure.setText(text);
        return this;
    }

    public TipsDialog setRighTextColor(@ColorInt int color){
        qure.setTextColor(color);
        return this;
    }


    @Override
    public void onClick(View v) {
        // Each listener runs before dismiss, while the dialog is still showing. Without a
        // listener, the button only closes the dialog.
        switch (v.getId()) {
            case R.id.cancle:
                if (tipsDialogCancelListener != null) {
                    tipsDialogCancelListener.cancelListener();
                }
                dismiss();
                break;
            case R.id.qure:
                if (tipsDialogQureListener != null) {
                    tipsDialogQureListener.qureListener();
                }
                dismiss();
                break;
        }
    }

    public interface TipsDialogCancelListener {
        void cancelListener();
    }

    public interface TipsDialogQureListener {
        void qureListener();
    }
}
