/*
 * A Dialog anchored to the bottom of the screen, spanning its full width and using the
 * ActionSheetDialogAnimation style for showing and hiding. Every constructor calls initWindow
 * right after super, so each way of creating the dialog gets the same window setup.
 */
package com.solrorel.shq.oto.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.solrorel.shq.R;

public class BottomSlideDialog extends Dialog {
    public BottomSlideDialog(@NonNull Context context) {
        super(context);
        initWindow();
    }

    public BottomSlideDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initWindow();
    }

    protected BottomSlideDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initWindow();
    }

    /**
     * This edits the window's layout attributes in place and then writes them back; the changes
     * only apply once setAttributes is called.
     */
    private void initWindow() {
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Only a fixed pixel height is shrunk, for example 1000 becomes 800; MATCH_PARENT (-1) and
        // WRAP_CONTENT (-2) are negative, so they are left unchanged.
        if (lp.height > 0) {
            lp.height = (int) (lp.height*0.8);
        }
        dialogWindow.setAttributes(lp);
    }
}
