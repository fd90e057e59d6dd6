/*
 * Builds a two-pane job category picker: a scrollable left column of first-level categories loaded
 * from the server, and an ExpandableListView on the right that shows the selected category's
 * second-level groups. initBundle stores the location and city extras, initView creates the
 * loading dialog, the lists and a group-expand listener, and initData shows the loading dialog and
 * sends request 0. The shared handler parses that response, adds one left row per category,
 * highlights row 0 and installs an adapter for the first category's groups. Clicking a left row
 * recolors the rows, scrolls that row toward the middle of the column and rebuilds the right-hand
 * adapter from that category's list.
 */
package com.solrorel.shq.ui.activity.job.homepage;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.job.homepage.JobExpectationPositionAdapter;
import com.solrorel.shq.adapter.job.homepage.JobMenuExpectationadapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.job.homepage.JobHomepageHot;
import com.solrorel.shq.bean.job.homepage.JobRecruitClassFirstDataEntity;
import com.solrorel.shq.bean.job.homepage.JobRecruitClassTwoListEntity;
import com.solrorel.shq.bean.job.homepage.JobRecruitClassWrapEntity;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * [期望职业]
 */
public class JobExpectationPositionActivity extends BaseActivity {
    //传递过来的地址
    private String address;
    //传递过来的经纬度
    private double lng;
    /**
     * The coordinates and address are passed into every JobMenuExpectationadapter this activity
     * creates.
     */
    private double lat;
    //城市
    private int cityid;
    /**
     * cityid and city reach each new adapter through setCityid, right after it is constructed.
     */
    private String city;

    //标题栏
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    //数据
    private List<JobRecruitClassFirstDataEntity> dataFirst;
    /**
     * Filled only by the handler's request id 1 branch, which clears it before adding the new
     * data.
     */
    private List<JobHomepageHot.Data> dataSecond;
    private JobExpectationPositionAdapter adapter;

    /**
     * 加载框
     */
    private PromptDialog promptDialog;


    //左侧菜单
    @BindView(R.id.ll_outer)
    LinearLayout linearLayout;
    @BindView(R.id.sv_scrollText)
    ScrollView scrollView;
    //右侧菜单
    @BindView(R.id.el_type_expectationposition)
    ExpandableListView listView;

    private JobMenuExpectationadapter menuExpectationadapter;
    /**
     * Second-level list of the currently selected first-level entry; it is replaced on each
     * left-row click.
     */
    private List<JobRecruitClassTwoListEntity> list;


    /**
     * Cached scroll view height and half-height, where 0 means not yet measured, so the getters
     * measure again until layout gives a nonzero value.
     */
    private int scrllViewWidth = 0, scrollViewMiddle = 0;
    /**
     * 网络请求回调
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestId, String message) {
            // The loading dialog is dismissed and a toast is shown; any exception here is printed
            // rather than rethrown.
            try {
                promptDialog.dismiss();
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int requestId, String message) {
            try {
                promptDialog.dismiss();
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDownloading(int progress) {
        }

        @Override
        public void onExecuteSSuccess(int requestId, String result) {
            try {
                LogUtils.e(TAG, "requestId == " + requestId + ", result == " + result);
                if (requestId == 0) { //请求第一级职业
                    promptDialog.dismiss();
                    Gson gson = new Gson();
                    // The UI is rebuilt only when status is 200; other statuses leave the dialog
                    // dismissed and the lists unchanged.
                    JobRecruitClassWrapEntity entity = gson.fromJson(result, JobRecruitClassWrapEntity.class);
                    if (entity.getStatus() == 200) {
                        dataFirst.clear();
                        dataFirst.addAll(entity.getData());
                        // Both arrays are sized to dataFirst, so index i names the same entry, row
                        // view and TextView; changeTextColor and changeTextLocation rely on this.
                        toolsTextViews = new TextView[dataFirst.size()];
                        views = new View[dataFirst.size()];

                        for (int i = 0; i < dataFirst.size(); i++) {//开始添加左侧职业名称
                            View view = View.inflate(mContext, R.layout.item_job_expectationposition_left, null);
                            // Each listener keeps its own row index i, which it later uses to pick
                            // the category from dataFirst.
                            view.setOnClickListener(new MyOnClickListener(i));
                            TextView textView = view.findViewById(R.id.text);
                            textView.setText(dataFirst.get(i).getCn());
                            linearLayout.addView(view);
                            toolsTextViews[i] = textView;
                            views[i] = view;
                        }
                        // This assumes dataFirst is not empty: with empty data, index 0 throws,
                        // the catch below prints it, and no adapter is set.
                        changeTextColor(0);

                        list = dataFirst.get(0).getList();
                        menuExpectationadapter = new JobMenuExpectationadapter(list, JobExpectationPositionActivity.this, lat, lng, address);
                        menuExpectationadapter.setCityid(cityid, city);
                        listView.setAdapter(menuExpectationadapter);
                        // Expanding group 0 fires onGroupExpand, which sets the adapter's type to
                        // 0 and collapses the other groups.
                        listView.expandGroup(0);
                    }
                } else if (requestId == 1) { //请求第二级职业
                    promptDialog.dismiss();
                    Gson gson = new Gson();
                    JobHomepageHot hot = gson.fromJson(result, JobHomepageHot.class);
                    if (hot.getStatus() == 200) {
                        dataSecond.clear();
                        dataSecond.addAll(hot.getData());
                        adapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    });
    /**
     * 第一级别数据的TextView
     */
    private TextView[] toolsTextViews;
    private View[] views;

