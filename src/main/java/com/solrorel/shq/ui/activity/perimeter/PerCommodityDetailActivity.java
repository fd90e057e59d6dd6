/*
 * Shows one item from a merchant's listing, passed in through the launching Intent, as the header
 * row of a RecyclerView whose body is a "guess you like" list of similar goods loaded from the
 * server. initData reads the extras and requests the similar goods. When the adapter creates and
 * binds its header, the header views are looked up, the item's collection status is queried and
 * the item and shop fields are filled in. Every network reply comes back through the single
 * responseHandler and is routed by the integer request id: 100 add to collection, 101 similar
 * goods, 102 cancel collection, 103 collection status. Every click from the header, the bottom bar
 * and the call dialog goes through onClick, which reads state that setData and the replies leave
 * in fields.
 */
package com.solrorel.shq.ui.activity.perimeter;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.perimeter.PerGuessYouLikeItAdaper;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.perimeter.GuessYouLikeItEntity;
import com.solrorel.shq.bean.perimeter.MerchantDetailsEntity;
import com.solrorel.shq.bean.perimeter.PerBaseEntity;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for every clickable view and dialog button, and as the listener of
 * the refresh layout that wraps the list.
 */
public class PerCommodityDetailActivity extends BaseActivity implements View.OnClickListener, RecyclerRefreshLayout.SuperRefreshLayoutListener
{
    /**
     * Filled by setData from the shop's mobile and null until the header has been bound, so a
     * phone tap before that only shows the "号码为空" toast.
     */
    String phone = null;
    /**
     * The call dialog created by the last phone tap; each tap builds a new one, and either dialog
     * button dismisses it.
     */
    AlertDialog dialog;
    private ImageView ivCollect;
    private TextView tvGoods, tvTime, tvBrowse, tvMerchant, tvLocation, tvMerchantName, tvAddress, tvArea, tvType;
    private RecyclerView recyclerView;
    /**
     * One adapter holds both the header, which is the item detail, and the similar-goods rows.
     */
    private PerGuessYouLikeItAdaper adaper;
    private TextView tvDetail, tvShowDetail;
    private MerchantDetailsEntity merchantDetailsEntity;
    private GuessYouLikeItEntity guessYouLikeIt;//猜你喜欢的实体
    private RecyclerRefreshLayout recyclerRefreshLayout;//刷新布局控件
    /**
     * Full line count of the description, measured once in setShowLines and used as maxLines when
     * the text is expanded.
     */
    private int txtLines;
    /**
     * Collapsed line limit: a description with more lines than this gets the expand/collapse
     * toggle.
     */
    private int showLines = 5;
    /**
     * Set once the description has been measured and never reset, so a later setData keeps the
     * first measured count.
     */
    private boolean hasMeasure = false;
    /**
     * Decides in onClick whether a tap on the collect icon adds or cancels. It is false until a
     * reply to request 103, 100 or 102 sets it.
     */
    private boolean hasCollect;
    /**
     * The "FMseq" string extra, forwarded unchanged to PerMerchantActivity.
     */
    private String MyFMseq;
    /**
     * Shop SEQ taken from the shop detail in setData and sent as "fmseq" when a dial is recorded.
     */
    private int FMseq;
    private String Shopname;
    private String Adressdetail;
    /**
     * Index of the shown item in merchantDetailsEntity's list, from the "position" extra (default
     * 0).
     */
    private int position;

//    网络请求结果处理 handler
    ResponseHandler responseHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onDownloading(int total) throws Exception {
        }

        @Override
        public void onOkhttpFail(int Id, String error) throws Exception {
            // Only the similar-goods request (101) drives the refresh spinner, so only its failure
            // stops it; failed collect requests produce no feedback.
            if (Id == 101) {
                if (recyclerRefreshLayout != null) {
                    recyclerRefreshLayout.onComplete();//程序停止刷新
                }
            }
        }

