/*
 * Shows a drawable resource in a dialog that fills the window, using a TouchImageView found in
 * onCreate, and closes when the image is tapped. Callers pass the resource to show(int), which
 * displays the dialog before setting the image so that the view already exists.
 */
package com.solrorel.shq.baiye.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.widget.TouchImageView;

public class BIgImageDialog extends Dialog {
    private TouchImageView bubbleImageView;

    public BIgImageDialog(@NonNull Context context) {
        super(context, R.style.App_Theme_Image_Dialog_Alert);
    }

    public BIgImageDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, R.style.App_Theme_Image_Dialog_Alert);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bubble_imageview);
        // Window attributes are applied after setContentView, so the dialog covers the whole
        // screen, centred, instead of taking the theme's default size.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        bubbleImageView = (TouchImageView) findViewById(R.id.bigImage);
        // A tap on the image dismisses the dialog.
        bubbleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Sets the view's background, not its image. This only works after onCreate has run, because
     * the field is null until then.
     */
    public void setBubbleImageView(int res) {
        bubbleImageView.setBackgroundResource(res);
    }


    @Override
    public void show() {
        super.show();
    }

    /**
     * super.show() comes first because Dialog.show() runs onCreate on its first call, and onCreate
     * is where bubbleImageView is assigned. Calling the image setters before that would hit a null
     * field.
     */
    public void show(int res) {
        super.show();
        bubbleImageView.setImageResource(res);
        bubbleImageView.setImageDrawable(getContext().getResources().getDrawable(res));
    }
}
