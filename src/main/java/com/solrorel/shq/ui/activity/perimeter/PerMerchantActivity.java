/*
 * Shows a shop's home page, keyed by the FMseq extra from the launching intent. initView binds the
 * views and click handlers and loads the header image from a path built from FMseq. initData reads
 * the user's stored coordinates and then sends the detail GET. The shared responseHandler receives
 * the results of all three requests. A GET_DATA success with at least one shop detail stores the
 * phone number, fills the service grid and the header fields, and measures the introduction to
 * decide whether the expand/collapse toggle is shown. Logged-in users also have browse and dial
 * records posted. The call row does nothing until a response with status 200 has arrived.
 */
package com.solrorel.shq.ui.activity.perimeter;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.perimeter.PerMerchantAdaper;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.perimeter.MerchantDetailsEntity;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.map.NaviActivity;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.widget.perimeter.NonScrollGridView;

import java.util.HashMap;
import java.util.Map;

/**
 * 店铺首页
 */
public class PerMerchantActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ivIcon;// 头像
    private TextView tvName;// 店名
    private TextView tvTime;// 时间
    private TextView tvArea;// 区域
    private TextView tvAddress;// 地址
    private TextView tvDetail;// 综合介绍
    private TextView tvProclamation;// 公告
    private TextView tvShrink;// 展开或收起布局
    private LinearLayout llSevice;// 服务信息
    private NonScrollGridView gvServiceInformation;
    /**
     * Set to true when the introduction is clipped to showLines, so true means the next toggle tap
     * will expand the text to txtLines.
     */
    private boolean isShowAll;// 当前是否为展开状态
    private int showLines = 4;// 默认显示行数
    private boolean hasMeasure = false;// 保证多次测量时，只使用第一次的结果，因注册了FIRst draw监听，否则在收起时，还是会调用监听
    /**
     * Full line count of the introduction, read once in the first pre-draw pass and used as the
     * max lines when expanding.
     */
    private int txtLines;
    /**
     * Mobile number of the first shop detail; stays null if that list is missing, so the call row
     * then shows the empty-number toast.
     */
    private String phone;
    /**
     * Shop key from the intent; used in the image path and in every request, and forwarded to the
     * commodity, information and navigation screens.
     */
    private String FMseq;
    /**
     * 详情数据
     */
    private MerchantDetailsEntity merchantDetailsEntity;
    /**
     * 店铺经纬度
     */
    private double mShopLng;
    /**
     * Both shop coordinates stay 0.0 until setData runs, and are passed to navigation as the end
     * point.
     */
    private double mShopLat;
    /**
     * 用户经纬度
     */
    private double userLat;
    /**
     * Start point for navigation; 0 when no coordinate is stored.
     */
    private double userLng;
    private TextView tvNoData;// 无数据提示布局

    /**
     * Set only when the detail response has status 200, even if it contains no shop detail; gates
     * the call row in onClick.
     */
    private boolean isGetData;// 是否加载数据提示

    /**
     * 弹窗
     */
    private AlertDialog dialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_per_merchant;
    }

    @Override
    protected void initView() {
        // The title bar's back button is restyled here: the icon is swapped and the background
        // removed to suit the white bar.
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        // 修改ImageBack
        iv_back.setImageResource(R.drawable.per_back_left);
        iv_back.setBackground(null);


        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setTextColor(getResources().getColor(R.color.per_title_color));
        findViewById(R.id.rl_title).setBackgroundColor(Color.WHITE);
        tvTitle.setText("店铺首页");

        ivIcon = (ImageView) findViewById(R.id.iv_per_merchant_icon);
        tvName = (TextView) findViewById(R.id.tv_per_merchant_name);
        tvTime = (TextView) findViewById(R.id.tv_per_merchant_time);
        tvArea = (TextView) findViewById(R.id.tv_per_merchant_area);
        tvAddress = (TextView) findViewById(R.id.tv_per_merchant_address);
        tvDetail = (TextView) findViewById(R.id.tv_per_merchant_detail);
        tvProclamation = (TextView) findViewById(R.id.tv_per_merchant_proclamation_detail);
        tvShrink = (TextView) findViewById(R.id.tv_per_merchant_shrink);
        tvShrink.setOnClickListener(this);
        /**查看更多公告*/
        findViewById(R.id.ll_per_merchant_proclamation_more).setOnClickListener(this);
        /**导航*/
        findViewById(R.id.ll_per_merchant_address).setOnClickListener(this);
        /**拨打电话*/
        findViewById(R.id.rl_per_merchant_call).setOnClickListener(this);
        gvServiceInformation = (NonScrollGridView) findViewById(R.id.gv_per_merchant_service_information);

        FMseq = getIntent().getStringExtra("FMseq");
        // The header image is requested immediately from FMseq alone, independent of the detail
        // request.
        String url = "http://img.example//shopperDoc/D" + FMseq + "/zheng/shop1.jpg";
        ImageLoader.loadImage(getImageLoader(), ivIcon, url, R.mipmap.no_image);
        setOnClickListener();
        tvNoData= (TextView) findViewById(R.id.tv_no_data);

    }
    @Override
    protected void initData() {
        // Missing stored coordinates default to 0; otherwise the stored string is parsed as a
        // double.
        if (LoginUtil.getLat(this) == null){
            userLat = 00;
        }else {
            userLat = Double.valueOf(LoginUtil.getLat(this));
        }

        if (LoginUtil.getLng(this)==null){
            userLng =00;
        }else {
            userLng = Double.valueOf(LoginUtil.getLng(this));
        }
        // The request is sent only after both user coordinates are set.
        getData();
    }

    private void setOnClickListener() {
        /**
         * 条目点击事件，跳转商品详情activity 携带FMseq
         */
        gvServiceInformation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                Intent intent = new Intent(PerMerchantActivity.this, PerCommodityDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("merchantDetailsEntity", merchantDetailsEntity);
                intent.putExtras(bundle);
                intent.putExtra("position", position);
                intent.putExtra("FMseq", FMseq);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_per_merchant_shrink:
                // True means the text is clipped. For example, with txtLines 7 and showLines 4,
                // the first tap shows all 7 lines with the collapse label and the up arrow, and
                // the next tap clips back to 4 lines.
                if (isShowAll){
                    // 当前状态为展开并且全部展示
                    tvDetail.setMaxLines(txtLines);
                    isShowAll = false;
                    // 设置文字及背景图片
                    tvShrink.setText("点击收起");
                    tvShrink.setCompoundDrawables(null, null, prepareDrawable(R.drawable.per_up_red), null);
                }else { // 状态为部分展示
                    tvDetail.setMaxLines(showLines);
                    isShowAll = true;
                    // 设置文字及背景图片
                    tvShrink.setText("查看全部");
                    tvShrink.setCompoundDrawables(null, null, prepareDrawable(R.drawable.per_down_red), null);
                }
                break;
            case R.id.ll_per_merchant_proclamation_more:// 查看更多公告
                Intent intent = new Intent(this, PerInformationActivity.class);
                intent.putExtra("FMseq",FMseq);
                startActivity(intent);
                break;
            // Shop coordinates come from setData and user coordinates from initData; the extra
            // keys (endLon, endLat, startLat, startLng) must match what NaviActivity reads.
            case R.id.ll_per_merchant_address:// 导航
                Intent navi = new Intent(this,NaviActivity.class);
                navi.putExtra("endLon",mShopLng);
                navi.putExtra("endLat",mShopLat);
                navi.putExtra("startLat",userLat);
                navi.putExtra("startLng",userLng);
                startActivity(navi);
                break;
            case R.id.rl_per_merchant_call:// 拨打电话
                // Before a status-200 response arrives, tapping the call row does nothing at all.
                if (isGetData) {
                    if (!TextUtils.isEmpty(phone)) {
                        phoneMerchantDialog(phone);
                    } else {
                        Toast.makeText(this, "号码为空", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * The adapter receives the whole entity, not only the item list.
     */
    private void setAdapter(MerchantDetailsEntity merchantDetailsEntity) {
        gvServiceInformation.setAdapter(new PerMerchantAdaper(this,merchantDetailsEntity));
    }

    /**
     * Returns early when the shop detail list is missing or empty, leaving the text views blank
     * and the shop coordinates at 0. Only the first entry is used, and its name and address are
     * cached for dial().
     */
    private void setData(MerchantDetailsEntity merchantDetailsEntity) {
        if (merchantDetailsEntity.getData().getShopdetail() == null || merchantDetailsEntity.getData().getShopdetail().size() <= 0) {
            return;
        }
        MerchantDetailsEntity.Data.Shopdetail shopdetail = merchantDetailsEntity.getData().getShopdetail().get(0);

        Shopname = shopdetail.getShopname();
        Adressdetail = shopdetail.getAdressdetail();

        tvName.setText(shopdetail.getShopname());
        tvTime.setText(shopdetail.getRegisttime());
        tvArea.setText(shopdetail.getProvice() + "-" + shopdetail.getCity() + "-" + shopdetail.getArea());
        tvAddress.setText(shopdetail.getAdressdetail());
        tvProclamation.setText(TextUtils.isEmpty(merchantDetailsEntity.getData().getAnnouncement()) ? "暂无数据" : merchantDetailsEntity.getData().getAnnouncement());

        // A browse record is posted each time a detail response is shown to a logged-in user.
        if (LoginUtil.getIsLogin()) {
            browse(shopdetail.getShopname(),shopdetail.getAdressdetail());
        }
        tvDetail.setText(TextUtils.isEmpty(merchantDetailsEntity.getData().getIntroduce()) ? "暂无数据" : merchantDetailsEntity.getData().getIntroduce());
        // Called after the introduction text is set, so the pending pre-draw measures the new
        // text.
        setShowLines(tvDetail);
        mShopLat = shopdetail.getLat();
        mShopLng = shopdetail.getLng();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The line count is only known after layout, so it is read in a pre-draw callback. If the text
     * has 4 lines or fewer, the toggle is hidden. Otherwise the text is marked clipped and limited
     * to 4 lines. The listener is never removed; hasMeasure stops later passes, such as those
     * after an expand, from collapsing the text again. Returning true lets each frame draw.
     */
    private void setShowLines(final TextView tvDetail) {
        tvDetail.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                if(!hasMeasure){
                    txtLines = tvDetail.getLineCount();
                    Log.i("tag"," txtLines====================" + txtLines );
                    hasMeasure = true;
                    if (txtLines <= showLines) {
                        tvShrink.setVisibility(View.GONE);
                    } else {
                        isShowAll = true;
                        tvShrink.setVisibility(View.VISIBLE);
                        tvDetail.setMaxLines(showLines);
                    }
                }
                return true;
            }
        });
    }

    /**
     * 详情页拨打电话
     *
     * @param phone
     */
    private void phoneMerchantDialog(final String phone) {
        // 设置界面
        dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before its content view is replaced with the custom layout.
        dialog.show();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_per_call, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // Dialog width is two thirds of the screen width; for example, 1080 px gives 720 px.
        params.width = getResources().getDisplayMetrics().widthPixels * 2 / 3;
        window.setAttributes(params);
        // 数据初始化
        TextView tvPhone = (TextView) view.findViewById(R.id.tv_dialog_per_phone);
        TextView tvPositive = (TextView) view.findViewById(R.id.tv_dialog_per_positive);
        TextView tvNegative = (TextView) view.findViewById(R.id.tv_dialog_per_negative);
        tvPhone.setText(phone);
        // 确定拨打电话
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming closes the dialog, opens the dialer, and, for a logged-in user, posts
                // a dial record.
                if (dialog != null) { // 关闭dialog
                    dialog.dismiss();
                }
                call(phone);
                if (LoginUtil.getIsLogin()) {
                    dial(phone);
                }

            }
        });
        // 取消拨打电话
        tvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) { // 关闭dialog
                    dialog.dismiss();
                }
            }
        });
    }

    private void call(String num) {
        // ACTION_VIEW with a tel: URI opens the dialer with the number filled in instead of
        // placing the call directly.
        Intent intent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("tel:" + num));
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private Drawable prepareDrawable(int id) {
        Drawable drawable = getResources().getDrawable(id);
        // 必须设置图片大小，否则不显示
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    //***************************************************数据请求*********************************************************************

    private final static int GET_DATA = 112;
    /**
     * The request codes let the shared responseHandler tell which request a result belongs to.
     */
    private final static int POST_BROWSE = 113;
    private final static int POST_CALLL = 114;

    /**
     * pageNum is fixed at 1, so only the first 20 items are requested.
     */
    private int pageSize = 20;

    /**
     * 请求数据
     */
    private void getData() {
        String url = "http://rest.example:90/rest/shop/getshopdetail?FMseq=" + FMseq + "&pageNum=1&pageSize=" + pageSize;
        Log.i("PerMerchantActivity", "url==================" + url);
        OkhttpHelper.getInstance().doGetRequest(GET_DATA, url, responseHandler);
    }

    /**
     * All three requests share this handler. Only GET_DATA changes the UI; browse and dial results
     * are only logged, and their failures are ignored.
     */
    ResponseHandler responseHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onDownloading(int progress) throws Exception {

        }

        @Override
        public void onExecuteSSuccess(int what, final String result) throws Exception {
            Gson gson = new Gson();
            Log.e("PerMerchantActivity", "result="+result );
            switch (what) {
                case GET_DATA:
                    merchantDetailsEntity = gson.fromJson(result, MerchantDetailsEntity.class);
                    System.out.println("-------------------" + merchantDetailsEntity);
                    Log.e("PerMerchantActivity","merchantDetailsEntity======" + merchantDetailsEntity);
                    if (merchantDetailsEntity != null ){
                        if (merchantDetailsEntity.getStatus() == 200){
                            isGetData = true;
                            // A status-200 response without a shop detail still sets isGetData but
                            // leaves phone null and shows the no-data label.
                            if (merchantDetailsEntity.getData().getShopdetail() != null && merchantDetailsEntity.getData().getShopdetail().size()>0){
                                // 获取拨打电话号码
                                phone = merchantDetailsEntity.getData().getShopdetail().get(0).getMobile();
                                setAdapter(merchantDetailsEntity);
                                setData(merchantDetailsEntity);
                                // The no-data label reflects the nested item list, so it can
                                // appear even when the shop header is filled in.
                                if (merchantDetailsEntity.getData().getList() == null || merchantDetailsEntity.getData().getList().getList() ==null
                                        ||merchantDetailsEntity.getData().getList().getList().size() <= 0){
                                    tvNoData.setVisibility(View.VISIBLE);
                                }else {
                                    tvNoData.setVisibility(View.GONE);
                                }
                            }else {
                                tvNoData.setVisibility(View.VISIBLE);
                            }

                        }else {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    }else {
                        tvNoData.setVisibility(View.VISIBLE);
                    }

                    break;
                case POST_BROWSE:
                    Log.e("PerMerchantActivity", "borwse result="+result );
                    break;
                case POST_CALLL:
                    Log.e("PerMerchantActivity", "call  result="+result );
                    break;
            }

        }

        @Override
        public void onExecuteFail(int what, String result) throws Exception {
            // Both failure callbacks show the no-data label and a toast for the detail request
            // only.
            if (what == GET_DATA) {
                tvNoData.setVisibility(View.VISIBLE);
                Toast.makeText(PerMerchantActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onOkhttpFail(int what, String result) throws Exception {
            if (what == GET_DATA) {
                tvNoData.setVisibility(View.VISIBLE);
                Toast.makeText(PerMerchantActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }
    });

    /**
     * 浏览店铺时 发送数据
     */
    private void browse(String shopName,String address){
        Map<String,String> params = new HashMap<>();
        params.put("fmseq",FMseq);
        params.put("seq", LoginUtil.getSeq(this));
        params.put("shopname",shopName );
        params.put("address",address);
        params.put("type", "1");
        String json = new Gson().toJson(params);

        String url = "http://rest.example:90/rest/sh/recods/browse.json";
        OkhttpHelper.getInstance().postString(POST_BROWSE, url, json, responseHandler);
    }

    /**
     * 拨打电话时 发送数据
     */
    private void dial(String phone){
        Map<String,String> params = new HashMap<>();
        params.put("fmseq",FMseq);
        params.put("seq", LoginUtil.getSeq(this));
        params.put("shopname",Shopname);
        params.put("address",Adressdetail);
        params.put("mobile",phone);
        params.put("type", "1");// 1 代表店铺
        String json = new Gson().toJson(params);
        String url = "http://rest.example:90/rest/sh/recods/dial.json";
        OkhttpHelper.getInstance().postString(POST_CALLL, url, json, responseHandler);
    }
    @Override
    protected void onDestroy() {
        responseHandler.setmCallback(responseHandler);
        super.onDestroy();
    }

    /**
     * Written in setData and read by dial().
     */
    private String Shopname;
    private String Adressdetail;

}
