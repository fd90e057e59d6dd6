/*
 * Binds freight order records into a RecyclerView list and picks each row's action buttons and
 * labels from the order's numeric status. Button taps go to a shared confirmation dialog, a dialer
 * intent, a rating popup, the order form screen, or a payment-status query. Every network call
 * goes through OkhttpHelper with a numeric request id and the shared mHandler, whose callbacks
 * switch on that id to show toasts, remove or refresh rows, or change the parent fragment's tab.
 * The field updatePosition carries the tapped row's position from the click to the asynchronous
 * response; the cancel, rate and confirm-receipt response branches clear it back to -1. The rating
 * popup comes from initEvaluatePopupWindow and is driven by star and tag clicks through onClick
 * and onCheckedChanged, which fill estimatePosition and the comment text that commitEvalute sends.
 */
package com.solrorel.shq.adapter.freight;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.freight.CancelOrderRoot;
import com.solrorel.shq.bean.freight.FreightOrderList;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.common.PaysWebViewActivity;
import com.solrorel.shq.ui.activity.freight.user.FreightFillInTheOrderInformationActivity;
import com.solrorel.shq.ui.fragment.freight.FreightOrderManagementFragment;
import com.solrorel.shq.ui.fragment.freight.FreightOrderStatusFragment;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.freight.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述:货运订单列表的adapter
 */

