/*
 * Shows one freight order's details, fetched by order id, and lets the user complain, rate the
 * order, save the route, reorder or call a hotline from the screen. onResume shows a loading
 * dialog and sends the detail GET request. The shared ResponseHandler routes each reply by its
 * request code (110 detail, 113 evaluation, 115 route save). A good detail reply is stored in
 * detail and drawn by setData. Every handler that reads fields of detail first checks that it is
 * non-null with code 200, so those actions do nothing until a good reply arrives. The overflow
 * menu and the evaluation popup are built once at startup, and a successful evaluation dismisses
 * the popup and refetches so the labels update.
 */
package com.solrorel.shq.ui.activity.freight;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.CustomCountDownTimer;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.freight.FreightOrderDetailMenuAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.freight.FreightOrderDetail;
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
import com.solrorel.shq.utils.freight.JudgmentToolClass;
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

public class FreightOrderEvaluateDetailActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Overflow menu labels. initHeader may swap the second entry for a reorder label, and initMenu
     * hands this array to the adapter, so the swap only takes effect if it happens before initMenu
     * runs.
     */
    String[] menus = {"收藏路线", " 评　价"};
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    private String orderId;
    /**
     * Status code passed in the bundle; 6 is treated as a finished order, both for the menu labels
     * and for the second menu item's action.
     */
    private int orderIdStuta;
    /**
     * Status text passed in the bundle; it is compared to a fixed label as a second way to detect
     * a finished order, alongside orderIdStuta == 6.
     */
    private String stateVal;
    @BindView(R.id.tv_appointment_time2)
    TextView tvAppointmentTime2;
    @BindView(R.id.ll_appointment_time2)
    LinearLayout llAppointmentTime2;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.countdownView)
    CountdownView countdownView;
    @BindView(R.id.tv_countdown)
    TextView tvCountdown;
    @BindView(R.id.tv_countdown_end)
    TextView tvCountdownEnd;
    @BindView(R.id.ll_countdownView)
    LinearLayout llCountdownView;
    @BindView(R.id.ctv_status)
    CircleTextView ctvStatus;
    @BindView(R.id.tv_freigt_order_detail_status)
    TextView tvState;
    @BindView(R.id.tv_freigt_order_detail_price)
    TextView tvPrice;
    @BindView(R.id.tv_freigt_order_detail_comment)
    TextView tvComment;
    @BindView(R.id.tv_freigt_order_detail_extraval)
    TextView tvExtraVal;
    @BindView(R.id.tv_freigt_order_detail_chauffeur)
    TextView tvChauffeur;
    @BindView(R.id.tv_freigt_order_detail_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_freigt_order_detail_order_num)
    TextView tvOrderNumber;
    @BindView(R.id.tv_freigt_order_detail_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_freigt_order_detail_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_pop_freight_order_detail_goods_address)
    TextView tvGoodAddress;
    @BindView(R.id.tv_freigt_order_detail_evaluate_distance)
    TextView tvDistance;
    @BindView(R.id.srb_star)
    StarRatingBar srbStar;
    @BindView(R.id.tv_freigt_order_detail_evaluate_phone)
    TextView tvPhone;
    @BindView(R.id.tv_freigt_order_detail_evaluate_car_category)
    TextView tvCarCategory;
    @BindView(R.id.tv_freigt_order_detail_evaluate_car_number)
    TextView tvCarNumber;
    @BindView(R.id.tv_freigt_order_detail_evaluate_complain_result)
    TextView tvComplainResult;
    @BindView(R.id.ll_freigt_order_detail_evaluate_complain_result)
    LinearLayout llComplainResult;
    @BindView(R.id.tv_freigt_order_detail_evaluate_complain)
    TextView tvComplain;
    @BindView(R.id.tv_freigt_order_detail_evaluate_appraise)
    TextView tvAppraise;
    @BindView(R.id.ll_action)
    LinearLayout llAction;
    @BindView(R.id.tv_number1)
    TextView tvNumber1;
    @BindView(R.id.tv_number2)
    TextView tvNumber2;
    private PopupWindow popupMenu;
    private PopupWindow evaluatePopupWindow;
    private ImageView ivEstimate1;
    private ImageView ivEstimate2;
    private ImageView ivEstimate3;
    private ImageView ivEstimate4;
    private ImageView ivEstimate5;
    private EditText etEstimate;
    private List<CheckBox> checkBoxList;
    /**
     * Selected star count in the evaluation popup, set to 5 at build time and to 1..5 by the star
     * taps; commitEvalute sends it doubled.
     */
    private int estimatePosition;
    private CustomCountDownTimer mCountDownTimer;
    private String start;
    private String end;
    private PromptDialog promptDialog;
    /**
     * Last parsed detail reply; it is kept only when its code is 200 and is set back to null
     * otherwise, so the null checks in the click handlers also cover failed replies.
     */
    private FreightOrderDetail detail;
    /**
     * Trimmed popup text captured on commit and sent as the evaluation content.
     */
    private String estimate;


    /**
     * Reads the order id, numeric status and status text from the launch bundle; with a null
     * bundle all three keep their defaults (null, 0, null), so the later detail URL ends with
     * "/null".
     */
    @Override
    public boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            orderId = bundle.getString("orderId");
            orderIdStuta = bundle.getInt("state");
            stateVal = bundle.getString("stateVal");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_freight_order_evaluate_detail;
    }

    /**
     * Builds the header before the menu so that the menu sees any label change made in initHeader;
     * the prompt dialog created here is later used by onResume and by every response callback.
     */
    @Override
    protected void initView() {
        initHeader();
        srbStar.setIsOnTouchEvent(true);
        initMenu();
        promptDialog = new PromptDialog(this);
    }

    /**
     * Styles the title bar, shows the top-right icon that opens the overflow menu, and for a
     * finished order replaces the second menu label with the reorder label.
     */
    private void initHeader() {
        rlTitle.setBackgroundColor(getResources().getColor(R.color.re_white));
        ivBack.setImageResource(R.drawable.per_back_left);
        ivBack.setBackground(null);
        tvTitle.setTextColor(getResources().getColor(R.color.per_title_color));
        tvTitle.setText("订单详情");
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setImageResource(R.drawable.freight_order_status_list);
        if (orderIdStuta == 6 || "已完成".equals(stateVal)) {
            menus = new String[]{"收藏路线", "再来一单"};
        }
        getIntent().getIntExtra("type", -999);
    }

    /**
     * Only builds the evaluation popup; the order data itself is fetched from onResume.
     */
    @Override
    protected void initData() {
        initEvaluatePopupWindow();
    }

    /**
     * Fetches on every resume, not only once, so changes made on the complaint or other screens
     * show up when the user comes back; each callback dismisses the loading dialog, whether it
     * succeeds or fails.
     */
    @Override
    protected void onResume() {
        super.onResume();
        promptDialog.showLoading("正在获取数据...");
        getBaseData();
    }

    /**
     * Dispatches taps on the bound views. The two phone labels open the dialer with a fixed number
     * (ACTION_DIAL only prefills it, it does not place the call), the price link needs only
     * orderId, and the status, complaint and evaluation actions wait for a valid detail.
     */
    @OnClick({R.id.iv_message, R.id.iv_back, R.id.ctv_freight_order_detail_status, R.id.ll_freigt_order_detail_evaluate_complain_result, R.id.tv_freigt_order_detail_evaluate_appraise, R.id.tv_freigt_order_detail_evaluate_complain, R.id.tv_btn_price_detail, R.id.tv_number1, R.id.tv_number2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_message://右上角更多
                popupMenu.showAsDropDown(ivMessage);
                break;
            case R.id.tv_number1://订单详情电话
                LogUtils.e("---------", "------------1");
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-000-0000")));
                break;
            case R.id.tv_number2://订单详情电话
                LogUtils.e("---------", "------------2");
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-000-0000")));
                break;
            case R.id.ctv_freight_order_detail_status:
                if (detail != null && detail.getCode() == 200) {
                    Intent intent = new Intent(this, FreightOrderStatusActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("phone", detail.getData().getSellerPhone());
                    startActivity(intent);
                }
                break;
            case R.id.tv_btn_price_detail://点击预估运费说明
                Intent commitIntent = new Intent(this, FreightPriceDetailsActivity.class);
                commitIntent.putExtra("orderId", orderId);
                startActivity(commitIntent);
                break;
            case R.id.ll_freigt_order_detail_evaluate_complain_result:
                if (detail != null && detail.getCode() == 200) {
                    Intent intent = new Intent(this, FreightOrderComplainResultActivity.class);
                    intent.putExtra("orderId", orderId);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("detail", detail);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.tv_freigt_order_detail_evaluate_complain:
                if (detail != null && detail.getCode() == 200) {
                    // reportStatus "0" means no complaint has been filed yet; any other value only
                    // shows a toast, so each order gets at most one complaint from this screen.
                    if ("0".equals(detail.getData().getReportStatus())) {
                        Intent intent1 = new Intent(this, FreightOrderComplainActivity.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putSerializable("detail", detail);
                        intent1.putExtras(bundle1);
                        startActivity(intent1);
                    } else {
                        Toast.makeText(mContext, "已投诉", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.tv_freigt_order_detail_evaluate_appraise:
                if (detail != null && detail.getCode() == 200) {
                    // Dims the window to half alpha before showing the popup at the bottom of the
                    // root view; the popup's dismiss listener restores alpha to 1, whatever closes
                    // it.
                    if ("0".equals(detail.getData().getEvaluateStatus())) {
                        WindowManager.LayoutParams params1 = this.getWindow().getAttributes();
                        params1.alpha = 0.5f;
                        this.getWindow().setAttributes(params1);
                        evaluatePopupWindow.showAtLocation((View) findViewById(R.id.activity_freight_order_evaluate_detail), Gravity.BOTTOM, 0, 0);
                    } else {
                        Toast.makeText(mContext, "已评价", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

        }
    }

    /**
     * Builds the overflow menu as a 150dp-wide ListView inside a focusable PopupWindow. Position 0
     * saves the route. Position 1 either opens the order form in reorder mode (type 1) for a
     * finished order or opens the same evaluation popup as the evaluate button. The menu is
     * dismissed after every tap.
     */
    private void initMenu() {
        ListView listView = new ListView(mContext);
        listView.setBackgroundResource(R.drawable.shape_text_view_grey_round_corner);
        popupMenu = new PopupWindow(listView,
                (int) TDevice.dp2px(mContext, 150), ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that the focusable popup can be closed by touching
        // outside it.
        popupMenu.setBackgroundDrawable(new ColorDrawable());
        popupMenu.setFocusable(true);
        popupMenu.setTouchable(true);
        FreightOrderDetailMenuAdapter menuAdapter = new FreightOrderDetailMenuAdapter(this);
        listView.setAdapter(menuAdapter);
        // Arrays.asList wraps the array as it stands at this point; a later reassignment of menus
        // would not reach the adapter.
        menuAdapter.setData(Arrays.asList(menus));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        if (detail != null && detail.getCode() == 200) {
                            collectPath();
                        } else {
                            Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 1:
                        // Uses the same finished-order test as initHeader, so the action here
                        // always matches the label shown at this position.
                        if (orderIdStuta == 6 || "已完成".equals(stateVal)) {//订单已完成处理
                            if (detail != null && detail.getCode() == 200) {
                                Intent intent = new Intent(mContext, FreightFillInTheOrderInformationActivity.class);
                                intent.putExtra("orderId", orderId);
                                intent.putExtra("type", 1);
                                mContext.startActivity(intent);
                            }
                        } else {
                            if (detail != null && detail.getCode() == 200) {
                                if ("0".equals(detail.getData().getEvaluateStatus())) {
                                    WindowManager.LayoutParams params1 = FreightOrderEvaluateDetailActivity.this.getWindow().getAttributes();
                                    params1.alpha = 0.5f;
                                    FreightOrderEvaluateDetailActivity.this.getWindow().setAttributes(params1);
                                    evaluatePopupWindow.showAtLocation((View) findViewById(R.id.activity_freight_order_evaluate_detail), Gravity.BOTTOM, 0, 0);
                                } else {
                                    Toast.makeText(mContext, "已评价", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        break;
                }
                popupMenu.dismiss();
            }
        });
    }

    /**
     * 收藏路线
     */
    private void collectPath() {
        // Posts the order's pickup and delivery points as a saved route (request code 115). Each
        // address may hold "location;detail". split with limit -1 keeps trailing empties, so
        // "Depot;" gives ["Depot", ""], and index 1 always exists once the text contains ";". Text
        // after a second ";" is dropped. An address without ";" goes in whole as the location,
        // with an empty detail. Reply handling is in the 115 branch of mHandler.
        Map<String, Object> map = new HashMap<>();
        map.put("seq", LoginUtil.getSeq(mContext));
        map.put("userType", 0);
        // Reads detail without a null check, so callers must first confirm detail is non-null with
        // code 200, as the menu handler does.
        if (detail.getData().getTakeAddress().contains(";")) {
            String[] takeAddressArr = detail.getData().getTakeAddress().split(";", -1);
            map.put("startLocation", takeAddressArr[0]);
            map.put("startDetailedAddr", takeAddressArr[1]);
        } else {
            map.put("startLocation", detail.getData().getTakeAddress());
            map.put("startDetailedAddr", "");
        }
        map.put("startPosition", detail.getData().getTakePosition());
        if (detail.getData().getReceiveAddress().contains(";")) {
            String[] receiveLocationArr = detail.getData().getReceiveAddress().split(";", -1);
            map.put("endLocation", receiveLocationArr[0]);
            map.put("endetailedAddr", receiveLocationArr[1]);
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

        String url = "http://logistics.example:24881/users/saveLine";
        Log.e("tag", "url=" + url);
        Log.e("tag", "params=" + map);
        StringBuilder jsString = new StringBuilder(new Gson().toJson(map));
        // The map is serialized to JSON and sent as the request body; 115 is the code the
        // callbacks switch on to recognise this reply.
        OkhttpHelper.getInstance().postString(115, url, jsString.toString(), mHandler);
    }

    /**
     * Posts the rating and text for this order (request code 113). attitudescore is twice the star
     * count, so 3 stars sends 6, and the 1..5 star range maps to 2..10. estimate must already hold
     * the trimmed popup text, which onClick sets just before calling this.
     */
    private void commitEvalute() {
        Map<String, Object> params = new HashMap<>();
        params.put("seq", LoginUtil.getSeq(mContext));
        params.put("userType", 1);
        params.put("orderId", orderId);
        params.put("attitudescore", estimatePosition * 2);
        params.put("attitudecontent", estimate);
        String url = "http://logistics.example:24881/user/saveEvaluate";
        Log.e("tag", "url=" + url);
        Log.e("tag", "params=" + params);
        StringBuilder jsString = new StringBuilder(new Gson().toJson(params));
        OkhttpHelper.getInstance().postString(113, url, jsString.toString(), mHandler);
    }

    /**
     * Requests the order detail for orderId with code 110; the success callback parses the reply
     * into detail and, when its code is 200, calls setData.
     */
    private void getBaseData() {
        String param = "/" + orderId;
        String url = "http://logistics.example:23881/orders/orderDetail" + param;
        Log.i("tag", "url==================" + url);
        OkhttpHelper.getInstance().doGetRequest(110, url, mHandler);
    }

    /**
     * Fills every view from detail, so it must only run after a reply with code 200. The creation
     * time is always shown, and the booking row appears only when a booking time exists. The order
     * is shown as complained when its status code is 5 or its status text equals the complained
     * label.
     */
    private void setData() {
        FreightOrderDetail.Data data = detail.getData();
        if (TextUtils.isEmpty(data.getBookingTime())) {
            tvTime.setText(TimeUtil.getTime(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            llAppointmentTime2.setVisibility(View.GONE);
        } else {
            tvTime.setText(TimeUtil.getTime(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            llAppointmentTime2.setVisibility(View.VISIBLE);
            tvAppointmentTime2.setText(TimeUtil.getTime(data.getBookingTime(), "yyyy-MM-dd HH:mm:ss"));
        }
        start = "离订单完成时间还有：  ";
        end = "，超过这段时间，此单运费将归入司机账户内";
        // The finish countdown is multiplied by a long 1000L, so 90 becomes 90000 and large values
        // cannot overflow int; onStop releases this countdown, and the refetch in onResume starts
        // it again.
        JudgmentToolClass.setCountDown(data.getFinishCountDown() * 1000L, start, end, tvCountdown);
        if (data.getOrderStatus() != 5 && !"被投诉".equals(data.getOrderStatusVal())) {
            tvState.setText(data.getOrderStatusVal());
            ctvStatus.setCircleText(data.getOrderStatusVal());
        } else {
            tvState.setText("已投诉");
            ctvStatus.setCircleText("已投诉");
        }
        String priceText = UIHelper.setPriceTexMub(data.getOrderAmount()).toString();
        tvPrice.setText(priceText);
        System.out.println("-----4----" + data.getOrderAmount());
        tvComment.setText(data.getRemark());
        // Strips every "null;" piece from the extra-needs text, so "null;X;" shows "X;". A null
        // value, a bare "null;", or text made only of such pieces falls back to the no-extra-needs
        // label.
        if (data.getExtraVal() == null || "null;".equals(data.getExtraVal())) {
            tvExtraVal.setText("无额外需求");
        } else {
            if (data.getExtraVal().replace("null;", "").isEmpty()) {
                tvExtraVal.setText("无额外需求");
            } else {
                tvExtraVal.setText(data.getExtraVal().replace("null;", ""));
            }

        }
        tvChauffeur.setText(data.getSellerName());
        tvPayWay.setText(data.getPaymentMethodVal());
        tvOrderNumber.setText(data.getOrderCode());
        tvStartAddress.setText(data.getTakeAddress());
        tvEndAddress.setText(data.getReceiveAddress());
        tvCarCategory.setText(data.getSellerCarType());
        tvPhone.setText(data.getSellerPhone());
        if ("0".equals(data.getEvaluateStatus())) {
            tvAppraise.setText("评价");
        } else {
            tvAppraise.setText("已评价");
        }
        if ("0".equals(data.getReportStatus())) {
            tvComplain.setText("投诉");
            llComplainResult.setVisibility(View.GONE);
        } else {
            tvComplain.setText("已投诉");
            llComplainResult.setVisibility(View.VISIBLE);
        }
        // Complaint statuses 0, 1 and 2 map to unhandled, handled and rejected labels; any other
        // value leaves the result text empty.
        String complainResult = "";
        switch (data.getComplaintsStatus()) {
            case 0:
                complainResult = "未处理";
                break;
            case 1:
                complainResult = "已处理";
                break;
            case 2:
                complainResult = "已驳回";
                break;
        }
        tvComplainResult.setText(complainResult);
        tvCarNumber.setText(data.getCarNo());
        tvDistance.setText("全程约" + DataFormatUtil.formatBigDecimal(data.getFreightDistance()) + "公里");
        // An empty seller score sets zero stars rather than passing an empty string to scoreStars.
        if (TextUtils.isEmpty(data.getSellerScore())) {
            srbStar.setStarMark(0f);
        } else {
            srbStar.setStarMark(DataFormatUtil.scoreStars(data.getSellerScore()));
        }
        StringBuilder goodsAddress = new StringBuilder();

        // A zero weight leaves weightText empty, which later skips both the freight type and the
        // weight. Otherwise the kilograms become tons, so 3000 shows "3" through the whole-number
        // cast and 2500 shows "2.5".
        double goodsWeight = data.getGoodsWeight();
        String weightText = "";
        if (0 == goodsWeight) {
            weightText = "";
        } else {
            weightText = goodsWeight + "";
        }
        // weight is given in kilograms, shown in tons
        goodsWeight = goodsWeight / 1000;
        LogUtils.e("-------", "goodsWeight2=" + weightText);
        LogUtils.e("-------", "goodsWeight=" + goodsWeight);
        if (!"".equals(weightText)) {
            String base3 = goodsWeight % 1 == 0.0 ? (int) goodsWeight + "" : goodsWeight + "";
            goodsAddress.append(data.getFreightTypeVal()).append("    ").append("重量" + base3 + "吨").append("    ");
        }
        // The size and piece-count parts are added on their own, so the goods line can hold any
        // mix of the three parts, or be empty.
        if (!TextUtils.isEmpty(data.getMaxLength())) {
            goodsAddress.append("最大体积" + data.getMaxLength() + "m").append("    ");
        }
        if (data.getGoodsCount() > 0) {
            goodsAddress.append(data.getGoodsCount() + "件大物件");
        }
        tvGoodAddress.setText(goodsAddress.toString());
    }

    /**
     * Releases the countdown whenever the screen stops; setData restarts it after the next
     * successful fetch.
     */
    @Override
    protected void onStop() {
        super.onStop();
        JudgmentToolClass.releaseCountDown();
    }

    /**
     * Inflates the evaluation popup once and keeps references to its five stars, text box and four
     * tag checkboxes. Star taps, close and commit go through this activity's onClick, and checkbox
     * changes go through onCheckedChanged. The default is 5 stars, and the text box is seeded from
     * whichever tags are checked.
     */
    private void initEvaluatePopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_freight_order_evaluate, null);
        evaluatePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A semi-transparent dark background makes the popup dismissable from outside, and
        // setOutsideTouchable allows those outside touches.
        evaluatePopupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        evaluatePopupWindow.setFocusable(true);
        evaluatePopupWindow.setOutsideTouchable(true);
        evaluatePopupWindow.update();
        // Restores full window alpha however the popup closes (outside touch, close icon, or the
        // dismiss after a successful evaluation), undoing the 0.5 dimming set before it is shown.
        evaluatePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = FreightOrderEvaluateDetailActivity.this.getWindow().getAttributes();
                params.alpha = 1f;
                FreightOrderEvaluateDetailActivity.this.getWindow().setAttributes(params);
            }
        });
        ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_pop_freight_order_detail_evaluate_delete);
        ivDelete.setOnClickListener(this);
        ivEstimate1 = (ImageView) view.findViewById(R.id.iv_pop_freight_order_detail_evaluate1);
        ivEstimate1.setOnClickListener(this);
        ivEstimate2 = (ImageView) view.findViewById(R.id.iv_pop_freight_order_detail_evaluate2);
        ivEstimate2.setOnClickListener(this);
        ivEstimate3 = (ImageView) view.findViewById(R.id.iv_pop_freight_order_detail_evaluate3);
        ivEstimate3.setOnClickListener(this);
        ivEstimate4 = (ImageView) view.findViewById(R.id.iv_pop_freight_order_detail_evaluate4);
        ivEstimate4.setOnClickListener(this);
        ivEstimate5 = (ImageView) view.findViewById(R.id.iv_pop_freight_order_detail_evaluate5);
        ivEstimate5.setOnClickListener(this);
        etEstimate = (EditText) view.findViewById(R.id.et_pop_freight_order_detail_evaluate);
        TextView tvCommit = (TextView) view.findViewById(R.id.tv_pop_freight_order_detail_commit);
        tvCommit.setOnClickListener(this);
        estimatePosition = 5;
        changeEvaluteStar();
        CheckBox cb1 = (CheckBox) view.findViewById(R.id.cb_pop_freight_order_detail_evaluate1);
        CheckBox cb2 = (CheckBox) view.findViewById(R.id.cb_pop_freight_order_detail_evaluate2);
        CheckBox cb3 = (CheckBox) view.findViewById(R.id.cb_pop_freight_order_detail_evaluate3);
        CheckBox cb4 = (CheckBox) view.findViewById(R.id.cb_pop_freight_order_detail_evaluate4);
        checkBoxList = new ArrayList<>();
        checkBoxList.add(cb1);
        checkBoxList.add(cb2);
        checkBoxList.add(cb3);
        checkBoxList.add(cb4);
        cb1.setOnCheckedChangeListener(this);
        cb2.setOnCheckedChangeListener(this);
        cb3.setOnCheckedChangeListener(this);
        cb4.setOnCheckedChangeListener(this);
        changeEvaluteShow();
    }

    /**
     * Handles the popup's own controls. Each star sets estimatePosition and repaints the row, the
     * close icon dismisses the popup, and commit sends the trimmed text. Empty text shows a toast
     * and sends nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
            case R.id.iv_pop_freight_order_detail_evaluate_delete:
                if (evaluatePopupWindow != null && evaluatePopupWindow.isShowing()) {
                    evaluatePopupWindow.dismiss();
                }
                break;
            case R.id.tv_pop_freight_order_detail_commit:
                estimate = etEstimate.getText().toString().trim();
                if (TextUtils.isEmpty(estimate)) {
                    Toast.makeText(mContext, "评价不能为空!", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    commitEvalute();
                    Log.e("tag", "estimate===============" + estimate);
                }
                break;
        }
    }

    /**
     * Rebuilds the text box from the checked tags in list order, joined by "、", so checking the
     * first and third gives "A、C". This replaces anything the user typed, so toggling a tag after
     * typing discards the typed text.
     */
    private void changeEvaluteShow() {
        StringBuffer buf = new StringBuffer();
        boolean flag = true;
        for (int i = 0; i < checkBoxList.size(); i++) {
            if (checkBoxList.get(i).isChecked()) {
                if (flag) {
                    buf.append(checkBoxList.get(i).getText().toString());
                    flag = false;
                } else {
                    buf.append("、" + checkBoxList.get(i).getText().toString());
                }
            }
        }
        Log.e("tag", "estimate===============" + buf.toString());
        etEstimate.setText(buf.toString());
    }

    /**
     * Colours the first estimatePosition stars red and the rest grey; for example, 3 gives red,
     * red, red, grey, grey. A value outside 0..5 leaves the icons unchanged.
     */
    private void changeEvaluteStar() {
        switch (estimatePosition) {
            case 0:
                ivEstimate1.setImageResource(R.mipmap.star_grey);
                ivEstimate2.setImageResource(R.mipmap.star_grey);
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
        }
    }

    /**
     * Resets the handler's callback to the handler itself when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.setmCallback(mHandler);
    }

    /**
     * Shared response router for the three requests. The position argument is the request code
     * given when sending: 110 detail, 113 evaluation, 115 route save. Every callback first
     * dismisses the loading dialog.
     */
    ResponseHandler mHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onDownloading(int position) throws Exception {

        }

        // Transport failure: only the evaluation and route-save requests show a toast, so a failed
        // detail fetch leaves the previous screen content and detail untouched.
        @Override
        public void onOkhttpFail(int position, String exception) throws Exception {
            promptDialog.dismiss();
            Log.e("tag", "onOkhttpFail---------result=" + exception);
            switch (position) {
                case 113://评价
                    Toast.makeText(mContext, "评价失败", Toast.LENGTH_SHORT).show();
                    break;
                case 115:
                    Toast.makeText(mContext, "路线收藏失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }

        // Same handling as onOkhttpFail, for failures reported after the request was sent.
        @Override
        public void onExecuteFail(int position, String exception) throws Exception {
            promptDialog.dismiss();
            Log.e("tag", "onExecuteFail---------result=" + exception);
            switch (position) {
                case 113://评价
                    Toast.makeText(mContext, "评价失败", Toast.LENGTH_SHORT).show();
                    break;
                case 115:
                    Toast.makeText(mContext, "路线收藏失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }

        // Parses each reply by request code. A detail reply without code 200 clears detail, which
        // disables the data-dependent actions. A successful evaluation dismisses the popup and
        // refetches so the labels change to already-evaluated. A route-save reply with code 500
        // shows the server's codeDesc text.
        @Override
        public void onExecuteSSuccess(int position, String result) throws Exception {
            promptDialog.dismiss();
            Gson gson = new Gson();
            JSONObject jsonObject;
            Log.e("tag", "result=" + result);
            switch (position) {
                case 110:
                    detail = gson.fromJson(result, FreightOrderDetail.class);
                    // Gson returns null only for an empty body, and that case alone shows the busy
                    // toast; a non-200 code clears detail without any message.
                    if (detail != null) {
                        if (detail.getCode() == 200) {
                            setData();
                        } else {
                            detail = null;
                        }
                    } else {
                        Toast.makeText(FreightOrderEvaluateDetailActivity.this, "服务器繁忙", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 113://评价
                    try {
                        jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("code") == 200) {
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
                        Toast.makeText(mContext, "评价失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 115:
                    try {
                        jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("code") == 200) {
                            Toast.makeText(mContext, "路线收藏成功", Toast.LENGTH_SHORT).show();
                        } else if (jsonObject.getInt("code") == 500) {
                            Toast.makeText(mContext, jsonObject.getString("codeDesc"), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "路线收藏失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // A route-save reply that cannot be parsed is only logged, with no toast
                        // shown.
                        e.printStackTrace();
                    }
                    break;
            }
        }
    });

    /**
     * Any tag checkbox change rebuilds the evaluation text from all checked tags.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        changeEvaluteShow();
    }
}
