/*
 * Shows a job keyword search screen and opens the results screen for whatever the user picks. The
 * keyword can come from typed text in the header, a hot tag fetched from the server, or a local
 * history entry. The adapter's rows are four fixed slots: header, hot tags, an empty third bean
 * and history. Code writes into slots 1 and 3 by position. initView builds the slots and the
 * database before initData fills them, and every chosen keyword is recorded in history before the
 * results screen starts.
 */
package com.solrorel.shq.ui.activity.job.homepage;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.job.homepage.JobSearchPositionAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.SearchDatabean;
import com.solrorel.shq.bean.job.homepage.JobHomepageHot;
import com.solrorel.shq.bean.job.homepage.JobSearchPositionBean;
import com.solrorel.shq.db.SearchDatabase;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.inters.job.JobSearchPositionInterface;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * 功能:搜索
 */

public class JobSearchPositionActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private JobSearchPositionAdapter adapter;
    /**
     * Positional model for the adapter, so the slot order set up in initView must stay in sync
     * with the get(1) and get(3) calls below.
     */
    private List<JobSearchPositionBean> dataList;
    private PromptDialog promptDialog;
    /**
     * Local search history store, created in initView and released in onDestroy.
     */
    private SearchDatabase searchData;
    private AlertDialog.Builder deleteDialog;


    /**
     * Location values taken from the launch bundle and passed unchanged to every results screen
     * this activity opens.
     */
    private String address;
    private double lat;
    private double lng;
    private int cityId;
    private String city;

    /**
     * Reads the launch extras; a missing key leaves the Bundle default of null for the strings and
     * 0 for the numbers.
     */
    @Override
    public boolean initBundle(Bundle bundle) {
        address = bundle.getString("address");
        lng = bundle.getDouble("lng");
        lat = bundle.getDouble("lat");
        cityId = bundle.getInt("cityid");
        city = bundle.getString("city");
        return super.initBundle(bundle);
    }
    @Override
    protected void initView() {
        StatusBarUtils.setWindowStatusBarColor(this,R.color.job_btn_c81743);
        promptDialog=new PromptDialog(this);
        deleteDialog = new AlertDialog.Builder(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);//默认为垂直 我还是写一下
        mRecyclerView.setLayoutManager(manager);

        adapter = new JobSearchPositionAdapter(mContext);
        mRecyclerView.setAdapter(adapter);

        // Four placeholder beans give the adapter one row per slot; reordering them would put hot
        // tags or history into the wrong row.
        dataList = new ArrayList<>();
        dataList.add(new JobSearchPositionBean());//头部
        dataList.add(new JobSearchPositionBean());//热门标签
        dataList.add(new JobSearchPositionBean());
        dataList.add(new JobSearchPositionBean());//历史搜索
        adapter.addAll(dataList);
        searchData = new SearchDatabase(mContext, 3);
        // All pick paths except cancel and clear-history share the same sequence: save to history,
        // then start the results screen with the keyword under "job_cancel".
        adapter.setInterface(new JobSearchPositionInterface() {
            @Override
            public void onHeaderListener(String str, String type) {
                // The cancel type closes the screen without saving anything to history.
                if ("取消".equals(type)) {
                   finish();
                } else {
                    // History is written before navigating, so the list is already current when
                    // the user comes back.
                    addHistory(str);
                    Intent intent = new Intent(mContext, JobSearchPositionResultActivity.class);
                    intent.putExtra("job_cancel", str);
                    intent.putExtra("txtKeyword", "");
                    intent.putExtra("lat",lat);
                    intent.putExtra("lng",lng);
                    intent.putExtra("address",address);
                    intent.putExtra("cityid",cityId);
                    intent.putExtra("city",city);
                    startActivity(intent);
                }
            }

            @Override
            public void onHeaderListener(String text) {
                addHistory(text);
                Intent intent = new Intent(mContext, JobSearchPositionResultActivity.class);
                intent.putExtra("job_cancel", text);
                intent.putExtra("txtKeyword", "");
                intent.putExtra("lat",lat);
                intent.putExtra("lng",lng);
                intent.putExtra("address",address);
                intent.putExtra("cityid",cityId);
                intent.putExtra("city",city);
                startActivity(intent);
            }

            @Override
            public void onTagListener(String str) {
                addHistory(str);
                Intent intent = new Intent(mContext, JobSearchPositionResultActivity.class);
                intent.putExtra("job_cancel", str);
                intent.putExtra("txtKeyword", "");
                intent.putExtra("lat",lat);
                intent.putExtra("lng",lng);
                intent.putExtra("address",address);
                intent.putExtra("cityid",cityId);
                intent.putExtra("city",city);
                startActivity(intent);
            }

            @Override
            public void onHistoryListener(String str) {
                addHistory(str);
                Intent intent = new Intent(mContext, JobSearchPositionResultActivity.class);
                intent.putExtra("job_cancel", str);
                intent.putExtra("txtKeyword", "");
                intent.putExtra("lat",lat);
                intent.putExtra("lng",lng);
                intent.putExtra("address",address);
                intent.putExtra("cityid",cityId);
                intent.putExtra("city",city);
                startActivity(intent);
            }

            // Clearing history always goes through a confirmation dialog first.
            @Override
            public void onHistoryCleanListener() {
                showDeleteDialog();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_searchposition;
    }

    @Override
    protected void initData() {
        // Hot tags arrive asynchronously through the handler, while history is read synchronously
        // from the local database.
        loadHot();
        loadHistory();
    }

    private void loadHot() {
        promptDialog.showLoading("加载中...");
        // Request id 0 is the only id that onExecuteSSuccess acts on.
        OkhttpHelper.getInstance().doGetRequest(0, "http://jobapi.example:90/rest/JobMenuList/selectHot.json?", handler);
    }

    /**
     * Replaces slot 3's history list from the database and refreshes only that row.
     */
    private void loadHistory() {
        List<SearchDatabean> list = searchData.query("");
        dataList.get(3).setHistoryData(list);
        adapter.updateItem(3);
    }

    /**
     * Deleting before inserting keeps a keyword stored once. Choosing "java" twice leaves a single
     * "java" entry rather than two.
     */
    private void addHistory(String add) {
        searchData.delete(add);
        SearchDatabean bean = new SearchDatabean();
        bean.setContext(add);
        searchData.insert(bean);
        loadHistory();
    }

    private void showDeleteDialog() {
        deleteDialog.setTitle("提示").setMessage("您确定要清除历史记录么？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // After deleteAll, slot 3 gets a fresh empty list so the row clears
                        // without querying the database again.
                        dialog.dismiss();
                        searchData.deleteAll();
                        JobSearchPositionBean bean = dataList.get(3);
                        List<SearchDatabean> list = new ArrayList<>();
                        bean.setHistoryData(list);
                        adapter.updateItem(3);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    @Override
    protected void onDestroy() {
        handler.setmCallback(handler);
        // The null check covers a destroy that happens before initView created the database.
        if (searchData != null) {
            searchData.destroy();
        }
        super.onDestroy();
    }


    /**
     * Callbacks for the hot-tag request. Both failure paths close the loading dialog and show the
     * same network error toast.
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestId, final String result) {
            // Exceptions are printed and swallowed, so a failing callback never propagates to the
            // HTTP layer.
            try {
                promptDialog.dismiss();
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int requestId, final String result) {
            try {
                promptDialog.dismiss();
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteSSuccess(int requestId, final String result) {
            try {
                LogUtils.e(TAG, "requestId == " + requestId + ", result == " + result);
                promptDialog.dismiss();
                // Only request 0, the hot-tag list, updates the UI, and it fills slot 1.
                if (requestId == 0) {
                    Gson gson = new Gson();
                    JobHomepageHot hot = gson.fromJson(result, JobHomepageHot.class);
                    // Any status other than 200 leaves the tag row as it was. Malformed JSON or a
                    // null result throws here and is caught below.
                    if (hot.getStatus() == 200) {
                        dataList.get(1).setTagData(hot.getData());
                        adapter.updateItem(1);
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
}
