/*
 * Lets the user pick a province, then a city, then a district, and returns the three names and ids
 * to the calling activity. initData requests the province list. Its reply builds one clickable row
 * per province in a scroll view, selects the first row and requests that province's cities. The
 * city reply fills the city list, selects the first city and requests its districts. One shared
 * CallBack handles all three replies by requestType 0, 1 and 2. City and district requests go
 * through cityHandler, which drops replies whose parent is no longer selected. Tapping a district
 * sets RESULT_OK with six extras and finishes.
 */
package com.solrorel.shq.ui.activity.job.homepage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.job.homepage.JobCityAdapter;
import com.solrorel.shq.adapter.job.homepage.JobDistrictAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.job.homepage.JobCityRoot;
import com.solrorel.shq.bean.job.homepage.JobDistrictRoot;
import com.solrorel.shq.bean.job.homepage.JobLocationRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

public class JobProvince_cityActivity extends BaseActivity {
    ListView citylistvew, districtlistvew;
    ScrollView provincescrollView;
    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout rlTitle;
    LinearLayout provincelinearLayout;
    /**
     * 请求地址
     **/
    private String url = "";
    /**
     * 加载框
     **/
    private PromptDialog promptDialog;
    /**
     * 一级数据
     **/
    private List<JobLocationRoot.Data> dataFirst = new ArrayList<>();
    private List<JobCityRoot.Data> cityDataFirst = new ArrayList<>();
    private List<JobDistrictRoot.Data> Districtdata = new ArrayList<>();
    /**
     * 适配器
     **/
    private JobCityAdapter adapter;
    private JobDistrictAdapter districtAdapter;

