/*
 * Shows one errand order fetched from the logistics service and lets the user act on it according
 * to its status. loadData sends request 0, and onExecuteSSuccess parses the reply into data, sets
 * isLoaded and calls setView. setView fills the labels, builds the popup menu entries, starts a
 * countdown and reveals the one action panel that matches orderStatus. Buttons go through
 * onViewClicked, most of them into showDialog, whose confirm button fires one of the request
 * methods. Every reply comes back to onExecuteSSuccess and is told apart only by its request id.
 * The request methods share the field map as their JSON body, clearing and refilling it, and most
 * successful state changes close the screen with result 9998.
 */
package com.solrorel.shq.ui.activity.runningerrands.initiate;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.iwgang.countdownview.CountdownView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.freight.FreightOrderDetailMenuAdapter;
import com.solrorel.shq.adapter.runningerrands.snacht.RESnachtOrderProofsAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.BaseStatusbarActivity;
import com.solrorel.shq.bean.myBean.HeadPortraitBean;
import com.solrorel.shq.bean.runningerrands.RECancelOrder;
import com.solrorel.shq.bean.runningerrands.REOrderDetails;
import com.solrorel.shq.bean.runningerrands.REReorder;
import com.solrorel.shq.bean.runningerrands.RESimpleBean;
import com.solrorel.shq.bean.runningerrands.RESimpleBean2;
import com.solrorel.shq.http.JsonUtil;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.ui.activity.common.PaysWebViewActivity;
import com.solrorel.shq.ui.activity.freight.FreightBillParticulars;
import com.solrorel.shq.ui.activity.freight.FreightOrderStatusActivity;
import com.solrorel.shq.ui.activity.freight.MyBill;
import com.solrorel.shq.ui.activity.runningerrands.RErunningActivity;
import com.solrorel.shq.utils.CircleImageView;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.TDevice;
import com.solrorel.shq.utils.TimeUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.widget.StarRatingBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Passed as the CallBack of every request it sends, so all replies arrive on this one object in
 * onExecuteSSuccess or onExecuteFail. As a countdown end listener, its onEnd runs when the
 * countdown view reports that it has reached zero.
 */
public class REOrderDetailsActivity extends BaseStatusbarActivity implements CallBack, CountdownView.OnCountdownEndListener {

