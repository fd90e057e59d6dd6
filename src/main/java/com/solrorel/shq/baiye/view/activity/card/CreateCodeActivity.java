/*
 * Collects a payment channel and an amount and returns them to the caller as an activity result.
 * Tapping the channel field opens a wheel dialog over a fixed channel list. The selection callback
 * stores a one-based channel number and shows the chosen name. The create button sends both values
 * back with RESULT_OK and finishes, so the caller must have started this screen for a result to
 * receive them.
 */
package com.solrorel.shq.baiye.view.activity.card;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.dialog.CategoryWheelViewDialog;
import com.solrorel.shq.baiye.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class CreateCodeActivity extends BaseActivity implements CategoryWheelViewDialog.WheelViewSelectListener {
    @BindView(R.id.rl_return_back)
    RelativeLayout rl_return_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ed_amount)
    TextView ed_amount;
    @BindView(R.id.tv_payChannel)
    TextView tv_payChannel;
    /**
     * The order of entries fixes the channel numbers, since the number sent back is the list
     * position plus one; reordering entries changes what callers receive.
     */
    private List<String> payChannellist = new ArrayList<String>() {
        {
            add("银联");
            add("支付宝");
            add("微信");
            add("其他");
        }
    };

    private CategoryWheelViewDialog dialog;
    /**
     * Stays 0 until a channel is picked, so 0 in the result means no channel was chosen.
     */
    private int payChannel = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_create_code;
    }

    @Override
    protected void init() {
        tv_title.setText("二维码");
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void showResult(Object reponse, String method) {
    }


    @Override
    public void showError(ApiException e, String method) {
    }

    @OnClick({R.id.rl_return_back, R.id.tv_create_code, R.id.tv_payChannel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_return_back:
                finish();
                break;
            case R.id.tv_payChannel:
                // A new dialog is built on every tap; the field keeps only the latest one so it
                // can be dismissed on submit.
                dialog = new CategoryWheelViewDialog(this);
                dialog.setWheelViewSelectListener(this);
                dialog.show(payChannellist);
                break;
            case R.id.tv_create_code:
                // Still null when the channel field was never tapped.
                if (dialog != null)
                    dialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("payChannel", payChannel);
                // The amount text is passed exactly as typed, with no check for empty or
                // non-numeric input.
                intent.putExtra("amount", ed_amount.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void selectitem(String data, int position, int dialogid) {
        // Example: picking the third entry gives position 2, so payChannel becomes 3.
        payChannel = position + 1;
        tv_payChannel.setText(data);
    }
}
