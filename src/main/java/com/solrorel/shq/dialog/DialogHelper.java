/*
 * Builds AlertDialogs from the support library for messages and confirmations. The
 * Builder-returning methods leave creating and showing to the caller. The two full
 * getConfirmDialog overloads create the dialog so that the confirm button can be recoloured.
 * showStyleDialog creates and shows the dialog at once, and replaces the confirm button's click
 * handling. Each dialog shown by this class has its own listeners and shares no state.
 */
package com.solrorel.shq.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;

/**
 * Ready-made alert dialogs. Builders are returned where callers still add to them; the confirm
 * dialogs with a red-button option come back created, ready for show().
 */
public class DialogHelper {

    /**
     * Receives the dialog itself, so the handler can check its input and then call dismiss only
     * when it wants the dialog to close.
     */
    public interface DialogClickImpl {
        void onOk(Dialog dialog);
    }

    public static AlertDialog.Builder getDialog(Context context) {
        return new AlertDialog.Builder(context);
    }

    /**
     * Builds the same plain builder as getDialog; the two can be used interchangeably.
     */
    public static AlertDialog.Builder getDialogAlert(Context context) {
        return new AlertDialog.Builder(context);
    }

    public static AlertDialog.Builder getMessageDialog(Context context, String message) {
        // A button given a null listener still closes the dialog when tapped, so the message
        // dialog needs no handler of its own.
        return getDialog(context).setMessage(message).setPositiveButton("确定", null);
    }

    public static AlertDialog.Builder getMessageDialog(Context context, String title, String message) {
        return getMessageDialog(context, message).setTitle(title);
    }

    /**
     * Returns the builder, so the caller can add to it and must call show; both listeners may be
     * null, and the buttons still close the dialog.
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String message,
                                                       DialogInterface.OnClickListener okListener,
                                                       DialogInterface.OnClickListener cancelListener) {
        return getDialog(context).setMessage(message)
                .setPositiveButton("确定", okListener)
                .setNegativeButton("取消", cancelListener);
    }

    public static AlertDialog getConfirmDialog(Context context, String title, String message, String okText,
                                               String cancelText, boolean isOkRed,
                                               DialogInterface.OnClickListener okListener) {
        // Passes a null cancel listener, so the cancel button only closes the dialog.
        return getConfirmDialog(context, title, message, okText, cancelText, isOkRed, okListener, null);
    }

    /**
     * @param isOkRed shows the confirm button in red
     */
    public static AlertDialog getConfirmDialog(Context context, String title, String message, String okText,
                                               String cancelText, boolean isOkRed,
                                               DialogInterface.OnClickListener okListener,
                                               DialogInterface.OnClickListener cancelListener) {
        // create() is called here so the dialog object exists for the show listener below; the
        // caller still has to call show().
        final AlertDialog dialog = getDialog(context).setTitle(title).setMessage(message)
                .setPositiveButton(okText, okListener)
                .setNegativeButton(cancelText, cancelListener)
                .create();
        if (isOkRed) {
            // getButton returns null until the dialog has been shown, so the colour is set in
            // onShow rather than right after create().
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
                }
            });
        }
        return dialog;
    }

    /**
     * Shows a confirm dialog and returns it. The confirm button calls onOk (which decides about
     * dismissing), the cancel button closes the dialog.
     */
    public static Dialog showStyleDialog(Context context, boolean cancelable, String title, String message,
                                         String okText, String cancelText, final DialogClickImpl click) {
        // Null button listeners here only create the buttons; the confirm button's click handling
        // is replaced once the dialog is shown.
        final AlertDialog dialog = getDialog(context).setTitle(title).setMessage(message)
                .setPositiveButton(okText, null)
                .setNegativeButton(cancelText, null)
                .create();
        // With false, the back key does not close the dialog, so the user has to press one of the
        // two buttons.
        dialog.setCancelable(cancelable);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                // Setting the button's own OnClickListener replaces the dialog's default handler,
                // which would dismiss. The dialog therefore stays open after a confirm tap until
                // onOk calls dismiss.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        // With a null click, the confirm button does nothing and the dialog stays
                        // open; only the cancel button or the back key closes it.
                        if (click != null) {
                            click.onOk(dialog);
                        }
                    }
                });
            }
        });
        // Shown here and not by the caller, because the show listener above has to be in place
        // before the first show.
        dialog.show();
        return dialog;
    }

    public static ProgressDialog getProgressDialog(Context context) {
        // Returns an unconfigured ProgressDialog; message, style and show are left to the caller.
        return new ProgressDialog(context);
    }
}
