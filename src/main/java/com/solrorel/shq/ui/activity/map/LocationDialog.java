/*
 * Wraps an AlertDialog whose content is inflated from a layout when the object is built.
 * buildDialog must be called before setText or dismiss, because the address view and the dialog
 * are only set there. The dialog cannot be cancelled by back or outside touches, so the cancel
 * button is how it closes.
 */
package com.solrorel.shq.ui.activity.map;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;

public class LocationDialog {

    private View view;
    private AlertDialog dialog;
    private TextView tv_address;
    private Context mContext;

    public LocationDialog(Context mContext) {
        // Inflating with no parent lets the builder attach this view as the dialog's content
        // later.
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_location_layout, null, false);
        this.mContext = mContext;
    }

    public void buildDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext,R.style.App_Theme_Updata_Dialog_Alert);
        builder.setView(view);
        builder.setCancelable(false);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_sure = (Button) view.findViewById(R.id.btn_sure);
        tv_address = (TextView) view.findViewById(R.id.tv_address);
        // show() creates and displays the dialog; the cancel listener below closes this same
        // instance.
        dialog = builder.show();
        btn_cancel.setOnClickListener(new BaseRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(int position, long id) {
                dialog.dismiss();
            }
        });
        btn_sure.setOnClickListener(new BaseRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(int position, long id) {

            }
        });
    }

    public void setText(String address) {
        tv_address.setText(address);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
