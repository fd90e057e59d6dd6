package com.solrorel.shq.ui.activity.departmentstore;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.solrorel.shq.R;

/**
 * Asks for the reason an order is cancelled: an input line with a confirm and a cancel button.
 */
public class MyDialog extends com.solrorel.shq.dialog.MyDialog {

    private final EditText mEditText;

    public MyDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_cancel_order_department_store);
        mEditText = (EditText) findViewById(R.id.et_dialog_cancel_reason);
    }

    /** The reason typed in, trimmed. */
    public String getEditText() {
        return mEditText.getText().toString().trim();
    }

    public void setOnPositiveListener(View.OnClickListener listener) {
        findViewById(R.id.tv_dialog_positive).setOnClickListener(listener);
    }

    public void setOnNegativeListener(View.OnClickListener listener) {
        findViewById(R.id.tv_dialog_negative).setOnClickListener(listener);
    }
}
