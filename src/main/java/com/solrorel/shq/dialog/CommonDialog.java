/*
 * Shows a message dialog with a confirm button and an optional title and cancel area, set up
 * through chainable setters that return the same instance. The one-argument constructor inflates
 * the layout and looks up the views straight away, so the setters can run before show(); the
 * themed constructor skips that step and leaves the view fields null. onClick sends each tap to
 * the matching listener when one is set and otherwise dismisses the dialog.
 */
package com.solrorel.shq.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrorel.shq.R;

/**
 * 自定义弹出框
 */

public class CommonDialog extends Dialog implements View.OnClickListener {

    private Context context;

    TextView dialog_title;

    TextView dialog_conttent;

    LinearLayout dialog_cancel;

    TextView dialog_qure;

    private DialogCancelListener dialogCancelListener;

    private DialogQureListener dialogQureListener;

    public CommonDialog(Context context) {
        super(context, R.style.App_Theme_Updata_Dialog_Alert);
        this.context = context;
        // Views are set up in the constructor rather than in onCreate so that setTitle, setContent
        // and the listener setters work right after construction.
        initView();
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_common, null, false));
        // Unlike the code-entry dialog, this one closes on back press or an outside touch.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        dialog_title = findViewById(R.id.dialog_title);
        dialog_conttent = findViewById(R.id.dialog_conttent);
        dialog_cancel = findViewById(R.id.dialog_cancel);
        dialog_qure = findViewById(R.id.dialog_qure);
        // Title and cancel area start hidden; setTitle and setCancelListener are what make them
        // visible.
        dialog_cancel.setVisibility(View.GONE);
        dialog_title.setVisibility(View.GONE);
        dialog_qure.setOnClickListener(this);
        dialog_cancel.setOnClickListener(this);
    }

    public CommonDialog setTitle(String title) {
        dialog_title.setVisibility(View.VISIBLE);
        dialog_title.setText(title);
        return this;
    }

    public CommonDialog setContent(String con) {
        dialog_conttent.setText(con);
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_qure:
                // When a confirm listener is set, the dialog does not dismiss itself, so the
                // listener must call dismiss if it should close.
                if (dialogQureListener != null) {
                    dialogQureListener.qure();
                } else {
                    dismiss();
                }
                break;
            case R.id.dialog_cancel:
                if (dialogCancelListener != null) {
                    dialogCancelListener.cancel();
                } else {
                    dismiss();
                }
                break;
        }
    }

    public CommonDialog setCancelListener(DialogCancelListener cancleListener) {
        dialogCancelListener = cancleListener;
        // Registering a cancel listener is the only place the cancel area is made visible.
        dialog_cancel.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonDialog setQureListener(DialogQureListener qureListener) {
        dialogQureListener = qureListener;
        return this;
    }

    public interface DialogCancelListener {
        void cancel();
    }

    public interface DialogQureListener {
        void qure();
    }

}
