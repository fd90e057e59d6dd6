/*
 * Shows the receiving side's freight orders in a RecyclerView and runs each row's actions. The
 * actions are calling the pickup or receiving phone, confirming delivery (with an optional
 * verification code dialog), moving an order from status 2 to 3, deleting it by posting status 9,
 * opening a complaint and showing the customer's rating in a bottom popup. Row clicks go through
 * MyViewHolder.onClick, which either opens a dialog or sends a request through OkhttpHelper with a
 * request code: 113 for delivery, 119 for a status update, 120 for a rating. Every response comes
 * back to the single mHandler, which switches on that code. The clicked row index and the
 * requested status are kept in updatePosition and updateStatus between a request and its response,
 * and the dialogs and the popup are built on first use and then reused.
 */
package com.solrorel.shq.adapter.freight;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.freight.FreightOrderList;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.freight.FreightReceiveOrderComplainedDetailActivity;
import com.solrorel.shq.ui.fragment.freight.FreightReceiveOrderStatusFragment;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.freight.DataFormatUtil;
import com.solrorel.shq.utils.freight.TimeUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 货运加盟托运管理订单状态下的遍历适配器
 */

public class FreightReceiveOrderStatusAdapter extends BaseRecyclerAdapter<FreightOrderList.Message> {
    private int status;
    /**
     * Owning fragment. After a confirmed delivery it is asked to refresh the list, and its root
     * view anchors the rating popup.
     */
    private FreightReceiveOrderStatusFragment freightReceiveOrderStatusFragment;
    /**
     * Rating popup, created on the first successful rating response and reused after that. Its
     * dismiss listener restores the window alpha and greys the stars.
     */
    private PopupWindow evaluatePopupWindow;
    /**
     * One dialog shared by the call prompt and the delivery prompt. showMyDialog rewrites its
     * message, button text and listeners on every call.
     */
    private AlertDialog dialog;
    /**
     * The five star images in the rating popup. They are looked up once when the popup is first
     * built, and changeEvaluteStar needs them to be set.
     */
    private ImageView ivEvaluate1, ivEvaluate2, ivEvaluate3, ivEvaluate4, ivEvaluate5;
    /**
     * Row index of the item whose action request is in flight, or -1 when none is pending.
     * Response handlers read it and then reset it to -1. As a single field it always holds the
     * most recently clicked row.
     */
    private int updatePosition;
    /**
     * Order status of the row bound last. onBindDefaultViewHolder overwrites it for every row, so
     * it only has meaning during a bind.
     */
    private int mOrderStatus;
    /**
     * Status sent by the latest updateOrderStatus call. The 119 response uses it to decide whether
     * to patch the row or remove it.
     */
    private int updateStatus;
    /**
     * Verification code dialog, built once and then reshown. verifyView and tvHint belong to it.
     */
    private AlertDialog verifyDialog;
    private View verifyView;//验证码dialog
    /**
     * Hint line inside the verification dialog. It stays null until that dialog is first built,
     * which the 113 failure branch checks before writing to it.
     */
    private TextView tvHint;

