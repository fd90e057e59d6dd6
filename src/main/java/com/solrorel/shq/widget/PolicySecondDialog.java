/*
 * Shows a second policy dialog offering two actions: tapping tv_to_policy reports toPolicy and
 * leaves the dialog open, while tv_system_out reports disagree and then dismisses. Only the
 * listener constructor sets the content view, binds the fields and wires the clicks.
 */
package com.solrorel.shq.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrorel.shq.R;

public class PolicySecondDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_to_policy)
    TextView mToPolicyTv;
    @BindView(R.id.tv_system_out)
    TextView mSystemOutTv;

    private View view;
    private int type = 0;

    private DailogSecondListener mListener;



    public PolicySecondDialog(Context context) {
        // Inflates and binds the layout without setting it as content or wiring clicks.
        super(context, R.style.MyDialog);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_policy_second, null, false);
        ButterKnife.bind(this, view);
    }

    public PolicySecondDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public PolicySecondDialog(Context context, DailogSecondListener listener) {
        super(context, R.style.MyDialog);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_policy_second, null, false);
        setContentView(view);
        // Back presses and outside touches cannot close it, so one of the two actions must be
        // chosen.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this, view);
        mToPolicyTv.setOnClickListener(this);
        mSystemOutTv.setOnClickListener(this);
        this.mListener = listener;
    }

    public PolicySecondDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }



    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_to_policy) {
            if (mListener != null)
                mListener.toPolicy();
        } else if (i == R.id.tv_system_out) {
            // The listener hears disagree before dismiss runs, so it can react while the dialog is
            // still showing.
            mListener.disagree();
            dismiss();
        }
    }

    public interface DailogSecondListener {
        void toPolicy();

        void disagree();
    }
}
