/*
 * Shows the signed-in user's interview invitations as a paged list with pull-to-refresh,
 * load-more, tap-to-open and delete by id. initData requests the page in pageNum with tag 0 and
 * hands the reply to mHandlrer. Its success callback posts the JSON as message 111 to handler,
 * which parses it, appends rows to data and pushes them to the adapter. onRefreshing resets
 * pageNum to 1, while onLoadMore advances it after a delay. The data field is shared by rendering,
 * item clicks and deletion, so its indexes must stay aligned with the adapter's positions.
 */
package com.solrorel.shq.ui.activity.job.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.job.resume.InvitePageAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.job.resume.InviteRootBean;
import com.solrorel.shq.bean.job.resume.JIhuoBean;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;
import com.solrorel.shq.widget.job.ResumeDialog;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

public class InvitePageActivity extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.mInvitelist)
    RecyclerView mInvitelist;
    @BindView(R.id.zanwushuju_tv)
    TextView zanwushujuTv;
    @BindView(R.id.shibai_tv)
    TextView shujushibaiTv;
    @BindView(R.id.mRecyclerrefreshlayout)
    RecyclerRefreshLayout mRecyclerrefreshlayout;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.error_loading_view)
    ErrorLoadingView errorLoadingView;
    @BindView(R.id.activity_invite_page)
    LinearLayout activityInvitePage;
    private String TAG = "InvitePageActivity";
    private PromptDialog dialog;
    private int pageSize = 10;
    private int pageNum = 1;
    /**
     * Holds only the rows of the most recent page response; it is replaced on every successful
     * parse.
     */
    private List<InviteRootBean.InviteList> list = new ArrayList<>();
    /**
     * Accumulates every row shown so far across pages; item clicks and deletions index into it by
     * adapter position.
     */
    private List<InviteRootBean.InviteList> data = new ArrayList<>();
    private InvitePageAdapter adapater;
    /**
     * Total page count from the last response; it is stored here and not read anywhere else in
     * this class.
     */
    private int pages;
    private ResumeDialog resumeDialog;

    private PromptDialog promptDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_invite_page;
    }


    @Override
    protected void initView() {
        try {
            tvTitle.setText("面试邀请");
            rlTitle.setBackgroundColor(Color.parseColor("#c81743"));
            dialog = new PromptDialog(this);
            dialog.showLoading("加载中...");
            StatusBarUtils.setWindowStatusBarColor(this, R.color.job_unified_color_for_job_hunting);

            promptDialog = new PromptDialog(this);
            resumeDialog = ResumeDialog.initialize(mContext);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mInvitelist.setLayoutManager(linearLayoutManager);
            adapater = new InvitePageAdapter(InvitePageActivity.this);
            mInvitelist.setAdapter(adapater);
            mRecyclerrefreshlayout.setSuperRefreshLayoutListener(InvitePageActivity.this);
            // Retrying from the error view re-runs the request for the current pageNum and does
            // not reset it to 1.
            errorLoadingView.setErrorLoadingCallBack(this::initData);
            mRecyclerrefreshlayout.setColorSchemeResources(R.color.red, R.color.orange, R.color.green, R.color.blue);
            //设置点击监听
            adapater.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, long itemId) {
                    try {
                        Intent intent = new Intent(InvitePageActivity.this, CommunicationPageActivity.class);
                        // The tapped row's keys are copied from data at the same position, so this
                        // relies on data and the adapter holding rows in the same order.
                        intent.putExtra("gongid", data.get(position).getGongid());
                        intent.putExtra("qiuid", data.get(position).getQiuid());
                        intent.putExtra("fromseq", data.get(position).getFromseq());
                        intent.putExtra("toseq", data.get(position).getToseq());
                        intent.putExtra("title", data.get(position).getTitle());
                        intent.putExtra("isBusiness", false);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // The page size is always sent as 10 regardless of the pageSize field; for example,
        // pageNum 3 asks for rows 21 to 30 of the current user's invitations.
        String url = "http://jobrest.example:90" + "/rest/Audition/audition.json?pageNum=" + pageNum + "&pageSize=" + 10 + "&seq=" + LoginUtil.getSeq(mContext);
        // Tag 0 marks this as the list request, which is the only tag the mHandlrer callbacks act
        // on.
        OkhttpHelper.getInstance().doGetRequest(0, url, mHandlrer);

    }

    /**
     * Built with the no-argument Handler constructor on the activity's thread, so message handling
     * and the view updates below run on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                String json = (String) msg.obj;
                Gson gson = new Gson();
                // Only message 111, sent by onExecuteSSuccess, carries list JSON; any other
                // message is ignored.
                if (msg.what == 111) {
                    InviteRootBean inviteRootBean = gson.fromJson(json, InviteRootBean.class);
                    if (inviteRootBean != null) {
                        if (inviteRootBean.getStatus() == 200) {
                            pages = inviteRootBean.getData().getPages();
                            list = inviteRootBean.getData().getList();
                            if (list.size() > 0) {
                                errorLoadingView.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                                mRecyclerrefreshlayout.onComplete();
                                // Clearing only while a pull-to-refresh is in progress means a
                                // refresh replaces the list, whereas a load-more appends the new
                                // page to it.
                                if (mRecyclerrefreshlayout.isRefreshing()) {
                                    data.clear();
                                }
                                data.addAll(list);
                                zanwushujuTv.setVisibility(View.GONE);
                                mInvitelist.setVisibility(View.VISIBLE);
                                shujushibaiTv.setVisibility(View.GONE);
                                adapater.addAlls(data);
                                mRecyclerrefreshlayout.onComplete();
                                // A page shorter than the 10 rows requested changes the adapter's
                                // footer state; a full page keeps the state that onLoadMore set.
                                if (list.size() < 10) {
                                    adapater.setState(list.size() < 10 ? 1 : 8, true);

                                }
                            } else {
                                errorLoadingView.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                                mRecyclerrefreshlayout.onComplete();
                                // An empty first page shows the empty-data text instead of the
                                // list, while an empty later page only marks the footer as having
                                // no more rows.
                                if (pageNum == 1) {
                                    data.clear();
                                    zanwushujuTv.setVisibility(View.VISIBLE);
                                    mInvitelist.setVisibility(View.GONE);
                                    shujushibaiTv.setVisibility(View.GONE);
                                } else {
                                    adapater.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                                }
                            }

                        } else if (inviteRootBean.getStatus() == 400 && pageSize / 10 > 1) {
                            adapater.setState(list.size() < 10 ? 1 : 8, true);
                        } else {
                            adapater.setState(list.size() < 10 ? 1 : 8, true);
                            mRecyclerrefreshlayout.onComplete();
                        }
                    } else {
                        mRecyclerrefreshlayout.onComplete();
                        errorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    ResponseHandler mHandlrer = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int Tag, String message) throws Exception {
            try {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Only the list request (tag 0) switches to the data-error layout and stops the
                // refresh spinner; the loading dialog is dismissed for every tag.
                if (Tag == 0) {
                    errorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
                    mRecyclerrefreshlayout.setRefreshing(false);
                    errorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
                    mRecyclerrefreshlayout.setRefreshing(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int Tag, String message) throws Exception {
            if (dialog != null) {
                dialog.dismiss();
            }

        }

        @Override
        public void onExecuteSSuccess(int Tag, String response) throws Exception {
            try {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The raw body is forwarded through handler so that parsing and view updates
                // happen in handleMessage.
                if (Tag == 0 && response != null) {
                    Message msg = new Message();
                    msg.what = 111;
                    msg.obj = response;
                    handler.sendMessage(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDownloading(int Tag) throws Exception {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    });


    @Override
    public void onRefreshing() {
        try {
            // Restarting at page 1 together with the isRefreshing check in handleMessage makes the
            // response replace the current rows.
            pageNum = 1;
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMore() {
        try {
            // The footer state depends on whether a refresh is already running at the moment the
            // load-more fires.
            adapater.setState(mRecyclerrefreshlayout.isRefreshing() ? 5 : 8, true);
            mHandlrer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The page number is advanced inside the delayed task, so it changes only when
                    // the request for that page is actually sent.
                    pageNum++;
                    initData();
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
    //删除面试邀请详情

    public void getInvitedelete(final int postion, String number) {
        String url = "http://jobrest.example:90" + "/rest/Audition/delete.json?id=" + number;
        OkhttpHelper.getInstance().doGetRequest(0, url, new ResponseHandler(new CallBack() {
            @Override
            public void onOkhttpFail(int Tag, String message) throws Exception {

            }

            @Override
            public void onExecuteFail(int Tag, String message) throws Exception {

            }

            @Override
            public void onExecuteSSuccess(int Tag, String response) throws Exception {
                if (Tag == 0) {
                    Gson gson = new Gson();
                    JIhuoBean jIhuoBean = gson.fromJson(response, JIhuoBean.class);
                    // Success requires both status 200 and a message exactly equal to the expected
                    // success text; any other reply leaves the list untouched and shows a failure
                    // toast.
                    if ("删除成功".equals(jIhuoBean.getMsg()) && jIhuoBean.getStatus() == 200) {
                        data.remove(postion);
                        // The adapter is emptied and refilled from data so that its positions
                        // again match data's indexes after the removal.
                        adapater.clear();
                        adapater.addAll(data);
                        Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                    }

                }

            }

            @Override
            public void onDownloading(int Tag) throws Exception {

            }
        }));
    }
}
