/*
 * Shows one freight order that is still in progress and carries out the user's actions on it. Each
 * resume fetches the order detail with request code 110, and the single mHandler routes every
 * network reply by its request code. A successful detail reply runs setData, which fills the
 * views, replaces state with the server's status and calls setStatus to pick which buttons are
 * visible. Most actions first go through showMyDialog, which records the pending step in the
 * shared field action, and onClick dispatches on it when the user confirms. Tipping is a chain of
 * three requests: 120 creates the tip and returns a serial, 2 checks that it can be paid, then the
 * pay web view opens.
 */
package com.solrorel.shq.ui.activity.freight;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.CustomCountDownTimer;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.freight.FreightOrderDetailMenuAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.freight.CancelOrderRoot;
import com.solrorel.shq.bean.freight.FreightOrderDetail;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.JsonUtil;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.common.PaysWebViewActivity;
import com.solrorel.shq.ui.activity.freight.user.FreightPriceDetailsActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.TDevice;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.utils.freight.DataFormatUtil;
import com.solrorel.shq.utils.freight.JudgmentToolClass;
import com.solrorel.shq.utils.freight.TimeUtil;
import com.solrorel.shq.widget.StarRatingBar;
import com.solrorel.shq.widget.freight.CircleTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class FreightOrderProcessDetailActivity extends BaseActivity implements View.OnClickListener {

    // 接单半小时后才可催单
    private static final long HASTEN_ORDER = 1800000L;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rightText)
    TextView tvRightText;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ctv_freight_order_detail_status)
    CircleTextView ctvStatus;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.llAppointmentTime2)
    LinearLayout llAppointmentTime2;
    @BindView(R.id.tv_appointmentTime2)
    TextView tvAppointmentTime2;
    @BindView(R.id.tv_freigt_order_detail_process_number2)
    TextView tvState;
    @BindView(R.id.ll_freigt_order_detail_process_call)
    LinearLayout llCall;
    @BindView(R.id.tv_cancelNumberDesc)
    TextView tvPrice;
    @BindView(R.id.tv_price)
    TextView tvComment;
    @BindView(R.id.tv_chauffeur)
    TextView tvChauffeur;
    @BindView(R.id.tv_chauffeur_content)
    TextView tvPayWay;
    @BindView(R.id.tv_extraval)
    TextView tvExtraVal;
    @BindView(R.id.rl_chauffeur)
    RelativeLayout rlChauffeur;
    @BindView(R.id.str_freigt_order_detail_process_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_freight_order_detail_process_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_freight_order_detail_process_category)
    TextView tvCarCategory;
    @BindView(R.id.tv_freight_order_detail_process_phone)
    TextView tvPhone;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_freigt_order_detail_process_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_value)
    TextView tvAbnormal;
    @BindView(R.id.tv_freigt_order_detail_process_action)
    TextView tvAction;
    @BindView(R.id.iv_abnormal)
    ImageView ivAbnormal;
    @BindView(R.id.rl_abnormal)
    LinearLayout llAction;
    @BindView(R.id.ssi_freigt_order_detail)
    StarRatingBar srbStar;
    @BindView(R.id.tv_freight_order_detail_process_carNO)
    TextView tvCarNumber;
    @BindView(R.id.tv_freight_order_detail_process_goodAddress)
    TextView tvGoodAddress;
    @BindView(R.id.llCountdownView)
    LinearLayout llCountdownView;
    @BindView(R.id.countdown)
    TextView tvCountdown;
    @BindView(R.id.countdown_view)
    CountdownView countdownView;
    @BindView(R.id.tv_counddownEnd)
    TextView tvCounddownEnd;

    @BindView(R.id.tv_number1)
    TextView tvNumber1;
    @BindView(R.id.tv_number2)
    TextView tvNumber2;
    private PopupWindow popupMenu;
    /**
     * Labels of the dropdown menu. The item click listener matches them by exact text, so any
     * label added in setData or mHastenRun must equal one of its case strings, or the click only
     * dismisses the popup.
     */
    List<String> menus;
    private FreightOrderDetailMenuAdapter adapter;

    /**
     * Null until a detail reply with code 200 arrives, and set back to null when the code differs,
     * so every action that reads the order checks both detail != null and code 200.
     */
    private FreightOrderDetail detail;
    /**
     * Taken from the launching intent and placed in every request URL or body; a missing extra
     * leaves it null.
     */
    private String orderId;
    /**
     * Starts as the intent's "state" extra and is replaced by the server's order status in
     * setData. setStatus, onViewClicked and the cancel reply all branch on it.
     */
    private int state;
    private String stateVal;
    private int types = -99;
    /**
     * Prefix and suffix text handed to JudgmentToolClass.setCountDown. Only the state 10 and state
     * 3 branches of setData assign them, so other states keep whatever an earlier pass left.
     */
    private String start;
    private String end;
    /**
     * Seller phone from the last detail reply; the call bar only opens the call dialog when it is
     * non-empty.
     */
    private String phone;
    /**
     * Built once, on the first showMyDialog call, and reused afterwards; only its texts and the
     * visibility of the extra line change between uses.
     */
    private AlertDialog dialog;
    /**
     * Step the dialog's confirm button runs in onClick: 1 call the driver, 2 hasten, 3 confirm
     * receipt, 4 check payability, 5 cancel, 10 report the order as abnormal. It must be set
     * before showMyDialog, because onClick reads it only after the user confirms.
     */
    private int action;
    private Map<String, String> map = new HashMap<>();
    private String dialogString;
    /**
     * Filled from the extras and overwritten by each detail reply in setData.
     */
    private String abnormalStatus = "";
    /**
     * Last parsed cancel reply (codes 125 and 220). It is read only inside the 125 branch, where a
     * null value ends in the surrounding catch.
     */
    private CancelOrderRoot root;
    private PromptDialog promptDialog;
    private TextView tvMessage;
    private TextView tvCancelOrder;
    private TextView tvPositive;
    private TextView tvNegative; // 取消
    /**
     * True while a delayed mHastenRun is pending. mHastenRun adds the menu entry only while this
     * holds, and onStop clears it together with removing the callback.
     */
    private boolean mIsShowHasten = false;
    /**
     * Tip payment serial from the code 120 reply. It is sent to the payability check (code 2) and
     * then passed to the pay web view as the sale number.
     */
    private String serial;

    private void PostCancelOrder() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_freight_order_process_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The @BindView fields stay null until the bind call below runs.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public boolean initBundle(Bundle extras) {
        if (extras != null) {
            abnormalStatus = extras.getString("abnormalStatus");
            state = extras.getInt("state", 0);
            orderId = extras.getString("orderId");
            stateVal = extras.getString("stateVal");
        }
        return super.initBundle(extras);
    }

    @Override
    protected void initView() {
        // setStatus runs here with the intent's state so the buttons look right before the network
        // reply. initMenu must also run before any reply, because setData fills menus and adapter.
        initHeader();
        tvState.setText(stateVal);
        setStatus();
        srbStar.setIsOnTouchEvent(true);
        initMenu();
        // The loading dialog created here is shown by onResume and dismissed first thing in every
        // mHandler callback.
        promptDialog = new PromptDialog(this);
        // The countdown row is made visible only when the intent's "type" extra is 0; the -999
        // default leaves the row as the layout defines it.
        if (getIntent().getIntExtra("type", -999) == 0) {
            llCountdownView.setVisibility(View.VISIBLE);
        }
    }

    //  根据不同状态, 进行显示、隐藏某些功能按钮
    private void setStatus() {
        llAction.setVisibility(View.VISIBLE);
        llCall.setVisibility(View.GONE);
        // The red colour is restored on every call so the orange set for state 10 does not remain
        // after the state changes.
        llCall.setBackgroundColor(getResources().getColor(R.color.per_commodity_red_color));
        switch (state) {
            case 1:
                llCall.setVisibility(View.GONE);
                rlChauffeur.setVisibility(View.GONE);
                tvAction.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvAction.setText("加小费");
                break;
            case 2:
            case 3:
                llCall.setVisibility(View.VISIBLE);
                tvAction.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                rlChauffeur.setVisibility(View.VISIBLE);
                break;
            case 10:
                llCall.setVisibility(View.VISIBLE);
                rlChauffeur.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvAction.setVisibility(View.VISIBLE);
                tvAction.setText("确认收货");
                llCall.setBackgroundColor(getResources().getColor(R.color.per_commodity_orange_color));
                break;
            case 11:
                llCall.setVisibility(View.GONE);
                rlChauffeur.setVisibility(View.GONE);
                tvAction.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvAction.setText("去付款");
                break;
            case 13:
                // State 13 also replaces the abnormal row text with the already-abnormal string
                // and shows its icon.
                tvState.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvAction.setVisibility(View.GONE);
                ivAbnormal.setVisibility(View.VISIBLE);
                tvAbnormal.setText(getResources().getString(R.string.frerght_order_abnormaled));
                break;
        }
    }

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
    protected void onResume() {
        super.onResume();
        // Re-fetches on every resume so the screen reflects steps completed in the activities this
        // screen opens; any callback of mHandler dismisses this loading dialog.
        promptDialog.showLoading("正在获取数据...");
        getBaseData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the shared countdown and any pending hasten post. onResume fetches again, and
        // setData posts a new delay if thirty minutes have still not passed.
        JudgmentToolClass.releaseCountDown();
        mHandler.removeCallbacks(mHastenRun);
        mIsShowHasten = false;
    }

    @OnClick({R.id.iv_back, R.id.ctv_freight_order_detail_status, R.id.tv_freigt_order_detail_process_cancel,
            R.id.tv_freigt_order_detail_process_action, R.id.ll_freigt_order_detail_process_call, R.id.iv_message, R.id.rl_abnormal, R.id.tv_btn_price_detail, R.id.tv_number1, R.id.tv_number2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_number1:
                LogUtils.e("---------","------------1");
               // ACTION_DIAL only fills the dialer with the number; the user still places the
               // call.
               startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-000-0000")));
                break;
            case R.id.tv_number2:
                LogUtils.e("---------","------------2");
               startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-000-0000")));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ctv_freight_order_detail_status:
            case R.id.rl_abnormal:
                // Both the status circle and the abnormal row open the status screen, and only
                // once a valid detail exists, since the serialized detail is passed along.
                if (detail != null && detail.getCode() == 200) {
                    Intent process = new Intent(this, FreightOrderStatusActivity.class);
                    process.putExtra("orderId", orderId);
                    process.putExtra("phone", detail.getData().getSellerPhone());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("detail", detail);
                    process.putExtra("isFirst", true);
                    process.putExtras(bundle);
                    startActivity(process);
                }
                break;
            case R.id.iv_message:
                popupMenu.showAsDropDown(ivMessage);
                break;
            case R.id.ll_freigt_order_detail_process_call:
                // Matches the states where setStatus makes the call bar visible (2, 3 and 10).
                if (state == 2 || state == 3 || state == 10) {
                    if (!TextUtils.isEmpty(phone)) {
                        types = -99;
                        action = 1;
                        showMyDialog("是否呼叫司机", "呼叫", "", 0);
                    } else
                        Toast.makeText(this, "号码为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_btn_price_detail:
                Intent priceDetail = new Intent(this, FreightPriceDetailsActivity.class);
                priceDetail.putExtra("orderId", orderId);
                startActivity(priceDetail);
                break;
            case R.id.tv_freigt_order_detail_process_action:
                // The action button's label was chosen by setStatus, and this switch mirrors it:
                // state 1 opens the tip dialog, 10 asks to confirm receipt (action 3), 11 asks to
                // pay (action 4).
                switch (state) {
                    case 1:
                        TodayTargetShowDialog();
                        break;
                    case 10:
                        types = -99;
                        if (detail != null && detail.getCode() == 200) {
                            action = 3;
                            showMyDialog("是否确认收货?", "确定", "", 0);
                        }
                        break;
                    case 11:
                        types = -99;
                        if (detail != null && detail.getCode() == 200) {
                            action = 4;
                            showMyDialog("是否确定付款?", "确定", "", 0);
                        }
                        break;
                }
                break;
            case R.id.tv_freigt_order_detail_process_cancel:
                types = 0;
                dialogString = "";
                // Type 11 makes showMyDialog show its extra line. For states 1 and 2 that line
                // warns about the 1% cancellation fee; for state 11 dialogString is still empty,
                // so the line is shown but blank.
                if (detail != null && detail.getCode() == 200) {
                    switch (state) {
                        case 1:
                        case 2:
                            action = 5;
                            dialogString = "取消订单将会扣除1%手续费,\n是否继续执行操作?";
                            showMyDialog("是否确定取消订单?", "确定", dialogString, 11);
                            break;
                        case 11:
                            action = 5;
                            showMyDialog("是否确定取消订单?", "确定", dialogString, 11);
                            break;
                    }
                }
                break;
        }
    }

    /*确认收货*/
    private void takeDelivery(String orderId, String pickupCode) {
        String url = "http://freight.example:23881/v1/orders/confirmTakeDelivery";
        Log.i("tag", "url==================" + url);
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("pickupCode", pickupCode);//取货码
        Log.e("tag", "url=" + url);
        Log.e("tag", "params=" + params);
        String result = new Gson().toJson(params);
        OkhttpHelper.getInstance().postString(121, url, result, mHandler);
    }

    /**
     * Runs only from the dialog's confirm button with action 1, after onViewClicked has checked
     * that the phone is non-empty.
     */
    private void call(String phoneNumber) {
        Uri uri = Uri.parse("tel:" + phoneNumber);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    private void initMenu() {
        // The popup is 150 dp wide and as tall as its rows need. The ColorDrawable background
        // together with setFocusable lets a touch outside the popup dismiss it.
        ListView listView = new ListView(mContext);
        listView.setBackgroundResource(R.drawable.shape_text_view_grey_round_corner);
        popupMenu = new PopupWindow(listView, (int) TDevice.dp2px(mContext, 150), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupMenu.setBackgroundDrawable(new ColorDrawable());
        popupMenu.setFocusable(true);
        popupMenu.setTouchable(true);
        // Starts empty; the popup has no entries until the first detail reply runs setData.
        menus = new ArrayList<>(5);
        listView.setAdapter(adapter = new FreightOrderDetailMenuAdapter(this));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every entry except the complaint one needs a valid detail and shows a "no data"
                // toast otherwise. The popup is dismissed after any click, matched or not.
                switch (menus.get(position)) {
                    case "催单":
                        if (detail != null && detail.getCode() == 200) {
                            action = 2;
                            showMyDialog("司机正在马不停蹄赶来，是否催促?", "确定", "", 0);

                        } else {
                            Toast.makeText(FreightOrderProcessDetailActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "投诉":
                        if (detail != null && detail.getCode() == 200) {
                            // A report status of "0" opens the complaint screen; any other value
                            // only shows the already-complained toast.
                            if ("0".equals(detail.getData().getReportStatus())) {
                                Intent complain = new Intent(FreightOrderProcessDetailActivity.this, FreightOrderComplainActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("detail", detail);
                                complain.putExtras(bundle);
                                startActivity(complain);
                            } else
                                Toast.makeText(mContext, "已投诉", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "收藏路线":
                        if (detail != null && detail.getCode() == 200) {
                            collectPath();
                        } else {
                            Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "实时路径":
                        if (detail != null && detail.getCode() == 200) {
                            Intent map = new Intent(mContext, RealTimePathActivity.class);
                            map.putExtra("orderId", orderId);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("detail", detail);
                            map.putExtras(bundle);
                            startActivity(map);
                        } else
                            Toast.makeText(FreightOrderProcessDetailActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                        break;
                }
                popupMenu.dismiss();
            }
        });
    }

    /**
     * GET with request code 110. Called from onResume and again after a successful tip reply (code
     * 131), each time ending in setData on success.
     */
    public void getBaseData() {
        String url = "http://freight.example:23881/orders/orderDetail/" + orderId;
        Log.i("tag", "url==================" + url);
        OkhttpHelper.getInstance().doGetRequest(110, url, mHandler);

    }

    /**
     * Builds the save-route body from the current detail, so callers must first make sure detail
     * is valid. Reply code 113 shows success, the server's description for code 500, or a failure
     * toast.
     */
    private void collectPath() {
        Map<String, Object> params = new HashMap<>();
        params.put("seq", LoginUtil.getSeq(mContext));
        params.put("userType", 0);
        if (detail.getData().getTakeAddress().contains(";")) {
            // An address is stored as "location;detail". The -1 limit keeps trailing empty parts,
            // so "Park A;" gives ["Park A", ""] and addr[1] always exists. An address without ';'
            // is sent whole, with an empty detail.
            String[] addr = detail.getData().getTakeAddress().split(";", -1);
            params.put("startLocation", addr[0]);
            params.put("startDetailedAddr", addr[1]);
        } else {
            params.put("startLocation", detail.getData().getTakeAddress());
            params.put("startDetailedAddr", "");
        }
        params.put("startPosition", detail.getData().getTakePosition());
        if (detail.getData().getReceiveAddress().contains(";")) {
            String[] addr = detail.getData().getReceiveAddress().split(";", -1);
            params.put("endLocation", addr[0]);
            params.put("endetailedAddr", addr[1]);
        } else {
            params.put("endLocation", detail.getData().getReceiveAddress());
            params.put("endetailedAddr", "");
        }
        params.put("endPosition", detail.getData().getReceivePostiton());
        params.put("status", 0);
        params.put("receiver", detail.getData().getReceiveContact());
        params.put("receiverPhone", detail.getData().getReceivePhone());
        params.put("shipper", detail.getData().getTakeContact());
        params.put("shipperPhone", detail.getData().getTakePhone());
        String url = "http://freight.example:24881/users/saveLine";
        Log.e("tag", "url=" + url);
        Log.e("tag", "params=" + params);
        String result = new Gson().toJson(params);
        OkhttpHelper.getInstance().postString(113, url, result, mHandler);

    }


    /**
     * 修改订单状态
     */
    private void updateOrderStatus(int status) {
        Map<String, Object> params = new HashMap<>();
        params.put("seq", LoginUtil.getSeq(mContext));
        params.put("orderId", orderId);
        params.put("status", status);
        String url = "http://freight.example:23881/orders/updateOrderStatus";
        Log.e("tag", "url=" + url);
        Log.e("tag", "params=" + params);
        String result = new Gson().toJson(params);
        OkhttpHelper.getInstance().postString(119, url, result, mHandler);
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        Map<String, Object> params = new HashMap<>();
        params.put("seq", LoginUtil.getSeq(mContext));
        params.put("orderId", orderId);
        String url = "http://freight.example:23881/v1/orders/cancelOrder";
        Log.e("tag", "url=" + url);
        Log.e("tag", "params=" + params);
        String result = new Gson().toJson(params);
        OkhttpHelper.getInstance().postString(125, url, result, mHandler);
    }

    /**
     * Fills every view from a detail reply with code 200. It also replaces state, re-runs
     * setStatus, rebuilds the menu and may post the delayed hasten entry, so it must run on the
     * main thread after initView.
     */
    private void setData() {
        FreightOrderDetail.Data data = detail.getData();
        System.out.print("------------" + data.getExtraVal());
        // The creation time is always shown; the booking row appears only when a booking time
        // exists.
        if (TextUtils.isEmpty(data.getBookingTime())) {
            tvTime.setText(TimeUtil.getTime(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            llAppointmentTime2.setVisibility(View.GONE);
        } else {
            tvTime.setText(TimeUtil.getTime(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            llAppointmentTime2.setVisibility(View.VISIBLE);
            tvAppointmentTime2.setText(TimeUtil.getTime(data.getBookingTime(), "yyyy-MM-dd HH:mm:ss"));
        }

        long time = 0;

        // state still holds the intent value or the previous reply's value here; it is replaced
        // from data further down, so this countdown uses the earlier state.
        if (state == 10) {
            start = "司机已操作确认送达， ";
            long takeCountDown = data.getTakeCountDown();
            long finishCountDown = data.getFinishCountDown();
            long cancelCountDown = data.getCancelCountDown();
            // Takes the first non-zero of the take, finish and cancel countdowns and converts
            // seconds to milliseconds. Example: take 0, finish 3600 gives 3,600,000 ms for the
            // countdown view.
            if (0 != takeCountDown) {
                time = takeCountDown;
            } else if (0 != finishCountDown) {
                time = finishCountDown;
            } else {
                time = cancelCountDown;
            }
            time *= 1000;
            countdownView.start(time);
            tvCounddownEnd.setText("后将自动确认收货，如果疑问请致电客服");
            end = "后将自动确认收货，如果疑问请致电客服";
        } else if (state == 11) {
            llCountdownView.setVisibility(View.GONE);
        } else if (state == 2) {
            llCountdownView.setVisibility(View.GONE);
        } else if (state == 1) {
            llCountdownView.setVisibility(View.GONE);
        } else if (state == 3) {
            // A blank start with an empty end makes the guard below skip setCountDown for state 3.
            start = " ";
            end = "";
            llCountdownView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
            JudgmentToolClass.setCountDown(time, start, end, tvCountdown);
        }


        abnormalStatus = data.getAbnormalStatus();

        ctvStatus.setCircleText(data.getOrderStatusVal());
        CharSequence charSequence = UIHelper.setPriceTexMub(data.getOrderAmount());
        tvPrice.setText(charSequence.toString());
        System.out.println("-----4----" + data.getOrderAmount());
        tvComment.setText(data.getRemark());
        tvChauffeur.setText(data.getSellerName());
        tvPayWay.setText(data.getPaymentMethodVal());
        // Removes every "null;" fragment from the extras. "null;Tailboard;" shows "Tailboard;",
        // while "null;null;", "null;" or a null value all show the no-extra-requirement text.
        if (data.getExtraVal() != null && !"null;".equals(data.getExtraVal())) {
            if (data.getExtraVal().replace("null;", "").isEmpty()) {
                tvExtraVal.setText("无额外需求");
            } else {
                tvExtraVal.setText(data.getExtraVal().replace("null;", ""));
            }
        } else {
            tvExtraVal.setText("无额外需求");
        }

        tvOrderNumber.setText(data.getOrderCode());
        phone = data.getSellerPhone();
        tvStartAddress.setText(data.getTakeAddress());
        tvEndAddress.setText(data.getReceiveAddress());
        tvCarCategory.setText(data.getSellerCarType());
        // From here on state is the server's order status; setStatus below reapplies the button
        // visibility for it.
        state = data.getOrderStatus();
        tvPhone.setText(data.getSellerPhone());
        tvState.setText(data.getOrderStatusVal());
        tvDistance.setText("全程约" + DataFormatUtil.formatBigDecimal(data.getFreightDistance()) + "公里");
        setStatus();
        // States 1 and 11 get only the save-route entry. Other states get real-time path (state 3
        // only), then hasten when allowed, then save route, rebuilt from empty on each reply.
        if (state == 1 || state == 11) {
            menus.clear();
            menus.add("收藏路线");
        } else {
            menus.clear();
            if (state == 3) {
                menus.add("实时路径");
            }
            // 接单满半小时后才显示催单，未满则延时添加
            if (!TextUtils.isEmpty(data.getReceiveTime())) {
                // Example: received ten minutes ago gives l = 600,000, below 1,800,000, so
                // mHastenRun is posted with a delay of 1,200,000 ms. It later appends the hasten
                // entry after save route. An order received thirty minutes ago or earlier gets the
                // entry at once.
                long currentTime = System.currentTimeMillis();
                long orderTime = TimeUtil.string2Long(data.getReceiveTime(), "yyyy-MM-dd HH:mm:ss");
                long l = currentTime - orderTime;
                if (l >= HASTEN_ORDER) {
                    menus.add("催单");
                } else {
                    long delay = HASTEN_ORDER - l;
                    mHandler.postDelayed(mHastenRun, delay);
                    mIsShowHasten = true;
                    LogUtils.d("hasten_time", "" + delay);
                }
            }
            menus.add("收藏路线");
        }
        adapter.setData(menus);
        // An empty seller score shows zero stars; otherwise DataFormatUtil converts the score into
        // a star count.
        if (TextUtils.isEmpty(data.getSellerScore())) {
            srbStar.setStarMark(0);
        } else {
            srbStar.setStarMark(DataFormatUtil.scoreStars(data.getSellerScore()));
        }
        if (TextUtils.isEmpty(data.getCarNo())) {
            tvCarNumber.setText("");
        } else
            tvCarNumber.setText(data.getCarNo());
        StringBuilder builder = new StringBuilder();
        String goodsWeight2;
        double goodsWeight = data.getGoodsWeight();
        // A zero weight leaves goodsWeight2 empty, which drops the freight type and weight part of
        // the summary.
        if (goodsWeight == 0.0 | goodsWeight == 0.0 | goodsWeight == 0.0)
            goodsWeight2 = "";
        else
            goodsWeight2 = goodsWeight + "";
        double goodsWeight1 = goodsWeight / 1000;
        LogUtils.e("-------", "goodsWeight2=" + goodsWeight2);
        LogUtils.e("-------", "goodsWeight=" + goodsWeight1);
        if (!"".equals(goodsWeight2)) {
            String goodsWeight3;
            // The weight is divided by 1000 and shown with the ton label; a whole result loses its
            // decimals. Example: 2000 shows "2" and 1500 shows "1.5".
            if (goodsWeight1 % 1 == 0) {
                goodsWeight3 = (int) goodsWeight1 + "";
            } else {
                goodsWeight3 = goodsWeight1 + "";
            }
            builder.append(data.getFreightTypeVal())
                    .append("    ").append("重量" + goodsWeight3 + "吨")
                    .append("    ");
        }
        if (!TextUtils.isEmpty(data.getMaxLength())) {
            builder.append("最大体积" + data.getMaxLength() + "m")
                    .append("    ");
        }
        if (data.getGoodsCount() > 0) {
            builder.append(data.getGoodsCount() + "件大物件");
        }
        tvGoodAddress.setText(builder.toString());
        // setStatus hides cancel for state 2; this shows it again when the server marks the order
        // as cancellable.
        if (data.getCancelStatus() == 1 && state == 2) {
            tvCancel.setVisibility(View.VISIBLE);
        }
    }

    private CustomCountDownTimer mCountDownTimer = null;

    /**
     * Single callback for every request on this screen. The request code passed to OkhttpHelper
     * comes back in each callback and selects the branch, so a new request needs a code that is
     * unique here plus matching cases in the success and failure callbacks.
     */
    ResponseHandler mHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onDownloading(int requestCode) throws Exception {
        }

        @Override
        public void onExecuteFail(int requestCode, String result) throws Exception {
            // The loading dialog is dismissed for every code, including ones without a case below,
            // such as the detail fetch (110), which fails with no toast.
            promptDialog.dismiss();
            Log.e("tag", "onExecuteFail---------result=" + result);
            switch (requestCode) {
                case 2:
                    ToastUtils.makeText(mContext, "添加小费失败");
                    break;
                case 22:
                    Toast.makeText(mContext, "付款失败", Toast.LENGTH_SHORT).show();
                    break;
                case 125:
                    Toast.makeText(mContext, "取消订单失败", Toast.LENGTH_SHORT).show();
                    break;
                case 112:
                    Toast.makeText(mContext, "催单失败", Toast.LENGTH_SHORT).show();
                    break;
                case 113:
                    Toast.makeText(mContext, "路线收藏失败", Toast.LENGTH_SHORT).show();
                    break;
                case 119:
                    Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
                    break;
                case 120:
                case 131:// 添加小费
                    ToastUtils.makeText(mContext, "添加小费失败");
                    break;
                case 121:
                    Toast.makeText(mContext, "确认收货失败", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onExecuteSSuccess(int requestCode, String result) throws Exception {
            promptDialog.dismiss();
            Gson gson = new Gson();
            Log.e("tag", "result=" + result);

            switch (requestCode) {
                case 110:
                    // A non-200 reply clears detail so every guarded action refuses to run. A null
                    // parse result only shows the busy toast and leaves detail null.
                    detail = gson.fromJson(result, FreightOrderDetail.class);

                    if (detail != null) {
                        if (detail.getCode() == 200) {
                            setData();
                        } else {
                            detail = null;
                        }

                    } else {
                        Toast.makeText(FreightOrderProcessDetailActivity.this, "服务器繁忙", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 113:
                    try {
                        JSONObject json = new JSONObject(result);
                        if (json.getInt("code") == 200) {
                            Toast.makeText(mContext, "路线收藏成功", Toast.LENGTH_SHORT).show();
                        } else if (json.getInt("code") == 500)
                            Toast.makeText(mContext, json.getString("codeDesc"), Toast.LENGTH_SHORT).show();
                        else Toast.makeText(mContext, "路线收藏失败", Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case 125:
                    root = gson.fromJson(result, CancelOrderRoot.class);

                    try {
                        // For states 1, 2 and 11 a successful cancel replaces this screen with the
                        // completed-order screen in state 8. For any other state only the
                        // remaining cancellation count is shown, if data is present.
                        if (root.getCode() == 200) {
                            if (state == 1 || state == 2 || state == 11) {
                                Intent intent = new Intent(mContext, FreightOrderCompleteDetailActivity.class);
                                intent.putExtra("orderId", orderId);
                                intent.putExtra("state", 8);
                                intent.putExtra("stateVal", "已取消");
                                startActivity(intent);
                                finish();
                            } else {
                                CancelOrderRoot.Data data = root.getData();
                                if (data != null) {
                                    Toast.makeText(mContext, "本月你还可取消订单" + data.getCancelNumber() + "次", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(mContext, root.getCodeDesc(), Toast.LENGTH_SHORT).show();
                            System.out.println("---------" + root.getCodeDesc());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 121:
                    try {
                        JSONObject json = new JSONObject(result);
                        // A successful receipt confirmation replaces this screen with the
                        // evaluation screen in state 4.
                        if (json.getInt("code") == 200) {
                            Toast.makeText(mContext, "确认收货成功", Toast.LENGTH_SHORT).show();
                            Intent order = new Intent(mContext, FreightOrderEvaluateDetailActivity.class);
                            order.putExtra("orderId", orderId);
                            order.putExtra("state", 4);
                            order.putExtra("stateVal", "已收货");
                            startActivity(order);
                            finish();
                        } else {
                            Toast.makeText(mContext, "确认收货失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 112:
                    try {
                        JSONObject json = new JSONObject(result);
                        if (json.getInt("code") == 200) {
                            Toast.makeText(mContext, "催单成功", Toast.LENGTH_SHORT).show();
                        } else {
                            ToastUtils.makeText(mContext, "" + json.getString("codeDesc"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 131:
                    try {
                        JSONObject json = new JSONObject(result);
                        // Success fetches the detail again so the new tip shows up in the order.
                        if (json.getInt("code") == 200) {
                            Toast.makeText(mContext, "添加小费成功", Toast.LENGTH_SHORT).show();
                            //调用接口重新获取数据
                            getBaseData();
                        } else {
                            Toast.makeText(mContext, "添加小费失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 220:
                    System.out.println("--------" + result);
                    root = gson.fromJson(result, CancelOrderRoot.class);
                    break;
                case 120:
                    System.out.println("--------" + result);
                    try {
                        JSONObject object = new JSONObject(result);
                        // The "data" field holds the tip serial. It is stored in serial and
                        // checked for payability with request code 2, whose success branch opens
                        // payment for the tip.
                        if (object.getInt("code") == 200) {
                            serial = object.getString("data");
                            callbacPaymentInterface(serial);
                        } else {
                            Toast.makeText(mContext, "添加小费失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 22:
                    promptDialog.dismiss();
                    // The body must be exactly "true"; any other text, including JSON, counts as
                    // not payable. The order id is passed as the sale number.
                    if ("true".equals(result)) {
                        Bundle bundle = new Bundle();
                        Intent process = new Intent(mContext, PaysWebViewActivity.class);
                        bundle.putString("salenumber", orderId);
                        bundle.putString("comefrom", "10009");
                        process.putExtras(bundle);
                        startActivity(process);
                    } else {
                        ToastUtils.makeText(mContext, "当前不可支付");
                    }
                    break;
                case 2:
                    promptDialog.dismiss();
                    // Same check as code 22, but for the tip serial stored by the code 120 branch,
                    // so the opened payment covers the tip rather than the order.
                    if ("true".equals(result)) {
                        Bundle bundle = new Bundle();
                        Intent process = new Intent(mContext, PaysWebViewActivity.class);
                        bundle.putString("salenumber", serial);
                        bundle.putString("comefrom", "10011");
                        process.putExtras(bundle);
                        startActivity(process);
                    } else {
                        ToastUtils.makeText(mContext, "当前不可支付");
                    }
                    break;
                case 140:
                    Map resultMap = JsonUtil.toMap(result);
                    // The "" + prefix turns a missing key into the text "null", so a reply without
                    // a code takes the else branch and shows that text.
                    String code = "" + resultMap.get("code");
                    String codeDesc = "" + resultMap.get("codeDesc");
                    if ("200".equals(code)) {
                        // After a successful abnormal report the action buttons and the status
                        // text are hidden, and the row switches to the submitted-abnormal string.
                        tvCancel.setVisibility(View.GONE);
                        tvAction.setVisibility(View.GONE);
                        tvState.setVisibility(View.GONE);
                        tvAbnormal.setText(getResources().getString(R.string.frerght_order_abnormal));
                        ToastUtils.makeText(mContext, "信息提交成功");

                    } else {
                        ToastUtils.makeText(mContext, codeDesc);
                    }
                    break;
            }
        }

        @Override
        public void onOkhttpFail(int requestCode, String result) throws Exception {
            // Handles transport failures with the same toasts as onExecuteFail, but has no default
            // case; unlisted codes only dismiss the loading dialog.
            promptDialog.dismiss();
            Log.e("tag", "onOkhttpFail---------result=" + result);
            switch (requestCode) {
                case 2:
                    ToastUtils.makeText(mContext, "添加小费失败");
                    break;
                case 125:
                    Toast.makeText(mContext, "取消订单失败", Toast.LENGTH_SHORT).show();
                    break;
                case 113:
                    Toast.makeText(mContext, "路线收藏失败", Toast.LENGTH_SHORT).show();
                    break;
                case 119:
                    Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
                    break;
                case 121:
                    Toast.makeText(mContext, "确认收货失败", Toast.LENGTH_SHORT).show();
                    break;
                case 120:
                case 131:// 添加小费
                    ToastUtils.makeText(mContext, "添加小费失败");
                    break;
                case 112:
                    Toast.makeText(mContext, "催单失败", Toast.LENGTH_SHORT).show();
                    break;
                case 22:
                    Toast.makeText(mContext, "付款失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.setmCallback(mHandler);
    }

    // 添加小费
    public void TodayTargetShowDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                FreightOrderProcessDetailActivity.this);

        LayoutInflater inflater = getLayoutInflater();
        final View view = inflater.inflate(R.layout.baidumapdialog, null);
        builder.setView(view);
        final AlertDialog dlg = builder.create();
        final EditText et_today_money = (EditText) view
                .findViewById(R.id.et_today_money);
        final TextView tv_30 = (TextView) view.findViewById(R.id.tv_30);
        final TextView tv_40 = (TextView) view.findViewById(R.id.tv_40);
        final TextView tv_50 = (TextView) view.findViewById(R.id.tv_50);
        final TextView closeView = (TextView) view.findViewById(R.id.tv_colse);
        final TextView okView = (TextView) view.findViewById(R.id.tv_ok);

        tv_30.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A preset label without "￥" leaves the field unchanged.
                if (tv_30.getText().toString().contains("￥")) {
                    et_today_money.setText(tv_30.getText().toString().replace("￥",
                            ""));
                }
            }
        });
        tv_40.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (tv_40.getText().toString().contains("￥")) {
                    et_today_money.setText(tv_40.getText().toString().replace("￥",
                            ""));
                }
            }
        });
        tv_50.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (tv_50.getText().toString().contains("￥")) {
                    et_today_money.setText(tv_50.getText().toString().replace("￥",
                            ""));
                }
            }
        });

        okView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    String money = et_today_money.getText().toString().trim();
                    // An empty amount just closes the dialog. Above 200 the dialog stays open with
                    // a cleared field, so "250" is rejected while "200" is sent. A non-numeric
                    // amount throws in Double.valueOf, which skips dismiss and ends in the catch
                    // with a failure toast.
                    if (!"".equals(money)) {
                        if (Double.valueOf(money) > 200) {
                            ToastUtils.makeText(
                                    FreightOrderProcessDetailActivity.this.mContext,
                                    "加小费金额不可大于200");
                            et_today_money.setText("");
                            return;
                        }
                        promptDialog.showLoading("正在添加小费");
                        addTips(money);
                    }
                    dlg.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.makeText(FreightOrderProcessDetailActivity.this.mContext,
                            "添加小费失败");
                }
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        dlg.show();
    }

    /**
     * 添加小费的请求网络操作
     */

    private void addTips(String money) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("gratuity", money);
        String url = "http://freight.example:23881/orders/sOrUGratuity";
        String result = new Gson().toJson(params);
        OkhttpHelper.getInstance().postString(120, url, result, mHandler);

    }

    /*/orders/reminder/{orderId}*/
    private void hastenOrder() {
        String url = "http://freight.example:23881/orders/reminder/" + orderId;
        Log.i("tag", "url==================" + url);
        OkhttpHelper.getInstance().doGetRequest(112, url, mHandler);
    }

    /**
     * 查询订单当前是否可支付
     */
    private void paymentInterface() {
        String url = "http://pay.example/api/GHT/SearchOrderStatus?comefrom=10009&orderNo=" + orderId + "&busiMode=0";

        OkhttpHelper.getInstance().doGetRequest(22, url, mHandler);

    }
    /**
     * 查询小费流水是否可支付，返回true就跳转支付
     */
    private void callbacPaymentInterface(String ordenNo) {
        String urlone = "http://pay.example/api/GHT/SearchOrderStatus?comefrom=10011&orderNo="+ordenNo+"&busiMode=0";

        OkhttpHelper.getInstance().doGetRequest(2, urlone, mHandler);

    }

    /**
     * Shows the shared confirmation dialog. Type 11 reveals the extra line with cancelMessage, and
     * any other type hides it, keeping its space. The caller must set action first, because the
     * confirm button runs onClick with that value.
     */
    private void showMyDialog(String message, String positive, String cancelMessage, int type) {
        System.out.println("--------1" + type);
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this)
                    .create();
            // The dialog is shown before its content view is replaced, then sized to three
            // quarters of the screen width, e.g. 810 px on a 1080 px wide screen.
            dialog.show();
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_freight_order_detail_call, null);
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = getResources().getDisplayMetrics().widthPixels * 3 / 4;
            window.setAttributes(params);
            tvPositive = (TextView) view.findViewById(R.id.tv_dialog_freight_positive);
            tvNegative = (TextView) view.findViewById(R.id.tv_dialog_freight_negative);
            tvMessage = (TextView) view.findViewById(R.id.tv_dialog_freight_message);
            tvCancelOrder = (TextView) view.findViewById(R.id.tv_dialog_freight_cancelOrder);
            System.out.println("--------189");
            if (type == 11) {
                System.out.println("--------2" + type);
                tvCancelOrder.setVisibility(View.VISIBLE);
                tvCancelOrder.setText(cancelMessage);
            } else {
                System.out.println("--------3" + type);
                tvCancelOrder.setVisibility(View.INVISIBLE);
            }
            tvPositive.setOnClickListener(this);
            tvNegative.setOnClickListener(this);
        }
        dialog.show();

        // Because the dialog is reused, the confirm text, message and extra line are reset on
        // every call so nothing from the previous use remains.
        tvPositive.setText(positive);
        tvMessage.setText(message);
        if (type == 11) {
            System.out.println("--------2" + type);

            tvCancelOrder.setVisibility(View.VISIBLE);
            tvCancelOrder.setText(cancelMessage);
        } else {
            System.out.println("--------3" + type);

            tvCancelOrder.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Posted by setData through mHandler when the order was received less than thirty minutes ago.
     * It appends the hasten entry after save route, but only if onStop has not cleared the flag
     * meanwhile.
     */
    private Runnable mHastenRun = new Runnable() {
        @Override
        public void run() {
            if (mIsShowHasten) {
                menus.add("催单");
                adapter.setData(menus);
            }
            LogUtils.d("hasten_time", "催单" + mIsShowHasten);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_freight_positive:
                if (dialog != null) {
                    dialog.dismiss();
                    switch (action) {
                        case 1:
                            // Action 1 is set only when phone, taken from this detail, is
                            // non-empty, so detail is present here.
                            call(detail.getData().getSellerPhone());
                            break;
                        case 2:
                            hastenOrder();
                            break;
                        case 3:
                            promptDialog.showLoading("操作进行中...");
                            takeDelivery(detail.getData().getOrderId(), "");
                            break;
                        case 4:
                            promptDialog.showLoading("操作进行中...");
                            paymentInterface();
                            break;
                        case 5:
                            promptDialog.showLoading("操作进行中...");
                            cancelOrder();
                            break;
                        case 10:
                            // Action 10 posts the abnormal report with request code 140; the
                            // success branch hides the action buttons and marks the order as
                            // submitted.
                            Map<String, Object> params = new HashMap<>();
                            params.put("orderId", orderId);
                            params.put("abnormalStauts", 1);
                            params.put("seq", LoginUtil.getSeq(mContext));
                            params.put("abnormalDesc", "用户未收到货物，申请订单异常处理");
                            String json = getMyGson().toJson(params);
                            OkhttpHelper.getInstance().postString(140, "http://freight.example:23881/orders/abnormalHandle", json, mHandler);
                            break;
                    }
                }
                break;
            case R.id.tv_dialog_freight_negative:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
        }
    }
}
