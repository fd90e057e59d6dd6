/*
 * Shows a paged list of the user's bill entries, fetched as JSON and appended into a recycler
 * list, with balance totals shown above it. initData builds the query from pageNo, from userType
 * (mapped from the launching intent's "type"), and from the optional month and income/charge-off
 * filters, then sends it with request id 0. mHandlrer parses the reply and fills the views.
 * Pull-to-refresh, the month picker and the filter sheet each reset pageNo to 1 and set isClean,
 * so the next reply replaces the list. Load-more raises pageNo until it reaches the page count
 * taken from the last reply.
 */
package com.solrorel.shq.ui.activity.freight;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.freight.FreightMyBillAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.freight.FreightMyBillRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.BottomSlideDialog;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.utils.flyn.Eyes;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * Registered as the refresh layout's listener in initView, so pull-down calls onRefreshing and
 * reaching the end calls onLoadMore.
 */
public class MyBill extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_message)
    ImageView iv_message;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.text_avail_money)
    TextView textAvailMoney;
    @BindView(R.id.text_freeze_money)
    TextView textFreezeMoney;

    @BindView(R.id.RentalMoneyCount)
    TextView RentalMoneyCount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ErrorLoadingView)
    ErrorLoadingView errorLoadingView;
    @BindView(R.id.Rffos)
    RecyclerRefreshLayout Rffos;
    @BindView(R.id.tv_dataTime)
    TextView tv_dataTime;
    @BindView(R.id.LLBill)
    LinearLayout LLBill;

    /**
     * Static handle to the live instance; onDestroy clears it only while it still points at this
     * instance.
     */
    public static Activity mActivity;
    /**
     * 1-based page number sent as pageNo; every refresh or filter change puts it back to 1.
     */
    private int pageNo = 1;
    /**
     * Page count from the last successful reply, total divided by 12 and rounded up; it stays 0
     * until a reply arrives, so a load-more before then goes straight to the no-more branch.
     */
    private int page;
    private FreightMyBillAdapter adapter;
    /**
     * Holds only the page parsed from the latest reply.
     */
    private List<FreightMyBillRoot.Lists> data = new ArrayList<>();
    /**
     * Accumulates every page loaded since the last clear; item clicks index into this list.
     */
    private List<FreightMyBillRoot.Lists> list = new ArrayList<>();
    /**
     * Set by refresh and filter actions so the next non-empty reply empties list before appending;
     * a reply with zero total leaves it set.
     */
    private boolean isClean;
    private int userType;
    private BottomSlideDialog mBottomSlideDialog;
    private int type;
    /**
     * -1 omits the revenue parameter; the income button sets 1 and the charge-off button sets 0.
     */
    private int revenue = -1;
    /**
     * Null until a month is picked, then "yyyy-MM", which adds a findDate parameter to every later
     * request.
     */
    private String findDate = null;
    protected PromptDialog promptDialog;
    /**
     * Receives every request sent with this handler; each outcome calls Rffos.onComplete before
     * anything else.
     */
    ResponseHandler mHandlrer = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestId, String msg) throws Exception {
            Rffos.onComplete();
            errorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
        }

        @Override
        public void onExecuteFail(int requestId, String msg) throws Exception {
            Rffos.onComplete();
            errorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
        }

        @Override
        public void onExecuteSSuccess(int requestId, String result) throws Exception {
            Rffos.onComplete();
            Gson gson = new Gson();
            System.out.println("----------" + result);
            // Request id 0 is the only one this activity sends, so only that case parses a reply.
            switch (requestId) {
                case 0:
                    FreightMyBillRoot finds = gson.fromJson(result, FreightMyBillRoot.class);
                    if (finds.getCode() == 200) {
                        // Example: a total of 25 gives ceil(25 / 12.0) = 3 pages, matching the
                        // fixed pageSize of 12 in the query.
                        page = (int) Math.ceil(finds.getData().getPage().getTotal() / 12.0);
                        // A zero total skips the list update and shows the empty-list message
                        // instead.
                        if (finds.getData().getPage().getTotal() != 0) {
                            errorLoadingView.setVisibility(View.GONE);
                            data = finds.getData().getPage().getList();
                            textAvailMoney.setText(finds.getData().getAvailMoney() + "");
                            textFreezeMoney.setText(finds.getData().getFreezeMoney() + "");
                            RentalMoneyCount.setText(finds.getData().getTotalMoney() + "");
                            // Clearing here, not when the refresh starts, keeps the old rows
                            // visible until new data arrives.
                            if (isClean) {
                                list.clear();
                                isClean = false;
                            }
                            list.addAll(data);
                            // The adapter receives the whole accumulated list, not just the new
                            // page.
                            adapter.addAlls(list);
                            // State 1 when fewer than 12 entries have been gathered in total,
                            // otherwise state 2.
                            adapter.setState(list.size() < 12 ? 1 : 2,
                                    true);
                        } else {
                            errorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                        }
                    } else {
                        // A non-200 code resets the total to "0" but leaves the two balance fields
                        // as they were.
                        RentalMoneyCount.setText("0");
                        errorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                    }
                    break;

            }
        }

        @Override
        public void onDownloading(int progress) throws Exception {
        }
    });

    @Override
    protected void initView() {
        mActivity = this;
        StatusBarUtils.setWindowStatusBarColor(this, R.color.umeng_socialize_ucenter_bg);
        promptDialog = new PromptDialog(this);
        // A missing extra gives -99, which falls to the last branch and maps to userType 11.
        type = getIntent().getIntExtra("type", -99);
        LogUtils.d("user_type", "type:::" + type);
        iv_message.setVisibility(View.VISIBLE);
        iv_message.setImageResource(R.mipmap.type_chose);
        ivBack.setImageResource(R.drawable.per_back_left);
        ivBack.setBackground(null);
        tvTitle.setTextColor(getResources().getColor(R.color.per_title_color));
        // Types 1 and 2 get a light status bar and a white title bar; every other type keeps the
        // default title colour.
        if (type == 1 || type == 2) {
            Eyes.setStatusBarLightMode(this, getResources().getColor(R.color.white));
            rlTitle.setBackgroundColor(getResources().getColor(R.color.re_white));
        } else {
            rlTitle.setBackgroundColor(getResources().getColor(R.color.umeng_socialize_ucenter_bg));
        }
        tvTitle.setText("账单明细");
        LinearLayoutManager mManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mManager);
        adapter = new FreightMyBillAdapter(this, mHandlrer);
        recyclerView.setAdapter(adapter);
        // Shows the refreshing state at once, since initData's first request is sent without a
        // pull gesture.
        Rffos.setRefreshing(true);
        Rffos.setSuperRefreshLayoutListener(this);

        // Retry resends the same query initData would build from the current pageNo and filters,
        // but does not touch LLBill.
        errorLoadingView.setErrorLoadingCallBack(new ErrorLoadingView.ErrorLoadingCallBack() {
            @Override
            public void OnClickListener() {
                // Same type-to-userType mapping as initData: 0→1, 1→2, 2→12, anything else→11.
                if (type == 0) {
                    userType = 1;
                } else if (type == 1) {
                    userType = 2;
                } else if (type == 2) {
                    userType = 12;
                } else {
                    userType = 11;
                }
                String url;
                if (TextUtils.isEmpty(findDate)) {
                    if (revenue == 0 || revenue == 1) {
                        url = "http://trade.example:23881/trade/findTrades?pageNo=" + pageNo + "&pageSize=" + 12 + "&seq=" + LoginUtil.getSeq(mContext) + "&userType=" + userType + "&revenue=" + revenue;
                    } else {
                        url = "http://trade.example:23881/trade/findTrades?pageNo=" + pageNo + "&pageSize=" + 12 + "&seq=" + LoginUtil.getSeq(mContext) + "&userType=" + userType;
                    }
                } else {
                    if (revenue == 0 || revenue == 1) {
                        url = "http://trade.example:23881/trade/findTrades?pageNo=" + pageNo + "&pageSize=" + 12 + "&seq=" + LoginUtil.getSeq(mContext) + "&userType=" + userType + "&findDate=" + findDate + "&revenue=" + revenue;
                    } else {
                        url = "http://trade.example:23881/trade/findTrades?pageNo=" + pageNo + "&pageSize=" + 12 + "&seq=" + LoginUtil.getSeq(mContext) + "&userType=" + userType + "&findDate=" + findDate;
                    }
                }
                // Uses request id 0, so the reply goes through the same parsing path as a normal
                // load.
                OkhttpHelper.getInstance().doGetRequest(0, url, mHandlrer);
                System.out.println("----------" + url);
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                // The position is taken from list, which is the same list handed to the adapter.
                Intent intent1 = new Intent(MyBill.this, FreightBillParticulars.class);
                // Both ids are sent as strings, along with the int type, for the details screen.
                intent1.putExtra("tradeId", "" + list.get(position).getTradeId());
                intent1.putExtra("orderId", "" + list.get(position).getOrderId());
                intent1.putExtra("type", type);
                LogUtils.d("user_type", "type:::" + type);
                startActivity(intent1);
            }
        });
    }


    @Override
    protected void initData() {
        // Types 2 and any other value also hide LLBill, so only types 0 and 1 show the balance
        // block.
        if (type == 0) {
            userType = 1;
        } else if (type == 1) {
            userType = 2;
        } else if (type == 2) {
            LLBill.setVisibility(View.GONE);
            userType = 12;

        } else {
            LLBill.setVisibility(View.GONE);
            userType = 11;
        }
        String url;
        // Four query forms, chosen by whether a month is set and whether revenue is 0 or 1.
        // Example: no month and revenue -1 sends only pageNo, pageSize=12, seq and userType.
        if (TextUtils.isEmpty(findDate)) {
            if (revenue == 0 || revenue == 1) {
                url = "http://trade.example:23881/trade/findTrades?pageNo=" + pageNo + "&pageSize=" + 12 + "&seq=" + LoginUtil.getSeq(mContext) + "&userType=" + userType + "&revenue=" + revenue;
            } else {
                url = "http://trade.example:23881/trade/findTrades?pageNo=" + pageNo + "&pageSize=" + 12 + "&seq=" + LoginUtil.getSeq(mContext) + "&userType=" + userType;
            }
        } else {
            if (revenue == 0 || revenue == 1) {
                url = "http://trade.example:23881/trade/findTrades?pageNo=" + pageNo + "&pageSize=" + 12 + "&seq=" + LoginUtil.getSeq(mContext) + "&userType=" + userType + "&findDate=" + findDate + "&revenue=" + revenue;
            } else {
                url = "http://trade.example:23881/trade/findTrades?pageNo=" + pageNo + "&pageSize=" + 12 + "&seq=" + LoginUtil.getSeq(mContext) + "&userType=" + userType + "&findDate=" + findDate;
            }

        }
        // The reply is handled asynchronously by mHandlrer; nothing here waits for it.
        OkhttpHelper.getInstance().doGetRequest(0, url, mHandlrer);
        System.out.println("----------" + url);
    }

    @OnClick({R.id.iv_back, R.id.iv_message, R.id.tv_dataTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_message:
                showPortraitDialog();
                break;
            case R.id.tv_dataTime:
                // The picker opens on today's date.
                Calendar selectedDate = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                // Calendar months are zero-based, so 0 is January and 11 is December; the range
                // ends on December 31 of the current year.
                startDate.set(2016, 0, 1);
                endDate.set(endDate.get(Calendar.YEAR), 11, 31);
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // The first format is only for display and is kept in chooseTime; the
                        // second is what the query sends.
                        DateFormat formatter = new SimpleDateFormat("yyyy年-MM月");
                        DateFormat forma = new SimpleDateFormat("yyyy-MM");
                        chooseTime = formatter.format(date);
                        findDate = forma.format(date);
                        tv_dataTime.setVisibility(View.VISIBLE);
                        tv_dataTime.setText(chooseTime);
                        // Picking a month restarts from page 1 and marks the list for replacement
                        // before reloading.
                        pageNo = 1;
                        isClean = true;
                        Rffos.setOnLoading(true);
                        initData();
                    }
                }).setType(new boolean[]{true, true, false, false, false, false})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setContentTextSize(18)//滚轮文字大小
                        .setTitleSize(22)//标题文字大小
                        .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(true)//是否循环滚动
                        .setSubmitColor(ContextCompat.getColor(mContext, R.color.main_color))//确定按钮文字颜色
                        .setCancelColor(ContextCompat.getColor(mContext, R.color.main_color))//取消按钮文字颜色
                        .setDate(selectedDate)
                        .setRangDate(startDate, endDate)
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isCenterLabel(false)
                        .build()
                        .show();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bill;
    }

    @Override
    protected void onDestroy() {
        // The check stops a finishing older instance from clearing a newer one's reference.
        if (mActivity == this) {
            mActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRefreshing() {
        try {
            // Refresh restarts paging at 1; isClean makes the reply replace rather than extend the
            // list.
            pageNo = 1;
            isClean = true;
            Rffos.setOnLoading(true);
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMore() {
        System.out.println("-----------" + pageNo);
        System.out.println("-----------" + page);
        try {
            // Example: with page 3, pageNo 1 and 2 advance and load; once pageNo is 3 the next
            // call shows the no-more state.
            if (pageNo < page) {
                pageNo++;
                // State 5 while a pull-refresh is running, otherwise 8, set before the next page
                // is requested.
                adapter.setState(Rffos.isRefreshing() ? 5 : 8,
                        true);
                initData();
            } else {
                adapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a bottom sheet with the income and charge-off choices, both handled by one
     * MyOnClickListener.
     */
    public void showPortraitDialog() {
        MyOnClickListener listener = new MyOnClickListener();
        View dialogView = View.inflate(getApplicationContext(), R.layout.dialog_bill, null);
        TextView tv_income = (TextView) dialogView.findViewById(R.id.bt_income);
        tv_income.setOnClickListener(listener);

        TextView tv_ChargeOff = (TextView) dialogView.findViewById(R.id.bt_ChargeOff);
        tv_ChargeOff.setOnClickListener(listener);
        mBottomSlideDialog = new BottomSlideDialog(this, R.style.ActionSheetDialogStyle);
        mBottomSlideDialog.setContentView(dialogView);
        mBottomSlideDialog.show();
    }

    /**
     * Static, so the last picked month label stays set after this activity is destroyed.
     */
    public static String chooseTime;

    class MyOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_income:
                    // Each choice sets the revenue filter, restarts from page 1, clears on the
                    // next reply, reloads and then closes the sheet.
                    revenue = 1;
                    pageNo = 1;
                    isClean = true;
                    Rffos.setOnLoading(true);
                    initData();
                    mBottomSlideDialog.dismiss();
                    break;
                case R.id.bt_ChargeOff:
                    revenue = 0;
                    pageNo = 1;
                    isClean = true;
                    Rffos.setOnLoading(true);
                    initData();
                    mBottomSlideDialog.dismiss();
                    break;
            }
        }
    }
}
