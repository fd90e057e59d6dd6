/*
 * Shows the signed-in user's saved job postings in a paged list with pull-to-refresh, and lets
 * them tick rows, delete them, or apply to them with one of their resumes. All four network calls
 * report to the single `handler`, which picks its branch by request id: 0 loads a page, 1 deletes,
 * 2 fetches resumes and 3 applies. A successful delete or application resets to page 1 and reloads
 * the list. The fields `id`, `gong` and `map` are shared scratch state, so each action rebuilds
 * them before it sends.
 */
package com.solrorel.shq.ui.activity.job.my;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.job.JobDialogResumeAdapter;
import com.solrorel.shq.adapter.job.my.JobMyCollectAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.job.my.JobMyCollectBean;
import com.solrorel.shq.bean.job.resume.JobResumeBean;
import com.solrorel.shq.bean.registration.RegistrationGetCode;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.RequestInfo;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.inters.job.JobMyCollectInterface;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.widget.RecyclerRefreshLayout;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

public class JobMyCollectActivity extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.chk_job_mycollect_ischeckall)
    TextView chkJobMycollectIscheckall;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    RecyclerRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_job_mycollect_loadfail)
    TextView tvJobMycollectLoadfail;
    @BindView(R.id.rl_loadfail)
    RelativeLayout rlLoadFail;
    @BindView(R.id.tv_nodata)
    TextView tvNoData;

    /**
     * Activity-side copy of the loaded rows. Each row's check state lives on these items, and the
     * adapter is refilled from this list after every successful page.
     */
    private List<JobMyCollectBean.Listcoll> data;
    private JobMyCollectAdapter adapter;
    private PromptDialog promptDialog;
    /**
     * Next page number to request. It goes up only after a page with status 200 and is reset to 1
     * by refresh, delete and apply.
     */
    private int page = 1;
    /**
     * When true, the next successful page replaces `data` instead of being appended to it; only
     * onLoadMore sets it to false.
     */
    private boolean isClear = true;
    /**
     * True when every row is ticked; mirrored into the select-all view's selected state.
     */
    private boolean cbAll;

    /**
     * One parameter map shared by every POST request; each request method clears it and refills it
     * before attaching it.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Comma-terminated collection ids for deletion, such as "12,15," for two ticked rows. The
     * resume dialog's confirm button later reuses this field for the chosen resume id.
     */
    private String id;
    /**
     * Application payload: each chosen row adds its SEQ, gongid and id, each followed by a comma,
     * so two ticked rows give six values.
     */
    private String gong;

    /**
     * Builder kept for reuse; showDeleteDialog creates and shows a fresh dialog from it on every
     * call.
     */
    private AlertDialog.Builder deleteDialog;

    //选择简历
    private AlertDialog resumeDialog;
    /**
     * Content view inflated once in initView; its children are looked up on the first
     * showResumeDialog call.
     */
    private LinearLayout layoutInputBox;
    private ListView lvResume;
    private List<JobResumeBean.Data> dialogData;
    private TextView tvConfirm;
    private TextView tvCancel;
    private JobDialogResumeAdapter dialogAdapter;

    /**
     * Shared callback for all requests; the integer passed to each OkhttpHelper call selects the
     * branch that handles the reply.
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestId, String result) {
            try {
                promptDialog.dismiss();
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
                mRefreshLayout.setRefreshing(false);
                // The load-failure panel is shown only for page loads (id 0); failed deletes,
                // resume fetches and applications just toast and keep the current list.
                if (requestId == 0) rlLoadFail.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onExecuteFail(int requestId, String result) {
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
        public void onExecuteSSuccess(int requestId, String result) {
            try {
                LogUtils.e(TAG, "requestId == " + requestId + ", result == " + result);
                promptDialog.dismiss();
                // Load-more is re-enabled after any success, including replies to delete or apply.
                mRefreshLayout.setCanLoadMore(true);
                mRefreshLayout.onComplete();
                if (requestId == 0) {
                    JobMyCollectBean jobMyCollectBean = new Gson().fromJson(result, JobMyCollectBean.class);
                    rlLoadFail.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.GONE);
                    // On status 200 the page counter advances, so the next load-more asks for the
                    // following page. The select-all toggle is cleared, and the adapter is emptied
                    // and refilled with the whole of `data`, not just the new page.
                    if (jobMyCollectBean.getStatus() == 200) {
                        page++;
                        cbAll = false;
                        chkJobMycollectIscheckall.setSelected(cbAll);
                        if (isClear)
                            data.clear();
                        data.addAll(jobMyCollectBean.getData().getList());
                        adapter.clear();
                        adapter.addAll(data);
                    } else {
                        // For a non-200 reply, a refresh (isClear true) empties the list and shows
                        // the no-data text, while a load-more only marks the adapter as having no
                        // more items.
                        if (isClear) {
                            data.clear();
                            adapter.clear();
                            tvNoData.setVisibility(View.VISIBLE);
                        } else adapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                    }

                } else if (requestId == 1) {
                    RegistrationGetCode yanZhengMaBean = new Gson().fromJson(result, RegistrationGetCode.class);
                    // After a successful delete, the list is reloaded from page 1 so removed rows
                    // disappear and paging starts over.
                    if (yanZhengMaBean.getStatus() == 200) {
                        ToastUtils.makeText(mContext, yanZhengMaBean.getMsg());
                        page = 1;
                        isClear = true;
                        promptDialog.showLoading("刷新中...");
                        loadData();
                    } else {
                        ToastUtils.makeText(mContext, "删除失败");
                    }
                } else if (requestId == 2) {
                    JobResumeBean jobResumeBean = new Gson().fromJson(result, JobResumeBean.class);
                    // The resume dialog opens only when at least one resume exists. A non-200
                    // status does nothing beyond dismissing the loading prompt.
                    if (jobResumeBean.getStatus() == 200) {
                        if (jobResumeBean.getData().size() > 0) {
                            dialogData.clear();
                            dialogData.addAll(jobResumeBean.getData());
                            showResumeDialog();
                        } else {
                            ToastUtils.makeText(mContext, "您还没有简历,请先创建简历");
                        }
                    }
                } else if (requestId == 3) {
                    RegistrationGetCode yanZhengMaBean = new Gson().fromJson(result, RegistrationGetCode.class);
                    // After a successful application, the list reloads from page 1, like after a
                    // delete.
                    if (yanZhengMaBean.getStatus() == 200) {
                        ToastUtils.makeText(mContext, getResources().getString(R.string.job_applypositionsuccess));
                        page = 1;
                        isClear = true;
                        promptDialog.showLoading("刷新中...");
                        loadData();
                    } else {
                        ToastUtils.makeText(mContext, getResources().getString(R.string.job_applypositionfail));
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.makeText(mContext, "加载失败，请重试！！！");
                if (requestId == 0) rlLoadFail.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onDownloading(int progress) {

        }
    });

    @Override
    protected void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.job_btn_c81743);//处理状态栏颜色
        promptDialog = new PromptDialog(this);
        tvTitle.setText("职位收藏");
        rlTitle.setBackgroundResource(R.color.job_btn_c81743);
        data = new ArrayList<>();
        dialogData = new ArrayList<>();
        //创建一个承载dialog的容器
        layoutInputBox = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_job_resume, null);
        //删除弹出框
        deleteDialog = new AlertDialog.Builder(mContext);
        //选择简历弹出框
        resumeDialog = new AlertDialog.Builder(mContext).create();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new JobMyCollectAdapter(mContext);
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setSuperRefreshLayoutListener(this);
        mRefreshLayout.setColorSchemeResources(
                R.color.red,
                R.color.orange,
                R.color.green,
                R.color.blue);
        // Row-level callbacks from the adapter, indexed by position in `data`.
        adapter.setInterface(new JobMyCollectInterface() {
            @Override
            public void onCheckListener(int position, boolean isChecked) {
                try {
                    data.get(position).setChecked(isChecked);
                    // Recomputes select-all after each toggle: it stays true only if the loop
                    // finds no unticked row; the first unticked row ends the loop.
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
                // A single-row delete uses the same comma-terminated format as the bulk delete,
                // for example "7,".
                id = data.get(position).getId() + ",";
                showDeleteDialog();
            }

            @Override
            public void onApplyListener(int position) {
                // A single-row apply builds a one-entry payload, then fetches resumes; the
                // application itself is sent only after a resume is confirmed.
                gong = data.get(position).getSEQ() + "," + data.get(position).getGongid() + "," + data.get(position).getId() + ",";
                loadResume();
            }
        });
        adapter.addAll(data);

    }

    @Override
    protected void initData() {
        // The first load shows a blocking loading prompt; later refreshes rely on the refresh
        // layout's own indicator instead.
        promptDialog.showLoading("加载中...");
        loadData();
    }

    @OnClick({R.id.iv_back, R.id.btn_job_mycollect_apply, R.id.btn_job_mycollect_delete, R.id.chk_job_mycollect_ischeckall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_job_mycollect_apply:
                // Applying is refused when the stored user type is "2" and the pass state is "1";
                // every other combination goes on to build the payload.
                if ("2".equals(LoginUtil.getUsertype(mContext)) && "1".equals(LoginUtil.getPassstateyn(mContext))) {
                    ToastUtils.makeText(mContext, mContext.getResources().getString(R.string.job_sjnoapply));
                } else {
                    // Rebuilt from ticked rows only; an empty string afterwards means no row was
                    // ticked.
                    gong = "";
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).isChecked()) {
                            gong += data.get(i).getSEQ() + "," + data.get(i).getGongid() + "," + data.get(i).getId() + ",";
                        }
                    }
                    if ("".equals(gong)) {
                        ToastUtils.makeText(mContext, "请选择要申请的职位");
                    } else {
                        loadResume();
                    }
                }
                break;
            case R.id.btn_job_mycollect_delete:

                // Collects every ticked row's id; an empty result shows a prompt instead of the
                // confirm dialog.
                id = "";
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isChecked()) {
                        id += data.get(i).getId() + ",";
                    }
                }
                if ("".equals(id)) {
                    ToastUtils.makeText(mContext, "请选择要删除的职位");
                } else {
                    showDeleteDialog();
                }

                break;
            case R.id.chk_job_mycollect_ischeckall:
                try {
                    // Ignored on an empty list, so the toggle cannot show selected with nothing to
                    // select.
                    if (data.size() == 0) return;
                    // Flips the shared flag and applies the same value to every row, so a partly
                    // ticked list becomes fully ticked or fully clear depending on the previous
                    // flag.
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
     * Only the positive button sends the delete; the negative button just closes the dialog.
     */
    private void showDeleteDialog() {
        deleteDialog.setTitle("提示").setMessage("您确定要删除收藏的职位么？").
                setPositiveButton("确定", new DialogInterface.OnClickListener() {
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

    private void showResumeDialog() {
        // The view lookup and listeners run only on the first call, because layoutInputBox is
        // reused across shows.
        if (lvResume == null) {
            lvResume = (ListView) layoutInputBox.findViewById(R.id.listView);
            lvResume.setStackFromBottom(true);
            tvConfirm = (TextView) layoutInputBox.findViewById(R.id.tv_job_dialog_confirm);
            tvCancel = (TextView) layoutInputBox.findViewById(R.id.tv_job_dialog_cancel);
            // With fewer than 4 resumes, the list height is set to wrap its content; this is
            // checked only on the first show, against that first resume count.
            if (dialogData.size() < 4) {
                ViewGroup.LayoutParams layoutParams = lvResume.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lvResume.setLayoutParams(layoutParams);
            }
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The first checked resume wins: its id is stored, the application is sent and
                    // the dialog closes. If none is checked, a prompt is shown and the dialog
                    // stays open.
                    for (int i = 0; i < dialogData.size(); i++) {
                        if (dialogData.get(i).isChecked()) {
                            id = "" + dialogData.get(i).getId();
                            apply();
                            resumeDialog.dismiss();
                            return;
                        }
                    }
                    ToastUtils.makeText(mContext, "请选中简历");
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    resumeDialog.dismiss();
                }
            });
        }
        // The adapter wraps dialogData, which the handler refills in place, so later shows only
        // need a notify call.
        if (dialogAdapter == null) {
            dialogAdapter = new JobDialogResumeAdapter(mContext, dialogData);
            lvResume.setAdapter(dialogAdapter);
        } else {
            dialogAdapter.notifyDataSetChanged();
        }
        // The same view is set each time before showing the single dialog instance.
        resumeDialog.setView(layoutInputBox);
        resumeDialog.show();
    }

    /**
     * Requests one page of saved jobs for the stored user SEQ, five per page, under request id 0.
     */
    private void loadData() {
        RequestInfo requestInfo = RequestInfo.getRequestInfo();
        requestInfo.setUrl("http://jobrest.example:90/rest/job/qiushoucang.json?");
        String seq = LoginUtil.getSeq(mContext);
        map.clear();
        map.put("SEQ", seq);
        // The page number goes in as a string, while pageSize goes in as an integer.
        map.put("pageNumber", "" + page);
        map.put("pageSize", 5);
        requestInfo.setParams(map);
        OkhttpHelper.getInstance().doPostRequestToJson(0, requestInfo, handler);
    }

    /**
     * Sends the comma-terminated id list built by a row delete or the bulk delete, under request
     * id 1.
     */
    private void delete() {
        promptDialog.showLoading("正在删除...");
        RequestInfo requestInfo = RequestInfo.getRequestInfo();
        requestInfo.setUrl("http://jobrest.example:90/rest/job/deleteqiushoucang.json");
        map.clear();
        map.put("id", id);
        requestInfo.setParams(map);
        OkhttpHelper.getInstance().doPostRequestToJson(1, requestInfo, handler);
    }

    /**
     * GET request with the user's SEQ in the query string; the reply fills dialogData under
     * request id 2.
     */
    private void loadResume() {
        promptDialog.showLoading("加载中...");
        String url = "http://jobrest.example:90/rest/job/qiumanage.json?SEQ=" + LoginUtil.getSeq(mContext);
        OkhttpHelper.getInstance().doGetRequest(2, url, handler);
    }

    /**
     * Sends the user SEQ, the chosen resume id (held in `id`) as qiuid, and the `gong` payload,
     * under request id 3.
     */
    private void apply() {
        promptDialog.showLoading("正在申请...");
        RequestInfo requestInfo = RequestInfo.getRequestInfo();
        requestInfo.setUrl("http://jobrest.example:90/rest/job/sendPosition.json");
        String seq = LoginUtil.getSeq(mContext);
        map.clear();
        map.put("SEQ", seq);
        map.put("qiuid", id);
        map.put("gong", gong);
        requestInfo.setParams(map);
        OkhttpHelper.getInstance().doPostRequestToJson(3, requestInfo, handler);
    }

    @Override
    public void onRefreshing() {
        mRefreshLayout.setOnLoading(true);
        page = 1;
        isClear = true;
        loadData();
    }

    @Override
    public void onLoadMore() {
        try {
            // The adapter footer state depends on whether a refresh is still running. The page
            // counter is not reset, so the request continues from the next page.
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
    protected int getLayoutId() {
        // Layout inflated by BaseActivity, which must contain every view bound above.
        return R.layout.activity_job_mycollect;
    }
}
