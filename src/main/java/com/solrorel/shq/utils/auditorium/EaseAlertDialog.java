/*
 * Builds a small confirm dialog entirely in code: a vertical layout with an optional title, the
 * message, and a row of one or two equal-width buttons. Either button dismisses the dialog and
 * reports true (OK) or false (cancel) to AlertDialogUser, along with the bundle given to the
 * constructor. Closing by touching outside or pressing back sets no listener, so the user is not
 * called.
 */
package com.solrorel.shq.utils.auditorium;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 确认对话框：标题（可空）、提示语、确定和（可选）取消，结果交给 AlertDialogUser
 */
public class EaseAlertDialog extends Dialog {

    private final AlertDialogUser user;
    private final Bundle bundle;

    public EaseAlertDialog(Context context, String title, String msg, Bundle bundle, AlertDialogUser user, boolean showCancel) {
        super(context);
        this.user = user;
        this.bundle = bundle;
        setCanceledOnTouchOutside(true);
        // 16 dp of padding around the content; the message takes half of it above and all of it
        // below.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            // Standard android ids let code look the views up with findViewById.
            titleView.setId(android.R.id.title);
            titleView.setText(title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            content.addView(titleView);
        }
        TextView message = new TextView(context);
        message.setId(android.R.id.message);
        message.setText(msg);
        message.setPadding(0, pad / 2, 0, pad);
        content.addView(message);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        if (showCancel) {
            Button cancel = new Button(context);
            cancel.setId(android.R.id.button2);
            cancel.setText(android.R.string.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onResult(false);
                }
            });
            // A width of 0 with weight 1 makes the buttons share the row equally; cancel is added
            // first, so it sits left of OK.
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        Button ok = new Button(context);
        ok.setId(android.R.id.button1);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onResult(true);
            }
        });
        buttons.addView(ok, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        content.addView(buttons);
        setContentView(content);
    }

    private void onResult(boolean confirmed) {
        // The dialog closes before the callback runs; with a null user a click only closes it.
        dismiss();
        if (user != null) {
            user.onResult(confirmed, bundle);
        }
    }

    public interface AlertDialogUser {
        void onResult(boolean confirmed, Bundle bundle);
    }
}