    /**
     * Parallel arrays indexed like dataFirst, holding each province's label and whole row. They
     * are rebuilt on every province reply.
     */
    private TextView[] toolsTextViews; // 存放textview
    private View[] views;
    /**
     * Cached height and half height of the province scroll view. A value of 0 means not measured
     * yet.
     */
    private int scrllViewWidth = 0, scrollViewMiddle = 0;
    //    省
    private String Province;
    //    市
    private String city;
    //    区
    private String town;
    //    省id
    private String Provinceid;
    //    市id
    private String cityid;
    //    区id
    private String townid;
    /**
     * 网络回调(省、市、区)
     **/
    private CallBack callBack = new CallBack() {
        @Override
        public void onOkhttpFail(int requestType, String message) throws Exception {
            // Both failure paths only hide the loader and show a toast, so the lists keep whatever
            // they showed. Exceptions thrown inside are printed, not passed to the caller.
            try {
                promptDialog.dismiss();
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int requestType, String message) throws Exception {
            try {
                promptDialog.dismiss();
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public void onExecuteSSuccess(int requestType, String body) throws Exception {
            System.out.println("-----------" + body);
            Gson gson;
            gson = new Gson();
            // requestType 0 is the province list. The loader is hidden only here because initData
            // shows it only for this request.
            if (requestType == 0) {
                //一级信息
                promptDialog.dismiss();
                JobLocationRoot root = gson.fromJson(body, JobLocationRoot.class);
                // Success is judged by the raw body containing OK. A body without it leaves the
                // screen unchanged.
                if (body.contains("OK")) {

                    //填充数据源
                    dataFirst.clear();
                    dataFirst.addAll(root.getData());
                    toolsTextViews = new TextView[dataFirst.size()];
                    views = new View[dataFirst.size()];


                    for (int i = 0; i < dataFirst.size(); i++) {

                        View nView = View.inflate(mContext, R.layout.item_job_expectationposition_left, null);
                        // Each row's listener keeps its index, which later picks the province out
                        // of dataFirst.
                        nView.setOnClickListener(new MyOnClickListener(i));
                        TextView textView = (TextView) nView.findViewById(R.id.text);
                        textView.setText(dataFirst.get(i).getName());

                        provincelinearLayout.addView(nView);

                        toolsTextViews[i] = textView;
                        views[i] = nView;
                    }


                    // The first province is selected by default, so the list must hold at least
                    // one entry. Its cities are then fetched, chaining into the city request.
                    changeTextColor(0);
                    Province = dataFirst.get(0).getName();
                    Provinceid = dataFirst.get(0).getId();
                    getcity(Provinceid);
                }
            }
            if (requestType == 1) {//网络回调-市


                JobCityRoot root = gson.fromJson(body, JobCityRoot.class);
                if (body.contains("OK")) {

                    // A new adapter is built for each reply. As in the province step, the first
                    // city becomes the selection and its districts are requested, so the list must
                    // not be empty.
                    cityDataFirst = root.getData();
                    adapter = new JobCityAdapter(JobProvince_cityActivity.this);
                    adapter.setData(cityDataFirst);
                    citylistvew.setAdapter(adapter);
                    city = cityDataFirst.get(0).getName();
                    cityid = cityDataFirst.get(0).getId();
                    getTown(cityid);
                }
            }
            if (requestType == 2) {//网络回调-区

                JobDistrictRoot root = gson.fromJson(body, JobDistrictRoot.class);
                if (body.contains("OK")) {
                    // District replies only fill the list and preselect the first entry. Nothing
                    // is returned until the user taps a district.
                    Districtdata.clear();
                    Districtdata = root.getData();
                    districtAdapter = new JobDistrictAdapter(JobProvince_cityActivity.this);
                    districtAdapter.setData(Districtdata);
                    districtlistvew.setAdapter(districtAdapter);
                    town = Districtdata.get(0).getName();
                    townid = Districtdata.get(0).getId();

                }
            }
        }

        @Override
        public void onDownloading(int requestType) throws Exception {

        }
    };
    /**
     * Used only for the province request, whose reply is not checked by isCurrent.
     */
    private ResponseHandler handler = new ResponseHandler(callBack);
    /**
     * Requests a city's districts as requestType 2. The id is captured by cityHandler, so a late
     * reply for a previously chosen city is ignored.
     */
    private void getTown(String id) {
        url = "http://manager.example/act/service/areav2.json?type=4&parentId=" + id;

        OkhttpHelper.getInstance().doGetRequest(2, url, cityHandler(id));
    }

    /**
     * Requests a province's cities as requestType 1, checked the same way against Provinceid.
     */
    private void getcity(String id) {

        url = "http://manager.example/act/service/areav2.json?type=3&parentId=" + id;

        OkhttpHelper.getInstance().doGetRequest(1, url, cityHandler(id));
    }

    /**
     * Compares the parent id captured when the request was sent with the current selection: type 2
     * against cityid, any other type against Provinceid. Example: the user taps province A, then
     * B. A's cities arrive with id A while Provinceid is B, so they are dropped.
     */
    private boolean isCurrent(int requestType, String id) {
        return TextUtils.equals(id, requestType == 2 ? cityid : Provinceid);
    }

    // Passes a city (district) response on only while its province (city) is still the selected one.
    private ResponseHandler cityHandler(final String id) {
        return new ResponseHandler(new CallBack() {
            @Override
            public void onOkhttpFail(int requestType, String message) throws Exception {
                if (isCurrent(requestType, id)) callBack.onOkhttpFail(requestType, message);
            }

            @Override
            public void onExecuteFail(int requestType, String message) throws Exception {
                if (isCurrent(requestType, id)) callBack.onExecuteFail(requestType, message);
            }

            @Override
            public void onExecuteSSuccess(int requestType, String body) throws Exception {
                if (isCurrent(requestType, id)) callBack.onExecuteSSuccess(requestType, body);
            }

            @Override
            public void onDownloading(int requestType) throws Exception {
                // Progress is passed on without the check; the shared callback does nothing with
                // it.
                callBack.onDownloading(requestType);
            }
        });
    }




    @Override
    protected void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.job_btn_c81743);
        // initData and every callback use promptDialog, so this method must run before them.
        promptDialog = new PromptDialog(this);
        tvTitle.setText("工作区域");
        rlTitle.setBackgroundResource(R.color.job_btn_c81743);
        // Choosing a city highlights it and refetches its districts. cityid is updated before
        // getTown, so the new reply passes isCurrent and any reply for the previous city is
        // dropped.
        citylistvew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setType(position);
                adapter.notifyDataSetChanged();
                city = cityDataFirst.get(position).getName();
                cityid = cityDataFirst.get(position).getId();
                getTown(cityid);

            }
        });
        // Choosing a district ends the flow. The current province, city and district names and ids
        // go back in the result Intent under these six keys.
        districtlistvew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                districtAdapter.setType(position);
                districtAdapter.notifyDataSetChanged();
                town = Districtdata.get(position).getName();
                townid = Districtdata.get(position).getId();
                Intent intent = new Intent();
                intent.putExtra("Province", Province);
                intent.putExtra("city", city);
                intent.putExtra("town", town);
                intent.putExtra("Provinceid", Provinceid);
                intent.putExtra("cityid", cityid);
                intent.putExtra("townid", townid);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_province_city;
    }
    @Override
    protected void initData() {
        // Only the province load shows the loader. It is dismissed by the type 0 reply or by
        // either failure callback.
        promptDialog.showLoading("加载中...");
        getProvince();
    }

    //    获取省
    private void getProvince() {

        url = "http://manager.example/act/service/areav2.json?type=2&parentId=1";
        OkhttpHelper.getInstance().doGetRequest(0, url, handler);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Closes the screen without setting a result.
     */
    public void onViewClicked() {
        finish();
    }

    /**
     * Click handler for a province row, created while handling the type 0 reply.
     */
    class MyOnClickListener implements View.OnClickListener {
        private int position;

        public MyOnClickListener(int i) {
            position = i;
        }

        @Override
        public void onClick(View v) {
            // Highlights and centres the row, then makes it the selection and fetches its cities.
            // The new Provinceid makes any reply for the previous province fail isCurrent.
            changeTextColor(position);
            changeTextLocation(position);
            Province = dataFirst.get(position).getName();
            Provinceid = dataFirst.get(position).getId();
            getcity(Provinceid);
        }
    }

    /**
     * 切换tab
     */
    private void changeTextColor(int position) {
        // Resets every other row to black on white, then marks the chosen one. position must be
        // within the current arrays.
        for (int i = 0; i < toolsTextViews.length; i++) {
            if (i != position) {
                toolsTextViews[i].setBackgroundResource(android.R.color.white);
                toolsTextViews[i].setTextColor(Color.BLACK);
            }
        }
        toolsTextViews[position].setBackgroundResource(android.R.color.transparent);
        toolsTextViews[position].setTextColor(0xffff5d5e);
    }

    /**
     * 切换tab 居中显示
     */
    private void changeTextLocation(int position) {
        //纵向
        int l = views[position].getTop() - getScrollViewMiddle() + getViewheight(views[position]) / 2;
        // The scroll target puts the row's centre in the middle of the scroll view. For example, a
        // top of 600, a row height of 80 and a view height of 400 give 600 - 200 + 40 = 440.
        provincescrollView.smoothScrollTo(0, l);
    }


    /**
     * 获取ScrollView一半的高度
     */
    private int getScrollViewMiddle() {
        // Measured lazily on first use. A result of 0 (before layout) is measured again on the
        // next call.
        if (scrollViewMiddle == 0) {
            scrollViewMiddle = getScrollViewheight() / 2;
        }
        return scrollViewMiddle;
    }

    /**
     * 获取ScrollView高度
     */
    private int getScrollViewheight() {
        if (scrllViewWidth == 0) {
            // Height from the layout bounds; this stays 0 until the scroll view has been laid out.
            scrllViewWidth = provincescrollView.getBottom() - provincescrollView.getTop();
        }
        return scrllViewWidth;
    }

    /**
     * 获取view高度
     *
     * @param view 传入的view
     */
    private int getViewheight(View view) {
        // Height from the layout bounds, which is 0 before layout.
        return view.getBottom() - view.getTop();
    }

}
