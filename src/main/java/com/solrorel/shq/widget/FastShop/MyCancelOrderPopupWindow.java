/*
 * The constructor builds the view, the confirm button sends one GET request, and mHandler handles
 * the reply for this window. The static cancelSuccess is the state shared with other screens: the
 * constructor clears it, and within this class only a reply with code 200 sets it to 0. The
 * Context the window was shown from is where toasts appear and, for a details page, the activity
 * closed after success.
 */
package com.solrorel.shq.widget.FastShop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.bean.fastshopping.order.OrderBeanRoot;
import com.solrorel.shq.bean.fastshopping.order.Orders;
import com.solrorel.shq.http.ApiFastShopContext;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.fastShopping.BHOrderDetailsActivity;
import com.solrorel.shq.ui.activity.fastShopping.OrderDetailsActivity;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;

/**
 * Asks why an order is given up and sends it to orderMongo/cancleOrder: an unpaid order is
 * cancelled, a paid one goes to refund. cancelSuccess is 0 after the server accepted, so the order
 * list that opened this (or that gets the result of the details page) drops the order.
 */
public class MyCancelOrderPopupWindow extends PopupWindow {

    /** -1 until a cancel succeeds, then 0; the order lists reset it after reading it. */
    public static int cancelSuccess = -1;

    /**
     * Used for toasts, for the login mobile number, and to tell whether the window was opened from
     * a details page.
     */
    private final Context mContext;
    /**
     * Supplies the orderno sent to the server.
     */
    private final Orders mOrders;
    private final RadioGroup rgReason;
    private final EditText etReason;

    public MyCancelOrderPopupWindow(Context context, Orders orders) {
        super(context);
        this.mContext = context;
        this.mOrders = orders;
        // Clearing it here means a reader sees 0 only after a cancel done through this window.
        cancelSuccess = -1;
        View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_cancel_order_fast_shop, null);
        rgReason = (RadioGroup) contentView.findViewById(R.id.rg_cancel_order_reason);
        etReason = (EditText) contentView.findViewById(R.id.et_cancel_order_reason);
        contentView.findViewById(R.id.tv_cancel_order_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.tv_cancel_order_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the reason field take keyboard input; outside touches together with a
        // background drawable let a tap outside close the window.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    private void submit() {
        // Typed text takes priority: the checked radio button's label is used only when the field
        // is blank.
        String reason = etReason.getText().toString().trim();
        if (TextUtils.isEmpty(reason) && rgReason.getCheckedRadioButtonId() != -1) {
            reason = ((RadioButton) rgReason.findViewById(rgReason.getCheckedRadioButtonId())).getText().toString();
        }
        // Neither typed nor chosen, so no request is sent.
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.makeText(mContext, "请选择取消原因");
            return;
        }
        // The reason is percent-encoded because it is free text that may hold spaces or non-ASCII
        // characters.
        String url = ApiFastShopContext.FAST_SHOP_CANCEL_ORDER + "userName=" + LoginUtil.getMobile(mContext)
                + "&orderno=" + mOrders.orderno + "&refundsReason=" + Uri.encode(reason);
        OkhttpHelper.getInstance().doGetRequest(0, url, mHandler);
    }

    private final ResponseHandler mHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onExecuteSSuccess(int requestId, String response) {
            OrderBeanRoot root = new Gson().fromJson(response, OrderBeanRoot.class);
            // Only code 200 counts as success; a null parse result or any other code keeps the
            // window open and shows the server's message, or a fallback text when that message is
            // empty.
            if (root != null && root.code == 200) {
                cancelSuccess = 0;
                ToastUtils.makeText(mContext, "取消成功");
                dismiss();
                // The details pages hand the change back to the order list that opened them.
                if (mContext instanceof BHOrderDetailsActivity || mContext instanceof OrderDetailsActivity) {
                    ((Activity) mContext).setResult(100);
                    ((Activity) mContext).finish();
                }
            } else {
                ToastUtils.makeText(mContext, root != null && !TextUtils.isEmpty(root.message) ? root.message : "取消失败,请稍后重试");
            }
        }

        @Override
        public void onOkhttpFail(int requestId, String msg) {
            // Both failure callbacks show the same text and leave the window open, so the user can
            // tap confirm again.
            ToastUtils.makeText(mContext, "网络连接失败,请稍后重试");
        }

        @Override
        public void onExecuteFail(int requestId, String msg) {
            ToastUtils.makeText(mContext, "网络连接失败,请稍后重试");
        }

        @Override
        public void onDownloading(int progress) {
        }
    });
}