    @BindView(R.id.tv_title)
    TextView        tvTitle;
    @BindView(R.id.iv_message)
    ImageView       ivMessage;
    @BindView(R.id.tv_state)
    TextView        tvState;
    @BindView(R.id.iv_head_portrait)
    CircleImageView ivHeadPortrait;
    @BindView(R.id.tv_delivery_distance)
    TextView        tvDeliveryDistance;
    @BindView(R.id.tv_initiate_address)
    TextView        tvInitiateAddress;
    @BindView(R.id.tv_initiate_name)
    TextView        tvInitiateName;
    @BindView(R.id.tv_initiate_mobile)
    TextView        tvInitiateMobile;
    @BindView(R.id.tv_charge_address)
    TextView        tvChargeAddress;
    @BindView(R.id.tv_charge_name)
    TextView        tvChargeName;
    @BindView(R.id.tv_charge_mobile)
    TextView        tvChargeMobile;
    @BindView(R.id.tv_order_code)
    TextView        tvOrderCode;
    @BindView(R.id.tv_create_time)
    TextView        tvCreateTime;
    @BindView(R.id.ll_booking_time)
    LinearLayout    llBookingTime;
    @BindView(R.id.tv_booking_time)
    TextView        tvBookingTime;
    @BindView(R.id.ll_receipt_time)
    LinearLayout    llReceiptTime;
    @BindView(R.id.tv_receipt_time)
    TextView        tvReceiptTime;
    @BindView(R.id.tv_remarks)
    TextView        tvRemarks;
    @BindView(R.id.ll_remarks)
    LinearLayout    llRemarks;
    /**
     * Seller info row. It is made visible for statuses 2, 3, 4, 6 and 10, and each of those
     * branches also fills tvName, tvMobile and the star bar.
     */
    @BindView(R.id.rl_runningerrands_member_message)
    LinearLayout    llRunningErrandsMemberMessage;
    @BindView(R.id.tv_running_errands_appraise)
    TextView        tvRunningErrandsAppraise;
    @BindView(R.id.star_rating_bar)
    StarRatingBar mStarRatingBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_order_weight)
    TextView tvOrderWeight;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.countdownview)
    CountdownView                mCountdownview;
    @BindView(R.id.orderdetails_countdown)
    TextView mOrderdetailsCountdown;
    /**
     * Copy of data.getOrderStatus(), set in setView. onViewClicked reads it to decide what the
     * shared tocomplete button does. Before the first load it is 0, which matches no branch there,
     * so the button falls through to the delete path.
     */
    private int orderStatus;
    /**
     * Shown together with rlCancel only for status 8, with the buyer's cancel cause written into
     * tv_Cancellation_Reasons.
     */
    @BindView(R.id.ll_re_complaints)
    LinearLayout ll_yy;
    /**
     * Despite its name, this field is bound to rl_re_complaints and is revealed by setView only
     * for status 1.
     */
    @BindView(R.id.rl_re_complaints)
    RelativeLayout rlDontAnswer;
    @BindView(R.id.tv_re_complaints_result)
    TextView tv_Cancellation_Reasons;
    @BindView(R.id.rl_dontanswer)
    RelativeLayout rlCancel;
    @BindView(R.id.rl_re_orderdetails_runningerrands)
    RelativeLayout rlRunningErrands;
    @BindView(R.id.tv_re_orderdetails_havethegoods_complaints)
    TextView tvHaveTheGoodsComplaints;
    @BindView(R.id.tv_re_orderdetails_runningerrands_cancel)
    TextView tvRunningErrandsCancel;
    @BindView(R.id.tv_re_orderdetails_verify_code)
    TextView tvVerifyCode;
    @BindView(R.id.tv_re_orderdetails_havethegoods_appraise)
    TextView tvHaveTheGoodsAppraise;
    @BindView(R.id.ll_re_orderdetails_complaint)
    LinearLayout llComplaint;
    @BindView(R.id.tv_re_orderdetails_complaints_why)
    TextView tvComplaintWhy;
    @BindView(R.id.tv_re_orderdetails_complaints_status)
    TextView tvComplaintsStatus;
    @BindView(R.id.ll_re_orderdetails_complaints_result)
    LinearLayout llComplaintResult;
    @BindView(R.id.tv_re_orderdetails_complaints_result_why)
    TextView tvComplaintResultWhy;
    @BindView(R.id.tv_re_orderdetails_complaint_leave_message)
    TextView tvComplaintLeaveMessage;
    @BindView(R.id.rl_re_orderdetails_complaints)
    RelativeLayout rlComplaints;
    @BindView(R.id.tv_re_orderdetails_complaints_appraise)
    TextView tvComplaintsAppraise;
    @BindView(R.id.ll_re_orderdetails_the_complaint)
    LinearLayout llTheComplaint;
    @BindView(R.id.tv_re_orderdetails_the_complaint_why)
    TextView tvTheComplaintWhy;
    @BindView(R.id.rl_re_orderdetails_delivered)
    RelativeLayout rlDelivered;
    @BindView(R.id.tv_re_orderdetails_delivered_appraise)
    TextView tvDeliveredAppraise;
    @BindView(R.id.recyclerview_orderdetails_complaint)
    RecyclerView complaintRecyclerView;
    @BindView(R.id.recyclerview_orderdetails_the_complaint)
    RecyclerView theComplaintRecyclerView;
    @BindView(R.id.rl_re_orderdetails_tocomplete)
    RelativeLayout rlToComplete;
    @BindView(R.id.tv_re_orderdetails_tocomplete_appraise)
    TextView tvToCompleteAppraise;
    @BindView(R.id.ll_re_orderdetails_havethegoods)
    RelativeLayout rlHaveTheGoods;
    @BindView(R.id.tv_re_orderdetails_forthegoods_appraise)
    TextView tvForTheGoodsAppraise;
    @BindView(R.id.rl_re_orderdetails_forthegoods)
    RelativeLayout rlForTheGoods;
    @BindView(R.id.rl_gratuity)
    RelativeLayout rl_gratuity;
    @BindView(R.id.tv_gratuity)
    TextView mTvGratuity;
    @BindView(R.id.rl_re_orderdetails_forthepayment)
    RelativeLayout rlForThePayment;
    @BindView(R.id.iv_selfhead)
    ImageView ivSelfhead;
    /**
     * Milliseconds since data.getReceiveTime(). setView computes it only for statuses 2 and 3, and
     * the reminder menu item compares it with chuiDan. For any other status it stays 0.
     */
    private long elapsed;
    /**
     * One button with three roles. For status 10 it is relabelled and sends the abnormal-handling
     * report, for status 6 it opens the complaint screen, and for any other status it opens the
     * delete dialog.
     */
    @BindView(R.id.tv_re_orderdetails_tocomplete_delete)
    TextView                mTvTocompleteDelete;

    private FreightOrderDetailMenuAdapter adapter;
    /**
     * Labels behind adapter. setView replaces the contents and initMenu's click handler looks
     * entries up by position, so the list and the adapter must be kept in step through
     * adapter.setData.
     */
    private List<String> menus;
    private PopupWindow popupMenu;
    /**
     * Created once in initView and reused by every showDialog call. showDialog resets the
     * visibility of its parts and rebinds both buttons each time.
     */
    private AlertDialog     dialog;
    private View                        dialogView;
    /**
     * Order payload from the last successful load. It is null until request 0 returns code 200,
     * which is why most click paths check isLoaded before reading it.
     */
    private REOrderDetails.DataBean data;
    /**
     * Shared request body. cancel, updateOrderStatus, confirmTheGoods, upDateAmount, addAmount2
     * and orderPay2 all serialise it as JSON. Each filling method clears it first. cancel itself
     * does not fill it and sends whatever the caller put there.
     */
    private Map<String, Object> map = new HashMap<>();
    private int      userType;
    private String   orderId;
    /**
     * Sale number returned by the tip update (request 8). It is handed to addAmount and later to
     * the payment page for the tip.
     */
    private String salenumber;
    /**
     * Set to true only when request 0 returns code 200 and never set back to false. It guards the
     * click paths that read data.
     */
    private boolean  isLoaded    = false;
    /**
     * Keeps the leading-zero TextWatcher from being attached to the reused amount field more than
     * once. Without it, each opening of the dialog would stack another watcher on the same
     * EditText.
     */
    private boolean  amountWatcherAdded = false;
    /**
     * Reminder threshold: 30 × 60 × 1000 = 1,800,000 ms.
     */
    private long chuiDan = 30 * 60 * 1000;


    /**
     * Reads the launch arguments. orderId ends up in the URLs and bodies built from this field. A
     * missing "userType" yields 0, because Bundle.getInt defaults to 0.
     */
    @Override
    public boolean initBundle(Bundle bundle) {
        orderId = bundle.getString("orderId");
        userType = bundle.getInt("userType");
        return super.initBundle(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_re_orderdetails;
    }

    /**
     * Creates the reusable confirm dialog and the popup menu. setView later depends on menus and
     * adapter from initMenu already existing.
     */
    @Override
    protected void initView() {
        super.initView(this);
        tvTitle.setText("订单详情");
        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setImageResource(R.drawable.freight_order_status_list);

        // The star bar starts empty. setView puts half of the seller score on it once data
        // arrives.
        mStarRatingBar.setStarMark(0.0f);
        mStarRatingBar.setIsOnTouchEvent(true);

        dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_re_simpletext, null, false);
        dialog = UIHelper.getDialogUtils(mContext, dialogView);

        initMenu();
    }

    @Override
    protected void initData() {
        loadData();
    }

    /**
     * Child screens are opened with request code 9999. When one of them reports 9998, this screen
     * passes 9998 on to its own caller and closes, so its caller receives the same signal.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 9999 && resultCode == 9998) {
            setResult(9998);
            finish();
        }
    }

    /**
     * Dispatches every bound button by view id. Actions that read data either open showDialog or
     * send a request directly. Most of them are wrapped in an isLoaded check, so taps before the
     * first successful load do nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_message, R.id.tv_re_orderdetails_dontanswer_cancel, R.id.rl_runningerrands_member_message, R.id.tv_re_orderdetails_runningerrands_appraise, R.id.tv_re_orderdetails_runningerrands_cancel, R.id.tv_re_orderdetails_verify_code, R.id.tv_re_orderdetails_havethegoods_appraise, R.id.tv_re_orderdetails_forthegoods_appraise, R.id.tv_re_orderdetails_havethegoods_complaints, R.id.tv_re_orderdetails_delivered_appraise, R.id.tv_re_orderdetails_complaints_appraise, R.id.tv_re_orderdetails_delivered_confirm, R.id.tv_re_orderdetails_dontanswer_addamount, R.id.tv_re_orderdetails_runningerrands_details, R.id.tv_re_orderdetails_forthegoods_details, R.id.tv_re_orderdetails_delivered_details,R.id.iv_re_orderdetails_call,R.id.tv_re_orderdetails_cancel_reorder,R.id.tv_re_orderdetails_forthepayment_cancel,R.id.tv_re_orderdetails_forthepayment_payment,R.id.tv_re_orderdetails_tocomplete_delete,R.id.tv_re_orderdetails_tocomplete_appraise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_message:
                popupMenu.showAsDropDown(ivMessage);
                break;
            case R.id.tv_re_orderdetails_havethegoods_complaints:
                // A report status of "0" means no complaint has been filed yet. Any other value,
                // including null, shows the already-complained toast instead of opening
                // REComplaintsActivity.
                if ("0".equals(data.getReportStatus())) {
                    Intent intent = new Intent(mContext, REComplaintsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", data.getOrderId() + "");
                    bundle.putString("orderCode", data.getOrderCode());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 9999);
                } else {
                    ToastUtils.makeText(mContext, "订单已投诉");
                }
                break;
            case R.id.tv_re_orderdetails_runningerrands_appraise:
            case R.id.tv_re_orderdetails_delivered_appraise:
            case R.id.tv_re_orderdetails_havethegoods_appraise:
            case R.id.tv_re_orderdetails_forthegoods_appraise:
            case R.id.tv_re_orderdetails_tocomplete_appraise:
                Intent intent = new Intent(mContext, REAppraiseRunningListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("orderId", data.getOrderId() + "");
                // Sends type 0 to the appraise list when evaluateStatus is "0". Any other value,
                // including null, sends type 1.
                if ("0".equals(data.getEvaluateStatus())) {
                    bundle.putInt("type", 0);
                } else {
                    bundle.putInt("type", 1);
                }
                intent.putExtras(bundle);
                startActivityForResult(intent, 9999);
                break;
            // Same launch as the case above, kept as a separate branch for the complaints panel's
            // button.
            case R.id.tv_re_orderdetails_complaints_appraise:
                Intent i = new Intent(mContext, REAppraiseRunningListActivity.class);
                Bundle b = new Bundle();
                b.putString("orderId", data.getOrderId() + "");
                if ("0".equals(data.getEvaluateStatus())) {
                    b.putInt("type", 0);
                } else {
                    b.putInt("type", 1);
                }
                i.putExtras(b);
                startActivityForResult(i, 9999);
                break;
            case R.id.tv_re_orderdetails_delivered_confirm:
                // 确认收货
                if (isLoaded) {
                    showDialog(3, data.getOrderId() + "");
                }
                break;
            case R.id.tv_re_orderdetails_delivered_details:
            case R.id.tv_re_orderdetails_forthegoods_details:
            case R.id.tv_re_orderdetails_runningerrands_details:
                // Position strings hold "longitude,latitude". For "12.5,34.25", index 0 gives 12.5
                // as the longitude and index 1 gives 34.25 as the latitude, for both the start and
                // end points.
                if (isLoaded) {
                    Intent intent1 = new Intent(mContext, RErunningActivity.class);
                    String[] sLngLat = data.getTakePosition().split(",");
                    String[] eLngLat = data.getReceivePostiton().split(",");
                    intent1.putExtra("startAddress", data.getTakeAddress());
                    intent1.putExtra("endAddress", data.getReceiveAddress());
                    intent1.putExtra("orderId", data.getOrderId());
                    intent1.putExtra("sLongitude", Double.valueOf(sLngLat[0]));
                    intent1.putExtra("sLatitude", Double.valueOf(sLngLat[1]));
                    intent1.putExtra("eLongitude", Double.valueOf(eLngLat[0]));
                    intent1.putExtra("eLatitude", Double.valueOf(eLngLat[1]));
                    startActivity(intent1);
                }
                break;
            // The cancel buttons of three panels all share the cancel dialog, type 0.
            case R.id.tv_re_orderdetails_runningerrands_cancel:
            case R.id.tv_re_orderdetails_dontanswer_cancel:
            case R.id.tv_re_orderdetails_forthepayment_cancel:

                //取消跑腿
                if (isLoaded)
                    showDialog(0, data.getOrderId() + "");
                break;
            case R.id.tv_re_orderdetails_dontanswer_addamount:
                //添加小费
                if (isLoaded)
                    showDialog(5, data.getOrderId() + "");
                break;
            case R.id.iv_re_orderdetails_call:
                //拨打电话
                if (isLoaded)
                    showDialog(4, "");
                break;
            case R.id.tv_re_orderdetails_cancel_reorder:
                //重新下单
                if (isLoaded)
                    showDialog(2, data.getOrderId() + "");
                break;
            case R.id.tv_re_orderdetails_forthepayment_payment:
                //去支付
                if (isLoaded)
                    orderPay();
                break;
            case R.id.tv_re_orderdetails_tocomplete_delete:
                int status = orderStatus;
                // Status 10 sends the not-received report as request 11, with abnormalStauts 1.
                // The local raw map shadows the field map, so the shared request body is left
                // untouched.
                if (10 == status) {
                    Map map = new HashMap<>();
                    map.put("orderId", orderId);
                    map.put("abnormalStauts", 1);
                    map.put("seq", LoginUtil.getSeq(mContext));
                    map.put("abnormalDesc", "用户未收到货物，申请订单异常处理");
                    String addParamJson = getMyGson().toJson(map);
                    HttpInfo info = getHttpInfo(11, "http://logistics.example:23881/orders/abnormalHandle", RequestType.POST_JSON)
                            .setRequestTag("abnormalhandle")
                            .addParamJson(addParamJson).build();
                    OkHttpUtil.Builder().build().doAsync(info, this);
                    break;
                }
                // Status 6 makes the same button open the complaint screen if no complaint has
                // been filed, mirroring the complaints button of the status 4 panel.
                if (6 == status) {
                    if ("0".equals(data.getReportStatus())) {
                        Intent ii = new Intent(mContext, REComplaintsActivity.class);
                        Bundle b1 = new Bundle();
                        b1.putString("orderId", data.getOrderId() + "");
                        b1.putString("orderCode", data.getOrderCode());
                        ii.putExtras(b1);
                        startActivityForResult(ii, 9999);
                    } else {
                        ToastUtils.makeText(mContext, "订单已投诉");
                    }
                    break;
                }
                // Every other status treats the button as delete, confirmed through dialog type 1.
                if (isLoaded) {
                    // 删除订单
                    showDialog(1, data.getOrderId() + "");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onExecuteFail(HttpInfo info) {
        try {
            promptDialog.dismiss();
            int retCode = info.getRetCode();
            String retDetail = info.getRetDetail();
            LogUtils.e(TAG, "retCode == " + retCode + ", retDetail == " + retDetail);
            ToastUtils.makeText(mContext, getResources().getString(R.string.re_initiate_networkerror));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onExecuteSSuccess(HttpInfo info) {
        try {
            promptDialog.dismiss();
            int requestId = info.getRequestId();
            String retDetail = info.getRetDetail();
            Gson gson = info.myGson();
            if (requestId == 0) {
                REOrderDetails reOrderDetails = gson.fromJson(retDetail, REOrderDetails.class);
                // A non-200 detail reply leaves isLoaded false and the views unfilled, and shows
                // no toast.
                if (reOrderDetails.getCode() == 200) {
                    isLoaded = true;
                    data = reOrderDetails.getData();
                    setView();
                }
            } else if (requestId == 1) {
                RECancelOrder cancelOrder = gson.fromJson(retDetail, RECancelOrder.class);
                if (cancelOrder.getCode() == 200) {
                    RECancelOrder.DataBean cancelData = cancelOrder.getData();
                    // A null payload still counts as success and closes the screen; only the toast
                    // about remaining monthly cancellations is skipped.
                    if (cancelData!=null){
                        ToastUtils.makeText(mContext, "取消成功，您这个月还有" + cancelData.getExpressCancelNumber() + "次机会取消订单");
                    }
                    setResult(9998);
                    finish();
                }else {
                    ToastUtils.makeText(mContext,cancelOrder.getCodeDesc());
                }
            } else if (requestId == 2) {
                RESimpleBean reSimpleBean = gson.fromJson(retDetail, RESimpleBean.class);
                if (reSimpleBean.getCode() == 200) {
                    ToastUtils.makeText(mContext, "删除成功");
                    setResult(9998);
                    finish();
                } else {
                    ToastUtils.makeText(mContext, reSimpleBean.getCodeDesc());
                }
            } else if (requestId == 3) {
                RESimpleBean reSimpleBean = gson.fromJson(retDetail, RESimpleBean.class);
                if (reSimpleBean.getCode() == 200) {
                    ToastUtils.makeText(mContext, "订单创建成功");
                } else {
                    ToastUtils.makeText(mContext, reSimpleBean.getCodeDesc());
                }
                // Re-create closes the screen with 9998 whether or not the server accepted the
                // request; only the toast differs.
                setResult(9998);
                finish();
            } else if (requestId == 4) {
                HeadPortraitBean headPortraitBean = gson.fromJson(retDetail, HeadPortraitBean.class);
                if (headPortraitBean.getStatus() == 200) {
                    // Loads the avatar URL of the first user in the reply into the same view that
                    // setView filled from data.getHeadImg().
                    String url = headPortraitBean.getData().getUsers().get(0).getUrl();
                    ImageLoader.loadImage(((BaseActivity) mContext).getImageLoader(), ivHeadPortrait, url, R.mipmap.logo);
                }
            } else if (requestId == 5) {
                // Read as a loose map. A missing code concatenates to the text "null", which does
                // not equal "200", so it is treated as a failure and codeDesc is shown.
                Map map = JsonUtil.toMap(retDetail);
                String code = map.get("code") + "";
                String codeDesc = map.get("codeDesc") + "";
                if ("200".equals(code)) {
                    ToastUtils.makeText(mContext, "确认收货成功");
                    setResult(9998);
                    finish();
                } else {
                    ToastUtils.makeText(mContext, codeDesc);
                }
            } else if (requestId == 6) {
                // The payment-status endpoint answers with a bare body. Only the exact text "true"
                // opens the pay page for the tip, with comefrom 10010 and the salenumber saved
                // from request 8.
                if ("true".equals(retDetail)) {
                    Intent intent = new Intent(mContext, PaysWebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("comefrom", "10010");
                    bundle.putString("salenumber", salenumber);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    setResult(9998);
                    finish();
                } else {
                    ToastUtils.makeText(mContext, "添加小费失败");
                }
            } else if (requestId == 7) {
                // Same check for the order payment. Here the order id itself is passed as the sale
                // number, and comefrom is 10008.
                if ("true".equals(retDetail)) {
                    Intent intent = new Intent(mContext, PaysWebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("comefrom", "10008");
                    bundle.putString("salenumber", orderId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    setResult(9998);
                    finish();
                } else {
                    ToastUtils.makeText(mContext, "支付失败");
                }
            } else if (requestId == 8) {
                RESimpleBean2 reSimpleBean2 = gson.fromJson(retDetail, RESimpleBean2.class);
                // The tip update succeeded. Its data is kept as salenumber and passed straight to
                // addAmount, which sends request 6. The pay page opens only when that second reply
                // arrives.
                if (reSimpleBean2.getCode() == 200) {
                    salenumber = reSimpleBean2.getData() + "";
                    addAmount(reSimpleBean2.getData());
                } else {
                    ToastUtils.makeText(mContext, "添加小费失败");
                }
            } else if (requestId == 9) {
                RESimpleBean reSimpleBean = gson.fromJson(retDetail, RESimpleBean.class);
                if (reSimpleBean.getCode() == 200) {
                    ToastUtils.makeText(mContext, "催单成功");
                } else {
                    ToastUtils.makeText(mContext, "催单失败");
                }
            } else if (requestId == 11){
                // Only a code of 200 counts as success. Both outcomes show fixed toast text.
                Map map = JsonUtil.toMap(retDetail);
                String code = map.get("code") + "";
                String codeDesc = map.get("codeDesc") + "";
                if ("200".equals(code)) {
                    ToastUtils.makeText(mContext, "信息提交成功");
                }else {
                    ToastUtils.makeText(mContext, "信息提交失败");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One dialog serves six actions, chosen by type: 0 cancel, 1 delete, 2 reorder, 3 confirm
     * receipt, 4 call the runner, 5 add a tip. It first hides the note, title and amount row so
     * nothing carries over from the previous type, then shows what this type needs. Both buttons
     * are rebound on every call so the confirm handler uses the current type and orderId.
     */
    private void showDialog(final int type, final String orderId) {
        TextView tvZhu = (TextView) dialogView.findViewById(R.id.tv_re_simpletext_zhu);
        final TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_re_simpletext_title);
        final EditText etAmount = (EditText) dialogView.findViewById(R.id.et_re_simpletext_amount);
        RelativeLayout rlAmount = (RelativeLayout) dialogView.findViewById(R.id.rl_re_simpletext_amount);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_re_simpletext_cancel);
        TextView tvDetermine = (TextView) dialogView.findViewById(R.id.tv_re_simpletext_determine);
        tvZhu.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);
        rlAmount.setVisibility(View.GONE);
        if (!amountWatcherAdded) {
        amountWatcherAdded = true;
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "0" and then "5" gives "05", which has length 2 and starts with
                // 0, so it is parsed to 5, set back as "5", and the cursor is moved to the end.
                // That setText fires this watcher again, but the new length is 1, so there is no
                // loop.
                if ("".equals(etAmount.getText().toString().trim())) {

                } else {
                    // 去掉两位数金额的前导0
                    if (etAmount.getText().toString().trim().length() == 2 && etAmount.getText().toString().trim().startsWith("0")){
                        etAmount.setText(Integer.valueOf(etAmount.getText().toString().trim())+"");
                        etAmount.setSelection(etAmount.getText().toString().trim().length());
                    }
                }
            }
        });
        }

        // Status 11 gets the plain question. Every other status also shows the note line and warns
        // of a 1% fee.
        if (type == 0) {
            if (data.getOrderStatus() == 11) {
                tvTitle.setText("是否确定取消订单?");
            } else {
                tvZhu.setVisibility(View.VISIBLE);
                tvTitle.setText("取消订单将会扣除1%手续费,\n是否继续操作?");
            }

            tvTitle.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("确定删除该订单吗？");
        } else if (type == 2) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("确定重新发布订单吗？");
        } else if (type == 3) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("是否确认收货？");
        } else if (type == 4) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("是否拨打跑腿员电话？");
        } else if (type == 5) {
            rlAmount.setVisibility(View.VISIBLE);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The dialog is dismissed before the action runs, so it closes even if the action throws.
        // Every exception in the action is caught and printed.
        tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dialog.dismiss();
                    if (type == 0) {
                        // The shared map is filled here because cancel() only serialises whatever
                        // map already holds.
                        map.clear();
                        map.put("orderId", orderId);
                        map.put("seq", LoginUtil.getSeq(mContext));
                        cancel();
                    } else if (type == 1) {
                        updateOrderStatus(type, orderId);
                    }
                    else if (type == 2) {
                        // Copies the order's pickup and delivery contacts, coordinates, weight and
                        // remark into a REReorder and posts it on the default EventBus. It then
                        // broadcasts a bottom-bar jump with type 0 and closes this screen, plus
                        // the MyBill and FreightBillParticulars screens when their static
                        // instances are set.
                        REReorder reReorder = new REReorder();
                        reReorder.setInitiateAddress(data.getTakeAddress());
                        reReorder.setInitiateName(data.getTakeContact());
                        reReorder.setInitiateMobile(data.getTakePhone());
                        String[] sLngLat = data.getTakePosition().split(",");
                        reReorder.setInitiateLng(Double.valueOf(sLngLat[0]));
                        reReorder.setInitiateLat(Double.valueOf(sLngLat[1]));

                        reReorder.setChargeAddress(data.getReceiveAddress());
                        reReorder.setChargeName(data.getReceiveContact());
                        reReorder.setChargeMobile(data.getReceivePhone());
                        String[] eLngLat = data.getReceivePostiton().split(",");
                        reReorder.setChargeLng(Double.valueOf(eLngLat[0]));
                        reReorder.setChargeLat(Double.valueOf(eLngLat[1]));

                        reReorder.setWeight(data.getGoodsWeight());
                        reReorder.setRemarks(data.getRemark());
                        EventBus.getDefault().post(reReorder);
                        Intent intent = new Intent();
                        intent.setAction("INTENTFILTER_BOTTOMBARJUMP");
                        intent.putExtra("type", 0);
                        sendBroadcast(intent);
                        if(MyBill.mActivity!=null){
                            MyBill.mActivity.finish();
                        }
                        if(FreightBillParticulars.mActivity!=null) {
                            FreightBillParticulars.mActivity.finish();
                        }
                        finish();
                    } else if (type == 3) {
                        //确认收货
                        confirmTheGoods(orderId);
                    }else if (type == 4) {
                        // ACTION_VIEW on a tel: URI opens the dialer with the number filled in,
                        // rather than placing the call.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:"+data.getSellerPhone()));
                        startActivity(intent);
                    }else if (type == 5) {
                        // Empty input and zero are rejected with toasts; the dialog has already
                        // closed. Text that does not parse as an int, such as a value beyond the
                        // int range, throws NumberFormatException, which is caught below.
                        if ("".equals(etAmount.getText().toString().trim())){
                            ToastUtils.makeText(mContext,"请输入小费金额");
                            return;
                        }
                        if (Integer.valueOf(etAmount.getText().toString().trim())==0){
                            ToastUtils.makeText(mContext,"小费金额不能为0");
                            return;
                        }
                        upDateAmount(Integer.valueOf(etAmount.getText().toString().trim()));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
    }

    /**
     * Maps a dialog type to a status and a request id. Type 0 sends status 8 as request 1, type 1
     * sends status 9 as request 2, and any other type sends status 9 as request 100 with an empty
     * remark. Only types 0 and 1 show a loading prompt. Replies to request 1 are parsed as cancel
     * results.
     */
    private void updateOrderStatus(int type, String orderId) {
        map.clear();
        map.put("seq", LoginUtil.getSeq(mContext));
        map.put("orderId", orderId);
        if (type == 0) {
            map.put("status", 8);
        } else {
            map.put("status", 9);
        }
        // 1:删除 0：取消
        int method;
        if (type == 0) {
            map.put("remarks", "修改该订单状态为已取消");
            method = 1;
            promptDialog.showLoading("正在取消...");
        } else if (type == 1) {
            map.put("remarks", "修改该订单状态为已删除");
            method = 2;
            promptDialog.showLoading("正在删除...");
        } else {
            map.put("remarks", "");
            method = 100;

        }
        updateOrderStatus(method);
    }

    /**
     * 加载数据设置页面
     */
    private void setView() {
        // Runs after each successful detail load. It writes every field into the views, sets
        // orderStatus and the menu entries, and then picks the panel for the status.
        ImageLoader.loadImage(((BaseActivity) mContext).getImageLoader(), ivHeadPortrait, data.getHeadImg(), R.mipmap.logo);
        tvOrderWeight.setText(data.getGoodsWeight()+"公斤");
        tvDeliveryDistance.setText(UIHelper.getDistance(data.getFreightDistance()));
        tvInitiateAddress.setText(data.getTakeAddress());
        tvInitiateName.setText(data.getTakeContact());
        tvInitiateMobile.setText(data.getTakePhone());
        tvChargeAddress.setText(data.getReceiveAddress());
        tvChargeName.setText(data.getReceiveContact());
        tvChargeMobile.setText(data.getReceivePhone());
        tvOrderCode.setText(data.getOrderCode());
        // The booking time is shown when present, otherwise the creation time. Either one passes
        // through getTime, which drops everything after the last colon.
        if (data.getBookingTime() != null && !"".equals(data.getBookingTime())) {
            tvCreateTime.setText(getTime(data.getBookingTime()));
        } else {
            tvCreateTime.setText(getTime(data.getCreateTime()));
        }
        double gratuity = data.getGratuity();
        // A tip of exactly 0.0 hides the tip row. Any other value is formatted by
        // UIHelper.setPriceText.
        if (0.0 != gratuity) {
            String string = UIHelper.setPriceText(gratuity).toString();
            mTvGratuity.setText(string);
        } else {
            rl_gratuity.setVisibility(View.GONE);
        }
        String ordAmt = UIHelper.setPriceText(data.getOrderAmount()).toString();
        tvOrderAmount.setText(ordAmt);
        // The remarks row is made visible only when the remark is non-null and non-empty.
        if (data.getRemark() != null && !TextUtils.isEmpty(data.getRemark())) {
            tvRemarks.setText(data.getRemark());
            llRemarks.setVisibility(View.VISIBLE);
        }
        orderStatus = data.getOrderStatus();
        // Status 5 gets a fixed label. Every other status shows the server's own status text.
        if (orderStatus == 5) {
            tvState.setText("已投诉");
        } else {
            tvState.setText(data.getOrderStatusVal());
        }

        // Only statuses 2 and 3 get the reminder entry and compute elapsed. Example: a receive
        // time 40 minutes ago gives 2,400,000 ms, which is above the 1,800,000 ms threshold, so
        // the reminder is sent.
        if (this.orderStatus == 2 || this.orderStatus == 3) {
            menus.clear();
            LogUtils.e(TAG, "" + TimeUtil.string2Time(data.getReceiveTime()));
            LogUtils.e(TAG, "" + System.currentTimeMillis());
            elapsed = System.currentTimeMillis() - TimeUtil.string2Time(data.getReceiveTime());
            LogUtils.e(TAG, "" + elapsed);
            menus.add("催单");
            menus.add("订单状态");
        } else {
            menus.clear();
            menus.add("订单状态");
        }
        adapter.setData(menus);
        // Three server countdowns in seconds, each turned into milliseconds (90 becomes 90,000).
        // They share one view, so when several are non-zero, the last one started (in the order
        // cancel, take, finish) sets both the label and the time.
        if (data.getCancelCountDown()!=0){
            long countDown = data.getCancelCountDown()*1000L;
            mCountdownview.setVisibility(View.VISIBLE);
            mOrderdetailsCountdown.setVisibility(View.VISIBLE);
            mOrderdetailsCountdown.setText(getResources().getString(R.string.re_wlp_time_remain));
            mCountdownview.start(countDown);
        }
        if (data.getTakeCountDown()!=0){
            long countDown = data.getTakeCountDown()*1000L;
            mCountdownview.setVisibility(View.VISIBLE);
            mOrderdetailsCountdown.setVisibility(View.VISIBLE);
            mOrderdetailsCountdown.setText(getResources().getString(R.string.re_wfr_time_remain));
            mCountdownview.start(countDown);
        }
        LogUtils.e("-------","data.getFinishCountDown()="+data.getFinishCountDown());
        if (data.getFinishCountDown()!=0){
            LogUtils.e("-------","data.getFinishCountDown()="+data.getFinishCountDown());
            long countDown = data.getFinishCountDown()*1000L;
            mCountdownview.setVisibility(View.VISIBLE);
            mOrderdetailsCountdown.setVisibility(View.VISIBLE);
            mOrderdetailsCountdown.setText(getResources().getString(R.string.re_wf_time_remain));
            mCountdownview.start(countDown);
        }
        // One branch per status reveals its action panel. Statuses 2, 3, 4, 6 and 10 also fill the
        // seller row, with the star bar showing half the score (a score of 8 shows 4 stars), or
        // hidden when there is no score. Appraise and complaint buttons get their label only when
        // the matching status is "0"; otherwise the layout text stays.
        if (orderStatus == 2) {
            llRunningErrandsMemberMessage.setVisibility(View.VISIBLE);
            tvName.setText(data.getSellerName());
            tvMobile.setText(data.getSellerPhone());
            if (data.getSellerScore() != null) {
                mStarRatingBar.setStarMark(Float.valueOf(data.getSellerScore()) / 2);
            } else {
                mStarRatingBar.setVisibility(View.INVISIBLE);
            }
            rlRunningErrands.setVisibility(View.VISIBLE);
            // The cancel button appears only when the server's cancel status is 1.
            if (data.getCancelStatus() == 1) {
                tvRunningErrandsCancel.setVisibility(View.VISIBLE);
            }
            if ("0".equals(data.getEvaluateStatus())) {
                tvRunningErrandsAppraise.setText("评价订单");
            }
        } else if (orderStatus == 3) {
            llRunningErrandsMemberMessage.setVisibility(View.VISIBLE);
            tvName.setText(data.getSellerName());
            tvMobile.setText(data.getSellerPhone());
            if (data.getSellerScore() != null) {
                mStarRatingBar.setStarMark(Float.valueOf(data.getSellerScore()) / 2);
            } else {
                mStarRatingBar.setVisibility(View.INVISIBLE);
            }
            rlForTheGoods.setVisibility(View.VISIBLE);
            if ("0".equals(data.getEvaluateStatus())) {
                tvForTheGoodsAppraise.setText("评价订单");
            }
        } else if(orderStatus == 10){
            llRunningErrandsMemberMessage.setVisibility(View.VISIBLE);
            tvName.setText(data.getSellerName());
            tvMobile.setText(data.getSellerPhone());
            if (data.getSellerScore() != null) {
                mStarRatingBar.setStarMark(Float.valueOf(data.getSellerScore()) / 2);
            } else {
                mStarRatingBar.setVisibility(View.INVISIBLE);
            }
            rlDelivered.setVisibility(View.VISIBLE);
            // Status 10 reuses the tocomplete button as the not-received report; onViewClicked
            // handles the same status.
            mTvTocompleteDelete.setVisibility(View.VISIBLE);
            mTvTocompleteDelete.setText("未收到货");
            if ("0".equals(data.getEvaluateStatus())) {
                tvDeliveredAppraise.setText("评价订单");
            }
        } else if (orderStatus == 1) {
            rlDontAnswer.setVisibility(View.VISIBLE);
        } else if (orderStatus == 8) {
            ll_yy.setVisibility(View.VISIBLE);
            tv_Cancellation_Reasons.setText(data.getBuyerCancelCause());
            rlCancel.setVisibility(View.VISIBLE);
        } else if (orderStatus == 4) {
            llRunningErrandsMemberMessage.setVisibility(View.VISIBLE);
            tvName.setText(data.getSellerName());
            tvMobile.setText(data.getSellerPhone());
            if (data.getSellerScore() != null) {
                mStarRatingBar.setStarMark(Float.valueOf(data.getSellerScore()) / 2);
            } else {
                mStarRatingBar.setVisibility(View.INVISIBLE);
            }
            if ("0".equals(data.getReportStatus())) {
                tvHaveTheGoodsComplaints.setText("投诉订单");
            }
            if ("0".equals(data.getEvaluateStatus())) {
                tvHaveTheGoodsAppraise.setText("评价订单");
            }
            rlHaveTheGoods.setVisibility(View.VISIBLE);
        } else if (orderStatus == 6) {
            llRunningErrandsMemberMessage.setVisibility(View.VISIBLE);
            tvName.setText(data.getSellerName());
            tvMobile.setText(data.getSellerPhone());
            if (data.getSellerScore() != null) {
                mStarRatingBar.setStarMark(Float.valueOf(data.getSellerScore()) / 2);
            } else {
                mStarRatingBar.setVisibility(View.INVISIBLE);
            }
            mTvTocompleteDelete.setVisibility(View.VISIBLE);
            if ("0".equals(data.getReportStatus())) {
                mTvTocompleteDelete.setText("投诉订单");
            }
            if ("0".equals(data.getEvaluateStatus())) {
                tvToCompleteAppraise.setText("评价订单");
            }
            rlToComplete.setVisibility(View.VISIBLE);
            // Statuses 6 and 5 both build the complaint and appeal blocks.
            setComplaintsView();
        } else if (orderStatus == 5) {
            if ("0".equals(data.getEvaluateStatus())) {
                tvComplaintsAppraise.setText("评价订单");
            }
            rlComplaints.setVisibility(View.VISIBLE);
            setComplaintsView();
        }else if (orderStatus == 11) {
            rlForThePayment.setVisibility(View.VISIBLE);
        }
    }

    private void setComplaintsView() {
        // Fills the complaint block when reportStatus is not "0" and the appeal block when
        // appealStatus is not "0". The checks use "0".equals, so a null status also shows its
        // block. Each block puts its proof images into its own horizontal RecyclerView, or hides
        // that list when there are none.
        List<String> imgList = null;
        if (!"0".equals(data.getReportStatus())) {
            // The handling result picks the label. Null means under review. "0" means the
            // complaint failed, with the remarks shown when present and hidden otherwise. Any
            // other value means it succeeded.
            if (data.getHandleResultDesc() == null) {
                tvComplaintsStatus.setText("(审核中)");
            } else if ("0".equals(data.getHandleResultDesc())) {
                tvComplaintsStatus.setText("(投诉失败)");
                llComplaintResult.setVisibility(View.VISIBLE);
                if (data.getHandleRemarks() != null) {
                    tvComplaintResultWhy.setText(data.getHandleRemarks());
                }else {
                    tvComplaintResultWhy.setVisibility(View.GONE);
                }
            } else {
                tvComplaintsStatus.setText("(投诉成功)");
            }
            llComplaint.setVisibility(View.VISIBLE);
            tvComplaintWhy.setText(data.getComplaintsDesc());
            if (data.getComplaintsRemarks()!=null&&!TextUtils.isEmpty(data.getComplaintsRemarks())) {
                tvComplaintLeaveMessage.setText(data.getComplaintsRemarks());
            }else {
                tvComplaintLeaveMessage.setVisibility(View.GONE);
            }

            String complaintsProofs = data.getComplaintsProofs();
            if (!TextUtils.isEmpty(complaintsProofs)) {

                // The proof string is split on ";" only when it sorts after ";" by
                // String.compareTo. Otherwise the whole string becomes a single entry.
                if (complaintsProofs.compareTo(";") > 0) {
                    imgList = Arrays.asList(complaintsProofs.split(";"));
                } else {
                    imgList = new ArrayList<>();
                    imgList.add(complaintsProofs);
                }

                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false);
                RESnachtOrderProofsAdapter proofsAdapter = new RESnachtOrderProofsAdapter(mContext);
                complaintRecyclerView.setLayoutManager(layoutManager);
                complaintRecyclerView.setAdapter(proofsAdapter);
                proofsAdapter.addAll(imgList);
            }else {
                complaintRecyclerView.setVisibility(View.GONE);
            }
        }
        // The appeal block follows the same pattern and reuses imgList.
        if (!"0".equals(data.getAppealStatus())) {

            llTheComplaint.setVisibility(View.VISIBLE);
            if (data.getAppealRemarks() != null) {
                tvTheComplaintWhy.setText(data.getAppealRemarks());
            }
            String appealProofs = data.getAppealProofs();
            if (!TextUtils.isEmpty(appealProofs)) {

                if (appealProofs.compareTo(";") > 0) {
                    imgList = Arrays.asList(appealProofs.split(";"));
                } else {
                    imgList = new ArrayList<>();
                    imgList.add(appealProofs);
                }

                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false);
                RESnachtOrderProofsAdapter proofsAdapter = new RESnachtOrderProofsAdapter(mContext);
                theComplaintRecyclerView.setLayoutManager(layoutManager);
                theComplaintRecyclerView.setAdapter(proofsAdapter);
                proofsAdapter.addAll(imgList);
            }else {
                theComplaintRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    private void loadData() {
        // Request 0, a plain GET with the order id in the path. The loading prompt shown here is
        // closed by whichever callback arrives.
        promptDialog.showLoading(getResources().getString(R.string.re_initiate_loading));
        String url = "http://logistics.example:23881/orders/orderDetail/" + orderId ;
        LogUtils.e(TAG, "url == " + url);
        HttpInfo info = HttpInfo.Builder().setUrl(url).setRequesParamsType(RequestType.GET_URL)
                .setRequestId(0).setGson(getMyGson()).setRequestTag("orderdetailsloaddata").build();
        OkHttpUtil.Builder().build().doAsync(info, this);
    }

    private void updateOrderStatus(int requestId) {
        // POSTs the shared map as JSON under the given request id, so callers must fill map before
        // calling.
        String url = "http://logistics.example:23881/orders/updateOrderStatus";
        LogUtils.e(TAG, "url == " + url);
        LogUtils.e(TAG, "map == " + map.toString());
        HttpInfo info = HttpInfo.Builder().setUrl(url).setRequesParamsType(RequestType.POST_JSON)
                .setRequestId(requestId).setGson(getMyGson()).addParamJson(getMyGson().toJson(map))
                .setRequestTag("orderallupdateorderstatus").build();
        OkHttpUtil.Builder().build().doAsync(info, this);
    }

    private void anewCreateOrder(String orderId) {
        // Request 3, a GET with the order id as a query parameter. Its reply closes the screen
        // either way.
        promptDialog.showLoading("下单中...");
        String url = "http://logistics.example:23881/orders/anewCreateOrder?orderId=" + orderId;
        LogUtils.e(TAG, "url == " + url);
        HttpInfo info = HttpInfo.Builder().setUrl(url).setRequesParamsType(RequestType.GET_URL)
                .setRequestId(3).setGson(getMyGson()).setRequestTag("orderallanewcreateorder").build();
        OkHttpUtil.Builder().build().doAsync(info, this);
    }

    private void getHeadPortrait(String memberSeq) {
        // Request 4, with memberSeq appended as the strs query. No loading prompt is shown.
        String url = "http://users.example:60/rest/user/findBySeqs?strs=" + memberSeq;
        LogUtils.e(TAG, "url == " + url);
        HttpInfo info = HttpInfo.Builder().setUrl(url).setRequesParamsType(RequestType.GET_URL)
                .setRequestId(4).setGson(getMyGson()).setRequestTag("orderdetailsgetheadportrait").build();
        OkHttpUtil.Builder().build().doAsync(info, this);
    }

    public void confirmTheGoods(String oId) {
        // Request 5. The body carries the order id and an empty pickupCode.
        promptDialog.showLoading(getResources().getString(R.string.re_initiate_loading));
        map.clear();
        map.put("orderId", oId);
        map.put("pickupCode", "");
        String addParamJson = getMyGson().toJson(map);
        HttpInfo info = getHttpInfo(5, "http://logistics.example:23881/v1/orders/confirmTakeDelivery", RequestType.POST_JSON)
                .addParamJson(addParamJson)
                .setRequestTag("orderdetailsconfirmthegoods").build();
        OkHttpUtil.Builder().build().doAsync(info, this);
    }

    public void upDateAmount(int amount){
        // Request 8, using the order id from the launch bundle and the int parsed in the tip
        // dialog. A 200 reply leads into addAmount.
        promptDialog.showLoading(getResources().getString(R.string.re_initiate_loading));
        map.clear();
        map.put("orderId", orderId);
        map.put("gratuity", amount);
        String url = "http://logistics.example:23881/orders/sOrUGratuity";
        LogUtils.e(TAG, "url == " + url);
        LogUtils.e(TAG, "map == " + map.toString());
        String addParamJson = getMyGson().toJson(map);
        HttpInfo info = getHttpInfo(8, url, RequestType.POST_JSON)
                .addParamJson(addParamJson)
                .setRequestTag("orderdetailsupdateamount").build();
        OkHttpUtil.Builder().build().doAsync(info, this);
    }
    /**
     * 添加小费
     */
    public void addAmount2(long salenumber){
        // Posts a gratuity record with id and ssn both set to the given number, and fixed serial
        // and status values. It uses request id 6, so its reply goes through the same "true" check
        // as addAmount.
        promptDialog.showLoading(getResources().getString(R.string.re_initiate_loading));
        map.clear();
        map.put("id", salenumber);
        map.put("serial", 123456);
        map.put("status", 1);
        map.put("ssn", salenumber);
        String url = "http://logistics.example:23881/trade/orderGratuity";
        LogUtils.e(TAG, "map == " + map.toString());
        String addParamJson = getMyGson().toJson(map);
        HttpInfo info = getHttpInfo(6, url, RequestType.POST_JSON)
                .addParamJson(addParamJson)
                .setRequestTag("orderdetailsaddamount").build();
        OkHttpUtil.Builder().build().doAsync(info, this);
    }

    /**
     * 添加小费
     */
    public void addAmount(long orderNo){
        // Queries the payment-status endpoint with comefrom 10010 for the tip's order number, as
        // request 6. Nothing is paid here; the pay page opens only if the reply is "true".
        promptDialog.showLoading(getResources().getString(R.string.re_initiate_loading));
        String url = "http://checkout.example/api/GHT/SearchOrderStatus?comefrom=10010&orderNo=" + orderNo + "&busiMode=0";
        LogUtils.e(TAG, "url == " + url);
        HttpInfo info = HttpInfo.Builder().setUrl(url).setRequesParamsType(RequestType.GET_URL)
                .setRequestId(6).setGson(getMyGson()).setRequestTag("orderdetailsaddAmount").build();
        OkHttpUtil.Builder().build().doAsync(info, this);
    }

    private void orderPay2() {
        // Posts a payment record for this order as request 7, sharing the reply branch with
        // orderPay.
        map.clear();
        map.put("orderId", orderId);
        map.put("serial", 123456);
        map.put("status", 1);
        promptDialog.showLoading("正在支付...");
        String url = "http://logistics.example:23881/trade/orderPay";
        LogUtils.e(TAG, "url == " + url);
        LogUtils.e(TAG, "map == " + map.toString());
        HttpInfo info = HttpInfo.Builder().setUrl(url).setRequesParamsType(RequestType.POST_JSON)
                .setRequestId(7).setGson(getMyGson()).addParamJson(getMyGson().toJson(map))
                .setRequestTag("orderdetailsorderpay").build();
        OkHttpUtil.Builder().build().doAsync(info, this);
    }

    private void orderPay() {
        // Same status query as addAmount, but with comefrom 10008 and the order id. map is only
        // logged here, not sent.
        promptDialog.showLoading("正在支付...");
        String url = "http://checkout.example/api/GHT/SearchOrderStatus?comefrom=10008&orderNo=" + orderId + "&busiMode=0";
        LogUtils.e(TAG, "urlTAG == " + url);
        LogUtils.e(TAG, "map == " + map.toString());
        HttpInfo info = HttpInfo.Builder().setUrl(url).setRequesParamsType(RequestType.GET_URL)
                .setRequestId(7).setGson(getMyGson()).setRequestTag("orderdetailsorderpay").build();
        OkHttpUtil.Builder().build().doAsync(info, this);
    }

    private void cancel() {
        // Request 1, posting the shared map. showDialog fills it with orderId and seq before
        // calling. On success the reply also reports how many cancellations remain this month.
        promptDialog.showLoading(getResources().getString(R.string.re_initiate_loading));
        String url = "http://logistics.example:23881/v1/orders/cancelOrder";
        LogUtils.e(TAG, "url == " + url);
        LogUtils.e(TAG, "map == " + map.toString());
        HttpInfo info = HttpInfo.Builder().setUrl(url).setRequesParamsType(RequestType.POST_JSON)
                .setRequestId(1).setGson(getMyGson()).addParamJson(getMyGson().toJson(map))
                .setRequestTag("orderdetailscancel").build();
        OkHttpUtil.Builder().build().doAsync(info, this);
    }

    /**
     * 催单
     */
    private void reminder() {
        // Request 9, a GET with the order id in the path. No loading prompt is shown.
        String url = "http://logistics.example:23881/orders/reminder/" + orderId;
        LogUtils.e(TAG, "url == " + url);
        HttpInfo info = HttpInfo.Builder().setUrl(url).setRequesParamsType(RequestType.GET_URL)
                .setRequestId(9).setGson(getMyGson()).setRequestTag("orderdetailsgetheadportrait").build();
        OkHttpUtil.Builder().build().doAsync(info, this);
    }

    /**
     * init popup menu
     */
    private void initMenu() {
        // The popup has a fixed 150 dp width and holds a ListView. menus is created empty here and
        // filled by setView, so the popup has no entries before the first successful load.
        ListView mListView = new ListView(mContext);
        mListView.setBackgroundResource(R.drawable.shape_text_view_grey_round_corner);
        popupMenu = new PopupWindow(mListView, (int) TDevice.dp2px(mContext, 150), WindowManager.LayoutParams.WRAP_CONTENT);
        popupMenu.setBackgroundDrawable(new ColorDrawable());
        popupMenu.setFocusable(true);
        popupMenu.setTouchable(true);
        menus = new ArrayList<>(5);
        mListView.setAdapter(adapter = new FreightOrderDetailMenuAdapter(this));

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items are matched by their label text, so the labels added in setView must equal
                // these cases exactly. The order status entry reads data.getSellerPhone(), which
                // needs data to be loaded. The popup closes after any tap, including the route
                // entry, which has no action.
                switch (menus.get(position)) {
                    case "订单状态":
                        Intent intent = new Intent(mContext, FreightOrderStatusActivity.class);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("phone", data.getSellerPhone());
                        intent.putExtra("type", 1);
                        startActivity(intent);
                        break;
                    case "收藏路线":
                        break;
                    case "催单":
                        // Allowed only once more than chuiDan milliseconds have passed since the
                        // order was received.
                        if (elapsed > chuiDan) {
                            reminder();
                        } else {
                            ToastUtils.makeText(mContext, "接单时间大于30分钟才能催单!");
                        }
                        break;
                }
                popupMenu.dismiss();
            }
        });
    }

    private String getTime(String orderTime) {
        // Cuts at the last colon, so "10:30:15" becomes "10:30". A string with no colon is
        // returned unchanged, and a null argument throws.
        if (orderTime.indexOf(":") != -1) {
            orderTime = orderTime.substring(0, orderTime.lastIndexOf(":"));
        }
        return orderTime;
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before the base teardown so it no longer ticks once the screen is
        // destroyed.
        if (mCountdownview!=null){
            mCountdownview.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onEnd(CountdownView cv) {
        // When a countdown reaches zero, this sends the cancel request (request 1) with the
        // current contents of map, then hides the countdown view.
        cancel();
        mCountdownview.setVisibility(View.GONE);
    }
}