public class FreightOrderStatusAdapter extends BaseRecyclerAdapter<FreightOrderList.Message> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Adapter position of the row whose cancel, rate or confirm-receipt request is pending; -1
     * means none. Response branches pass it to removeItem or getItem, so it must be set before the
     * request can fire.
     */
    private int updatePosition;
    /**
     * Root of the confirmation dialog layout, inflated once when showMyDialog builds the dialog.
     */
    View inflate;
    /**
     * One AlertDialog reused for the call, cancel and confirm-receipt prompts; created lazily and
     * only relabelled after that.
     */
    private AlertDialog dialog;
    /**
     * Bottom popup for rating a completed order. It stays null unless the list type is 3 or a
     * completed order is bound in list type 0.
     */
    private PopupWindow evaluatePopupWindow;
    private ImageView ivEstimate1;
    private ImageView ivEstimate2;
    private ImageView ivEstimate3;
    private ImageView ivEstimate4;
    private ImageView ivEstimate5;
    /**
     * Comment box of the rating popup; changeEvaluteShow fills it from the checked tags, and
     * onClick reads it, trimmed, on commit.
     */
    private EditText etEstimate;
    /**
     * The four tag checkboxes in layout order; index 0 is checked by default each time the popup
     * opens.
     */
    private List<CheckBox> checkBoxList;
    /**
     * Trimmed comment text taken at commit time and sent as attitudecontent.
     */
    private String estimate;
    /**
     * Host fragment, used to reach the parent management fragment and its sibling tab fragments
     * after a confirm-receipt or re-order succeeds.
     */
    private FreightOrderStatusFragment FreightOrderStatusFragment;
    /**
     * Order id of the row whose main button was tapped last, kept as a string. Both the payment
     * query and the rating commit read it, so tapping another row changes the order they act on.
     */
    private String estimateOrderId;
    /**
     * Chosen star count, 0 to 5. The score sent to the server is twice this value.
     */
    private int estimatePosition;
    /**
     * List type passed in by the fragment. Types 3 and 0 decide when the rating popup is built.
     */
    private int status;
    /**
     * Status of the item bound most recently; every bind overwrites it.
     */
    private int orderStatus = -1;
    /**
     * The dialog's text views, looked up once when the dialog is first built and reused for every
     * prompt.
     */
    private TextView tvPositive;
    private TextView tvNegative;
    private TextView tvMessage;
    private TextView tvCancelOrder;

    /**
     * 将所在的 fragment 传过来,用来在订单状态变化后切换和刷新列表
     *
     * @param context
     * @param allOrderFragment
     * @param status           当前列表的类型
     */
    public FreightOrderStatusAdapter(Context context, FreightOrderStatusFragment allOrderFragment, int status) {
        super(context, ONLY_FOOTER);
        this.status = status;
        if (status == 3) {//已完成(status 3)需要初始化evaluate
            initEvaluatePopupWindow();
        }
        // -1 means no row action is pending.
        updatePosition = -1;
        this.FreightOrderStatusFragment = allOrderFragment;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same item layout, whatever the viewType.
        return new MyViewHolder(mInflater.inflate(R.layout.item_freight_fragment_order_status, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(final RecyclerView.ViewHolder holder, final FreightOrderList.Message item, final int position) {
        // The cast holds because onCreateDefaultViewHolder only creates MyViewHolder.
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // The branches below choose button visibility and labels from this value.
        orderStatus = item.getOrderStatus();
        // The constructor builds the popup only for list type 3. In the all-orders list, each bind
        // of a completed order (4 or 5) builds a new popup and points the star, text and checkbox
        // fields at it.
        if (status == 0 && (orderStatus == 4 || orderStatus == 5)) {
            //status == 0 表示从全部tab点过来的,需要将已完成订单的评价popupwindow初始化
            initEvaluatePopupWindow();
        }
        // 根据不同的status显示不同的UI界面(在已完成这个面板中需要特殊处理)
        if (orderStatus == 1) {
            //待支付
            viewHolder.tvAction2.setVisibility(View.GONE);
            // Row views are recycled and keep whatever the previous item set, so each branch sets
            // visibility for the views it uses. A status outside the listed values leaves the
            // labels and visibility from the recycled row.
            viewHolder.tvAction.setVisibility(View.VISIBLE);
            viewHolder.tvState2.setVisibility(View.VISIBLE);
            viewHolder.tvAction.setText("取消订单");
        } else if (orderStatus == 2) {
            //待接单
            viewHolder.tvAction2.setVisibility(View.GONE);
            viewHolder.tvAction.setVisibility(View.VISIBLE);
            viewHolder.tvState2.setVisibility(View.VISIBLE);
            viewHolder.tvAction.setText("致电司机");
            // cancelStatus 1 adds a cancel button for an order awaiting acceptance; otherwise
            // tvAction2 stays hidden by the line above.
            if (item.getCancelStatus() == 1) {
                viewHolder.tvAction2.setVisibility(View.VISIBLE);
                viewHolder.tvAction2.setText("取消订单");
            }
        } else if (orderStatus == 10) {
            //第一种情况: 显示 致电司机
            if ("1".equals(item.getAbnormalStatus())) {
                // With abnormalStatus "1" only the call button shows. Any other value also shows
                // tvAction2, and its click handler sends status 10 to a confirm-receipt dialog.
                viewHolder.tvAction2.setVisibility(View.GONE);
                viewHolder.tvAction.setVisibility(View.VISIBLE);
                viewHolder.tvState2.setVisibility(View.VISIBLE);
                viewHolder.tvAction.setText("致电司机");
            } else {
                //第二种情况: 显示 确认收货
                viewHolder.tvAction.setVisibility(View.VISIBLE);
                viewHolder.tvState2.setVisibility(View.VISIBLE);
                viewHolder.tvAction2.setVisibility(View.VISIBLE);
                viewHolder.tvAction2.setText("确认收货");
                viewHolder.tvAction.setText("致电司机");
            }
        } else if (orderStatus == 11) {//"待支付(二次下单未支付)"
            // Status 11 shows both buttons: the main one pays and the second one cancels.
            viewHolder.tvAction.setVisibility(View.VISIBLE);
            viewHolder.tvState2.setVisibility(View.VISIBLE);
            viewHolder.tvAction2.setVisibility(View.VISIBLE);
            viewHolder.tvAction2.setText("取消订单");
            viewHolder.tvAction.setText("付款");
        } else if (orderStatus == 3) {
            //待收件
            viewHolder.tvAction2.setVisibility(View.GONE);
            viewHolder.tvAction.setVisibility(View.VISIBLE);
            viewHolder.tvState2.setVisibility(View.VISIBLE);
            viewHolder.tvAction.setText("致电司机");
        } else if (orderStatus == 4 || orderStatus == 5) {
            //已完成
            viewHolder.tvAction2.setVisibility(View.GONE);
            // Completed (4) and complained (5) orders share this branch. evaluateStatus "0" means
            // not yet rated; any other value, including null, shows the rated label.
            viewHolder.tvState2.setVisibility(View.VISIBLE);
            if ("0".equals(item.getEvaluateStatus())) {
                viewHolder.tvAction.setText("去评价");
            } else {
                viewHolder.tvAction.setText("已评价");
            }
        } else if (orderStatus == 6) {
            //已关闭
            viewHolder.tvAction2.setVisibility(View.GONE);
            viewHolder.tvAction3.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the state label's space in the layout, so the row's
            // other views do not shift.
            viewHolder.tvState2.setVisibility(View.INVISIBLE);
            viewHolder.tvAction.setText("再次下单");
        } else if (orderStatus == 8 || orderStatus == 13) {
            //过期未支付
            viewHolder.tvAction2.setVisibility(View.GONE);
            viewHolder.tvState2.setVisibility(View.INVISIBLE);
            viewHolder.tvAction.setText("再次下单");
        }
        //时间
        if (TextUtils.isEmpty(item.getBookingTime())) {
            // An empty or null bookingTime marks an immediate order, and any other value a booked
            // one. Both branches show the creation time, not the booking time.
            viewHolder.tvState1.setText("即时");
            viewHolder.tvState1.setBackgroundResource(R.drawable.freight_order_status_immediate);
            viewHolder.tvTime.setText(TimeUtil.getTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        } else {
            viewHolder.tvState1.setText("预约");
            viewHolder.tvState1.setBackgroundResource(R.drawable.freight_order_status_booking);
            viewHolder.tvTime.setText(TimeUtil.getTime(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        }

        // The state label's text is set only here. Status 5, or a server status text equal to the
        // complaint label, shows "已投诉". Status 10 with abnormalStatus "1" shows "未收到货". All other
        // cases show the server's orderStatusVal.
        if (orderStatus == 5 || "被投诉".equals(item.getOrderStatusVal())) {
            viewHolder.tvState2.setText("已投诉");
        } else if (orderStatus == 10) {
            //abnormalStatus 为 "1" 时显示"未收到货"
            if ("1".equals(item.getAbnormalStatus())) {
                viewHolder.tvState2.setText("未收到货");
            } else {
                viewHolder.tvState2.setText(item.getOrderStatusVal());
            }
        } else {
            viewHolder.tvState2.setText(item.getOrderStatusVal());
        }

        //价格
        viewHolder.tvPrice.setText(item.getOrderAmount() + "");
        //起始地址
        viewHolder.tvStartAddress.setText(item.getTakeAddress());
        //终点地址
        viewHolder.tvEndAddress.setText(item.getReceiveAddress());
        viewHolder.tvAction3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int orderStatus = item.getOrderStatus();

            }
        });
        // Listeners are attached again on each bind and capture this item and position, so a tap
        // acts on the data the row was last bound with.
        viewHolder.tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before the switch so the status 11 payment query, and a later rating
                // commit, use this row's order id.
                estimateOrderId = item.getOrderId() + "";
                System.out.println("----------------0.1"+item.getOrderStatus());
                switch (item.getOrderStatus()) {
                    case 1:// 待支付  取消订单
                        // Type 2 is a cancel prompt, and dialogType 11 shows the fee notice passed
                        // as text.
                        showMyDialog(item, 2, "取消订单将会扣除1%手续费,\n是否继续执行操作?",11);
                        // Set after the dialog opens; the cancel request goes out only when the
                        // user confirms, so the position is in place before any response arrives.
                        updatePosition = position;
                        break;
                    case 2://待接单  拨打电话
                    case 3://待收件  拨打电话
                    case 10://未收到货 拨打电话
                        System.out.println("----------------"+item.getOrderStatus()+";"+item.getOrderId());
                        // The call prompt opens only when a seller phone exists; dialogType 0
                        // hides the fee line.
                        if (!TextUtils.isEmpty(item.getSellerPhone())) {
                            showMyDialog(item, 1, "",0);
                        } else {
                            Toast.makeText(mContext, "号码为空", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 4://已完成  去评价
                    case 5:
                        // Kept so the rating success branch can mark this row as rated and redraw
                        // it.
                        updatePosition = position;
                        if ("0".equals(item.getEvaluateStatus())) {
                            // Dims the host window to half opacity while the popup shows; the
                            // popup's dismiss listener sets it back to 1. The cast requires
                            // mContext to be an Activity.
                            WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
                            params.alpha = 0.5f;
                            ((Activity) mContext).getWindow().setAttributes(params);

                            // Each opening resets the popup: five stars, empty text, all tags
                            // cleared, then the first tag checked. Checking it fires
                            // onCheckedChanged, which writes that tag's label into the text box,
                            // so the popup opens with the first tag as its comment.
                            estimatePosition = 5;
                            changeEvaluteStar();
                            etEstimate.setText("");
                            // Each uncheck fires onCheckedChanged, which rebuilds the text from
                            // the boxes still checked.
                            for (CheckBox checkBox : checkBoxList) {
                                if (checkBox.isChecked()) {
                                    checkBox.setChecked(false);
                                }
                            }
                            checkBoxList.get(0).setChecked(true);
                            // Anchored on the row's root view and placed at the bottom of the
                            // window.
                            evaluatePopupWindow.showAtLocation(((MyViewHolder) holder).itemView.getRootView(), Gravity.BOTTOM, 0, 0);
                        } else {
                            Toast.makeText(mContext, "已评价", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 6://已关闭  再次下单
                    case 8://过期未支付  再次下单
                    case 13:
                        // Re-ordering opens the order form with this order id and type 1, rather
                        // than sending a request here; nothing happens if the id is empty.
                        if (!TextUtils.isEmpty(item.getOrderId())) {
                            Intent intent=new Intent(mContext,FreightFillInTheOrderInformationActivity.class);
                            intent.putExtra("orderId", item.getOrderId());
                            intent.putExtra("type",1);
                            mContext.startActivity(intent);
                        }
                        break;
                    case 11:// 待支付(二次下单未支付)   付款
                        System.out.println("----------------"+item.getOrderStatus()+";"+estimateOrderId);
                        // Asks whether the order can be paid. The request id 22 branch opens the
                        // payment page only when the body is exactly "true".
                        paymentInterface(estimateOrderId);
                        break;
                }
            }
        });
        // Second button: statuses 2 and 11 cancel, and status 10 confirms receipt.
        viewHolder.tvAction2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (item.getOrderStatus()) {
                    case 2:
                        showMyDialog(item, 2, "取消订单将会扣除1%手续费,\n是否继续执行操作?",11);
                        updatePosition = position;
                        break;
                    case 11:
                        System.out.println("----------------11");
                        // Status 11 passes dialogType 11 with empty text, so the fee line is
                        // visible but blank.
                        showMyDialog(item, 2, "",11);
                        updatePosition = position;
                        break;
                    case 10:
                        // Type 3 is a confirm-receipt prompt, and dialogType 1 hides the fee line.
                        showMyDialog(item, 3, "",1);
                        updatePosition = position;
                        break;
                }
            }
        });
    }

    /**
     * 显示对话框的方法  dialogType -- 11:显示手续费提示  其他:隐藏手续费提示
     *
     * @param item 数据源
     * @param type 1：拨打电话 2：取消订单 3：确认收货
     * @param text 如果是取消订单的话传递一个有手续费的消息显示在dialog中
     */
    private void showMyDialog(final FreightOrderList.Message item, final int type, String text, int dialogType) {
        // The dialog is built once. show() runs before setContentView because AlertDialog installs
        // its own content when first shown, which would replace a layout set earlier.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(mContext).create();
            dialog.show();
            inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_freight_order_detail_call, null);
            dialog.setContentView(inflate);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            // Three quarters of the screen width; for example, 1080 px gives 810 px.
            params.width = mContext.getResources().getDisplayMetrics().widthPixels * 3 / 4;
            window.setAttributes(params);
            tvPositive = (TextView) inflate.findViewById(R.id.tv_dialog_freight_positive);
            tvNegative = (TextView) inflate.findViewById(R.id.tv_dialog_freight_negative);
            tvMessage = (TextView) inflate.findViewById(R.id.tv_dialog_freight_message);
            tvCancelOrder = (TextView) inflate.findViewById(R.id.tv_dialog_freight_cancelOrder);
            if (dialogType == 11) {
                System.out.println("--------2"+dialogType);
                tvCancelOrder.setVisibility(View.VISIBLE);
                tvCancelOrder.setText(text);
            } else {
                System.out.println("--------3"+dialogType);
                tvCancelOrder.setVisibility(View.INVISIBLE);
            }
        }
        // Runs on every call, including the first, so the reused dialog's fee line always matches
        // this call's dialogType and text.
        if (dialogType == 11) {
            System.out.println("--------2"+dialogType);
            tvCancelOrder.setVisibility(View.VISIBLE);
            tvCancelOrder.setText(text);
        } else {
            System.out.println("--------3"+dialogType);
            tvCancelOrder.setVisibility(View.INVISIBLE);
        }
        dialog.show();
        // A type other than 1 to 3 keeps whatever message and button label the last prompt set.
        switch (type) {
            case 1:
                tvMessage.setText("是否呼叫司机");
                tvPositive.setText("呼叫");
                break;
            case 2:
                tvMessage.setText("是否确定取消订单");
                tvPositive.setText("确定");
                break;
            case 3:
                tvMessage.setText("是否确认收货");
                tvPositive.setText("确定");
                break;
        }

        // Both listeners are replaced on each call, so the buttons act on this call's item and
        // type rather than an earlier one's.
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                switch (type) {
                    case 1:
                        // Type 1 opens the dialer, type 2 sends the cancel request (id 125), and
                        // type 3 confirms receipt with an empty pickup code (id 121).
                        call(item.getSellerPhone());
                        break;
                    case 2:
                        cancelOrder(item.getOrderId());
                        break;
                    case 3:
                        takeDelivery(item.getOrderId(), "");
                        break;
                }
            }
        });
        tvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                    // Backing out of a cancel or confirm prompt clears the pending row. The call
                    // prompt never sets one.
                    if (type == 2 || type == 3) {
                        updatePosition = -1;
                    }
                }
            }
        });
    }

    /**
     * 拨打电话的方法
     *
     * @param phone
     */
    private void call(String phone) {
        // ACTION_VIEW with a tel: URI opens the dialer with the number filled in and does not
        // place the call itself.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        mContext.startActivity(intent);
    }

    private void updateOrderStatus(String orderId, int status) {
        // Sends the session seq, order id and new status as JSON under request id 119. The handler
        // clears updatePosition for 119 only on failure; no success branch matches 119.
        Map<String, Object> params = new HashMap<>();
        params.put("seq", LoginUtil.getSeq(mContext));
        params.put("orderId", orderId);
        params.put("status", status);
        String url = "http://logistics.example:23881/orders/updateOrderStatus";
        Log.e("tag", "url=" + "http://logistics.example:23881/orders/" + "updateOrderStatus");
        Log.e("tag", "params=" + params);
        OkhttpHelper.getInstance().postString(119, url, new Gson().toJson(params), mHandler);
    }

    private void cancelOrder(String orderId) {
        String path = "http://logistics.example:23881/v1/orders/cancelOrder";
        // The body carries only seq and orderId. The response comes back under id 125 and is
        // parsed as CancelOrderRoot.
        Map<String, Object> params = new HashMap<>();
        params.put("seq", LoginUtil.getSeq(mContext));
        params.put("orderId", orderId);
        Log.e("tag", "url=" + path);
        Log.e("tag", "params=" + params);
        OkhttpHelper.getInstance().postString(125, path, new Gson().toJson(params), mHandler);
    }

    /**
     * 提交评论方法
     *
     * @param orderId
     */
    private void commitEvalute(String orderId) {
        // The score is twice the star count, so 3 stars sends 6. With estimatePosition between 0
        // and 5 the score lies between 0 and 10.
        Map<String, Object> params = new HashMap<>();
        params.put("seq", LoginUtil.getSeq(mContext));
        params.put("userType", 1);//固定为1
        params.put("orderId", orderId);
        params.put("attitudescore", estimatePosition * 2);
        params.put("attitudecontent", estimate);
        String url = "http://logistics.example:24881/user/saveEvaluate";
        Log.e("tag", "url=" + "http://logistics.example:24881/" + "user/saveEvaluate");
        Log.e("tag", "params=" + params);
        OkhttpHelper.getInstance().postString(113, url, new Gson().toJson(params), mHandler);
    }

    /**
     * 再次下单
     *
     * @param orderId
     */
    private void againOrder(String orderId) {
        // The order id goes in the query string of a GET request. The id 130 success branch moves
        // to the first tab and refreshes it.
        String url = "http://logistics.example:23881/orders/anewCreateOrder?orderId=" + orderId;//再次下单的url
        Log.i("tag", "url==================" + url);
        OkhttpHelper.getInstance().doGetRequest(130, url, mHandler);
    }

    /**
     * 确认收货
     *
     * @param orderId
     * @param pickupCode
     */
    private void takeDelivery(String orderId, String pickupCode) {
        String url = "http://logistics.example:23881/v1/orders/confirmTakeDelivery";
        Log.i("tag", "url==================" + url);
        // The body holds only orderId and pickupCode, with no seq, and goes out under request id
        // 121.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("pickupCode", pickupCode);
        Log.e("tag", "url=" + url);
        Log.e("tag", "params=" + params);
        OkhttpHelper.getInstance().postString(121, url, new Gson().toJson(params), mHandler);
    }

    /**
     * Single callback for every request in this adapter. Each method switches on the request id
     * the call was sent with, so a new request needs a matching case here.
     */
    ResponseHandler mHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onExecuteSSuccess(int requestId, String result) throws Exception {
            Gson gson = new Gson();
            Log.e("tag", "result=" + result + "requestId====" + requestId);
            switch (requestId) {
                case 22:
                    // The body is compared as plain text with "true"; any other body means the
                    // order cannot be paid now. The extras pass the stored order id and the same
                    // comefrom value used in the query.
                    if ("true".equals(result)) {
                        Bundle bundle = new Bundle();
                        Intent intent = new Intent(mContext, PaysWebViewActivity.class);
                        bundle.putString("salenumber", estimateOrderId);
                        bundle.putString("comefrom", "10009");
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else {
                        ToastUtils.makeText(mContext, "当前不可支付");
                    }
                    break;
                case 125:
                    // Gson returns null for an empty body. The resulting exception at getCode
                    // falls into the catch below, and the finally still clears updatePosition.
                    CancelOrderRoot root = gson.fromJson(result, CancelOrderRoot.class);
                    try {
                        if (root.getCode() == 200) {
                            CancelOrderRoot.Data data = root.getData();
                            if (data != null) {
                                // A zero count gives the same text either way; a null data object
                                // shows a plain success message instead.
                                if (data.getCancelNumber() != 0) {
                                    ToastUtils.makeText(mContext, "本月你还可取消" + data.getCancelNumber() + "次");
                                } else {
                                    ToastUtils.makeText(mContext, "本月你还可取消0次");
                                }
                            } else {
                                ToastUtils.makeText(mContext, "订单取消成功");
                            }

                            Log.e("tag", "updatePosition------------------" + updatePosition);
                            // Removes the tapped row. The finally then resets updatePosition
                            // whether the code was 200, another code, or an exception.
                            removeItem(updatePosition);
                        } else {
                            Toast.makeText(mContext, root.getCodeDesc(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        updatePosition = -1;
                    }
                    break;
                case 113:
                    // Closed before parsing, so the popup also goes away when the body cannot be
                    // parsed.
                    if (evaluatePopupWindow != null && evaluatePopupWindow.isShowing()) {
                        evaluatePopupWindow.dismiss();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        if (code == 200) {
                            Toast.makeText(mContext, "评价成功", Toast.LENGTH_SHORT).show();
                            Log.i("tag", "=================updatePosition==================" + updatePosition);
                            // Marks the row as rated locally and redraws it with a change payload,
                            // so its button shows the rated label without reloading the list.
                            getItem(updatePosition).setEvaluateStatus("1");
                            notifyItemChanged(updatePosition, 0);
                        } else {
                            Toast.makeText(mContext, "评价失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        updatePosition = -1;
                    }
                    break;
                case 121:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        if (code == 200) {
                            // On success the parent switches to tab index 1, and the fragment at
                            // index 1 in this fragment's manager is refreshed before this row is
                            // removed. Both casts depend on that fragment layout.
                            Toast.makeText(mContext, "确认收货成功", Toast.LENGTH_SHORT).show();
                            //切换到第二个页面并刷新
                            ((FreightOrderManagementFragment) FreightOrderStatusFragment.getParentFragment()).setCurrentView(1);
                            ((FreightOrderStatusFragment) FreightOrderStatusFragment.getFragmentManager().getFragments().get(1)).onRefreshing();
                            Log.e("tag", "updatePosition------------------" + updatePosition);
                            removeItem(updatePosition);
                        } else {
                            Toast.makeText(mContext, "确认收货失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        updatePosition = -1;
                    }
                    break;
                case 129:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        if (code == 200) {
                            Toast.makeText(mContext, "付款成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "付款失败", Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 130:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        if (code == 200) {
                            // On success the parent switches to tab index 0 and refreshes the
                            // fragment at that index.
                            Toast.makeText(mContext, "再次下单成功", Toast.LENGTH_SHORT).show();
                            //切换到第一个页面并刷新
                            ((FreightOrderManagementFragment) FreightOrderStatusFragment.getParentFragment()).setCurrentView(0);
                            ((FreightOrderStatusFragment) FreightOrderStatusFragment.getFragmentManager().getFragments().get(0)).onRefreshing();
                        } else {
                            Toast.makeText(mContext, "再次下单失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onExecuteFail(int requestId, String result) throws Exception {
            // Failure branches clear updatePosition for the row-bound requests 119, 125, 113 and
            // 121, so no later response acts on a stale row. Request 22 only shows a toast, and
            // other ids fall through untouched.
            Log.e("tag", "onExecuteFail---------result=" + result);
            switch (requestId) {
                case 22:
                    Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    break;
                case 119:
                    updatePosition = -1;
                    break;
                case 125:
                    updatePosition = -1;
                    Toast.makeText(mContext, "取消订单失败", Toast.LENGTH_SHORT).show();
                    break;
                case 113:
                    updatePosition = -1;
                    if (evaluatePopupWindow != null && evaluatePopupWindow.isShowing()) {
                        evaluatePopupWindow.dismiss();
                    }
                    break;
                case 121:
                    updatePosition = -1;
                    Toast.makeText(mContext, "确认收货失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }

        @Override
        public void onDownloading(int progress) throws Exception {

        }

        @Override
        public void onOkhttpFail(int requestId, String result) throws Exception {
            // Handles the same ids, with the same actions, as onExecuteFail.
            Log.e("tag", "onOkhttpFail---------result=" + result);
            switch (requestId) {
                case 22:
                    Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    break;
                case 119:
                    updatePosition = -1;
                    break;
                case 125:
                    updatePosition = -1;
                    Toast.makeText(mContext, "取消订单失败", Toast.LENGTH_SHORT).show();
                    break;
                case 113:
                    updatePosition = -1;
                    if (evaluatePopupWindow != null && evaluatePopupWindow.isShowing()) {
                        evaluatePopupWindow.dismiss();
                    }
                    break;
                case 121:
                    updatePosition = -1;
                    Toast.makeText(mContext, "确认收货失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    });

    /**
     * 自定义的viewholder
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvAction;
        TextView tvState1;
        TextView tvState2;
        TextView tvAction2;
        TextView tvAction3;
        private TextView tvTime;
        private TextView tvStartAddress;
        private TextView tvEndAddress;
        private TextView tvPrice;

        public MyViewHolder(View itemView) {
            // All nine row views are looked up once per holder, so binding never calls
            // findViewById.
            super(itemView);
            tvAction = (TextView) itemView.findViewById(R.id.tv_item_freight_order_status_action);
            tvAction2 = (TextView) itemView.findViewById(R.id.tv_item_freight_order_status_action2);
            tvAction3 = (TextView) itemView.findViewById(R.id.tv_item_freight_order_status_action3);
            tvState1 = (TextView) itemView.findViewById(R.id.tv_item_freight_order_status_state1);
            tvState2 = (TextView) itemView.findViewById(R.id.tv_item_freight_order_status_state2);
            tvTime = (TextView) itemView.findViewById(R.id.tv_item_freight_order_status_time);
            tvStartAddress = (TextView) itemView.findViewById(R.id.tv_item_freight_order_status_start_address);
            tvEndAddress = (TextView) itemView.findViewById(R.id.tv_item_freight_order_status_end_address);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_item_freight_order_status_price);
        }
    }


    /**
     * 初始化提交评论的popupwindow
     */
    private void initEvaluatePopupWindow() {
        // Each call builds a new popup and points every star, text and checkbox field at its
        // views. The click and check listeners target this adapter, which dispatches in onClick by
        // view id.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_freight_order_evaluate, null);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        evaluatePopupWindow = new PopupWindow(inflate, width, height);
        evaluatePopupWindow.setBackgroundDrawable(new ColorDrawable(0xB0000000));
        // Focusable so the comment box can take keyboard input. Outside touch, together with the
        // background drawable, lets a tap outside the popup close it.
        evaluatePopupWindow.setFocusable(true);
        evaluatePopupWindow.setOutsideTouchable(true);
        // Applies the flags set after construction to the popup.
        evaluatePopupWindow.update();
        evaluatePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the full window opacity dimmed when the popup opened. It runs on every
                // dismissal: the close icon, an outside tap, or a response branch.
                WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
                params.alpha = 1f;
                ((Activity) mContext).getWindow().setAttributes(params);
            }
        });
        ImageView ivDelete = (ImageView) inflate.findViewById(R.id.iv_pop_freight_order_detail_evaluate_delete);
        ivDelete.setOnClickListener(this);
        ivEstimate1 = (ImageView) inflate.findViewById(R.id.iv_pop_freight_order_detail_evaluate1);
        ivEstimate1.setOnClickListener(this);
        ivEstimate2 = (ImageView) inflate.findViewById(R.id.iv_pop_freight_order_detail_evaluate2);
        ivEstimate2.setOnClickListener(this);
        ivEstimate3 = (ImageView) inflate.findViewById(R.id.iv_pop_freight_order_detail_evaluate3);
        ivEstimate3.setOnClickListener(this);
        ivEstimate4 = (ImageView) inflate.findViewById(R.id.iv_pop_freight_order_detail_evaluate4);
        ivEstimate4.setOnClickListener(this);
        ivEstimate5 = (ImageView) inflate.findViewById(R.id.iv_pop_freight_order_detail_evaluate5);
        ivEstimate5.setOnClickListener(this);
        etEstimate = (EditText) inflate.findViewById(R.id.et_pop_freight_order_detail_evaluate);
        TextView tvCommit = (TextView) inflate.findViewById(R.id.tv_pop_freight_order_detail_commit);
        tvCommit.setOnClickListener(this);
        CheckBox cb1 = (CheckBox) inflate.findViewById(R.id.cb_pop_freight_order_detail_evaluate1);
        CheckBox cb2 = (CheckBox) inflate.findViewById(R.id.cb_pop_freight_order_detail_evaluate2);
        CheckBox cb3 = (CheckBox) inflate.findViewById(R.id.cb_pop_freight_order_detail_evaluate3);
        CheckBox cb4 = (CheckBox) inflate.findViewById(R.id.cb_pop_freight_order_detail_evaluate4);
        // List order sets the order of the tags in the joined comment text.
        checkBoxList = new ArrayList<>();
        checkBoxList.add(cb1);
        checkBoxList.add(cb2);
        checkBoxList.add(cb3);
        checkBoxList.add(cb4);
        // Listeners are added only after the list is complete, because changeEvaluteShow walks the
        // whole list on each change.
        cb1.setOnCheckedChangeListener(this);
        cb2.setOnCheckedChangeListener(this);
        cb3.setOnCheckedChangeListener(this);
        cb4.setOnCheckedChangeListener(this);
    }


    @Override
    public void onClick(View v) {
        // Only the popup's views register this adapter as click listener, so only popup ids are
        // dispatched here.
        switch (v.getId()) {
            case R.id.iv_pop_freight_order_detail_evaluate_delete:
                if (evaluatePopupWindow != null && evaluatePopupWindow.isShowing()) {
                    evaluatePopupWindow.dismiss();
                }
                break;
            case R.id.iv_pop_freight_order_detail_evaluate1:
                estimatePosition = 1;
                changeEvaluteStar();
                break;
            case R.id.iv_pop_freight_order_detail_evaluate2:
                estimatePosition = 2;
                changeEvaluteStar();
                break;
            case R.id.iv_pop_freight_order_detail_evaluate3:
                estimatePosition = 3;
                changeEvaluteStar();
                break;
            case R.id.iv_pop_freight_order_detail_evaluate4:
                estimatePosition = 4;
                changeEvaluteStar();
                break;
            case R.id.iv_pop_freight_order_detail_evaluate5:
                estimatePosition = 5;
                changeEvaluteStar();
                break;
            case R.id.tv_pop_freight_order_detail_commit:
                // Empty text after trimming blocks the commit. The request uses estimateOrderId
                // from the last main-button tap.
                estimate = etEstimate.getText().toString().trim();
                if (!TextUtils.isEmpty(estimate)) {
                    Log.e("tag", "estimate===============" + estimate);
                    commitEvalute(estimateOrderId);
                } else {
                    Toast.makeText(mContext, "评价不能为空!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any tag change rebuilds the whole comment from the checked boxes, replacing text the
        // user typed.
        changeEvaluteShow();
    }

    /**
     * 当勾选的评价标签改变时,更新评价内容
     */
    private void changeEvaluteShow() {
        // Joins the checked tags' labels with "、" in list order. For example, with the first and
        // third boxes checked the text becomes label1、label3; with none checked it is empty.
        StringBuffer sb = new StringBuffer();
        boolean isFirst = true;
        for (int i = 0; i < checkBoxList.size(); i++) {
            if (checkBoxList.get(i).isChecked()) {
                if (isFirst) {
                    sb.append(checkBoxList.get(i).getText().toString());
                    isFirst = false;
                } else {
                    sb.append("、" + checkBoxList.get(i).getText().toString());
                }
            }
        }
        Log.e("tag", "estimate===============" + sb.toString());
        etEstimate.setText(sb.toString());
    }

    /**
     * 当改变评价星级时
     */
    private void changeEvaluteStar() {
        // A value n from 1 to 5 paints the first n stars red and the rest grey, and 0 paints all
        // of them grey. Any other value leaves the images unchanged.
        switch (estimatePosition) {
            case 1:
                ivEstimate1.setImageResource(R.mipmap.star_red);
                ivEstimate2.setImageResource(R.mipmap.star_grey);
                ivEstimate3.setImageResource(R.mipmap.star_grey);
                ivEstimate4.setImageResource(R.mipmap.star_grey);
                ivEstimate5.setImageResource(R.mipmap.star_grey);
                break;
            case 2:
                ivEstimate1.setImageResource(R.mipmap.star_red);
                ivEstimate2.setImageResource(R.mipmap.star_red);
                ivEstimate3.setImageResource(R.mipmap.star_grey);
                ivEstimate4.setImageResource(R.mipmap.star_grey);
                ivEstimate5.setImageResource(R.mipmap.star_grey);
                break;
            case 3:
                ivEstimate1.setImageResource(R.mipmap.star_red);
                ivEstimate2.setImageResource(R.mipmap.star_red);
                ivEstimate3.setImageResource(R.mipmap.star_red);
                ivEstimate4.setImageResource(R.mipmap.star_grey);
                ivEstimate5.setImageResource(R.mipmap.star_grey);
                break;
            case 4:
                ivEstimate1.setImageResource(R.mipmap.star_red);
                ivEstimate2.setImageResource(R.mipmap.star_red);
                ivEstimate3.setImageResource(R.mipmap.star_red);
                ivEstimate4.setImageResource(R.mipmap.star_red);
                ivEstimate5.setImageResource(R.mipmap.star_grey);
                break;
            case 5:
                ivEstimate1.setImageResource(R.mipmap.star_red);
                ivEstimate2.setImageResource(R.mipmap.star_red);
                ivEstimate3.setImageResource(R.mipmap.star_red);
                ivEstimate4.setImageResource(R.mipmap.star_red);
                ivEstimate5.setImageResource(R.mipmap.star_red);
                break;
            case 0:
                ivEstimate1.setImageResource(R.mipmap.star_grey);
                ivEstimate2.setImageResource(R.mipmap.star_grey);
                ivEstimate3.setImageResource(R.mipmap.star_grey);
                ivEstimate4.setImageResource(R.mipmap.star_grey);
                ivEstimate5.setImageResource(R.mipmap.star_grey);
                break;

        }
    }

    /**
     * 查询订单支付状态,可支付时跳转到付款页面
     *
     * @param orderId
     */
    private void paymentInterface(String orderId) {
        // The order number comes from estimateOrderId; the only caller passes that same field as
        // orderId, so both hold the same value. comefrom matches the value the success branch puts
        // in the payment page's extras.
        String url = "http://payment.example/api/GHT/SearchOrderStatus?comefrom=10009&orderNo=" + estimateOrderId + "&busiMode=0";
        OkhttpHelper.getInstance().doGetRequest(22, url, mHandler);
    }
}