    /**
     * Content view of the rating popup, null until initEvaluatePopupWindow first runs.
     */
    View popupView = null;
    /**
     * Content view of the shared dialog, inflated at the same time as the dialog.
     */
    View inflate;
    /**
     * Starts with updatePosition at -1, meaning no row action is waiting for a response.
     */
    public FreightReceiveOrderStatusAdapter(Context context, int status, FreightReceiveOrderStatusFragment freightReceiveOrderStatusFragment) {
        super(context, ONLY_FOOTER);
        this.status = status;
        this.freightReceiveOrderStatusFragment = freightReceiveOrderStatusFragment;
        this.updatePosition = -1;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same item layout. View lookups and click wiring happen in
        // MyViewHolder.
        MyViewHolder holder = new MyViewHolder(mInflater.inflate
                (R.layout.item_freight_fragment_receive_order_status, parent, false));
        return holder;
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, FreightOrderList.Message message, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        FreightOrderList.Message data = getItem(position);
        mOrderStatus = data.getOrderStatus();
        // Resets the views that the branches below may hide. Recycled holders keep whatever
        // visibility the previous row left on them.
        myViewHolder.tvAction.setVisibility(View.VISIBLE);
        myViewHolder.tvDelete.setVisibility(View.VISIBLE);
        myViewHolder.tvState1.setVisibility(View.VISIBLE);
        // Status 2 shows the call area and hides the action button.
        if (message.getOrderStatus() == 2) {
            myViewHolder.llCall.setVisibility(View.VISIBLE);
            myViewHolder.tvAction.setVisibility(View.GONE);
        } else if (message.getOrderStatus() == 3) {
            myViewHolder.llCall.setVisibility(View.VISIBLE);
            myViewHolder.tvAction.setVisibility(View.VISIBLE);
            myViewHolder.tvAction.setText("确认送达");
        } else if (message.getOrderStatus() == 4 || message.getOrderStatus() == 10) {
            myViewHolder.llCall.setVisibility(View.VISIBLE);
            myViewHolder.tvAction.setVisibility(View.GONE);
        } else if (mOrderStatus== 6) {
            myViewHolder.llCall.setVisibility(View.GONE);
            myViewHolder.tvDelete.setVisibility(View.GONE);
            //0未评价
            String evaluateStatus = data.getEvaluateStatus();
            if ("0".equals(evaluateStatus)) {
                myViewHolder.tvAction.setText("未评价");
            } else {
                myViewHolder.tvAction.setText("查看评价");
            }

        } else if (message.getOrderStatus() == 5) {
            myViewHolder.llCall.setVisibility(View.GONE);
            myViewHolder.tvDelete.setVisibility(View.GONE);
            myViewHolder.tvState1.setVisibility(View.GONE);
            // 是否投诉  0未投诉
            String reportStatus = data.getReportStatus();
            if ("0".equals(reportStatus)) {   //0未投诉
                myViewHolder.tvAction.setVisibility(View.INVISIBLE);
            } else { //已经投诉过
                myViewHolder.tvAction.setText("查看投诉");
            }
        } else if (message.getOrderStatus() == 8 || message.getOrderStatus() == 13) {
            myViewHolder.llCall.setVisibility(View.GONE);
            myViewHolder.tvDelete.setVisibility(View.GONE);
            myViewHolder.tvState1.setVisibility(View.GONE);
            myViewHolder.tvAction.setVisibility(View.GONE);
        }
        // An empty or null bookingTime tags the order as immediate, and anything else tags it as
        // booked. In both cases the time shown is the creation time formatted as yyyy-MM-dd
        // HH:mm:ss.
        if (TextUtils.isEmpty(data.getBookingTime())) {
            myViewHolder.tvState1.setText("即时");
            myViewHolder.tvState1.setBackgroundResource(R.drawable.freight_order_status_immediate);
            String time = TimeUtil.getTime(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
            myViewHolder.tvTime.setText(time);

        } else {
            myViewHolder.tvState1.setText("预约");
            myViewHolder.tvState1.setBackgroundResource(R.drawable.freight_order_status_booking);
            String time = TimeUtil.getTime(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
            myViewHolder.tvTime.setText(time);
        }

        // The amount is formatted by DataFormatUtil.formatBigDecimal before display, and both
        // addresses are shown as received.
        myViewHolder.tvPrice.setText(DataFormatUtil.formatBigDecimal(data.getOrderAmount()));
        myViewHolder.tvStartAddress.setText(data.getTakeAddress());
        myViewHolder.tvEndAddress.setText(data.getReceiveAddress());
    }

    /**
     * Holds one row's views and handles their clicks. The row's data is looked up again at click
     * time by layout position, not kept in the holder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvAction;
        private TextView tvState1;
        private TextView tvTime;
        private TextView tvDelete;
        private TextView tvStartAddress;
        private TextView tvEndAddress;
        private TextView tvPrice;
        private LinearLayout llCall;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemView.setBackgroundColor(Color.WHITE);
            tvAction = (TextView) itemView.findViewById(R.id.tv_item_freight_receive_order_status_action);
            tvState1 = (TextView) itemView.findViewById(R.id.tv_item_freight_receive_order_status_state1);
            tvTime = (TextView) itemView.findViewById(R.id.tv_item_freight_receive_order_status_time);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_item_freight_receive_order_status_delete);
            tvStartAddress = (TextView) itemView.findViewById(R.id.tv_item_freight_receive_order_status_start_address);
            tvEndAddress = (TextView) itemView.findViewById(R.id.tv_item_freight_receive_order_status_end_address);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_freight_receive_order_detail_price);
            llCall = (LinearLayout) itemView.findViewById(R.id.ll_item_freight_receive_order_status_call);
            // The call area, delete and action views all use this holder as their listener, and
            // onClick tells them apart by view id.
            llCall.setOnClickListener(this);
            tvDelete.setOnClickListener(this);
            tvAction.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Uses the current layout position, so the item matches the row on screen at the
            // moment of the click.
            FreightOrderList.Message message = getItem(getLayoutPosition());

            switch (v.getId()) {
                case R.id.ll_item_freight_receive_order_status_call://打电话
                    // Status 2 calls the pickup phone and every other status the receiving phone.
                    // An empty or null number shows a toast instead of the dialog.
                    String phone = "";
                    if (message.getOrderStatus() == 2) {
                        phone = message.getTakePhone();
                    } else {
                        phone = message.getReceivePhone();
                    }
                    if (!TextUtils.isEmpty(phone)) {
                        showMyDialog(message, phone, 1);
                    } else {
                        Toast.makeText(mContext, "号码为空", Toast.LENGTH_SHORT).show();
                    }

                    break;
                case R.id.tv_item_freight_receive_order_status_action://操作按钮
                    // Records the row before any request, so the 119 response can update or remove
                    // it.
                    updatePosition = getLayoutPosition();
                    // Posts status 3 with a fixed remark. On success the row is switched to 3
                    // locally, without reloading the list.
                    if (message.getOrderStatus() == 2) {//收货 订单状态修改为3
                        updateOrderStatus(message.getOrderId(), 3, "司机运货中，等待收货");

                    } else if (message.getOrderStatus() == 3) {//送达
                        showMyDialog(message, "", 2);
                    } else if (message.getOrderStatus() == 6) {//评论
                        //0未评价
                        if ("0".equals(message.getEvaluateStatus())) {
                            Toast.makeText(mContext, "用户未评价！", Toast.LENGTH_SHORT).show();
                        } else {
                            //获取评价
                            getEvaluate(message.getOrderId());
                        }


                    } else if (message.getOrderStatus() == 5 || message.getOrderStatus() == 8) {
                        //查看投诉详情
                        System.out.println("------" + message.getReportStatus());
                        // Statuses 5 and 8 open the complaint detail screen, passing the order id
                        // under the extra key orderId.
                        Intent intent = new Intent(mContext, FreightReceiveOrderComplainedDetailActivity.class);
                        intent.putExtra("orderId", message.getOrderId());
                        mContext.startActivity(intent);
                    }
                    break;
                case R.id.tv_item_freight_receive_order_status_delete://删除订单
                    // Deletion posts status 9 with an empty remark, which updateOrderStatus leaves
                    // out of the body. A successful response removes the row at updatePosition.
                    updatePosition = getLayoutPosition();
                    updateOrderStatus(message.getOrderId(), 9,"");
                    break;
            }

        }
    }

    /**
     * 弹出验证码对话框
     */
    private void verifyDialog(final String orderId) {
        // The first call builds the dialog. show comes before setContentView, so the custom layout
        // replaces the content the AlertDialog sets up when it is first shown.
        if (verifyDialog == null) {
            verifyDialog = new AlertDialog.Builder(mContext).create();
            verifyDialog.show();
            verifyView = LayoutInflater.from(mContext).inflate(R.layout.dialog_freight_receive_order_process_verify, null);
            verifyDialog.setContentView(verifyView);
            Window window = verifyDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is three quarters of the screen width; for example, a 1080 px wide display
            // gives 810 px.
            params.width = mContext.getResources().getDisplayMetrics().widthPixels * 3 / 4;
            window.setAttributes(params);
            tvHint = (TextView) verifyView.findViewById(R.id.tv_dialog_freight_hint);

        } else {
            verifyDialog.show();

        }
        // Resets the hint text and its grey colour on every call, because a failed 113 response
        // may have switched it to the error text in red.
        tvHint.setText(mContext.getResources().getString(R.string.freight_order_verify_hint));
        tvHint.setTextColor(mContext.getResources().getColor(R.color.freight_font_text_BEBEBE));

        Button positive = (Button) verifyView.findViewById(R.id.btn_dialog_freight_positive);
        Button negative = (Button) verifyView.findViewById(R.id.btn_dialog_freight_negative);
        final EditText etCode = (EditText) verifyView.findViewById(R.id.et_dialog_freight_receive_order_verify_code);
        // Listeners are replaced on every call so they capture this call's orderId. Input that is
        // empty after trimming sends nothing.
        positive.setOnClickListener(new View.OnClickListener() {//提交验证码
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    verifyCode(etCode.getText().toString().trim(), orderId);

                }

            }
        });
        negative.setOnClickListener(new View.OnClickListener() {//关闭对话框
            @Override
            public void onClick(View v) {
                if (verifyDialog != null) {
                    verifyDialog.dismiss();

                }
            }
        });
        /**
         * 弹出输入法键盘
         */
        verifyDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//默认弹出输入法
        // Focuses the code field and opens the keyboard from a runnable posted 100 ms later, after
        // the dialog window is up.
        etCode.setFocusableInTouchMode(true);
        etCode.requestFocus();
        etCode.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etCode, 0);
            }
        }, 100);
        // Clears the typed code whenever the dialog closes, whether by the cancel button, a
        // successful 113 response or the back key.
        verifyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                etCode.setText("");
            }
        });
    }

    /**
     * 跳转到对应的电话界面
     *
     * @param phone 号码
     */
    private void call(String phone) {
        // Opens the dialer through ACTION_VIEW on a tel: URI. It does not place the call itself.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phone));
        mContext.startActivity(intent);
    }

    /**
     * 确认送达
     *
     * @param verifyCode 验证码
     * @param orderId    订单号
     */
    private void verifyCode(String verifyCode, String orderId) {
        // Posts the order id as JSON and adds verifyCode only when it is non-empty. The no-code
        // path in showMyDialog passes "", so that body carries only orderId. The result arrives in
        // mHandler under request code 113.
        String url = "http://api.example:23881/v1/orders/OrderArrive";
        Log.i("tag", "url==================" + url);
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        if (!TextUtils.isEmpty(verifyCode)) {
            params.put("verifyCode", verifyCode);
        }
        Log.e("tag", "url=" + url);
        Log.e("tag", "params=" + params);

        String s = new Gson().toJson(params);
        OkhttpHelper.getInstance().postString(113, url, s, mHandler);
    }


    /**
     * 更新订单状态
     *
     * @param orderId 订单号
     * @param status  修改后的订单状态
     * @param remarks 备注
     */
    private void updateOrderStatus(String orderId, int status, String remarks) {
        String url = "http://api.example:23881/orders/updateOrderStatus";
        // The JSON body holds seq from LoginUtil, orderId, the new status and, when non-empty,
        // remarks. The result comes back under request code 119.
        Map<String, Object> params = new HashMap<>();
        params.put("seq", LoginUtil.getSeq(mContext));
        params.put("orderId", orderId);
        params.put("status", status);
        // Stored before sending because the 119 handler decides from this field, not from the
        // response, whether to patch or remove the row.
        updateStatus = status;
        if(!TextUtils.isEmpty(remarks)){
            params.put("remarks", remarks);
        }
        Log.e("tag", "url=" + url);
        Log.e("tag", "params=" + params);

        String s = new Gson().toJson(params);
        OkhttpHelper.getInstance().postString(119, url, s, mHandler);
    }

    /**
     * 获取评价
     */
    private void getEvaluate(String orderId) {
        // The order id goes into the path, and the GET result arrives in mHandler under request
        // code 120.
        String url = "http://api.example:24881/user/checkScore/" + orderId;
        Log.i("tag", "url==================" + url);
        OkhttpHelper.getInstance().doGetRequest(120, url, mHandler);
    }

    /**
     * 弹出呼叫或确认送达对话框
     *
     * @param message
     * @param phone
     * @param action  事件 1呼叫 2确认送达
     */
    private void showMyDialog(FreightOrderList.Message message, final String phone, final int action) {
        // The dialog is built on first use and reused for both actions; only its text and
        // listeners change between calls.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(mContext).create();
            dialog.show();
            inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_freight_order_detail_call, null);
            dialog.setContentView(inflate);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = mContext.getResources().getDisplayMetrics().widthPixels * 3 / 4;
            window.setAttributes(params);
        }
        dialog.show();
        TextView positive = (TextView) inflate.findViewById(R.id.tv_dialog_freight_positive);
        TextView negative = (TextView) inflate.findViewById(R.id.tv_dialog_freight_negative);
        TextView tvMessage = (TextView) inflate.findViewById(R.id.tv_dialog_freight_message);
        // Action 1 asks about calling and action 2 about confirming delivery. Any other value
        // would leave the previous text in place.
        switch (action) {
            case 1:
                tvMessage.setText("是否呼叫客人？");
                positive.setText("呼叫");
                break;
            case 2:
                tvMessage.setText("是否确认送达");
                positive.setText("确定");
                break;
        }
        // The positive button dismisses this dialog first and then acts, so in case 2 the code
        // dialog or request follows a closed prompt.
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                switch (action) {
                    case 1:
                        call(phone);

                        break;
                    case 2:
                        // An order with an empty or null verification code is confirmed at once
                        // with an empty code. Otherwise the user has to type one into the code
                        // dialog.
                        if (TextUtils.isEmpty(message.getVerifyCode())) {//没有验证码，直接确认送达
                            verifyCode("", message.getOrderId());
                        } else {//有验证码，弹出验证码对话框
                            verifyDialog(message.getOrderId());
                        }
                        break;
                }
            }
        });
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 处理结果回调
     */
    ResponseHandler mHandler = new ResponseHandler(new CallBack() {
        // Routes every response by the request code given to OkhttpHelper: 113 for delivery, 119
        // for a status update, 120 for a rating. Both failure callbacks share the same handling.
        @Override
        public void onOkhttpFail(int requestCode, String result) throws Exception {
            Log.e("tag", "onOkhttpFail---------result=" + result);
            // A failed request clears the pending row so nothing acts on it later. For 113 the
            // rating popup is also closed if it is showing.
            updatePosition = -1;
            if (requestCode == 113){
                if(evaluatePopupWindow != null && evaluatePopupWindow.isShowing()){
                    evaluatePopupWindow.dismiss();
                }
            }
        }

        @Override
        public void onDownloading(int requestCode) throws Exception {

        }

        @Override
        public void onExecuteFail(int requestCode, String result) throws Exception {
            Log.e("tag", "onExecuteFail---------result=" + result);
            updatePosition = -1;
            if (requestCode == 113){
                if(evaluatePopupWindow != null && evaluatePopupWindow.isShowing()) {
                    evaluatePopupWindow.dismiss();
                }
            }
        }

        @Override
        public void onExecuteSSuccess(int requestCode, String result) throws Exception {
            Gson gson = new Gson();
            Log.e("tag", "result=" + result);

            switch (requestCode) {
                case 113: {//确认送达
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Only a code of 200 counts as success. Success closes the code dialog and
                        // makes the fragment reload the list.
                        if (jsonObject.getInt("code") == 200) {
                            Toast.makeText(mContext, "确认送达成功", Toast.LENGTH_SHORT).show();
                            if (verifyDialog != null) {
                                verifyDialog.dismiss();
                            }
                            //刷新一下
                            freightReceiveOrderStatusFragment.onRefreshing();
                        } else {
                            // Failure keeps the code dialog open and switches its hint to the
                            // error text in red, but only if that dialog has been built.
                            Toast.makeText(mContext, "确认送达失败", Toast.LENGTH_SHORT).show();
                            //没有弹出过验证码对话框时无提示控件
                            if (tvHint != null) {
                                tvHint.setText(mContext.getResources().getString(R.string.freight_order_verify_error));
                                tvHint.setTextColor(mContext.getResources().getColor(R.color.freight_font_text_E43A3D));
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        // Cleared in finally, so it resets even when the body fails to parse.
                        updatePosition = -1;
                    }
                }
                break;
                case 119: {//更新订单状态
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("code") == 200) {
                            Toast.makeText(mContext, "操作成功", Toast.LENGTH_SHORT).show();
                            // Example: a click on row 4 sends status 3. On success item 4 gets
                            // status 3 and only row 4 is rebound with payload 0, which turns its
                            // button into the delivery confirmation. Status 9 removes the row
                            // instead.
                            if (updateStatus == 3) {
                                Log.i("tag", "=================updatePosition==================" + updatePosition);
                                FreightOrderList.Message message = getItem(updatePosition);
                                message.setOrderStatus(3);
                                notifyItemChanged(updatePosition, 0);

                            } else if (updateStatus == 9) {
                                removeItem(updatePosition);
                            }
                        } else {
                            Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        // Cleared in finally, so a failed parse or a non-200 code also leaves no
                        // pending row.
                        updatePosition = -1;
                    }
                }
                break;
                case 120: {//获取评价
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("code") == 200) {
                            // On success the popup is filled, the activity window is dimmed to
                            // alpha 0.5 and the popup is shown at the bottom of the fragment's
                            // view. mContext must be an Activity for these casts.
                            JSONObject data = jsonObject.getJSONObject("data");
                            if (data != null) {
                                initEvaluatePopupWindow(data);
                                //设置背景半透明
                                WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
                                lp.alpha = 0.5f;
                                ((Activity) mContext).getWindow().setAttributes(lp);
                                //在底部显示
                                evaluatePopupWindow.showAtLocation(freightReceiveOrderStatusFragment.getView(),
                                        Gravity.BOTTOM, 0, 0);
                            } else {
                                Toast.makeText(mContext, "没有评价内容", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(mContext, "获取评价失败", Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    });

    /**
     * 评论popupWindows
     *
     * @param data 用户的评价
     */
    private void initEvaluatePopupWindow(JSONObject data) {
        // Built once. The popup gets its content view, a white background and focusable,
        // outside-touchable settings, so touches outside or the back key close it, and the five
        // star views are looked up.
        if (evaluatePopupWindow == null) {
            popupView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_freight_receive_order_evaluate, null);
            evaluatePopupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            evaluatePopupWindow.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.white)));
            evaluatePopupWindow.setFocusable(true);
            evaluatePopupWindow.setOutsideTouchable(true);
            evaluatePopupWindow.update();
            evaluatePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Dismissal restores full window alpha and greys all the stars with score 0,
                    // so the next showing starts from a clean state.
                    WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
                    lp.alpha = 1f;
                    ((Activity) mContext).getWindow().setAttributes(lp);
                    changeEvaluteStar(0);
                }
            });
            ImageView ivDelete = (ImageView) popupView.findViewById(R.id.iv_pop_freight_order_detail_evaluate_delete);
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete icon closes the popup, which runs the dismiss listener above.
                    if (evaluatePopupWindow != null && evaluatePopupWindow.isShowing()) {
                        evaluatePopupWindow.dismiss();
                    }
                }
            });
            ivEvaluate1 = (ImageView) popupView.findViewById(R.id.iv_pop_freight_order_detail_evaluate1);
            ivEvaluate2 = (ImageView) popupView.findViewById(R.id.iv_pop_freight_order_detail_evaluate2);
            ivEvaluate3 = (ImageView) popupView.findViewById(R.id.iv_pop_freight_order_detail_evaluate3);
            ivEvaluate4 = (ImageView) popupView.findViewById(R.id.iv_pop_freight_order_detail_evaluate4);
            ivEvaluate5 = (ImageView) popupView.findViewById(R.id.iv_pop_freight_order_detail_evaluate5);
        }
        // The text is cleared first. If content or score is missing, the JSONException leaves the
        // content empty and the stars as the last dismissal left them.
        if (popupView != null) {
            TextView evaluate = (TextView) popupView.findViewById(R.id.tv_pop_freight_order_detail_evaluate_say);
            //根据score给星星换底色
            TextView tvStar = (TextView) popupView.findViewById(R.id.tv_pop_freight_order_detail_evaluate_star);
            evaluate.setText("");
            try {
                evaluate.setText("      " + data.getString("content"));
                // A score of 6 or more shows score / 2 whole stars in the text; for example, 9
                // gives 4. Scores 0 to 5 show an encouragement line, and a negative score leaves
                // the previous line.
                int score = data.getInt("score");
                Log.e("tag", "score==================" + score);
                if (score >= 6) {
                    tvStar.setText("获得" + score / 2 + "颗星的不错分数哦！");
                } else if (score >= 0 && score < 6) {
                    tvStar.setText("用户评价关乎您的接单质量，加油哦！");
                }
                changeEvaluteStar(score);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * @param score 评分，每2分一颗星，余1分为半颗星
     */
    private void changeEvaluteStar(int score) {
        // Whole stars equal score / 2, and an odd score puts a half star in the next slot; for
        // example, 7 gives three red stars, a half fourth and a grey fifth. A score of -1 lands in
        // case 0, because integer division truncates to 0 and -1 % 2 is -1, so all stars are grey.
        // Scores under -1 or over 11 match no case and leave the images as they were.
        int position = score / 2;
        switch (position) {
            case 0:
                if (score % 2 == 1) {
                    ivEvaluate1.setImageResource(R.mipmap.star_half);
                } else {
                    ivEvaluate1.setImageResource(R.mipmap.star_grey);
                }
                ivEvaluate2.setImageResource(R.mipmap.star_grey);
                ivEvaluate3.setImageResource(R.mipmap.star_grey);
                ivEvaluate4.setImageResource(R.mipmap.star_grey);
                ivEvaluate5.setImageResource(R.mipmap.star_grey);
                break;
            case 1:
                ivEvaluate1.setImageResource(R.mipmap.star_red);
                if (score % 2 == 1) {
                    ivEvaluate2.setImageResource(R.mipmap.star_half);
                } else {
                    ivEvaluate2.setImageResource(R.mipmap.star_grey);
                }
                ivEvaluate3.setImageResource(R.mipmap.star_grey);
                ivEvaluate4.setImageResource(R.mipmap.star_grey);
                ivEvaluate5.setImageResource(R.mipmap.star_grey);
                break;
            case 2:
                ivEvaluate1.setImageResource(R.mipmap.star_red);
                ivEvaluate2.setImageResource(R.mipmap.star_red);
                if (score % 2 == 1) {
                    ivEvaluate3.setImageResource(R.mipmap.star_half);
                } else {
                    ivEvaluate3.setImageResource(R.mipmap.star_grey);
                }
                ivEvaluate4.setImageResource(R.mipmap.star_grey);
                ivEvaluate5.setImageResource(R.mipmap.star_grey);
                break;
            case 3:
                ivEvaluate1.setImageResource(R.mipmap.star_red);
                ivEvaluate2.setImageResource(R.mipmap.star_red);
                ivEvaluate3.setImageResource(R.mipmap.star_red);
                if (score % 2 == 1) {
                    ivEvaluate4.setImageResource(R.mipmap.star_half);
                } else {
                    ivEvaluate4.setImageResource(R.mipmap.star_grey);
                }
                ivEvaluate5.setImageResource(R.mipmap.star_grey);
                break;
            case 4:
                ivEvaluate1.setImageResource(R.mipmap.star_red);
                ivEvaluate2.setImageResource(R.mipmap.star_red);
                ivEvaluate3.setImageResource(R.mipmap.star_red);
                ivEvaluate4.setImageResource(R.mipmap.star_red);
                if (score % 2 == 1) {
                    ivEvaluate5.setImageResource(R.mipmap.star_half);
                } else {
                    ivEvaluate5.setImageResource(R.mipmap.star_grey);
                }
                break;
            // Case 5 ignores the remainder, so a score of 11 shows the same five red stars as 10.
            case 5:
                ivEvaluate1.setImageResource(R.mipmap.star_red);
                ivEvaluate2.setImageResource(R.mipmap.star_red);
                ivEvaluate3.setImageResource(R.mipmap.star_red);
                ivEvaluate4.setImageResource(R.mipmap.star_red);
                ivEvaluate5.setImageResource(R.mipmap.star_red);
                break;
        }
    }
}
