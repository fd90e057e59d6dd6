/*
 * Shows a finished or cancelled freight order and lets the user save its route, delete it or rate
 * the driver. initView reads orderId, state and stateVal from the launching intent, then picks
 * which layout section and which two-item menu to show. initData fetches the order with request
 * code 110 and builds the rating popup. Every request goes through OkhttpHelper with a numeric
 * request code, and its reply reaches the shared mHandler, whose callback switches on that code to
 * parse, toast, refresh or finish. The parsed detail field is the shared state that the menu and
 * click handlers check before they use order data.
 */
package com.solrorel.shq.ui.activity.freight;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.freight.FreightOrderDetailMenuAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.freight.FreightOrderDetail;
import com.solrorel.shq.bean.freight.PriceDetailBean;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.freight.user.FreightFillInTheOrderInformationActivity;
import com.solrorel.shq.ui.activity.freight.user.FreightPriceDetailsActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.TDevice;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.utils.freight.DataFormatUtil;
import com.solrorel.shq.utils.freight.TimeUtil;
import com.solrorel.shq.widget.StarRatingBar;
import com.solrorel.shq.widget.freight.CircleTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 货运订单详情(完成/取消)
 */
public class FreightOrderCompleteDetailActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    //菜单
    String[] menus;
    RelativeLayout rlTitle;
    ImageView ivBack;
    TextView tvTitle;
    TextView tvAction;
    LinearLayout llyy;
    TextView tvCancellationReasons;
    RelativeLayout rlChauffeur;
    TextView tvPrice;
    TextView tvState;
    TextView tvTime;
    TextView tvGoodAddress;
    TextView tvStartAddress;
    TextView tvEndAddress;
    TextView tvCarCategory;
    TextView tvAbnormal;
    TextView tvPhone;
    TextView tvDistance;
    TextView tvCarNumber;
    CircleTextView ctvStatus;
    TextView tvComment;
    TextView tvExtraVal;
    TextView tvPayWay;
    TextView tvOrderNumber;
    TextView tvChauffeur;
    StarRatingBar srbStar;
    ImageView ivMessage;
    TextView tvAppointmentTime2;
    LinearLayout llAppointmentTime2;
    /**
     * Order key taken from the intent; it is used in the detail, reorder, delete and evaluate
     * requests and passed to the screens opened from here.
     */
    private String orderId;
    /**
     * Numeric state from the intent, 3 when the extra is absent; it is read only in initView to
     * choose the layout section and the menu.
     */
    private int state;
    /**
     * Label from the intent, shown until the detail reply arrives; setData then overwrites tvState
     * with the server's label, while ctvStatus keeps this one.
     */
    private String stateVal;
    /**
     * Delete confirmation dialog, created again on each deleteOrderDialog call; both button
     * listeners dismiss it through this field.
     */
    private AlertDialog dialog;
    /**
     * Dropdown menu anchored under ivMessage, built once in initMenu from the menus array.
     */
    private PopupWindow popupMenu;

    //评价
    private PopupWindow evaluatePopupWindow;
    private ImageView ivEstimate1;
    private ImageView ivEstimate2;
    private ImageView ivEstimate3;
    private ImageView ivEstimate4;
    private ImageView ivEstimate5;
    /**
     * Number of red stars in the rating popup; clicks only set it to 1..5, it starts at 5, and
     * commitEvalute doubles it into the score.
     */
    private int estimatePosition;
    private EditText etEstimate;
    /**
     * Trimmed text of the rating box taken at commit time and sent as attitudecontent.
     */
    private String estimate;
    /**
     * The four tag boxes in layout order; their checked labels are joined into etEstimate.
     */
    private List<CheckBox> checkBoxList;

    private PromptDialog promptDialog;

    /**
     * Latest parsed detail reply; it stays null until request 110 succeeds and is reset to null
     * when the reply code is not 200.
     */
    private FreightOrderDetail detail;
    /**
     * Filled only by a reply with request code 131.
     */
    private PriceDetailBean priceDetailBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_freight_order_complete_detail;
    }

    @Override
    protected void initView() {
        initHeader();
        // The default of 3 applies when the launcher omits the extra.
        orderId = getIntent().getStringExtra("orderId");
        state = getIntent().getIntExtra("state", 3);
        stateVal = getIntent().getStringExtra("stateVal");
        tvState.setText(stateVal);
        ctvStatus.setCircleText(stateVal);


        Log.e("-------tag-------", "stateVal=" + stateVal);
        // A cancelled order (state 4 or the cancelled label) shows the cancellation-reason section
        // instead of the driver section.
        if (state == 4 || "已取消".equals(stateVal)) {
            rlChauffeur.setVisibility(View.GONE);
            llyy.setVisibility(View.VISIBLE);
        } else {
            rlChauffeur.setVisibility(View.VISIBLE);
            llyy.setVisibility(View.GONE);
        }
        // Completed orders (state 6 or the completed label) get "save route" and "evaluate"; all
        // others get "save route" and "delete order".
        if (state == 6 || "已完成".equals(stateVal)) {
            menus = new String[]{"收藏路线", "评价"};
        } else {
            menus = new String[]{"收藏路线", "删除订单"};
        }
        srbStar.setIsOnTouchEvent(true);
        // Must run after menus is assigned, because it hands the array to the adapter and its
        // click handler reads menus[1].
        initMenu();
        // initData and every response callback use this dialog, and it is created only here.
        promptDialog = new PromptDialog(this);

    }

    /**
     * Restyles the shared title bar and shows ivMessage with a list icon as the button that opens
     * popupMenu.
     */
    private void initHeader() {
        rlTitle.setBackgroundColor(getResources().getColor(R.color.re_white));
        ivBack.setImageResource(R.drawable.per_back_left);
        ivBack.setBackground(null);
        tvTitle.setTextColor(getResources().getColor(R.color.per_title_color));
        tvTitle.setText("订单详情");
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setImageResource(R.drawable.freight_order_status_list);
    }

    @Override
    protected void initData() {
        // The loading dialog stays up until a success or failure callback dismisses it.
        promptDialog.showLoading("正在获取数据...");
        getBaseData();
        // The rating popup is built here, so the menu's evaluate item depends on initData having
        // run.
        initEvaluatePopupWindow();
    }

    /**
     * Dispatches page clicks by view id; the action button and the status circle do nothing until
     * detail holds a code-200 reply, while price detail needs only orderId.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_message:
                popupMenu.showAsDropDown(ivMessage);
                break;
            case R.id.tv_freigt_order_detail_complete_action:
                if (detail != null && detail.getCode() == 200) {
                    Intent intent1 = new Intent(mContext, FreightFillInTheOrderInformationActivity.class);
                    intent1.putExtra("orderId", orderId);
                    // The fill-in screen receives type 1 along with the order id.
                    intent1.putExtra("type", 1);
                    mContext.startActivity(intent1);
                }
                break;
            case R.id.tv_btn_price_detail:
                Intent intent_price = new Intent(this, FreightPriceDetailsActivity.class);
                intent_price.putExtra("orderId", orderId);
                startActivity(intent_price);
                break;

            case R.id.ctv_freight_order_detail_status:
                if (detail != null && detail.getCode() == 200) {
                    intent = new Intent(this, FreightOrderStatusActivity.class);
                    intent.putExtra("orderId", orderId);
                    // The status screen receives the driver's phone from the loaded detail.
                    intent.putExtra("phone", detail.getData().getSellerPhone());
                    startActivity(intent);
                }
                break;
        }
    }

    //菜单
    private void initMenu() {
        // Builds the dropdown as a ListView inside a 150dp-wide PopupWindow; position 0 saves the
        // route, and position 1 deletes or evaluates depending on the label initView put in
        // menus[1].
        ListView lv = new ListView(mContext);
        lv.setBackgroundResource(R.drawable.shape_text_view_grey_round_corner);
        popupMenu = new PopupWindow(lv, (int) TDevice.dp2px(mContext, 150), ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so the focusable popup can close on outside touches and the
        // back key.
        popupMenu.setBackgroundDrawable(new ColorDrawable());
        popupMenu.setFocusable(true);
        popupMenu.setTouchable(true);

        FreightOrderDetailMenuAdapter adapter = new FreightOrderDetailMenuAdapter(this);
        lv.setAdapter(adapter);
        adapter.setData(Arrays.asList(menus));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        // Saving the route needs a code-200 detail, because collectPath reads
                        // addresses and contacts from it.
                        if (detail != null && detail.getCode() == 200) {
                            collectPath();
                        } else {
                            Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 1:
                        // The second item is chosen by its label, not its position, since both
                        // menu variants put their action at index 1.
                        if ("删除订单".equals(menus[1])) {
                            deleteOrderDialog();
                        } else if (detail == null) {
                            Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                        } else if ("0".equals(detail.getData().getEvaluateStatus())) {
                            WindowManager.LayoutParams lp = getWindow().getAttributes();
                            // Dims the activity window to half opacity while the popup shows; the
                            // popup's dismiss listener sets it back to 1.
                            lp.alpha = 0.5f;
                            getWindow().setAttributes(lp);
                            evaluatePopupWindow.showAtLocation((View) findViewById(R.id.activity_freight_order_complete_detail), Gravity.BOTTOM, 0, 0);
                        } else {
                            Toast.makeText(mContext, "已评价", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
                // The menu closes after every item click, including the no-data cases.
                popupMenu.dismiss();
            }
        });
    }

    //删除订单对话框
    private void deleteOrderDialog() {
        // Shows a confirmation dialog with a custom layout; show() comes before setContentView and
        // the window attributes so that they replace the content the dialog installs when first
        // shown.
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_freight_order_detail_delete, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog takes two thirds of the screen width: 1080 px gives 720 px.
        lp.width = getResources().getDisplayMetrics().widthPixels * 2 / 3;
        window.setAttributes(lp);
        TextView tvPositive = view.findViewById(R.id.tv_dialog_freight_positive);
        TextView tvNegative = view.findViewById(R.id.tv_dialog_freight_negative);
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                    // The delete request is sent only after the positive button, and only once the
                    // dialog is closed.
                    updateOrderStatus();
                }
            }
        });
        tvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

    }

    //获取数据
    private void getBaseData() {
        // GET with request code 110; the success callback parses the reply into detail and calls
        // setData.
        String url = "http://wl.freight.example:23881/orders/orderDetail/" + orderId;
        Log.i("tag", "url==================" + url);
        OkhttpHelper.getInstance().doGetRequest(110, url, mHandler);
    }

    //再次下单
    private void againOrder() {
        // GET with request code 130; on a code-200 reply the callback opens the new order's
        // process screen and closes this one.
        String url = "http://wl.freight.example:23881/orders/anewCreateOrder?orderId=" + orderId;
        Log.i("tag", "url==================" + url);
        OkhttpHelper.getInstance().doGetRequest(130, url, mHandler);
    }

    //设置数据
    private void setData() {
        // Fills the page from detail.getData(); any exception stops the filling at that point and
        // is only printed, leaving the remaining views unchanged.
        try {
            final FreightOrderDetail.Data data = detail.getData();
            if (!TextUtils.isEmpty(data.getBuyerCancelCause())) {
                tvCancellationReasons.setText(data.getBuyerCancelCause());
            }
            // Creation time is always shown; the booking-time row appears only when a booking time
            // is present.
            if (TextUtils.isEmpty(data.getBookingTime())) {
                tvTime.setText(TimeUtil.getTime(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
                llAppointmentTime2.setVisibility(View.GONE);
            } else {
                tvTime.setText(TimeUtil.getTime(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
                llAppointmentTime2.setVisibility(View.VISIBLE);
                tvAppointmentTime2.setText(TimeUtil.getTime(data.getBookingTime(), "yyyy-MM-dd HH:mm:ss"));
            }
            tvState.setText(data.getOrderStatusVal());
            String str = UIHelper.setPriceTexMub(data.getOrderAmount()).toString();
            tvPrice.setText(str);
            tvComment.setText(data.getRemark());
            System.out.println("-----4----" + data.getExtraVal());
            System.out.println("-----4----" + data.getOrderAmount());
            // The literal strings "null;" and "null", or a null value, all show the
            // no-extra-requirements text; anything else is shown as received.
            if (data.getExtraVal() == "null;" || "null;".equals(data.getExtraVal())) {
                tvExtraVal.setText("无额外需求");
            } else if ("null;".equals(data.getExtraVal()) || "null".equals(data.getExtraVal()) || data.getExtraVal() == null) {
                tvExtraVal.setText("无额外需求");
            } else {
                tvExtraVal.setText(null == data.getExtraVal() ? "无额外需求" : data.getExtraVal());
            }
            tvChauffeur.setText(data.getSellerName());//司机
            tvPayWay.setText(data.getPaymentMethodVal());
            tvOrderNumber.setText(data.getOrderCode());

            tvStartAddress.setText(data.getTakeAddress());
            tvEndAddress.setText(data.getReceiveAddress());
            tvCarCategory.setText(data.getSellerCarType());
            tvPhone.setText(data.getSellerPhone());
            // The driver section is decided again from the server's status (8 or the cancelled
            // label), overriding the choice initView made from the intent.
            if (data.getOrderStatus() == 8 || "已取消".equals(data.getOrderStatusVal())) {
                rlChauffeur.setVisibility(View.GONE);
            } else {
                rlChauffeur.setVisibility(View.VISIBLE);
            }
            tvDistance.setText("全程约" + DataFormatUtil.formatBigDecimal(data.getFreightDistance()) + "公里");
            tvCarNumber.setText(data.getCarNo());

            // An empty driver score shows zero stars; otherwise DataFormatUtil converts the score
            // to a star mark.
            if (TextUtils.isEmpty(data.getSellerScore())) {
                srbStar.setStarMark(0f);
            } else {
                srbStar.setStarMark(DataFormatUtil.scoreStars(data.getSellerScore()));
            }

            //货物显示
            StringBuilder goodAddress = new StringBuilder();
            // A zero weight skips the whole type-and-weight segment, so the freight type is shown
            // only when a weight is present.
            double goodsWeight2 = data.getGoodsWeight();
            String doubleStr = "";
            if (goodsWeight2 == 0 || goodsWeight2 == .0 || goodsWeight2 == 0.0) {
                doubleStr = "";
            } else {
                doubleStr += goodsWeight2 + "";
            }
            // The weight is divided by 1000 and shown in tons: 2500 gives 2.5 and "重量2.5吨", while
            // 3000 gives 3.0 with remainder 0, so the int cast prints "重量3吨".
            double goodsWeight = goodsWeight2 / 1000.00;
            LogUtils.e("-------", "goodsWeight2=" + doubleStr);
            LogUtils.e("-------", "goodsWeight=" + goodsWeight);
            if (!"".equals(doubleStr)) {
                String weight = goodsWeight % 1 == 0.0 ? (int) goodsWeight + "" : goodsWeight + "";
                goodAddress.append(data.getFreightTypeVal()).
                        append("    ").
                        append("重量" + weight + "吨").
                        append("    ");
            }
            // The size and the item count are appended only when present and positive, each
            // segment separated by four spaces.
            if (!TextUtils.isEmpty(data.getMaxLength())) {
                goodAddress.append("最大体积" + data.getMaxLength() + "m").append("    ");
            }
            if (data.getGoodsCount() > 0) {
                goodAddress.append(data.getGoodsCount() + "件大物件");
            }
            tvGoodAddress.setText(goodAddress.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //收藏路径
    private void collectPath() {
        // Builds the route-save body from the loaded detail and posts it as JSON with request code
        // 113; userType and status are fixed at 0.
        Map<String, Object> map = new HashMap<>();
        map.put("seq", LoginUtil.getSeq(mContext));
        map.put("userType", 0);
        // Splitting with limit -1 keeps trailing empty parts, so "A;" gives ["A", ""] and
        // strings[1] exists whenever the address contains a semicolon; text after a second
        // semicolon is dropped.
        if (detail.getData().getTakeAddress().contains(";")) {
            String[] strings = detail.getData().getTakeAddress().split(";", -1);
            map.put("startLocation", strings[0]);
            map.put("startDetailedAddr", strings[1]);
        } else {
            map.put("startLocation", detail.getData().getTakeAddress());
            map.put("startDetailedAddr", "");
        }
        map.put("startPosition", detail.getData().getTakePosition());
        // The receiving address is split the same way into location and detailed part.
        if (detail.getData().getReceiveAddress().contains(";")) {
            String[] strings = detail.getData().getReceiveAddress().split(";", -1);
            map.put("endLocation", strings[0]);
            map.put("endetailedAddr", strings[1]);
        } else {
            map.put("endLocation", detail.getData().getReceiveAddress());
            map.put("endetailedAddr", "");
        }
        map.put("endPosition", detail.getData().getReceivePostiton());
        map.put("status", 0);
        map.put("receiver", detail.getData().getReceiveContact());
        map.put("receiverPhone", detail.getData().getReceivePhone());
        map.put("shipper", detail.getData().getTakeContact());
        map.put("shipperPhone", detail.getData().getTakePhone());
        Log.e("tag", "url=" + "http://wl.freight.example:24881/users/saveLine");
        Log.e("tag", "params=" + map);
        OkhttpHelper.getInstance().postString(113, "http://wl.freight.example:24881/users/saveLine", new Gson().toJson(map), mHandler);
    }

    //删除订单
    private void updateOrderStatus() {
        // Posts status 9 for this order with request code 115; on success the callback toasts and
        // finishes the activity.
        Map<String, Object> map = new HashMap<>();
        map.put("seq", LoginUtil.getSeq(mContext));
        map.put("orderId", orderId);
        map.put("status", 9);
        Log.e("tag", "url=" + "http://wl.freight.example:23881/orders/updateOrderStatus");
        Log.e("tag", "params=" + map);
        OkhttpHelper.getInstance().postString(115, "http://wl.freight.example:23881/orders/updateOrderStatus", new Gson().toJson(map), mHandler);
    }

    /**
     * Shared response handler for every request in this activity; each callback branches on the
     * request code its request was sent with.
     */
    ResponseHandler mHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestCode, String errMsg) throws Exception {
            // Each failure dismisses the loading dialog and toasts by request code; code 110 has
            // no toast, so a failed load leaves the intent values on screen and detail null.
            promptDialog.dismiss();
            Log.e("tag", "onOkhttpFail---------result=" + errMsg);
            switch (requestCode) {
                case 113:
                    Toast.makeText(mContext, "路线收藏失败", Toast.LENGTH_SHORT).show();
                    break;
                case 115:
                    Toast.makeText(mContext, "删除订单失败", Toast.LENGTH_SHORT).show();
                    break;
                case 116:
                    Toast.makeText(mContext, "评价失败", Toast.LENGTH_SHORT).show();
                    break;
                case 130:
                    Toast.makeText(mContext, "再次下单失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }

        @Override
        public void onExecuteFail(int requestCode, String errMsg) throws Exception {
            // Uses the same request-code-to-toast mapping as onOkhttpFail.
            promptDialog.dismiss();
            Log.e("tag", "onExecuteFail---------result=" + errMsg);
            switch (requestCode) {
                case 113:
                    Toast.makeText(mContext, "路线收藏失败", Toast.LENGTH_SHORT).show();
                    break;
                case 115:
                    Toast.makeText(mContext, "删除订单失败", Toast.LENGTH_SHORT).show();
                    break;
                case 116:
                    Toast.makeText(mContext, "评价失败", Toast.LENGTH_SHORT).show();
                    break;
                case 130:
                    Toast.makeText(mContext, "再次下单失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }

        @Override
        public void onDownloading(int progress) throws Exception {

        }

        @Override
        public void onExecuteSSuccess(int requestCode, String resultStr) throws Exception {
            promptDialog.dismiss();
            // getMyGson is used here for parsing, while the request bodies are built with a plain
            // Gson.
            Gson gson = getMyGson();
            Log.e("tag", "result=" + resultStr);
            switch (requestCode) {
                case 110:
                    // A reply whose code is not 200 resets detail to null so the guards treat it
                    // as no data; a null parse result shows the server-busy toast.
                    detail = gson.fromJson(resultStr, FreightOrderDetail.class);
                    if (detail != null) {
                        if (detail.getCode() == 200) {
                            setData();
                        } else {
                            detail = null;
                        }
                    } else {
                        Toast.makeText(FreightOrderCompleteDetailActivity.this, "服务器繁忙", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 130:
                    try {
                        JSONObject object = new JSONObject(resultStr);
                        // On code 200 this opens the process-detail screen for the new order id
                        // with state 1 and the awaiting-acceptance label, then finishes; a missing
                        // data object throws JSONException, which is caught and only printed.
                        if (object.getInt("code") == 200) {
                            Toast.makeText(mContext, "再次下单成功", Toast.LENGTH_SHORT).show();
                            JSONObject data = object.getJSONObject("data");
                            if (data != null) {
                                Intent intent = new Intent(mContext, FreightOrderProcessDetailActivity.class);
                                intent.putExtra("orderId", data.getLong("orderId") + "");
                                intent.putExtra("state", 1);
                                intent.putExtra("stateVal", "待接单");
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            Toast.makeText(mContext, "再次下单失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 113:
                    try {
                        JSONObject object = new JSONObject(resultStr);
                        if (object.getInt("code") == 200) {
                            Toast.makeText(mContext, "路线收藏成功", Toast.LENGTH_SHORT).show();
                        } else if (object.getInt("code") == 500) {
                            Toast.makeText(mContext, object.getString("codeDesc"), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "路线收藏失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 115:
                    try {
                        JSONObject object = new JSONObject(resultStr);
                        // A successful delete closes the page, since the order no longer exists.
                        if (object.getInt("code") == 200) {
                            Toast.makeText(mContext, "删除订单成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(mContext, "删除订单失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 116:
                    try {
                        JSONObject object = new JSONObject(resultStr);
                        // After a successful rating the popup closes and the detail is fetched
                        // again, so the new evaluateStatus makes the menu show the already-rated
                        // toast.
                        if (object.getInt("code") == 200) {
                            Toast.makeText(mContext, "评价成功", Toast.LENGTH_SHORT).show();
                            if (evaluatePopupWindow != null && evaluatePopupWindow.isShowing()) {
                                evaluatePopupWindow.dismiss();
                            }
                            getBaseData();
                        } else {
                            Toast.makeText(mContext, "评价失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 131:
                    // Parses the price-detail reply into priceDetailBean.
                    priceDetailBean = gson.fromJson(resultStr, PriceDetailBean.class);
                    break;
            }
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.setmCallback(mHandler);
    }

    /*
     * 评价
     * */
    private void initEvaluatePopupWindow() {
        // Builds the rating popup once: full width, shown at the bottom over a translucent
        // background, closed by outside touches, and restoring window opacity when dismissed.
        View evaluateView = LayoutInflater.from(this).inflate(R.layout.popupwindow_freight_order_evaluate, null);
        evaluatePopupWindow = new PopupWindow(evaluateView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        evaluatePopupWindow.setBackgroundDrawable(new ColorDrawable(0xB0000000));
        evaluatePopupWindow.setFocusable(true);
        evaluatePopupWindow.setOutsideTouchable(true);
        evaluatePopupWindow.update();
        evaluatePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        ImageView ivDelete = evaluateView.findViewById(R.id.iv_pop_freight_order_detail_evaluate_delete);
        ivDelete.setOnClickListener(this);
        ivEstimate1 = evaluateView.findViewById(R.id.iv_pop_freight_order_detail_evaluate1);
        ivEstimate1.setOnClickListener(this);
        ivEstimate2 = evaluateView.findViewById(R.id.iv_pop_freight_order_detail_evaluate2);
        ivEstimate2.setOnClickListener(this);
        ivEstimate3 = evaluateView.findViewById(R.id.iv_pop_freight_order_detail_evaluate3);
        ivEstimate3.setOnClickListener(this);
        ivEstimate4 = evaluateView.findViewById(R.id.iv_pop_freight_order_detail_evaluate4);
        ivEstimate4.setOnClickListener(this);
        ivEstimate5 = evaluateView.findViewById(R.id.iv_pop_freight_order_detail_evaluate5);
        ivEstimate5.setOnClickListener(this);
        etEstimate = evaluateView.findViewById(R.id.et_pop_freight_order_detail_evaluate);

        TextView tvCommit = evaluateView.findViewById(R.id.tv_pop_freight_order_detail_commit);
        tvCommit.setOnClickListener(this);

        // The popup starts with all five stars red.
        estimatePosition = 5;
        changeEvaluteStar();

        CheckBox cb1 = evaluateView.findViewById(R.id.cb_pop_freight_order_detail_evaluate1);
        CheckBox cb2 = evaluateView.findViewById(R.id.cb_pop_freight_order_detail_evaluate2);
        CheckBox cb3 = evaluateView.findViewById(R.id.cb_pop_freight_order_detail_evaluate3);
        CheckBox cb4 = evaluateView.findViewById(R.id.cb_pop_freight_order_detail_evaluate4);
        checkBoxList = new ArrayList<>();
        checkBoxList.add(cb1);
        checkBoxList.add(cb2);
        checkBoxList.add(cb3);
        checkBoxList.add(cb4);
        cb1.setOnCheckedChangeListener(this);
        cb2.setOnCheckedChangeListener(this);
        cb3.setOnCheckedChangeListener(this);
        cb4.setOnCheckedChangeListener(this);
        // Runs once so the text box matches the boxes' checked state from the layout.
        changeEvaluteShow();

    }

    //按所选星数点亮星星
    private void changeEvaluteStar() {
        // Stars up to estimatePosition turn red and the rest grey: 3 gives red, red, red, grey,
        // grey; a value outside 0..5 changes no star.
        switch (estimatePosition) {
            case 5:
                ivEstimate1.setImageResource(R.mipmap.star_red);
                ivEstimate2.setImageResource(R.mipmap.star_red);
                ivEstimate3.setImageResource(R.mipmap.star_red);
                ivEstimate4.setImageResource(R.mipmap.star_red);
                ivEstimate5.setImageResource(R.mipmap.star_red);
                break;
            case 4:
                ivEstimate1.setImageResource(R.mipmap.star_red);
                ivEstimate2.setImageResource(R.mipmap.star_red);
                ivEstimate3.setImageResource(R.mipmap.star_red);
                ivEstimate4.setImageResource(R.mipmap.star_red);
                ivEstimate5.setImageResource(R.mipmap.star_grey);
                break;
            case 3:
                ivEstimate1.setImageResource(R.mipmap.star_red);
                ivEstimate2.setImageResource(R.mipmap.star_red);
                ivEstimate3.setImageResource(R.mipmap.star_red);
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
            case 1:
                ivEstimate1.setImageResource(R.mipmap.star_red);
                ivEstimate2.setImageResource(R.mipmap.star_grey);
                ivEstimate3.setImageResource(R.mipmap.star_grey);
                ivEstimate4.setImageResource(R.mipmap.star_grey);
                ivEstimate5.setImageResource(R.mipmap.star_grey);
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
     * Joins the labels of the checked boxes in list order with "、" and replaces the whole text
     * box, so typed text is lost whenever a box is toggled; with boxes 1 and 3 checked as "A" and
     * "C" the text becomes "A、C".
     */
    private void changeEvaluteShow() {
        StringBuffer stringBuffer = new StringBuffer();
        boolean isFirst = true;
        for (int i = 0; i < checkBoxList.size(); i++) {
            if (checkBoxList.get(i).isChecked()) {
                if (isFirst) {
                    stringBuffer.append(checkBoxList.get(i).getText().toString());
                    isFirst = false;
                } else {
                    stringBuffer.append("、" + checkBoxList.get(i).getText().toString());
                }

            }
        }
        Log.e("tag", "estimate===============" + stringBuffer.toString());
        etEstimate.setText(stringBuffer.toString());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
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
                // Commit needs non-empty trimmed text, either typed or produced by checking at
                // least one tag box.
                estimate = etEstimate.getText().toString().trim();
                if (TextUtils.isEmpty(estimate)) {
                    Toast.makeText(mContext, "评价不能为空!", Toast.LENGTH_SHORT).show();
                } else {
                    commitEvalute();
                    Log.e("tag", "estimate===============" + estimate);
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Any box toggle rebuilds the text from all four boxes.
        changeEvaluteShow();
    }

    //提交评价
    private void commitEvalute() {
        // Posts the rating with request code 116 as a score out of 10: the star count is doubled,
        // so 4 stars sends 8, and since clicks only allow 1..5 stars the score stays within 2..10.
        Map<String, Object> params = new HashMap<>();
        params.put("seq", LoginUtil.getSeq(mContext));
        params.put("userType", 1);
        params.put("orderId", orderId);
        params.put("attitudescore", estimatePosition * 2);
        params.put("attitudecontent", estimate);
        Log.e("tag", "url=" + "http://wl.freight.example:24881/user/saveEvaluate");
        Log.e("tag", "params=" + params);
        OkhttpHelper.getInstance().postString(116, "http://wl.freight.example:24881/user/saveEvaluate", new Gson().toJson(params), mHandler);
    }
}
