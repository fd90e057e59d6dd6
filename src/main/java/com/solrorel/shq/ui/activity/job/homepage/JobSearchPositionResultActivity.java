/*
 * Shows job search results for a keyword and lets the user narrow them with a filter bar of four
 * tabs (area, distance, wages, more), then apply to a listed job with one of their resumes.
 * initBundle reads the keyword and location from the launching extras. initView wires the search
 * box, the two result adapters and the drop-down filter list, and initData starts the first
 * search. Filter taps write into string fields, and loadData packs those fields into the request
 * for request id 0. An area choice goes through getDistrictjob (id 4) instead and swaps the result
 * list's adapter. One shared ResponseHandler routes every reply by request id: 0 keyword list, 1
 * resumes, 2 apply, 3 districts, 4 area list. page and isClear are paging state shared by all list
 * requests.
 */
package com.solrorel.shq.ui.activity.job.homepage;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.job.homepage.JobHomepageDistrictAdapter;
import com.solrorel.shq.adapter.job.homepage.JobPositionApplyAdapter;
import com.solrorel.shq.adapter.job.homepage.JobSearchPositionResultPpwAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.job.homepage.JobDistrictRoot;
import com.solrorel.shq.bean.job.homepage.JobDistrictdataRoot;
import com.solrorel.shq.bean.job.homepage.JobHomepageGuessYouLike;
import com.solrorel.shq.bean.job.homepage.JobSearchPositionResultBean;
import com.solrorel.shq.bean.job.resume.JobResumeBean;
import com.solrorel.shq.bean.registration.RegistrationGetCode;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.RequestInfo;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.inters.job.JobPutIntInterface;
import com.solrorel.shq.inters.job.JobPutStringInterface;
import com.solrorel.shq.inters.job.JobSearchPositionResultInterface;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;
import com.solrorel.shq.widget.job.JobConstants;
import com.solrorel.shq.widget.job.ResumeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * Also receives pull-to-refresh and load-more callbacks from the RecyclerRefreshLayout through
 * SuperRefreshLayoutListener.
 */
public class JobSearchPositionResultActivity extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener {
    /**
     * Resume id chosen in the resume dialog; apply sends it as qiuid.
     */
    private String id;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RecyclerRefreshLayout mRefreshLayout;
    @BindView(R.id.error_loading_view)
    ErrorLoadingView errorLoadingView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    private PromptDialog promptDialog;

    @BindView(R.id.ll_job_result_address)
    LinearLayout llAddress;
    @BindView(R.id.iv_job_result_address)
    ImageView ivAddress;
    @BindView(R.id.tv_job_result_address)
    TextView tvAddress;

    @BindView(R.id.ll_job_result_distance)
    LinearLayout llDistance;
    @BindView(R.id.iv_job_result_distance)
    ImageView ivDistance;
    @BindView(R.id.tv_job_result_distance)
    TextView tvDistance;

    @BindView(R.id.ll_job_result_wages)
    LinearLayout llWages;
    @BindView(R.id.iv_job_result_wages)
    ImageView ivWages;
    @BindView(R.id.tv_job_result_wages)
    TextView tvWages;

    @BindView(R.id.ll_job_result_more)
    LinearLayout llMore;
    @BindView(R.id.iv_job_result_more)
    ImageView ivMore;
    @BindView(R.id.tv_job_result_more)
    TextView tvMore;
    @BindView(R.id.rv_ppw)
    RecyclerView rvPpw;
    @BindView(R.id.tv_dismiss)
    TextView tvDismiss;

    /**
     * Next page to request. refresh and an area choice reset it to 1, and each status-200 reply
     * for request 0 or 4 adds one, so onLoadMore asks for the following page.
     */
    private int page = 1;
    private String address = "";
    private String wholejob = "";
    private String time = "";
    private String nianxian = "";
    private String xueli = "";
    /**
     * Radius sent as distance; the default is reused when the distance option "不限" is picked.
     */
    private String distance = "5000";
    /**
     * Index into the wages option list, as a string. Index 0 is the "不限" entry that
     * loadListViewData puts first.
     */
    private String wages = "0";
    private String worktype = "0"; //工作类型
    private String addtime = "0";  //发布时间
    private String workyear = "0"; //工作年限
    private String degree = "0";   //学历
    private String status = "0"; //固顶加急 0表示不是 1表示是
    /**
     * Parameters for loadData only; cleared and refilled on every call.
     */
    private Map<String, String > map = new HashMap<>();
    /**
     * Parameters shared by getDistrictjob and apply; each of them clears it before filling.
     */
    private Map<String, Object> map2 = new HashMap<String, Object>();
    /**
     * Every keyword-search job loaded so far across pages; the adapter is refilled from this list
     * after each reply.
     */
    private List<JobHomepageGuessYouLike.Data> dataList;
    private List<JobResumeBean.Data> dialogData;
    private JobPositionApplyAdapter adapter;
    private JobHomepageDistrictAdapter Dadapter;
    /**
     * Same role as dataList, but for area-search replies shown through Dadapter.
     */
    private List<JobDistrictdataRoot.Listdata> Districtlist;
    /**
     * True when the next list reply should replace the shown jobs rather than append to them.
     * refresh, retry and an area choice set it true, and onLoadMore sets it false. On status 400
     * it decides between the empty view and the no-more footer.
     */
    private boolean isClear = true;

