/*
 * Shows a paged list of messages the signed-in user has sent, and lets the user tick rows, tick
 * all, and delete one or several rows after confirming in a dialog. Pull-to-refresh, load-more and
 * the first load all call loadData, which sends a GET with request id 0 for the current page. A
 * delete sends request id 1, and both replies come back through one ResponseHandler whose callback
 * tells them apart by that id. The data list holds the rows and their checked state, page and
 * isClear decide whether a reply replaces or extends it, and id carries the comma-joined selection
 * from the tap to the delete request.
 */
package com.solrorel.shq.ui.activity.job.my;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.job.my.JobSendMessageAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.job.my.JobReceptionMessageBean;
import com.solrorel.shq.bean.registration.RegistrationGetCode;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.inters.job.JobMyCollectInterface;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.widget.RecyclerRefreshLayout;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

public class JobSendMessageActivity extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener {

    TextView tvTitle;
    RelativeLayout rlTitle;
    TextView chkJobMycollectIscheckall;
    RecyclerView mRecyclerView;
    RecyclerRefreshLayout mRefreshLayout;
    RelativeLayout rlLoadFail;
    TextView tvJobMycollectLoadfail;
    TextView tvNoData;

    /**
     * Next page number to request: it starts at 1, goes back to 1 on refresh or after a successful
     * delete, and grows only when a list reply has status 200.
     */
    private int page = 1;
    private JobSendMessageAdapter adapter;
    private PromptDialog promptDialog;
    /**
     * True when the next list reply should replace data (first load, refresh, after delete), and
     * false for load-more, which appends.
     */
    private boolean isClear = true;
    private List<JobReceptionMessageBean.DataBean.ListBean> data;
    /**
     * Mirrors the select-all control's selected state; it is recomputed on each row toggle and
     * reset to false whenever a page loads.
     */
    private boolean cbAll;
    /**
     * Comma-terminated ids for the delete request; checked rows with ids 7 and 9 give "7,9,", and
     * a single-row delete gives "7,".
     */
    private String id;
    private AlertDialog.Builder deleteDialog;