        @Override
        public void onExecuteFail(int tId, String error) throws Exception {
            // Same rule as in onOkhttpFail, for failures reported after the request ran.
            if (tId == 101) {
                if (recyclerRefreshLayout != null) {
                    recyclerRefreshLayout.onComplete();//程序停止刷新
                }
            }
        }

        @Override
        public void onExecuteSSuccess(int tId, String t) throws Exception {
            Log.e("PerCommodityDeta", "result=" + t);
            Gson gson = new Gson();

            // Ids with no case, such as 33 from dial, produce only the log line above.
            switch (tId) {
                //                添加收藏
                case 100:
                    try {
                        // The add reply is parsed with Gson; status 200 marks the item collected
                        // and swaps the icon. Malformed JSON only prints a stack trace, so
                        // hasCollect stays as it was.
                        PerBaseEntity perBaseEntity = gson.fromJson(t, PerBaseEntity.class);
                        int status = perBaseEntity.getStatus();
                        if (200 == status) {
                            hasCollect = true;
                            ivCollect.setImageResource(R.drawable.per_commdodity_collected);
                            Toast.makeText(PerCommodityDetailActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(PerCommodityDetailActivity.this, "收藏失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    break;
                case 101://猜你喜欢
                    // The spinner is stopped before parsing so it ends even when the body fails to
                    // parse.
                    if (recyclerRefreshLayout != null) {
                        recyclerRefreshLayout.onComplete();//程序停止刷新
                    }
                    try {
                        guessYouLikeIt = gson.fromJson(t, GuessYouLikeItEntity.class);
                        if (guessYouLikeIt != null) {

                            if (guessYouLikeIt != null) {
                                // A status other than 200 shows the busy toast; status 200 with
                                // null or empty data leaves the list as it is.
                                if (guessYouLikeIt.getStatus() == 200) {
                                    if (guessYouLikeIt.getData() != null && guessYouLikeIt.getData().size() > 0) {
                                        Log.i("tag", "data  size============" + guessYouLikeIt.getData().size());
                                        adaper.addAlls(guessYouLikeIt.getData());
                                    }
                                } else {
                                    Toast.makeText(PerCommodityDetailActivity.this, "服务器繁忙", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    break;

                case 102:
                    // 取消收藏
                    try {
                        // Read with org.json rather than Gson. A body without a "status" key
                        // throws JSONException, which is caught, leaving hasCollect unchanged.
                        JSONObject jobj = new JSONObject(t);
                        int status = jobj.getInt("status");
                        if (200 == status) {
                            hasCollect = false;
                            ivCollect.setImageResource(R.drawable.per_commdodity_collect);
                            Toast.makeText(PerCommodityDetailActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(PerCommodityDetailActivity.this, "取消收藏失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 103:
                    // 是否收藏
                    try {
                        JSONObject jobject = new JSONObject(t);
                        int status = jobject.getInt("status");
                        // Status 200 means the item is already collected. Both branches must set
                        // hasCollect explicitly so the next tap sends the matching add or cancel
                        // request.
                        if (200 == status) {
                            hasCollect = true;
                            ivCollect.setImageResource(R.drawable.per_commdodity_collected);
                        } else {
                            hasCollect = false;//记得给值 否则点击后无变化
                            ivCollect.setImageResource(R.drawable.per_commdodity_collect);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

    });
    /**
     * True means the description is collapsed and the toggle reads "查看全部", so the next tap expands
     * it.
     */
    private boolean isShowAll = true;

    @Override
    protected void initView()
    {
        // 立即拨打
        RelativeLayout imRlphonenum = (RelativeLayout) findViewById(R.id.rl_per_commodity_phone);
        // These two buttons live in the activity layout, not in the header, so they are wired
        // here; header controls are wired in initHeaderView.
        imRlphonenum.setOnClickListener(this);

        // 预约
        RelativeLayout imRltime = (RelativeLayout) findViewById(R.id.rl_per_commodity_appointment);
        imRltime.setOnClickListener(this);

        initListView();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_per_commodity_detail;
    }

    @Override
    protected void initData()
    {

        MyFMseq = getIntent().getStringExtra("FMseq");
        merchantDetailsEntity = (MerchantDetailsEntity) getIntent().getSerializableExtra("merchantDetailsEntity");
        position = getIntent().getIntExtra("position", 0);

        // This log line walks the whole entity chain, so a missing extra or an out-of-range
        // position throws here, before any request is made.
        Log.i("tag", "merchantDetasEntity========Per========" + merchantDetailsEntity.getData().getList().getList().get(position).toString());
        Log.i("tag","position===Per=========="+position);
        // The reply arrives as id 101 and fills the list below the header.
        getCommodityDetail();

    }

    private void initListView()
    {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerRefreshLayout = (RecyclerRefreshLayout) findViewById(R.id.rrv_per_commodity_detail);
        // The spinner shows from the start and is stopped by the 101 reply, whether it succeeds or
        // fails.
        recyclerRefreshLayout.setRefreshing(true);
        recyclerRefreshLayout.setSuperRefreshLayoutListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adaper = new PerGuessYouLikeItAdaper(this);
        recyclerView.setAdapter(adaper);
        
        // The adapter creates the header lazily. The header view fields stay null until
        // onCreateHeaderHolder runs, so setData and the collect replies depend on it having run.
        adaper.setOnLoadingHeaderCallBack(new BaseRecyclerAdapter.OnLoadingHeaderCallBack()
        {
            @Override
            public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent)
            {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_per_commodity_header, parent, false);
                // The view is registered as the adapter's header before its children are looked up
                // and wired.
                adaper.setHeaderView(view);
                initHeaderView(view);

                return adaper.new HeaderViewHolder(view);
            }

            @Override
            public void onBindHeaderHolder(RecyclerView.ViewHolder headerHolder, int position)
            {
                Log.e("tag", "============onBindHeaderHolder==========" + position);
                // Each bind queries the collection status again and refills the fields. It uses
                // the activity's position field, not the parameter, which is the header's row in
                // the list.
                isCollect();

                setData(merchantDetailsEntity, PerCommodityDetailActivity.this.position);

            }

        });

    }

    /**
     * Wires the header controls to onClick and caches the text views that setData and the collect
     * replies write to.
     */
    private void initHeaderView(View view)
    {
        RelativeLayout imRlMerchant = (RelativeLayout) view.findViewById(R.id.rl_per_commodity_merchant);
        imRlMerchant.setOnClickListener(this);

        RelativeLayout imRlAddress = (RelativeLayout) view.findViewById(R.id.rl_per_commodity_address);
        imRlAddress.setOnClickListener(this);

        LinearLayout imLlInform = (LinearLayout) view.findViewById(R.id.ll_per_commodity_inform);
        imLlInform.setOnClickListener(this);

        tvShowDetail = (TextView) view.findViewById(R.id.tv_per_commodity_show);
        tvShowDetail.setOnClickListener(this);

        tvDetail = (TextView) view.findViewById(R.id.tv_per_commodity_detail);

        ImageView imPhone = (ImageView) view.findViewById(R.id.iv_per_commodity_phone);
        imPhone.setOnClickListener(this);

//        收藏
        ivCollect = (ImageView) view.findViewById(R.id.iv_per_commodity_collect);
        ivCollect.setOnClickListener(this);

        ImageView imBack = (ImageView) view.findViewById(R.id.iv_per_commodity_back);
        imBack.setOnClickListener(this);

        ImageView imShare = (ImageView) view.findViewById(R.id.iv_per_commodity_share);
        imShare.setOnClickListener(this);

        tvGoods = (TextView) view.findViewById(R.id.tv_per_commodity_goods);

        tvTime = (TextView) view.findViewById(R.id.tv_per_commodity_time);

        tvMerchant = (TextView) view.findViewById(R.id.tv_per_commodity_merchant);

        tvBrowse = (TextView) view.findViewById(R.id.tv_per_commodity_browse);

        tvLocation = (TextView) view.findViewById(R.id.tv_per_commodity_location);

        tvMerchantName = (TextView) view.findViewById(R.id.tv_per_commodity_phone_content);

        tvAddress = (TextView) view.findViewById(R.id.tv_per_commodity_address_content);

        tvArea = (TextView) view.findViewById(R.id.tv_per_commodity_area_content);

        tvType = (TextView) view.findViewById(R.id.tv_per_commodity_type_content);
    }



    private void setData(MerchantDetailsEntity merchantDetasEntity, int position)
    {

        // Uses the first shop entry and the item at position; an empty shop list or a bad index
        // throws IndexOutOfBoundsException.
        MerchantDetailsEntity.Data.Shopdetail shopdetail = merchantDetasEntity.getData().getShopdetail().get(0);
        MerchantDetailsEntity.Data.Lists.List2 list2 = merchantDetasEntity.getData().getList().getList().get(position);


        tvGoods.setText(list2.getTitle());

        tvTime.setText("发布时间:" + list2.getAddtime());

        tvBrowse.setText("已有" + list2.getBrowse_times() + "人浏览");

        tvMerchant.setText(shopdetail.getShopname());

        tvLocation.setText(shopdetail.getAdressdetail());

        tvMerchantName.setText(shopdetail.getUsername());

        tvType.setText(shopdetail.getKeyword());

        // Joins the parts with hyphens, for example province "A", city "B", area "C" gives
        // "A-B-C".
        tvArea.setText(shopdetail.getProvice() + "-" + shopdetail.getCity() + "-" + shopdetail.getArea());

        tvAddress.setText(shopdetail.getAdressdetail());

        // Phone, shop name, address and SEQ are cached for the later call dialog and dial record.
        phone = shopdetail.getMobile();

        Shopname = shopdetail.getShopname();

        Adressdetail = shopdetail.getAdressdetail();

        FMseq = shopdetail.getSEQ();

        tvDetail.setText(list2.getContentxt());
        // The line count is unknown until the text is laid out, so measuring is deferred to the
        // next draw.
        setShowLines(tvDetail);

    }

    @Override
    public void onClick(View view)
    {
        Intent intent;
        // The dialog's positive and negative buttons also arrive here, because phoneMerchantDialog
        // registers this activity as their listener.
        switch (view.getId()) {
//            返回
            case R.id.iv_per_commodity_back:
                finish();
                break;
//            商家
            case R.id.rl_per_commodity_merchant:

                intent = new Intent(this, PerMerchantActivity.class);
                intent.putExtra("FMseq", MyFMseq);
                startActivity(intent);
                break;
//            打电话
            case R.id.rl_per_commodity_phone:
            case R.id.iv_per_commodity_phone:
                // Any non-empty number opens the dialog. For a logged-in user the dial record is
                // posted right on this tap, before the dialog is confirmed; the call itself starts
                // only from the positive button.
                if (!TextUtils.isEmpty(phone)) {
                    phoneMerchantDialog();
                    if (LoginUtil.getIsLogin()) {
                        dial(phone);
                    }
                } else {
                    Toast.makeText(PerCommodityDetailActivity.this, "号码为空", Toast.LENGTH_SHORT).show();
                }
                break;
//            分享
            case R.id.iv_per_commodity_share:
                Toast.makeText(this, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
//            收藏
            case R.id.iv_per_commodity_collect:
                // A user who is not logged in is sent to the login screen, and the collection
                // state is left untouched.
                if (!LoginUtil.getIsLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // The request is chosen from the local hasCollect; the icon flips only when
                    // the server replies with status 200.
                    if (hasCollect) {
                        cancelCollect();
                    } else {
                        // 收藏
                        collectCommodity();
                    }
                }
                break;
//            预约
            case R.id.rl_per_commodity_appointment:
                Toast.makeText(this, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
//            展示全部
            case R.id.tv_per_commodity_show:
                Drawable drawable;
                // Example: an 8-line description gives txtLines = 8; the first tap sets maxLines 8
                // and shows the up arrow, the second sets it back to 5.
                if (isShowAll) {
                    tvDetail.setMaxLines(txtLines);
                    isShowAll = false;
                    tvShowDetail.setText("点击收起");
                    drawable = prepareDrawable(R.drawable.per_up_red);
                } else {
                    tvDetail.setMaxLines(showLines);
                    isShowAll = true;
                    tvShowDetail.setText("查看全部");
                    drawable = prepareDrawable(R.drawable.per_down_red);

                }
                // setCompoundDrawables draws with the drawable's own bounds, which prepareDrawable
                // has already set.
                tvShowDetail.setCompoundDrawables(null, null, drawable, null);

                break;
//            举报
            case R.id.ll_per_commodity_inform:

                Toast.makeText(this, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_dialog_per_positive:
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Dials whatever number phone holds when the dialog is confirmed.
                call(phone);
                break;
            case R.id.tv_dialog_per_negative:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
        }
    }

    private Drawable prepareDrawable(int id)
    {
        Drawable drawable = getResources().getDrawable(id);
        // Sets the bounds to the drawable's minimum size, because setCompoundDrawables needs
        // bounds set beforehand.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * 猜你喜欢的相似商品
     */
    private void getCommodityDetail()
    {
        // Nothing is appended after the "?", so the request is the same for every item.
        String url = "http://api.shop.example:90//rest/goods/similarity?";
        OkhttpHelper.getInstance().doGetRequest(101,url,responseHandler);
        Log.i("tag", "tCommodityDetail  -------------url" + url );

    }

    /**
     * 是否收藏
     */
    private void isCollect()
    {

        // Reads the same "position" extra as the field, so the query targets the item shown in the
        // header.
        int position = getIntent().getIntExtra("position", 0);
        MerchantDetailsEntity.Data.Lists.List2 list2 = merchantDetailsEntity.getData().getList().getList().get(position);
        // Asks whether the logged-in user's seq has collected this item id; the reply arrives as
        // 103.
        String url = "http://api.shop.example:90/rest/goods/selectCollection?seq=" + LoginUtil.getSeq(this) + "&productId=" + list2.getId();
        OkhttpHelper.getInstance().doGetRequest(103,url,responseHandler);
        Log.i("tag", "is collect  information  -------------url" + url);

    }

    
    /**
     * 添加收藏
     */
    private void collectCommodity(){
        int position = getIntent().getIntExtra("position", 0);
        MerchantDetailsEntity.Data.Lists.List2 list2 = merchantDetailsEntity.getData().getList().getList().get(position);
        
        // The parameters are posted as a JSON object of strings built from the shown list item;
        // the reply arrives as 100.
        Map<String,String> params = new HashMap<>();
        params.put("seq", LoginUtil.getSeq(this));
        params.put("title", list2.getTitle());
        params.put("coverImg", list2.getCover_img());
        params.put("price", list2.getPrice());
        params.put("units", list2.getUnits());
        params.put("mobile", String.valueOf(list2.getMobile()));
        params.put("productId", String.valueOf(list2.getId()));
        params.put("fmseq", String.valueOf(list2.getSeq()));

        String url = "http://api.shop.example:90/rest/goods/addCollection.json";
        Log.i("tag", "add  information  gson-------------" + params);

        OkhttpHelper.getInstance().postString(100, url, new Gson().toJson(params), responseHandler);

    }

    /**
     * 取消收藏
     */
    private void cancelCollect()
    {
        int position = getIntent().getIntExtra("position", 0);
        MerchantDetailsEntity.Data.Lists.List2 list2 = merchantDetailsEntity.getData().getList().getList().get(position);
        // The reply arrives as 102 and clears hasCollect only on status 200.
        String url = "http://api.shop.example:90/rest/goods/deleteCollection?" + "productId=" + list2.getId() + "&seq=" + LoginUtil.getSeq(this);
        OkhttpHelper.getInstance().doGetRequest(102,url,responseHandler);

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
//        获取定位信息
        if (requestCode == 100 && resultCode == RESULT_OK) {
            String address = data.getStringExtra("address");
            String province = data.getStringExtra("area");
            String city = data.getStringExtra("street");
            String longitude = data.getDoubleExtra("longitude", 0) + "";
            String latitude = data.getDoubleExtra("latitude", 0) + "";
            String county = data.getStringExtra("city");

            if (TextUtils.isEmpty(address)) {
                Toast.makeText(this, "当前定位不可用", Toast.LENGTH_SHORT).show();
            } else {
                tvAddress.setText(address);
            }
            String district = data.getStringExtra("province");
        }
    }
    //    拨打电话的dialog
    private void phoneMerchantDialog()
    {
         // show() runs before setContentView so the custom layout replaces the default alert
         // content instead of being overwritten when the dialog is first created.
         dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_per_call, null);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The dialog takes two thirds of the screen width, for example 1080 px gives 720 px.
        attributes.width = displayMetrics.widthPixels * 2 / 3;
        window.setAttributes(attributes);

        TextView tvPhone = (TextView) dialogView.findViewById(R.id.tv_dialog_per_phone);
        tvPhone.setText(phone);

        TextView tvPositive = (TextView) dialogView.findViewById(R.id.tv_dialog_per_positive);
        tvPositive.setOnClickListener(this);
        TextView tvNegative = (TextView) dialogView.findViewById(R.id.tv_dialog_per_negative);
        tvNegative.setOnClickListener(this);


    }

    // 拨打电话
    private void call(String phone)
    {
        // ACTION_VIEW with a "tel:" URI opens the dialer with the number filled in rather than
        // placing the call directly.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * 拨打电话点击量
     */
    private void dial(String mobile){

        String dialPhonenum = "http://api.shop.example:90/rest/sh/recods/dial.json";
        Map<String,String> params = new HashMap<>();
        // Uses the shop fields cached by setData; the post uses id 33, which the reply handler
        // only logs.
        params.put("fmseq", String.valueOf(FMseq));
        params.put("seq", LoginUtil.getSeq(this));
        params.put("shopname", Shopname);
        params.put("address", Adressdetail);
        params.put("mobile", mobile);
        params.put("type", "1");

        OkhttpHelper.getInstance().postString(33, dialPhonenum, new Gson().toJson(params), responseHandler);


    }

//    设置展开 收起状态的行数
    private void setShowLines(final TextView tvDetail)
    {
        // A pre-draw listener is used because getLineCount is only meaningful once the text has
        // been laid out.
        ViewTreeObserver viewTreeObserver = tvDetail.getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener()
        {
            @Override
            public boolean onPreDraw()
            {
                // The listener removes itself first, so each setShowLines call measures at most
                // once.
                tvDetail.getViewTreeObserver().removeOnPreDrawListener(this);
                if (!hasMeasure) {
                    txtLines = tvDetail.getLineCount();

                    Log.i("tag", " txtLines====================" + txtLines);

                    hasMeasure = true;

                    // Example: 3 lines is at most 5, so the toggle is hidden and the full text
                    // shows; 12 lines shows the toggle, limits the text to 5 lines and resets
                    // isShowAll so the first tap expands.
                    if (txtLines <= showLines) {
                        tvShowDetail.setVisibility(View.GONE);
                    } else {
                        isShowAll = true;
                        tvShowDetail.setVisibility(View.VISIBLE);
                        //                        设置maxLines 展示的行数 默认展示展示5行
                        tvDetail.setMaxLines(showLines);
                    }
                }

                // Returning true lets the current frame draw; the maxLines change brings a new
                // layout.
                return true;
            }
        });
    }

    /**
     * No paging: the similar-goods list is requested once, from initData.
     */
    @Override
    public void onLoadMore()
    {

    }

    @Override
    public void onRefreshing()
    {
//             模拟网络加载数据
        responseHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (recyclerRefreshLayout != null && recyclerRefreshLayout.isRefreshing()) {
                    recyclerRefreshLayout.onComplete();//程序停止刷新
                }
            }
        }, 500);
    }

    @Override
    protected void onDestroy()
    {
        responseHandler.setmCallback(responseHandler);
        super.onDestroy();

    }
}