    private JobSearchPositionResultPpwAdapter ppwAdapter;
    /**
     * Items currently shown in the drop-down list; cleared and refilled whenever the tab or
     * sub-list changes.
     */
    private List<String> ppwShowList;
    /**
     * Option lists built by loadListViewData. Slots 1 to 4 of its more list are overwritten with
     * the labels the user picks in the sub-lists.
     */
    private JobSearchPositionResultBean ppwDataBean;
    /**
     * Height read in showMenu and hideMenu to size the slide animation.
     */
    private int menuHeight;
    /**
     * Whether the drop-down is open; checked by the tab handlers and selectedTab(int).
     */
    private boolean isMenuShow;

    private double lng;
    private double lat;

    private ResumeDialog resumeDialog;
    /**
     * Job being applied to, as "SEQ,id"; a job with SEQ 12 and id 34 gives "12,34".
     */
    private String gong;
    /**
     * Keyword sent as CN; replaced by the search box text when the user searches.
     */
    private String job_cancel;
    /**
     * Second keyword sent as txtKeyword; cleared when it held a slash-separated list.
     */
    private String txtKeyword;
    @Override
    public boolean initBundle(Bundle arguments) {
        // initView dereferences one of job_cancel and txtKeyword, so the caller must supply
        // job_cancel, and txtKeyword as well when job_cancel is empty.
        job_cancel=arguments.getString("job_cancel");
        txtKeyword=arguments.getString("txtKeyword");
        // Bundle.getDouble gives 0.0 when the key is absent, so a missing location is sent as 0.
        lat=arguments.getDouble("lat");
        lng=arguments.getDouble("lng");
        address=arguments.getString("address");
        // cityId falls back to 0 when absent; city is sent by getDistrictjob.
        cityId=arguments.getInt("cityid");
        city=arguments.getString("city");
        return super.initBundle(arguments);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to views in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_searchpositionresult;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setWindowStatusBarColor(JobSearchPositionResultActivity.this, R.color.job_btn_c81743);
        promptDialog = new PromptDialog(this);
        // Only the clear icon and hint react to typing; a search runs on the keyboard action or
        // the search icon.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the box is emptied, the default hint replaces any keyword hint set from the
                // extras.
                if ("".equals(etSearch.getText().toString())) {
                    ivCancel.setVisibility(View.GONE);
                    etSearch.setHint(getResources().getString(R.string.job_searchposition));
                } else {
                    ivCancel.setVisibility(View.VISIBLE);
                }
            }
        });
        // Shows the incoming keyword as the hint and turns slashes into commas. For example,
        // txtKeyword "a/b" with an empty job_cancel sets job_cancel to "a,b" and clears
        // txtKeyword, so the query carries the list only as CN.
        if("".equals(job_cancel)){
            etSearch.setHint(txtKeyword);
            if(txtKeyword.contains("/")){
                job_cancel = txtKeyword.replace("/", ",");
                txtKeyword="";
            }
        }else{
            // In this branch txtKeyword is kept and sent alongside the comma form of job_cancel.
            etSearch.setHint(job_cancel);
            if(job_cancel.contains("/")){
                job_cancel = job_cancel.replace("/", ",");
            }
        }
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The soft keyboard's send action arrives with a null event; a hardware Enter
                // arrives as key events.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A hardware Enter produces both down and up events. Only the up (or a null
                    // event) runs the search, but the down is still consumed by returning true.
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        // The typed text replaces CN; txtKeyword and the filter fields are left as
                        // they are.
                        job_cancel = etSearch.getText().toString().trim();
                        promptDialog.showLoading("加载中...");
                        refresh();
                        // Closes an open drop-down and clears every tab highlight, so the new
                        // results are not hidden under it.
                        if (isMenuShow) {
                            hideMenu();
                            selectedTab();
                        }
                        return true;
                    }
                    return true;
                }
                return false;
            }
        });
        // Area tab label is "全" followed by the located city name.
        tvAddress.setText("全"+ LocationDataUtil.getCity(this));
        // Starts the district request (id 3) for the located city.
        getLocalize();

        resumeDialog = ResumeDialog.initialize(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // adapter shows keyword-search results and Dadapter shows area-search results; the success
        // handler swaps which one the RecyclerView uses.
        adapter = new JobPositionApplyAdapter(mContext);
        Dadapter = new JobHomepageDistrictAdapter(mContext);
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setSuperRefreshLayoutListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.red, R.color.orange, R.color.green, R.color.blue);
        dataList = new ArrayList<>();
        Districtlist = new ArrayList<>();
        dialogData = new ArrayList<>();
        adapter.addAll(dataList);
        // The apply button records the job as "SEQ,id" and loads the user's resumes. The resume
        // dialog's choice then calls apply.
        adapter.setInterface(new JobPutIntInterface() {
            @Override
            public void onClickItemListener(final int position) {
                gong=dataList.get(position).getSEQ()+","+dataList.get(position).getId()+"";
                loadResume();
            }
        });
        // Opens the job detail screen, passing the id, SEQ (as zseq) and serverfanwei as strings.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                //加载职位详情
                Intent intent = new Intent(mContext,JobPositionDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id",dataList.get(position).getId()+"");
                bundle.putString("zseq",dataList.get(position).getSEQ()+"");
                bundle.putString("serverfanwei",dataList.get(position).getServerfanwei());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        // Same detail launch as above, but the position indexes the area-search list.
        Dadapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                //加载职位详情
                Intent intent = new Intent(mContext,JobPositionDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id",Districtlist.get(position).getId()+"");
                bundle.putString("zseq",Districtlist.get(position).getSEQ()+"");
                bundle.putString("serverfanwei",Districtlist.get(position).getServerfanwei());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        Dadapter.setInterface(new JobPutIntInterface() {
            @Override
            public void onClickItemListener(final int position) {
                gong=Districtlist.get(position).getSEQ()+","+Districtlist.get(position).getId()+"";
                loadResume();
            }
        });
        // Retry from the error view does what refresh does, plus showing the loading dialog.
        errorLoadingView.setErrorLoadingCallBack(new ErrorLoadingView.ErrorLoadingCallBack() {
            @Override
            public void OnClickListener() {
                try {
                    //在这里重新加载数据
                    //点击后显示加载等待Loading,设置正在加载为 true
                    promptDialog.showLoading("加载中...");
                    mRefreshLayout.setOnLoading(true);
                    page = 1;
                    isClear = true;
                    loadData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Option lists must exist before the first tab tap, because the tab handlers read
        // ppwDataBean and ppwShowList.
        loadListViewData();
        setAdapter();
    }

    @Override
    protected void initData() {
        // The dialog stays up until the handler gets a reply for request 0.
        promptDialog.showLoading("加载中...");
        loadData();
    }

    /**
     * Handles the back button, clear icon, search icon, the four filter tabs and the dimmed
     * backdrop.
     */
    @OnClick({R.id.iv_back, R.id.iv_cancel, R.id.ll_job_result_address, R.id.ll_job_result_distance, R.id.ll_job_result_more, R.id.ll_job_result_wages, R.id.iv_job_searchpositionresult_search, R.id.tv_dismiss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_cancel:
                // The text watcher then hides the icon and restores the default hint.
                etSearch.setText("");
                break;
            // Same search path as the keyboard send action.
            case R.id.iv_job_searchpositionresult_search:
                job_cancel = etSearch.getText().toString().trim();
                promptDialog.showLoading("加载中...");
                refresh();
                if (isMenuShow) {
                    hideMenu();
                    selectedTab();
                }
                break;
            case R.id.ll_job_result_address:
                //地址
                if (currentTabIndex == 0 && isMenuShow) {
                    hideMenu();
                    selectedTab(0);
                    return;
                }
                currentTabIndex = 0;
                ppwShowList.clear();
                // Returns without opening the drop-down when there is no area data.
                if(ppwDataBean.getData() == null){
                    return;
                }
                for (int i = 0; i < ppwDataBean.getData().size(); i++) {
                }

                // Each tab passes its own type number, matching currentTabIndex, so the adapter
                // can tell which list it holds.
                ppwAdapter.setType(0);
                ppwAdapter.clear();
                ppwAdapter.addAll(ppwShowList);
                showMenu();
                addressTv.setVisibility(View.GONE);
                selectedTab(0);
                break;
            case R.id.ll_job_result_distance:
                //距离
                if (currentTabIndex == 1 && isMenuShow) {
                    hideMenu();
                    selectedTab(1);
                    return;
                }
                currentTabIndex = 1;
                ppwShowList.clear();
                // Distance options come straight from JobConstants.STRINGS_DISTANCE.
                ppwShowList.addAll(ppwDataBean.getDistanceList());
                ppwAdapter.setType(1);
                ppwAdapter.clear();
                ppwAdapter.addAll(ppwShowList);
                showMenu();
                selectedTab(1);
                break;
            case R.id.ll_job_result_wages:
                //工资
                if (currentTabIndex == 2 && isMenuShow) {
                    hideMenu();
                    selectedTab(2);
                    return;
                }
                currentTabIndex = 2;
                ppwShowList.clear();
                // The wages list has "不限" prepended, so a row position equals the xinzi code later
                // sent.
                ppwShowList.addAll(ppwDataBean.getWagesList());
                ppwAdapter.setType(2);
                ppwAdapter.clear();
                ppwAdapter.addAll(ppwShowList);
                showMenu();
                selectedTab(2);
                break;
            case R.id.ll_job_result_more:
                //更多
                if (currentTabIndex == 3 && isMenuShow) {
                    hideMenu();
                    selectedTab(3);
                    return;
                }
                currentTabIndex = 3;
                ppwShowList.clear();
                // The more list has seven slots: 1 to 4 hold the chosen work type, date, work
                // years and education, and 5 holds the address.
                ppwShowList.addAll(ppwDataBean.getMoreList());
                ppwAdapter.setType(3);
                ppwAdapter.clear();
                ppwAdapter.addAll(ppwShowList);
                showMenu();
                selectedTab(3);
                break;
            case R.id.tv_dismiss:
                // Tapping the dimmed backdrop closes the drop-down without changing filters.
                hideMenu();
                selectedTab();
                break;
        }
    }

    /**
     * 显示筛选菜单
     */
    public void showMenu() {
        // The slide-in waits for the next layout pass, after the list is made visible below. The
        // listener removes itself, so it animates only once per call, sliding from minus the
        // height read here down to 0.
        menuHeight = rvPpw.getHeight();
        isMenuShow = true;
        tvDismiss.setVisibility(View.VISIBLE);
        rvPpw.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rvPpw.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                ObjectAnimator.ofFloat(rvPpw, "translationY", -menuHeight, 0).setDuration(200).start();
            }
        });
        rvPpw.setVisibility(View.VISIBLE);
    }

    //隐藏
    public void hideMenu() {
        // Slides the list up by its own height; it is left VISIBLE but moved out of view.
        menuHeight = rvPpw.getHeight();
        isMenuShow = false;
        tvDismiss.setVisibility(View.GONE);
        ObjectAnimator.ofFloat(rvPpw, "translationY", 0, -menuHeight).setDuration(200).start();
    }

    /**
     * 0 to 3 are the top tabs; 4 to 7 are the work type, date, work year and education sub-lists
     * opened from More. The drop-down callback uses it to decide what a tapped row means.
     */
    private int currentTabIndex;
    private int cityId;

    /**
     * Builds the drop-down list and the callback that turns its taps into filter values.
     */
    private void setAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPpw.setLayoutManager(layoutManager);
        ppwAdapter = new JobSearchPositionResultPpwAdapter(mContext, BaseRecyclerAdapter.NEITHER);
        rvPpw.setAdapter(ppwAdapter);

        ppwShowList = new ArrayList<>();
        ppwAdapter.addAll(ppwShowList);
        ppwAdapter.setInterface(new JobSearchPositionResultInterface() {
            @Override
            public void onClickListener(String content ,int position) {
                switch (currentTabIndex) {
                    case 0:
                        // An area pick reloads page 1 through the area search (request 4) rather
                        // than loadData.
                        if (ppwDataBean.getData().size() > 0) {
                            addressTv.setVisibility(View.GONE);
                            hideMenu();
                            selectedTab();
                            page = 1;
                            isClear = true;
                            getDistrictjob();
                        }
                        break;
                    case 1:
                        // "不限" maps back to the default radius. Any other entry has "米" stripped,
                        // so an entry such as "3000米" is sent as "3000".
                        if(ppwDataBean.getDistanceList().get(position).equals("不限")){
                            distance = "5000";
                        }else{
                            distance = ppwDataBean.getDistanceList().get(position).replace("米", "");
                        }
                        promptDialog.showLoading("加载中...");
                        refresh();
                        tvDistance.setText(ppwDataBean.getDistanceList().get(position));
                        hideMenu();
                        selectedTab();
                        break;
                    case 2:
                        // Sends the row index; with "不限" at 0, the first salary range from
                        // JobConstants is sent as "1".
                        wages =""+position;
                        promptDialog.showLoading("加载中...");
                        refresh();
                        tvWages.setText(ppwDataBean.getWagesList().get(position));
                        hideMenu();
                        selectedTab();
                        break;
                    // Sub-list picks (cases 4 to 7) store the label and its index, write the label
                    // into the matching more-list slot and return to the More list. They do not
                    // search; the screen's confirm button does.
                    case 4:
                        wholejob=content;
                        System.out.println("---s----"+wholejob);
                        worktype=""+position;
                        currentTabIndex = 3;
                        ppwDataBean.getMoreList().set(1,content);
                        ppwShowList.clear();
                        ppwShowList.addAll(ppwDataBean.getMoreList());
                        ppwAdapter.setType(3);
                        ppwAdapter.clear();
                        ppwAdapter.addAll(ppwShowList);
                        break;
                    case 5:
                        time=content;
                        addtime=""+position;
                        currentTabIndex = 3;
                        ppwDataBean.getMoreList().set(2,content);
                        ppwShowList.clear();
                        ppwShowList.addAll(ppwDataBean.getMoreList());
                        ppwAdapter.setType(3);
                        ppwAdapter.clear();
                        ppwAdapter.addAll(ppwShowList);
                        break;
                    case 6:
                        nianxian=content;
                        workyear=""+position;
                        currentTabIndex = 3;
                        ppwDataBean.getMoreList().set(3,content);
                        ppwShowList.clear();
                        ppwShowList.addAll(ppwDataBean.getMoreList());
                        ppwAdapter.setType(3);
                        ppwAdapter.clear();
                        ppwAdapter.addAll(ppwShowList);
                        break;
                    case 7:
                        xueli=content;
                        degree=""+position;
                        currentTabIndex = 3;
                        ppwDataBean.getMoreList().set(4,content);
                        ppwShowList.clear();
                        ppwShowList.addAll(ppwDataBean.getMoreList());
                        ppwAdapter.setType(3);
                        ppwAdapter.clear();
                        ppwAdapter.addAll(ppwShowList);
                        break;
                }
            }

            @Override
            public void onClickMoreListener(int position) {
                switch (position) {
                    case 1:
                        currentTabIndex = 4;
                        ppwShowList.clear();
                        ppwShowList.addAll(ppwDataBean.getWorkTypeList());
                        ppwAdapter.setType(4);
                        ppwAdapter.clear();
                        ppwAdapter.addAll(ppwShowList);
                        break;
                    case 2:
                        currentTabIndex = 5;
                        ppwShowList.clear();
                        ppwShowList.addAll(ppwDataBean.getDateList());
                        ppwAdapter.setType(5);
                        ppwAdapter.clear();
                        ppwAdapter.addAll(ppwShowList);
                        break;
                    case 3:
                        currentTabIndex = 6;
                        ppwShowList.clear();
                        ppwShowList.addAll(ppwDataBean.getWorkYearList());
                        ppwAdapter.setType(6);
                        ppwAdapter.clear();
                        ppwAdapter.addAll(ppwShowList);
                        break;
                    case 4:
                        currentTabIndex = 7;
                        ppwShowList.clear();
                        ppwShowList.addAll(ppwDataBean.getEducationalList());
                        ppwAdapter.setType(7);
                        ppwAdapter.clear();
                        ppwAdapter.addAll(ppwShowList);
                        break;
                    case 5:
                        Intent intent = new Intent(mContext,JobWorkingareaActivity.class);
                        startActivityForResult(intent,103);
                        break;
                }
            }

            @Override
            public void onClickScreenListener() {
                promptDialog.showLoading("加载中...");
                refresh();
                hideMenu();
                selectedTab();
                status="0";
                addressTv.setVisibility(View.VISIBLE);
                addressTv.setText("地址:  "+address);
            }

            @Override
            public void onFostClickMoreListener() {
                status="1";
            }

            @Override
            public void onFostFastClickMoreListener() {
                status="0";
            }
        });
    }
    TextView addressTv;
    /**
     * Clears every tab and arrow highlight.
     */
    private void selectedTab() {
        tvAddress.setSelected(false);
        tvDistance.setSelected(false);
        tvWages.setSelected(false);
        tvMore.setSelected(false);
        ivAddress.setSelected(false);
        ivDistance.setSelected(false);
        ivWages.setSelected(false);
        ivMore.setSelected(false);
    }

    /**
     * Highlights a tab only while the drop-down is open. Called right after hideMenu, when
     * isMenuShow is false, it clears all highlights.
     */
    private void selectedTab(int i) {
        tvAddress.setSelected(false);
        tvDistance.setSelected(false);
        tvWages.setSelected(false);
        tvMore.setSelected(false);
        ivAddress.setSelected(false);
        ivDistance.setSelected(false);
        ivWages.setSelected(false);
        ivMore.setSelected(false);
        switch (i) {
            case 0:
                if (isMenuShow) {
                    tvAddress.setSelected(true);
                    ivAddress.setSelected(true);
                }
                break;
            case 1:
                if (isMenuShow) {
                    tvDistance.setSelected(true);
                    ivDistance.setSelected(true);
                }
                break;
            case 2:
                if (isMenuShow) {
                    tvWages.setSelected(true);
                    ivWages.setSelected(true);
                }
                break;
            case 3:
                if (isMenuShow) {
                    tvMore.setSelected(true);
                    ivMore.setSelected(true);
                }
                break;
        }
    }

    /**
     * One handler serves every request made here; requestId tells which reply is arriving.
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestId, String error) {
            try {
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
                promptDialog.dismiss();
                if (requestId == 0) {
                    errorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
                    mRefreshLayout.setRefreshing(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int requestId, String error) {
            try {
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
                promptDialog.dismiss();
                if (requestId == 0) {
                    errorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
                    mRefreshLayout.setRefreshing(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteSSuccess(int requestId, String result) {
            try {
                LogUtils.e(TAG, "requestId == " + requestId + ", result == " + result);
                // Keyword list reply: loading state ends and load-more is re-enabled before
                // parsing.
                if (requestId == 0) {
                    promptDialog.dismiss();
                    mRefreshLayout.setCanLoadMore(true);
                    mRefreshLayout.onComplete();
                    JobHomepageGuessYouLike data = new Gson().fromJson(result, JobHomepageGuessYouLike.class);
                    // On 200 the page advances, the reply replaces or extends dataList per
                    // isClear, and the keyword adapter is put back if the area adapter was
                    // showing.
                    if (data.getStatus() == 200) {
                        errorLoadingView.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                        page++;
                        if (isClear) dataList.clear();
                        dataList.addAll(data.getData());
                        if (mRecyclerView.getAdapter() != adapter) mRecyclerView.setAdapter(adapter);
                        adapter.clear();
                        adapter.addAll(dataList);
                    } else if (data.getStatus() == 400) {
                        if (isClear) {
                            errorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                        } else {
                            adapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                        }
                    }
                }else if(requestId == 1){
                    // Resume reply: a non-empty list goes into the dialog, and picking a resume
                    // stores its id and sends the application.
                    promptDialog.dismiss();
                    JobResumeBean data = new Gson().fromJson(result, JobResumeBean.class);
                    if(data.getStatus() == 200){
                        if(data.getData().size() > 0){
                            dialogData.clear();
                            dialogData.addAll(data.getData());
                            resumeDialog.setData(dialogData, new JobPutStringInterface() {
                                @Override
                                public void onClickItemListener(String resumeId) {
                                    id = resumeId;
                                    apply();
                                }
                            });
                        }else{
                            ToastUtils.makeText(mContext,"您还没有简历,请先创建简历");
                        }
                    }
                }else if(requestId == 2){
                    promptDialog.dismiss();
                    RegistrationGetCode data = new Gson().fromJson(result, RegistrationGetCode.class);
                    if(data.getStatus() == 200){
                        ToastUtils.makeText(mContext,getResources().getString(R.string.job_applypositionsuccess));
                    }else{
                        ToastUtils.makeText(mContext,getResources().getString(R.string.job_applypositionfail));
                    }
                }else  if(requestId==3)
                {
                    JobDistrictRoot data = new Gson().fromJson(result, JobDistrictRoot.class);

                }else  if(requestId==4)
                {
                    JobDistrictdataRoot data = new Gson().fromJson(result, JobDistrictdataRoot.class);
                    System.out.println("-----------" + data.getData());
                    System.out.println("-----------"+data.getStatus());
                    System.out.println("-----------"+data.getMsg());

                    if (data.getStatus() == 200) {
                        errorLoadingView.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                        page++;
                        if (isClear) Districtlist.clear();
                        Districtlist.addAll(data.getData().getList());
                        mRecyclerView.setAdapter(Dadapter);
                        Dadapter.clear();
                        Dadapter.addAll(Districtlist);
                    } else if (data.getStatus() == 400) {
                        if (isClear) {
                            errorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                        } else {
                            adapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDownloading(int progress) {
        }
    });

    /**
     * Posts every filter field as a JSON body with a page size of 10 and the current page as
     * pageNumber, as request 0. After refresh the page is 1, so pageNumber is "1".
     */
    private void loadData(){
        map.clear();
        map.put("addtime",addtime);
        map.put("workyear",workyear);
        map.put("worktype",worktype);
        map.put("degree",degree);
        map.put("xinzi",wages);
        map.put("CN",job_cancel);
        map.put("txtKeyword",txtKeyword);
        map.put("lng",""+lng);
        map.put("lat",""+lat);
        map.put("distance",distance);
        map.put("status",status);
        map.put("pageSize","10");
        map.put("pageNumber", page + "");
        LogUtils.e(TAG, "map == " + map.toString());
        String jsonMaps = new Gson().toJson(map);
        OkhttpHelper.getInstance().postString(0, "http://jobrest.example:90/rest/gongSearch/selectGongList.json", jsonMaps, handler);
    }

    private String Province ="";
    private String city ="";
    private String town="";

    /**
     * Posts the same filters as loadData except location and distance, plus province, city and
     * town as held in their fields, as request 4.
     */
    private void getDistrictjob() {
        RequestInfo request =  RequestInfo.getRequestInfo();
        System.out.println("---------" + "http://jobrest.example:90/rest/gongSearch/selectGongListByArea.json");
        request.setUrl("http://jobrest.example:90/rest/gongSearch/selectGongListByArea.json");
        map2.clear();
        map2.put("addtime",addtime);
        map2.put("CN",job_cancel);
        map2.put("degree",degree);
        map2.put("txtKeyword",txtKeyword);
        map2.put("worktype",worktype);
        map2.put("workyear",workyear);
        map2.put("xinzi",wages);
        map2.put("pageSize","10");
        map2.put("status",status);
        map2.put("pageNumber", page + "");
        map2.put("province", Province);
        map2.put("city",city);
        map2.put("town",town);
        request.setParams(map2);
        LogUtils.e(TAG, "map = " + map2);
        OkhttpHelper.getInstance().doPostRequestToJson(4,request,handler);
    }

    /**
     * Fetches the logged-in user's resumes by their SEQ as request 1; the reply opens the resume
     * dialog.
     */
    private void loadResume(){
        promptDialog.showLoading("加载中...");
        String url = "http://jobrest.example:90/rest/job/qiumanage.json?SEQ=" + LoginUtil.getSeq(mContext);
        OkhttpHelper.getInstance().doGetRequest(1, url, handler);
    }
    /**
     * Posts the user's SEQ, YN "1", the chosen resume id as qiuid and the job as gong, as request
     * 2.
     */
    private void apply(){
        promptDialog.showLoading("正在申请...");
        RequestInfo request = RequestInfo.getRequestInfo();
        request.setUrl("http://jobrest.example:90/rest/ApplyPosition/keepAndsend.json");
        String seq = LoginUtil.getSeq(mContext);
        map2.clear();
        map2.put("SEQ", seq);
        map2.put("YN", "1");
        map2.put("qiuid", id);
        map2.put("gong",gong);
        request.setParams(map2);
        OkhttpHelper.getInstance().doPostRequestToJson(2, request, handler);
    }



    /**
     * Asks for the districts of the located city as request 3.
     */
    private void getLocalize() {
        String url = "http://jobrest.example:90/rest/area/selectDistrictBycity?city=" + LocationDataUtil.getCity(mContext);
        System.out.println("----------"+url);
        System.out.println("----------"+LocationDataUtil.getCity(mContext));
        OkhttpHelper.getInstance().doGetRequest(3, url, handler);
    }

    /**
     * Builds every drop-down option list from JobConstants. The wages list gets "不限" at index 0,
     * so row positions equal the xinzi codes sent.
     */
    private void loadListViewData() {
        ppwDataBean = new JobSearchPositionResultBean();

        String distanceStrings[] = JobConstants.STRINGS_DISTANCE;
        List<String> distanceList = new ArrayList<>();
        for (int i = 0; i < distanceStrings.length; i++) {
            distanceList.add(distanceStrings[i]);
        }
        ppwDataBean.setDistanceList(distanceList);

        String wagesStrings[] = JobConstants.STRINGS_CURRENTSALARY;
        List<String>wagesList=new ArrayList<>();
        wagesList.add("不限");
        for (int i = 0; i < wagesStrings.length; i++) {
            wagesList.add(wagesStrings[i]);

        }
        ppwDataBean.setWagesList(wagesList);

        List<String>moreList=new ArrayList<>();
        // Slots 0 and 6 are empty, 1 to 4 start at their default labels and 5 holds the address
        // from the extras.
        moreList.add("");
        moreList.add("全职");
        moreList.add("不限");
        moreList.add("不限");
        moreList.add("不限");
        moreList.add(address);
        moreList.add("");
        ppwDataBean.setMoreList(moreList);

        String workTypeStrings[] = JobConstants.STRINGS_WORKINGTYPE;
        List<String> workTypeList = new ArrayList<>();
        for (int i = 0; i < workTypeStrings.length; i++) {
            workTypeList.add(workTypeStrings[i]);
        }
        ppwDataBean.setWorkTypeList(workTypeList);

        String dateStrings[] = JobConstants.STRINGS_RELEASEDATE;
        List<String> dateList = new ArrayList<>();
        for (int i = 0; i < dateStrings.length; i++) {
            dateList.add(dateStrings[i]);
        }
        ppwDataBean.setDateList(dateList);

        String workingLifeStrings[] = JobConstants.STRINGS_WORKINGLIFE;
        List<String> workingLifeList = new ArrayList<>();
        for (int i = 0; i < workingLifeStrings.length; i++) {
            workingLifeList.add(workingLifeStrings[i]);
        }
        ppwDataBean.setWorkYearList(workingLifeList);

        String educatinalBackgroundStrings[] = JobConstants.STRINGS_EDUCATIONALBACKGROUND;
        List<String> educatinalBackgroundList = new ArrayList<>();
        for (int i = 0; i < educatinalBackgroundStrings.length; i++) {
            educatinalBackgroundList.add(educatinalBackgroundStrings[i]);
        }
        ppwDataBean.setEducationalList(educatinalBackgroundList);
    }

    @Override
    public void onRefreshing() {
        refresh();
    }

    /**
     * Resets paging to the first page in replace mode, then posts through loadData.
     */
    private void refresh() {
        try {
            mRefreshLayout.setOnLoading(true);
            page = 1;
            isClear = true;
            loadData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMore() {
        try {
            adapter.setState(mRefreshLayout.isRefreshing() ? 5 : 8, true);
            isClear = false;
            loadData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        handler.setmCallback(handler);
        super.onDestroy();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            if(requestCode == 103){
                if(!"null".equals(data.getStringExtra("address"))){
                    address = data.getStringExtra("address");
                    adapter.updateItem(0);
                }
                if(data.getDoubleExtra("longitude",0) != 0){
                    lng= data.getDoubleExtra("longitude",0);
                }
                if(data.getDoubleExtra("latitude",0) != 0){
                    lat= data.getDoubleExtra("latitude",0);
                }
                System.out.println("-------"+lng+","+lat);
                System.out.println("---s----"+wholejob);
                // Sub-lists never opened leave empty labels, shown as "不限" in the rebuilt More
                // list.
                if(wholejob.equals("")){
                    wholejob="不限";
                }
                if(time.equals("")){
                    time="不限";
                }
                if(nianxian.equals("")){
                    nianxian="不限";
                }
                if(xueli.equals("")){
                    xueli="不限";
                }

                // Rebuilds the seven-slot More list with the current choices and the new address,
                // and shows it in the drop-down.
                List<String>moreList=new ArrayList<>();
                moreList.add("");
                moreList.add(wholejob);
                moreList.add(time);
                moreList.add(nianxian);
                moreList.add(xueli);
                moreList.add(address);
                moreList.add("");
                ppwAdapter.clear();
                ppwAdapter.addAll(moreList);
                ppwAdapter.notifyDataSetChanged();
            }
        }
    }
}