    @Override
    protected void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.job_btn_c81743);
        promptDialog = new PromptDialog(this);
        tvTitle.setText("已发消息列表");
        rlTitle.setBackgroundResource(R.color.job_btn_c81743);
        tvNoData.setText("暂无已发信息");
        data = new ArrayList<>();
        deleteDialog = new AlertDialog.Builder(mContext);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new JobSendMessageAdapter(mContext);
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setSuperRefreshLayoutListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.red,
                R.color.orange, R.color.green, R.color.blue);

        // Row callbacks pass positions that index into data, which works because the adapter is
        // always refilled from data in the same order.
        adapter.setInterface(new JobMyCollectInterface() {
            @Override
            public void onCheckListener(int position, boolean checked) {
                try {
                    data.get(position).setChecked(checked);
                    // Assumes every row is checked and stops at the first unchecked one; with
                    // three rows and one unticked, cbAll ends false.
                    cbAll = true;
                    for (int i = 0; i < data.size(); i++) {
                        if (!data.get(i).isChecked()) {
                            cbAll = false;
                            break;
                        }
                    }
                    chkJobMycollectIscheckall.setSelected(cbAll);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDeleteListener(int position) {
                // A single-row delete overwrites id with just this row, so ticks on other rows
                // play no part in this request.
                id = data.get(position).getId() + ",";
                showDeleteDialog();
            }

            @Override
            public void onApplyListener(int position) {

            }
        });
        // The list is still empty here, so rows appear only after the first list reply.
        adapter.addAll(data);
    }

    @Override
    protected void initData() {
        // Whichever handler callback runs for this request dismisses the loading dialog.
        promptDialog.showLoading("加载中...");
        loadData();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_job_mycollect_delete:
                // Rebuilds id from scratch out of the checked rows; if it stays empty, nothing was
                // ticked, so a toast is shown and the dialog is skipped.
                id = "";
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isChecked()) {
                        id = id + data.get(i).getId() + ",";
                    }
                }
                if ("".equals(id)) {
                    ToastUtils.makeText(mContext, "请选择要删除的信息");
                    return;
                }
                showDeleteDialog();
                break;
            case R.id.chk_job_mycollect_ischeckall:
                try {
                    // With no rows, flipping cbAll would change the control with no rows to show
                    // it, so this returns early.
                    if (data.size() == 0) return;
                    // Flips the flag instead of reading the rows, then gives every row that same
                    // value.
                    cbAll = !cbAll;
                    chkJobMycollectIscheckall.setSelected(cbAll);
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setChecked(cbAll);
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * The positive button deletes whatever id holds at that moment; cancel only closes the dialog
     * and leaves id and the ticks unchanged.
     */
    private void showDeleteDialog() {
        deleteDialog.setTitle("提示")
                .setMessage("您确定要删除选中的消息么？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        delete();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    private void loadData() {
        String seq = LoginUtil.getSeq(mContext);
        // The page size is fixed at 10, and page advances after each successful reply, so
        // load-more asks for the next ten.
        String url = "http://jobs.example:90/rest/send/findAll.json?pageSize=10&pageNumber=" + page + "&toseq=" + seq;
        // Request id 0 tells the handler this reply is a list page.
        OkhttpHelper.getInstance().doGetRequest(0, url, handler);
    }

    private void delete() {
        promptDialog.showLoading("正在删除...");
        String url = "http://jobs.example:90/rest/position/del?id=" + id;
        // Request id 1 marks a delete; a successful reply triggers a full reload from page 1.
        OkhttpHelper.getInstance().doGetRequest(1, url, handler);
    }

    @Override
    public void onRefreshing() {
        // Resets page and isClear before loading so that the reply replaces the list instead of
        // extending it.
        mRefreshLayout.setOnLoading(true);
        page = 1;
        isClear = true;
        loadData();
    }

    @Override
    public void onLoadMore() {
        try {
            // footer state codes of the adapter
            adapter.setState(mRefreshLayout.isRefreshing() ? 5 : 8, true);
            isClear = false;
            loadData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onExecuteSSuccess(int requestId, String result) {
            try {
                LogUtils.e(TAG, "requestId == "+requestId+", result == " + result);
                promptDialog.dismiss();
                // Runs for both request types before any parsing, so the refresh spinner ends even
                // if parsing later throws.
                mRefreshLayout.setCanLoadMore(true);
                mRefreshLayout.onComplete();
                if (requestId == 0) {
                    JobReceptionMessageBean bean = new Gson().fromJson(result, JobReceptionMessageBean.class);
                    rlLoadFail.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.GONE);
                    if (bean.getStatus() == 200) {
                        page++;
                        // Each loaded page clears select-all because new rows have just joined the
                        // list.
                        cbAll = false;
                        chkJobMycollectIscheckall.setSelected(cbAll);
                        if (isClear) data.clear();
                        data.addAll(bean.getData().getList());
                        // The adapter is rebuilt from the whole data list rather than appended to,
                        // so adapter positions stay equal to data indices for the check and delete
                        // callbacks.
                        adapter.clear();
                        adapter.addAll(data);
                    } else {
                        // A non-200 reply is shown as an empty list when it answers a refresh, and
                        // as a no-more-items footer when it answers load-more.
                        if (isClear) {
                            data.clear();
                            adapter.clear();
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            adapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                        }
                    }
                } else if (requestId == 1) {
                    RegistrationGetCode getCode = new Gson().fromJson(result, RegistrationGetCode.class);
                    if (getCode.getStatus() == 200) {
                        ToastUtils.makeText(mContext, getCode.getMsg());
                        // After a delete, reloads from page 1 and replaces the list, so deleted
                        // rows disappear and the page counter starts over.
                        page = 1;
                        isClear = true;
                        promptDialog.showLoading("刷新中...");
                        loadData();
                    } else {
                        ToastUtils.makeText(mContext, "删除失败");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.makeText(mContext, "数据加载失败，请重试！");
                if (requestId == 0) rlLoadFail.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onOkhttpFail(int requestId, String error) {
            try {
                promptDialog.dismiss();
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
                mRefreshLayout.setRefreshing(false);
                if (requestId == 0) rlLoadFail.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int requestId, String error) {
            try {
                promptDialog.dismiss();
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
                mRefreshLayout.setRefreshing(false);
                if (requestId == 0) rlLoadFail.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDownloading(int percent) {
        }
    });

    @Override
    protected void onDestroy() {
        handler.setmCallback(handler);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_sendmessage;
    }
}