    /**
     * 初始化传递过来的参数
     */
    @Override
    public boolean initBundle(Bundle extras) {
        // Any key that is missing comes back as null for strings and 0 for numbers.
        address = extras.getString("address");
        lng = extras.getDouble("lng");
        lat = extras.getDouble("lat");
        cityid = extras.getInt("cityid");
        city = extras.getString("city");
        return super.initBundle(extras);
    }

    @Override
    protected void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.job_btn_c81743);

        promptDialog = new PromptDialog(this);
        tvTitle.setText("期望职业");
        rlTitle.setBackgroundResource(R.color.job_btn_c81743);
        dataFirst = new ArrayList<>();
        dataSecond = new ArrayList<>();

        listView.setGroupIndicator(null);
        // Only one group stays open at a time: expanding group 2 of 4 collapses groups 0, 1 and 3
        // and tells the adapter that 2 is the open group.
        listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int index) {
                // menuExpectationadapter already exists here, because expandGroup is only called
                // right after an adapter is set.
                menuExpectationadapter.setType(index);
                //展开被选中的项，收缩其他项
                int count = listView.getExpandableListAdapter().getGroupCount();
                for (int i = 0; i < count; i++) {
                    if (index != i) {
                        listView.collapseGroup(i);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The dialog is dismissed in the handler on both the success and failure paths.
        promptDialog.showLoading("加载中...");
        loadFirstList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_expectationposition;
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 改变点击，字体的颜色
     */
    private void changeTextColor(int index) {
        // Unselected rows get a white background and black text, and the selected row gets a
        // transparent background and red text.
        for (int i = 0; i < toolsTextViews.length; i++) {
            if (i != index) {
                toolsTextViews[i].setBackgroundResource(android.R.color.white);
                toolsTextViews[i].setTextColor(Color.BLACK);
            }
        }
        toolsTextViews[index].setBackgroundResource(android.R.color.transparent);
        toolsTextViews[index].setTextColor(0xffff5d5e);
    }

    /**
     * 改变字体的位置，使选中的第一级别职业名称，永远在ScrollView的中间
     */
    private void changeTextLocation(int index) {
        //点击的View距离scrollView顶部的距离 - scrollView高度的一半 + 点击View高度的一半
        int marginY = views[index].getTop() - getScrollViewMiddle() + getViewheight(views[index]) / 2;
        scrollView.smoothScrollTo(0, marginY);
    }

    /**
     * 获取scrollView中间的y值
     */
    private int getScrollViewMiddle() {
        // Measured once and then reused; until layout has run the height is 0, so the value is
        // computed again on the next call.
        if (scrollViewMiddle == 0) {
            scrollViewMiddle = getScrollViewheight() / 2;
        }
        return scrollViewMiddle;
    }

    /**
     * 获取scrollView的高
     */
    private int getScrollViewheight() {
        if (scrllViewWidth == 0) {
            // scrllViewWidth actually holds the scroll view's height, computed from its layout
            // bounds.
            scrllViewWidth = scrollView.getBottom() - scrollView.getTop();
        }
        return scrllViewWidth;
    }

    /**
     * 获取view的高
     */
    private int getViewheight(View view) {
        // Layout height of the view; it is 0 before the view has been laid out.
        return view.getBottom() - view.getTop();
    }

    /**
     * 左侧职业名称->点击事件
     */
    class MyOnClickListener implements View.OnClickListener {
        /**
         * Position of this row in dataFirst and in the parallel view arrays.
         */
        private int index;

        public MyOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            changeTextColor(index);
            changeTextLocation(index);
            // A new adapter is built for each click, and expanding group 0 then runs onGroupExpand
            // to reset the adapter's type.
            list = dataFirst.get(index).getList();
            menuExpectationadapter = new JobMenuExpectationadapter(list, JobExpectationPositionActivity.this, lat, lng, address);
            menuExpectationadapter.setCityid(cityid, city);
            listView.setAdapter(menuExpectationadapter);

            listView.expandGroup(0);//点击展开第一项
        }
    }

    /**
     * 加载所有的左侧菜单（职业等级列表）
     */
    private void loadFirstList() {
        String url = "http://jobs.example:90/rest/JobMenuList/allMenuJob.json?";
        // Request id 0 sends the response to the handler's first-level branch.
        OkhttpHelper.getInstance().doGetRequest(0, url, handler);
    }

    /**
     * 根据父级编码加载第二级别数据
     */
    private void loadSecondList(int id) {
        String url = "http://jobs.example:90/rest/JobMenuList/selectByParentCode.json?parentCode=" + id;
        // Request id 1 sends the response to the second-level branch; the parent id is appended as
        // a decimal number.
        OkhttpHelper.getInstance().doGetRequest(1, url, handler);
    }

    @Override
    protected void onDestroy() {
        handler.setmCallback(handler);
        super.onDestroy();
    }
}
