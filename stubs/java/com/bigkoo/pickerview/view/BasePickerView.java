// Stand-in for Android-PickerView 4 (com.bigkoo.pickerview), written from this app's calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;

/**
 * A bottom dialog: a title bar (cancel, title, confirm) or the caller's own layout, above a row of
 * NumberPicker wheels. Confirm hands the selection to the listener (returnData) and closes.
 */
public abstract class BasePickerView {
    protected final PickerOptions mOptions;
    protected final Context context;
    protected final LinearLayout rootView;
    protected final LinearLayout wheelsView;
    private Dialog mDialog;
    private OnDismissListener mOnDismissListener;

    protected BasePickerView(PickerOptions options) {
        mOptions = options;
        context = options.context;
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(options.bgColorWheel);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, rootView, false);
            rootView.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        } else {
            rootView.addView(createTitleBar());
        }
        wheelsView = new LinearLayout(context);
        wheelsView.setOrientation(LinearLayout.HORIZONTAL);
        wheelsView.setGravity(Gravity.CENTER);
        rootView.addView(wheelsView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private View createTitleBar() {
        RelativeLayout bar = new RelativeLayout(context);
        bar.setBackgroundColor(mOptions.bgColorTitle);
        int pad = dp(12);
        bar.setPadding(pad, pad, pad, pad);

        TextView cancel = new TextView(context);
        cancel.setText(mOptions.textContentCancel);
        cancel.setTextColor(mOptions.textColorCancel);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, mOptions.textSizeSubmitCancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RelativeLayout.LayoutParams cancelLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bar.addView(cancel, cancelLp);

        TextView title = new TextView(context);
        title.setText(mOptions.textContentTitle);
        title.setTextColor(mOptions.textColorTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mOptions.textSizeTitle);
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(title, titleLp);

        TextView submit = new TextView(context);
        submit.setText(mOptions.textContentConfirm);
        submit.setTextColor(mOptions.textColorConfirm);
        submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, mOptions.textSizeSubmitCancel);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        RelativeLayout.LayoutParams submitLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        submitLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bar.addView(submit, submitLp);
        return bar;
    }

    /** Hands the current selection to the select listener. */
    public abstract void returnData();

    protected NumberPicker addWheel() {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Wheel text colour and size are applied only from Android 10 on, because NumberPicker has
        // setTextColor and setTextSize only from that version; the library draws its own wheel and
        // applies both on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextColor(mOptions.textColorCenter);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    mOptions.textSizeContent, context.getResources().getDisplayMetrics()));
        }
        wheelsView.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Replaces a wheel's items; the selection is kept within the new range. */
    protected static void setWheelValues(NumberPicker picker, String[] values, int selected, boolean cyclic) {
        picker.setVisibility(values.length == 0 ? View.GONE : View.VISIBLE);
        String[] shown = values.length == 0 ? new String[]{""} : values;
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(shown.length - 1);
        picker.setDisplayedValues(shown);
        picker.setValue(Math.max(0, Math.min(selected, shown.length - 1)));
        picker.setWrapSelectorWheel(cyclic);
    }

    public void show() {
        if (mDialog == null) {
            // This stub always opens the picker as its own Dialog. The library by default adds its
            // view to the bottom of the activity's decor view and slides it in, and uses a dialog
            // only when asked to.
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(rootView);
            mDialog.setCanceledOnTouchOutside(mOptions.outSideCancelable);
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (mOnDismissListener != null) {
                        mOnDismissListener.onDismiss(BasePickerView.this);
                    }
                }
            });
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public BasePickerView setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
        return this;
    }

    protected int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
