/*
 * Shows the signed-in user's received messages as a paged list with pull-to-refresh and load-more,
 * and lets the user check rows, select all, and delete or reply to one or several messages.
 * initView wires the adapter callbacks and dialogs, and initData starts the first list request.
 * Every request goes through the one shared handler, and its request id picks the branch: 0 for
 * the list, 1 for delete, 2 for reply. A successful delete or reply resets paging and reloads the
 * first page. The fields page, isClear, data and id carry state between the click handlers, the
 * dialogs and the response callbacks.
 */
package com.solrorel.shq.ui.activity.job.my;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.job.my.JobReceptionMessageAdapter;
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * Implements the refresh listener so the refresh layout can call onRefreshing and onLoadMore.
 */
public class JobReceptionMessageActivity extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener {


    @BindView(R.id.chk_job_mycollect_ischeckall)
    TextView chkJobMycollectIscheckall;
    @BindView(R.id.btn_job_mycollect_apply)
    Button btnRevert;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RecyclerRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_load_fail)
    RelativeLayout rlLoadFail;
    @BindView(R.id.tv_job_mycollect_loadfail)
    TextView tvJobMycollectLoadfail;
    @BindView(R.id.tv_nodata)
    TextView tvNoData;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title_mainfragment)
    TextView tvTitle;


    private PromptDialog promptDialog;

    /**
     * Next page number to request. It rises only after a list response with status 200 and drops
     * back to 1 on refresh, delete or reply.
     */
    private int page = 1;
    /**
     * When true, the next list response replaces the rows in data; when false it appends them
     * (load more).
     */
    private boolean isClear = true;
    /**
     * Tracks the select-all box. It is recomputed on each single-row check, flipped by the
     * select-all click and set to false after each successful load.
     */
    private boolean cbAll;
    /**
     * Rows owned by the activity; the adapter is cleared and refilled from this list after each
     * load. Adapter callback positions index into this list, so the two must stay in the same
     * order.
     */
    private List<JobReceptionMessageBean.DataBean.ListBean> data;
    private JobReceptionMessageAdapter adapter;
    /**
     * Comma-terminated ids of the messages to act on; for example, checked rows with ids 3 and 7
     * give "3,7,". delete and revert read this field when they build their URL.
     */
    private String id;
    private AlertDialog.Builder deleteDialog;
    /**
     * Hold the reply title and content after trimming and URL encoding.
     */
    String title, content;
    private EditText etRepayMessageTitle;
    private EditText etRepayMessageContent;
    private AlertDialog alertDialog;
    private Button btnRepayMessageSend;
    private Button btnRepayMessageCancel;
    private LinearLayout layoutInputBox;

    @Override
    protected void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.job_btn_c81743);
        promptDialog = new PromptDialog(this);
        tvTitle.setText("已收消息列表");
        rlTitle.setBackgroundResource(R.color.job_btn_c81743);
        tvNoData.setText("暂无已收信息");
        btnRevert.setText("批量回复");
        data = new ArrayList<>();
        // Inflated once and reused as the view of the reply dialog every time it opens.
        layoutInputBox = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_job_message, null);
        deleteDialog = new AlertDialog.Builder(mContext);
        // A single reply dialog that is shown and dismissed repeatedly rather than rebuilt.
        alertDialog = new AlertDialog.Builder(mContext).create();
        //RecyclerView的布局
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        adapter = new JobReceptionMessageAdapter(mContext);
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setSuperRefreshLayoutListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.red, R.color.orange, R.color.green, R.color.blue);
        adapter.setInterface(new JobMyCollectInterface() {//删除，回复，监听全选框改变
            @Override
            public void onCheckListener(int position, boolean isCheckall) {
                try {
                    data.get(position).setChecked(isCheckall);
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
                // A single-row delete replaces id with just that row's id, so any batch selection
                // is ignored for this request.
                id = data.get(position).getId() + ",";
                showDeleteDialog();
            }

            @Override
            public void onApplyListener(int position) {
                // Same single-id rule as delete, so the reply goes to this row only.
                id = data.get(position).getId() + ",";
                showRevertDialog();
            }
        });
        // data is still empty here, so nothing appears until the first list response arrives.
        adapter.addAll(data);
    }

    @Override
    protected void initData() {
        // The handler dismisses this loading prompt on success or on failure.
        promptDialog.showLoading("加载中...");
        loadData();

    }

    @OnClick({R.id.iv_back, R.id.chk_job_mycollect_ischeckall, R.id.btn_job_mycollect_apply, R.id.btn_job_mycollect_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回键
                finish();
                break;
            case R.id.chk_job_mycollect_ischeckall://全选
                try {
                    // An empty list leaves cbAll and the rows untouched.
                    if (data.size() == 0) return;
                    // Select-all flips and forces every row to the new state, so a partly checked
                    // list with cbAll false becomes fully checked.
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
            case R.id.btn_job_mycollect_apply://批量回复
                // id is rebuilt from the checked rows on each click; if it is still empty, nothing
                // was checked and the dialog is not opened.
                id = "";
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isChecked()) {
                        id += data.get(i).getId() + ",";
                    }
                }
                if ("".equals(id)) {
                    ToastUtils.makeText(mContext, "请选择要回复的信息");
                    return;
                }
                showRevertDialog();
                break;
            case R.id.btn_job_mycollect_delete://批量删除
                // Built the same way as for batch reply; an empty result shows a toast instead of
                // the confirm dialog.
                id = "";
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isChecked()) {
                        id += data.get(i).getId() + ",";
                    }
                }
                if ("".equals(id)) {
                    ToastUtils.makeText(mContext, "请选择要删除的信息");
                    return;
                }
                showDeleteDialog();
                break;
        }
    }

    /**
     * 删除弹窗
     */
    private void showDeleteDialog() {
        // The builder is reused, and each call overwrites its title, message and buttons before
        // create builds a new dialog.
        deleteDialog.setTitle("提示").setMessage("您确定要删除选中的消息么？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Deletes whatever ids are in the id field when the user confirms.
                        delete();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).create().show();
    }

    /**
     * 回复窗口
     */
    private void showRevertDialog() {
        // A null title field marks the first open. The view lookups and click listeners are set up
        // only then, because the inflated layout is reused.
        if (etRepayMessageTitle == null) {
            etRepayMessageTitle = (EditText) layoutInputBox.findViewById(R.id.et_aleardialog_repay_message_title);
            etRepayMessageContent = (EditText) layoutInputBox.findViewById(R.id.et_aleardialog_repay_message_content);
            btnRepayMessageSend = (Button) layoutInputBox.findViewById(R.id.btn_message_details_reply_send);
            btnRepayMessageCancel = (Button) layoutInputBox.findViewById(R.id.btn_message_details_reply_cancel);
            //发送回复的点击事件
            btnRepayMessageSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    title = etRepayMessageTitle.getText().toString().trim();
                    content = etRepayMessageContent.getText().toString().trim();
                    try {
                        // Encoding lets the text go into the query string. If it throws, the
                        // trimmed raw text is kept. An empty string encodes to an empty string, so
                        // the emptiness check below still holds.
                        title = URLEncoder.encode(title, "UTF-8");
                        content = URLEncoder.encode(content, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    if (!title.equals("") && !content.equals("")) {
                        // The dialog closes only after a send with both fields non-empty;
                        // otherwise it stays open and shows a toast.
                        revert(title, content);
                        alertDialog.dismiss();
                    } else {
                        ToastUtils.makeText(mContext, "标题或内容不能为空");
                    }
                }
            });
            //取消回复的点击事件
            btnRepayMessageCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });

        }
        alertDialog.setView(layoutInputBox);
        // Clears both fields so text from the previous reply does not come back.
        etRepayMessageTitle.setText("");
        etRepayMessageContent.setText("");
        alertDialog.show();
    }

    private void loadData() {
        // The list request carries the user's seq and asks for 10 rows of the current page, with
        // request id 0.
        String SEQ = LoginUtil.getSeq(mContext);
        String url = "http://jobs.example:90/rest/position/findAll.json?pageSize=10&pageNumber="
                + page + "&toseq=" + SEQ;
        OkhttpHelper.getInstance().doGetRequest(0, url, handler);
    }


    /**
     * 删除信息
     */
    private void delete() {
        promptDialog.showLoading("正在删除...");
        // id is sent exactly as built, trailing comma included, with request id 1.
        String url = "http://jobs.example:90/rest/position/del?id=" + id;
        OkhttpHelper.getInstance().doGetRequest(1, url, handler);
    }

    /**
     * 回复
     */
    private void revert(String title, String content) {
        promptDialog.showLoading("正在回复...");
        // Request id 2. The encoded content goes in the name parameter, and id may hold one or
        // several comma-terminated ids.
        String url = "http://jobs.example:90/rest/position/allHuiFu.json?name=" + content +
                "&title=" + title + "&SEQ=" + LoginUtil.getSeq(mContext) + "&id=" + id;
        OkhttpHelper.getInstance().doGetRequest(2, url, handler);
    }

    /**
     * The same handler serves list, delete and reply; requestId chooses how the result is parsed.
     * Parse or view errors are printed and ignored.
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onExecuteSSuccess(int requestId, String result) {
            try {
                LogUtils.e(TAG, "requestId == " + requestId + ", result == " + result);
                promptDialog.dismiss();
                // On any successful response, load more is re-enabled and the refresh indicator
                // ends, whatever the request type.
                mRefreshLayout.setCanLoadMore(true);
                mRefreshLayout.onComplete();
                Gson gson = new Gson();
                if (requestId == 0) {
                    JobReceptionMessageBean myCollect = gson.fromJson(result, JobReceptionMessageBean.class);
                    rlLoadFail.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.GONE);
                    // On status 200, page advances, the selection resets, rows are replaced or
                    // appended, and the adapter is refilled from data. This keeps adapter
                    // positions equal to data indexes.
                    if (myCollect.getStatus() == 200) {
                        page++;
                        cbAll = false;
                        chkJobMycollectIscheckall.setSelected(cbAll);
                        if (isClear) {
                            data.clear();
                        }
                        data.addAll(myCollect.getData().getList());
                        adapter.clear();
                        adapter.addAll(data);
                    } else {
                        // A failed first-page load empties the list and shows the no-data text. A
                        // failed later page only marks the adapter as having no more rows.
                        if (isClear) {
                            data.clear();
                            adapter.clear();
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            adapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                        }
                    }
                } else if (requestId == 1) {//删除
                    RegistrationGetCode getCode = gson.fromJson(result, RegistrationGetCode.class);
                    // After a successful delete, the server message is shown and the first page is
                    // reloaded, which also clears the checks.
                    if (getCode.getStatus() == 200) {
                        ToastUtils.makeText(mContext, getCode.getMsg());
                        page = 1;
                        isClear = true;
                        promptDialog.showLoading("刷新中...");
                        loadData();
                    } else {
                        ToastUtils.makeText(mContext, "删除失败");
                    }
                } else if (requestId == 2) {//回复
                    RegistrationGetCode getCode = gson.fromJson(result, RegistrationGetCode.class);
                    // The server message is shown for a successful or a failed reply; only success
                    // triggers the reload.
                    ToastUtils.makeText(mContext, getCode.getMsg());
                    if (getCode.getStatus() == 200) {
                        page = 1;
                        isClear = true;
                        promptDialog.showLoading("刷新中...");
                        loadData();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDownloading(int progress) {

        }

        @Override
        public void onOkhttpFail(int requestId, String error) {
            // Both failure callbacks behave the same way. Only a failed list request shows the
            // load-failed panel, so a failed delete or reply leaves the current list visible.
            try {
                promptDialog.dismiss();
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
                mRefreshLayout.setRefreshing(false);
                mRefreshLayout.onComplete();
                if (requestId == 0) {
                    rlLoadFail.setVisibility(View.VISIBLE);
                }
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
                mRefreshLayout.onComplete();
                if (requestId == 0) {
                    rlLoadFail.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    });

    @Override
    public void onRefreshing() {
        // Pull-to-refresh restarts from page 1 and replaces the list.
        mRefreshLayout.setOnLoading(true);
        page = 1;
        isClear = true;
        loadData();
    }

    @Override
    public void onLoadMore() {
        try {
            // The adapter state passed depends on whether a refresh is still running. page is not
            // reset, so the next page is fetched and appended.
            adapter.setState(mRefreshLayout.isRefreshing() ? 5 : 8, true);
            isClear = false;
            loadData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_mycollect;
    }

    @Override
    protected void onDestroy() {
        handler.setmCallback(handler);
        super.onDestroy();
    }
}
