/*
 * Shows a small waiting box with white centred text on a dark, rounded background. The constructor
 * builds the whole view in code, with no layout file, and sizes padding and corners in dp through
 * the screen density. The window behind the box is made transparent, so only the rounded box is
 * seen.
 */
package com.solrorel.shq.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

/**
 * Small dark toast-style box with a waiting text, closed by dismiss().
 */
public class ToastDialog extends Dialog {

    public ToastDialog(Context context) {
        super(context);
        // Has to come before setContentView; requesting a window feature after the content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Pixels per dp: at density 2.0 the 16 dp padding becomes 32 px and the 8 dp corner radius
        // 16 px.
        float density = context.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(context);
        int padding = (int) (16 * density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setText("请稍候...");
        GradientDrawable background = new GradientDrawable();
        // ARGB: alpha CC is 204 of 255, about 80 percent opaque black, so the screen behind shows
        // slightly through.
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(8 * density);
        textView.setBackground(background);
        setContentView(textView);
        // Touches outside the box do not close it; the back key still can, since the dialog stays
        // cancelable.
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            // Without this, the default dialog frame would show around the rounded box; getWindow
            // is checked for null first.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
}
