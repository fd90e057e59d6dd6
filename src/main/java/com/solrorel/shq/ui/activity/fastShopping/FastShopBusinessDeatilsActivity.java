/*
 * Shows one shop's details, its delivery score and a preview of its reviews, and lets the user
 * dial the shop or open the full review list. initView starts a chain of three GET requests that
 * share mHandler: shop details (id 0), then the delivery score (id 1), then reviews (id 2). Each
 * request is sent only after the previous response parses with code 200. Each success stores
 * values in fields and posts a message number to handler, which then fills the views. Phone taps
 * open a bottom popup that can hand the number to the system dialer.
 */
package com.solrorel.shq.ui.activity.fastShopping;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.fastshopping.BusinessListViewAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.fastshopping.AvaluateBast;
import com.solrorel.shq.bean.fastshopping.BusinessDetailsInFo;
import com.solrorel.shq.bean.fastshopping.EvaluateEVA;
import com.solrorel.shq.bean.fastshopping.FieldValue;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.departmentstore.FastShoppingShopDetailsActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.widget.StarRatingBar;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 商家详情页
 */

public class FastShopBusinessDeatilsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.Iv_XQ_searchreturn)
    ImageButton IvXQSearchreturn;
    @BindView(R.id.ivKGShopPicture)
    ImageView ivKGShopPicture;
    @BindView(R.id.tv_shopName)
    TextView tvShopName;
    @BindView(R.id.tv_shopAddress)
    TextView tvShopAddress;
    @BindView(R.id.tv_shopTime)
    TextView tvShopTime;
    @BindView(R.id.tvShopSales)
    TextView tvShopSales;
    @BindView(R.id.tvShopOrders)
    TextView tvShopOrders;
    @BindView(R.id.tvShopEvaluate)
    TextView tvShopEvaluate;
    @BindView(R.id.tv_shopPhone_one)
    TextView tvShopPhone;
    @BindView(R.id.tv_shopPhone_two)
    TextView tvShopPhoneTwo;
    @BindView(R.id.tvAnnouncement)
    TextView tvAnnouncement;
    @BindView(R.id.ivEvaluate)
    ImageView ivEvaluate;
    @BindView(R.id.tv_evaluate_count)
    TextView tvEvaluateCount;
    @BindView(R.id.lvListView)
    MyListView lvMyListView;
    @BindView(R.id.tvMNotService)
    TextView tvMNotService;//尚未评价
    @BindView(R.id.tvEvaluateScore)
    TextView tvEvaluateScore;//配送评分
    @BindView(R.id.distribution)
    TextView distribution;//配送方式
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;//二维码
    @BindView(R.id.starratingbarOne)
    StarRatingBar starratingbarOne;//0 尚未评价   ，  1-5
    @BindView(R.id.it_KG_shopName)
    TextView itKGShopName;//顶部商家名称

    private BusinessListViewAdapter mBusinessListViewAdapter;//评价adapter
    /**
     * Shop sequence number used in every request URL. It is read with getIntExtra and widened to
     * long, and it is cast back to int when passed on in onClick.
     */
    private long mSeq;
    private String fastShop;
    /**
     * Delivery score from the id 1 response; handler case 2 treats -1 as no score yet.
     */
    private double serviceD;
    /**
     * Sent as the eva query parameter of the review request and never changed here.
     */
    private int eva = 0;
    /**
     * Both paging values stay at 1, so the score and review requests each ask for the first page
     * with one item; the review URL ends in pageIndex=1&pageSize=1&eva=0.
     */
    private int pageIndex = 1;
    private int pageSize = 1;
    //评价数量判断
    private int DataSize;
    private String mUserName;
    private int mService;
    private int mShopOrders;
    private String mServiceTime;
    private String mTelePhome;
    private String mMobile;
    private String mAdressDetail;
    private String mShopName;
    private String mAnnouncement;
    private String mPicture_Url;
    private String DeliverType;
    private String mQrCodeImgPath;


    /**
     * Starts as the empty list given to the adapter in initView. The id 2 response replaces the
     * reference, so handler case 3 must pass the new list to the adapter with setData.
     */
    private List<AvaluateBast.AvaluateData.EvaList> mEvaList = new ArrayList<>();
    /**
     * Created with the no-argument constructor while the activity is built, so it is bound to that
     * thread's looper. Message 1 fills shop details, 2 the delivery score and 3 the review list;
     * any other value is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //配送评分
                case 2:
                    // Double concatenation keeps the decimal part: a score of 4.5 shows "（4.5分）"
                    // and a score of 4 shows "（4.0分）".
                    if (serviceD == -1) {
                        tvEvaluateScore.setText("（还没有评分哦）");
                    } else {
                        tvEvaluateScore.setText("（" + serviceD + "分）");
                    }
                    break;
                //商家详情
                case 1:
                    //商家名称
                    if (!TextUtils.isEmpty(mShopName)) {
                        itKGShopName.setText(mShopName);
                        tvShopName.setText(mShopName);
                    }
                    //地址
                    if (!TextUtils.isEmpty(mAdressDetail)) {
                        tvShopAddress.setText(mAdressDetail);
                    }
                    //营业时间
                    if (!TextUtils.isEmpty(mServiceTime)) {
                        tvShopTime.setText(mServiceTime);
                    }
                    //销售
                    tvShopOrders.setText(mShopOrders + "单");
                    tvShopSales.setText(mShopOrders + "单");
                    //手机号码
                    if (TextUtils.isEmpty(mTelePhome)) {
                        tvShopPhone.setText(mMobile);
                    }
                    if (TextUtils.isEmpty(mMobile)) {
                        tvShopPhone.setText(mTelePhome);
                    }
                    if (!TextUtils.isEmpty(mTelePhome) && !TextUtils.isEmpty(mMobile)) {
                        if (mTelePhome.equals(mMobile)) {
                            tvShopPhone.setText(mTelePhome);
                        } else {
                            tvShopPhone.setText(mTelePhome);
                            tvShopPhoneTwo.setText(" / " + mMobile);
                        }
                    }
                    //配送方式
                    if (!TextUtils.isEmpty(DeliverType)) {
                        distribution.setText(DeliverType);
                    } else {
                        distribution.setText("自提");
                    }

                    //商家公告
                    if (!TextUtils.isEmpty(mAnnouncement)) {
                        tvAnnouncement.setText(mAnnouncement);
                    } else {
                        tvAnnouncement.setText("暂无公告");
                    }
                    //评价星星显示 0 尚未评价   ，  1-5
                    if (mService == 1) {
                        starratingbarOne.setVisibility(View.VISIBLE);
                        starratingbarOne.setIntegerMark(true);
                        starratingbarOne.setIsOnTouchEvent(true);
                        starratingbarOne.setStarMark(1.0f);
                    } else if (mService == 2) {
                        starratingbarOne.setVisibility(View.VISIBLE);
                        starratingbarOne.setIntegerMark(true);
                        starratingbarOne.setIsOnTouchEvent(true);
                        starratingbarOne.setStarMark(2.0f);
                    } else if (mService == 3) {
                        starratingbarOne.setVisibility(View.VISIBLE);
                        starratingbarOne.setIntegerMark(true);
                        starratingbarOne.setIsOnTouchEvent(true);
                        starratingbarOne.setStarMark(3.0f);
                    } else if (mService == 4) {
                        starratingbarOne.setVisibility(View.VISIBLE);
                        starratingbarOne.setIntegerMark(true);
                        starratingbarOne.setIsOnTouchEvent(true);
                        starratingbarOne.setStarMark(4.0f);
                    } else if (mService == 5) {
                        starratingbarOne.setVisibility(View.VISIBLE);
                        starratingbarOne.setIntegerMark(true);
                        starratingbarOne.setIsOnTouchEvent(true);
                        starratingbarOne.setStarMark(5.0f);
                    } else {
                        tvMNotService.setVisibility(View.VISIBLE);
                        tvMNotService.setText("还没有评分哦");
                    }
                    // A null or failed URL falls back to the no_image resource for both the shop
                    // picture and the QR code.
                    Glide.with(FastShopBusinessDeatilsActivity.this).load(mPicture_Url)
                            .placeholder(R.mipmap.no_image)
                            .error(R.mipmap.no_image)
                            .crossFade()
                            .into(ivKGShopPicture);

                    Glide.with(FastShopBusinessDeatilsActivity.this).load(mQrCodeImgPath)
                            .placeholder(R.mipmap.no_image)
                            .error(R.mipmap.no_image)
                            .crossFade()
                            .into(ivQrCode);
                    // The listener is attached only after details load, so taps on the picture
                    // before then do nothing here. The viewer gets a one-item list at position 0.
                    ivKGShopPicture.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            List<String> list = new ArrayList<String>();
                            list.add(mPicture_Url);
                            Intent intent = new Intent(FastShopBusinessDeatilsActivity.this, BigImageActivity.class);
                            intent.putStringArrayListExtra("imgPathList", (ArrayList<String>) list);
                            intent.putExtra("position", 0);
                            startActivity(intent);
                        }
                    });
                    break;
                case 3:
                    // The list is handed over and redrawn only when the id 2 response held at
                    // least one review (see the size check in the callback).
                    mBusinessListViewAdapter.setData(mEvaList);
                    mBusinessListViewAdapter.notifyDataSetChanged();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Receives all three responses. The id argument matches the request id passed to doGetRequest.
     * A non-200 code, a parse error or a missing nested object stops the chain at that step; the
     * exception is only printed. The three failure callbacks are empty, so a failed request leaves
     * the layout defaults and sends no later requests.
     */
    ResponseHandler mHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onExecuteSSuccess(int id, String result) {
            try {
                //商家详情
                if (id == 0) {
                    Gson gson = new Gson();
                    BusinessDetailsInFo businessDetailsInFo = gson.fromJson(result, BusinessDetailsInFo.class);
                    if (businessDetailsInFo.getCode() == 200) {

                        mShopOrders = businessDetailsInFo.getData().getShopOrders();
                        mService = businessDetailsInFo.getData().getService();
                        mServiceTime = businessDetailsInFo.getData().getShopInfo().getServerTime();
                        mTelePhome = businessDetailsInFo.getData().getShopInfo().getTelephone();
                        mMobile = businessDetailsInFo.getData().getShopInfo().getMobile();
                        mAdressDetail = businessDetailsInFo.getData().getShopInfo().getAdressDetail();
                        mShopName = businessDetailsInFo.getData().getShopInfo().getShopName();
                        mPicture_Url = businessDetailsInFo.getData().getShopInfo().getShopHeadImgPath();
                        mAnnouncement = businessDetailsInFo.getData().getShopInfo().getAnnouncement();
                        DeliverType = businessDetailsInFo.getData().getShopInfo().getDeliverType();
                        // The shop coordinates go into static fields of FieldValue rather than
                        // into this activity, so they stay set after this screen closes.
                        FieldValue.lng = businessDetailsInFo.getData().getShopInfo().getLng();
                        FieldValue.lat = businessDetailsInFo.getData().getShopInfo().getLat();
                        mQrCodeImgPath = businessDetailsInFo.getData().getShopInfo().getQrCodeImgPath();


                        // View updates are posted to handler, and the next request starts only
                        // after this response succeeded. This ordering makes the score request
                        // depend on the details request.
                        handler.sendEmptyMessage(1);
                        initDataFromNetTwo();
                    }
                }
                //配送评分
                if (id == 1) {
                    Gson gson = new Gson();
                    EvaluateEVA evaluateEVA = gson.fromJson(result, EvaluateEVA.class);
                    if (evaluateEVA.getCode() == 200) {
                        serviceD = evaluateEVA.getData().getServiceD();
                        handler.sendEmptyMessage(2);
                        initDataFromNetThree();
                    }
                }
                //评价列表
                if (id == 2) {
                    Gson gson = new Gson();
                    AvaluateBast avaluateBast = gson.fromJson(result, AvaluateBast.class);
                    if (avaluateBast.getCode() == 200) {
                        AvaluateBast.AvaluateData avaluateData = avaluateBast.getData();
                        mEvaList = avaluateBast.getData().getEvaList();
                        DataSize = avaluateData.getAllEvaSize();
                        // Written straight from the callback rather than through handler, and set
                        // even when the returned list is empty; the total and the one-item preview
                        // can differ.
                        tvEvaluateCount.setText("查看全部" + DataSize + "条评价");
                        if (mEvaList.size() > 0) {
                            handler.sendEmptyMessage(3);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDownloading(int id) {

        }

        @Override
        public void onExecuteFail(int id, String msg) {

        }

        @Override
        public void onOkhttpFail(int id, String e) {

        }
    });


    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_deatils_fast_shop;
    }


    @Override
    protected void initView() {
        itKGShopName = (TextView) findViewById(R.id.it_KG_shopName);

        // A missing extra gives -1, which is then sent as the seq parameter.
        mSeq = getIntent().getIntExtra("seq", -1);
        // A non-empty value makes the review link open FastShoppingShopDetailsActivity instead of
        // CommodityDetailsActivity.
        fastShop = getIntent().getStringExtra("fastShop");
        // The adapter must exist before any response arrives, because handler case 3 calls it.
        mBusinessListViewAdapter = new BusinessListViewAdapter(this, mEvaList);
        lvMyListView.setAdapter(mBusinessListViewAdapter);

        IvXQSearchreturn.setOnClickListener(this);
        tvEvaluateCount.setOnClickListener(this);
        tvShopPhone.setOnClickListener(this);
        tvShopPhoneTwo.setOnClickListener(this);

        //从接口获取数据

        initDataFromNet();

    }
    @Override
    protected void initData() {

    }
    /**
     * 获取商家详情
     */
    private void initDataFromNet() {
        // A logged-in user is identified by user name, otherwise by the value from
        // LoginUtil.getSeq.
        if (LoginUtil.getIsLogin()) {
            mUserName = LoginUtil.getUsername(FastShopBusinessDeatilsActivity.this);
        } else {
            mUserName = LoginUtil.getSeq(FastShopBusinessDeatilsActivity.this);
        }
        //获取商家详情
        String url = "http://api.shop.example:92/localQuickPurchase/goodsMongo/queryByShopIdMP?seq=" + mSeq + "&userName=" + mUserName;
        OkhttpHelper.getInstance().doGetRequest(0, url, mHandler);
    }

    /**
     * 商家评论
     */
    private void initDataFromNetThree() {
        // Called only after the delivery score succeeds; its response arrives with id 2.
        String url = "http://api.shop.example:92/localQuickPurchase/evaMongo/queryEVASeq?seq=" + mSeq + "&pageIndex=" + pageIndex + "&pageSize=" + pageSize + "&eva=" + eva;
        OkhttpHelper.getInstance().doGetRequest(2, url, mHandler);
    }

    /**
     * 配送评分
     */
    private void initDataFromNetTwo() {
        // Called only after shop details succeed; its response arrives with id 1.
        String url = "http://api.shop.example:92/localQuickPurchase/evaMongo/queryPageEVA?seq=" + mSeq + "&pageIndex=" + pageIndex + "&pageSize=" + pageSize;
        OkhttpHelper.getInstance().doGetRequest(1, url, mHandler);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Iv_XQ_searchreturn:
                finish();
                break;
            case R.id.tv_evaluate_count:
                // Before the full review list opens, any open instance of either detail screen,
                // found through its static field, is finished. The new one is started and this
                // screen closes, so only one detail screen stays on the back stack. Both targets
                // get type 1 and the seq as an int; only CommodityDetailsActivity also gets
                // isFrom.
                if (DataSize > 0) {
                    if (CommodityDetailsActivity.activity!=null){
                        CommodityDetailsActivity.activity.finish();
                        LogUtils.e("----test---","CommodityDetailsActivity="+CommodityDetailsActivity.activity);
                    }
                    if (FastShoppingShopDetailsActivity.activity!=null){
                        FastShoppingShopDetailsActivity.activity.finish();
                        LogUtils.e("----test---","FastShoppingShopDetailsActivity="+FastShoppingShopDetailsActivity.activity);
                    }
                    Intent intent;
                    if (TextUtils.isEmpty(fastShop)) {
                        intent = new Intent(FastShopBusinessDeatilsActivity.this, CommodityDetailsActivity.class);
                        intent.putExtra("isFrom", "BH");
                    } else {
                        intent = new Intent(FastShopBusinessDeatilsActivity.this, FastShoppingShopDetailsActivity.class);
                        LogUtils.e("----test2---","FastShoppingShopDetailsActivity="+FastShoppingShopDetailsActivity.activity);
                    }
                    intent.putExtra("type", 1);
                    intent.putExtra("seq", (int) mSeq);
                    startActivity(intent);
                    finish();
                } else {
                    // Shown when the review count is 0, including while the review response has
                    // not arrived yet.
                    ToastUtils.makeText(mContext, "商家暂时没有评价！");
                }
                break;

            case R.id.tv_shopPhone_one:
                // Uses the same telephone-first, mobile-fallback choice as the first phone view in
                // handler case 1.
                showPopwindow(TextUtils.isEmpty(mTelePhome) ? mMobile : mTelePhome);
                break;

            case R.id.tv_shopPhone_two:
                showPopwindow(mMobile);
                break;
            default:
                break;
        }
    }

    /**
     * popupWindow添加打电话项
     */
    private void showPopwindow(String phone) {
        // The popup is anchored to the first child of the content frame, which is the activity's
        // inflated layout.
        View view = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        View inflate = View.inflate(this, R.layout.popupwindow__menu_fastshop,
                null);
        Button btnCallPhone = (Button) inflate
                .findViewById(R.id.btn_camera_pop_phone);
        Button btnCancle = (Button) inflate
                .findViewById(R.id.btn_camera_pop_cancel);
        // A null number gives an empty button label; the untrimmed value is still what callPhone
        // receives.
        btnCallPhone.setText(phone == null ? "" : phone.toString().trim());

        DisplayMetrics dm = getResources().getDisplayMetrics();

        int mScreenWidth = dm.widthPixels;// 全屏宽
        int mScreenHeight = dm.heightPixels;// 全屏高

        // Sized to the full screen so the inflated layout covers the screen while it is open.
        // Because outside touches are off, the popup closes only through its own buttons.
        final PopupWindow popWindow = new PopupWindow(inflate, mScreenWidth,
                mScreenHeight);
        popWindow.setAnimationStyle(R.style.AnimBottom);// 设置动画效果
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);// 设置点击外部区域，不能取消popupWindows

        // 为按钮绑定事件
        View.OnClickListener clickListener = new View.OnClickListener() {

            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_camera_pop_phone:
                        callPhone(phone);
                        break;
                    case R.id.btn_camera_pop_cancel:// 关闭窗口
                        break;
                }
                // Runs after either button, so the popup always closes whether the user dials or
                // cancels.
                popWindow.dismiss();
            }
        };
        btnCallPhone.setOnClickListener(clickListener);
        btnCancle.setOnClickListener(clickListener);

        popWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;//申请电话获取权限

    /**
     * 跳转到系统拨号界面
     */
    private void callPhone(String phone) {
        // An empty or null number only shows a toast. Otherwise ACTION_DIAL opens the dialer with
        // the number filled in and does not place the call itself; for example "tel:" plus the
        // shop number.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.makeText(FastShopBusinessDeatilsActivity.this, "号码不能为空！");
        } else {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            startActivity(intent);
        }
    }

}
