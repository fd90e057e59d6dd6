/*
 * Shows the signed-in user's subscriptions as a paged list, loaded over HTTP, with the title
 * button opening an add screen, a row tap opening its job view, and a row's delete action asking
 * for confirmation first. Both the list request (request code 0) and the delete request (request
 * code 1) go through OkhttpHelper into the single shared handler, which branches on that code. The
 * pageNumber and isClear fields are shared between loadData and the handler, and decide which page
 * is fetched and whether the result replaces or extends the list. After a successful delete, or
 * when a launched screen returns result code 9998, refresh reloads from page 1.
 */
package com.solrorel.shq.ui.fragment.job;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.job.subscribe.JobSubscribeAdapter;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.job.subscribe.JobSubscribeBean;
import com.solrorel.shq.bean.registration.RegistrationGetCode;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.inters.job.JobPutStringInterface;
import com.solrorel.shq.ui.activity.job.homepage.JobNearbyPositionActivity;
import com.solrorel.shq.ui.activity.job.subscribe.JobAddSubscribeActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * 兼职之我的订阅
 */

public class JobSubscribeFragment extends BaseFragment implements RecyclerRefreshLayout.SuperRefreshLayoutListener {

    ImageView ivBack;
    TextView tvRightText;
    RelativeLayout rlTitle;
    TextView tvTitle;
    RecyclerView mRecyclerView;
    RecyclerRefreshLayout mRefreshLayout;
    TextView tvNoData;
    RelativeLayout rlLoadFail;

    /**
     * Next page to request. It starts at 1, goes up only after a status-200 list response, and
     * refresh resets it to 1. After the first page loads it is 2, so onLoadMore asks for page 2.
     */
    private int pageNumber = 1;
    /**
     * When true, the next list response replaces dataList and a failure shows the full-screen
     * load-fail view. When false, rows are appended and a failure only changes the list footer
     * state.
     */
    private boolean isClear = true;//清除重新加载数据
    /**
     * Rows loaded so far, in display order. Item clicks index into this list, so the adapter is
     * always rebuilt from it to keep positions matching.
     */
    private List<JobSubscribeBean.DataBean.ListBean> dataList;
    private JobSubscribeAdapter adapter;
    private PromptDialog promptDialog;
    private AlertDialog alertDialog;
    /**
     * Subscription id from the last delete tap. delete() reads it when the dialog is confirmed.
     */
    private String id;

    @Override
    protected void initView(View view) {
        promptDialog = new PromptDialog(getActivity());
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("我的订阅");
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setText("添加订阅");
        rlTitle.setBackgroundResource(R.color.job_btn_c81743);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new JobSubscribeAdapter(mContext);
        dataList = new ArrayList<>();
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setSuperRefreshLayoutListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.red,
                R.color.orange, R.color.green, R.color.blue);

        // The row's delete action only records the id and opens the confirm dialog. The request
        // itself is sent from the dialog's confirm button.
        adapter.setInterface(new JobPutStringInterface() {
            @Override
            public void onClickItemListener(String s) {
                id = s;
                showDialog();
            }
        });
        // Opens the tapped subscription's job screen with the row bean under "itemData" and the
        // isSubscribe flag. onActivityResult looks only at the result code, so the request code
        // 1106 does not affect what happens on return.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                JobSubscribeBean.DataBean.ListBean listBean = dataList.get(position);
                Intent intent = new Intent(mContext, JobNearbyPositionActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtra("isSubscribe", true);
                bundle.putSerializable("itemData", listBean);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1106);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_job_subscribe;
    }

    @Override
    protected void initData() {
        // The first load uses the field defaults, page 1 with isClear true, so the response fills
        // an empty list.
        loadData();
    }

    /**
     * The title's right text opens the add screen. The load-fail view retries by showing a loading
     * prompt and reloading from page 1.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right_text://添加订阅
                startActivityForResult(new Intent(mContext, JobAddSubscribeActivity.class), 1101);
                break;
            case R.id.rl_job_subscribe_loadfail://网络请求失败时，重新加载
                promptDialog.showLoading("加载中...");
                refresh();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 9998 triggers a reload, whatever the request code. A return from the
        // add screen (1101) or the job screen (1106) with that code therefore both reload from
        // page 1.
        if (resultCode == 9998) {
            try {
                promptDialog.showLoading("正在刷新...");
                refresh();//刷新
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void loadData() {
        // The page comes from pageNumber, so load-more and refresh share this method and differ
        // only in the state they set first. Request code 0 routes the reply to the list branch of
        // the handler.
        String url = "http://jobapi.example:90/rest/subscription/selectlist?seq=" + LoginUtil.getSeq(mContext) + "&pageNumber=" + pageNumber;
        OkhttpHelper.getInstance().doGetRequest(0, url, handler);
    }

    private void delete() {
        promptDialog.showLoading("正在删除...");
        String url = "http://jobapi.example:90/rest/subscription/deleSubscription?subscriptionId=" + id;
        // Request code 1 routes the reply to the delete branch of the handler.
        OkhttpHelper.getInstance().doGetRequest(1, url, handler);
    }

    /**
     * Closes the confirm dialog if it was ever created. Any exception from dismissing is only
     * printed.
     */
    private void dismiss() {
        try {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog is built lazily on first use and reused after that. Confirm reads the id field at
     * tap time, so the same dialog deletes whichever row was tapped last.
     */
    private void showDialog() {
        try {
            if (alertDialog == null) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_job_cancelsubscribe, null);
                alertDialog = new AlertDialog.Builder(mContext).create();
                TextView tvCancel = (TextView) view.findViewById(R.id.tv_job_dialog_cancel);
                TextView tvConfirm = (TextView) view.findViewById(R.id.tv_job_dialog_confirm);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                    }
                });
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                            delete();//提交请求
                        }
                    }
                });
                alertDialog.setView(view);
            }
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //刷新
    private void refresh() {
        try {
            // Shows the refreshing indicator and sets page 1 with isClear true before requesting,
            // so the reply replaces the current rows.
            mRefreshLayout.setOnLoading(true);
            pageNumber = 1;
            isClear = true;//清除重新加载数据
            loadData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //刷新中
    @Override
    public void onRefreshing() {
        refresh();
    }

    //加载中
    @Override
    public void onLoadMore() {
        try {
            // Sets the adapter footer to one of two states, chosen by whether a pull refresh is
            // running. pageNumber is kept so the next page is fetched, and isClear false makes the
            // reply append.
            adapter.setState(mRefreshLayout.isRefreshing() ? 5 : 8, true);
            isClear = false;
            loadData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by the list and delete requests. Every callback first dismisses the loading prompt
     * and ends the refresh animation so neither stays on screen.
     */
    ResponseHandler handler = new ResponseHandler(
            new CallBack() {
                @Override
                public void onOkhttpFail(int requestCode, String result) {
                    try {
                        promptDialog.dismiss();
                        mRefreshLayout.onComplete();
                        // A failed first-page load shows the full-screen retry view. A failed
                        // later page only puts the footer into its error state, keeping the rows
                        // already shown.
                        if (requestCode == 0) {
                            if (isClear) {
                                rlLoadFail.setVisibility(View.VISIBLE);
                                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
                            } else {
                                adapter.setState(BaseRecyclerAdapter.STATE_LOAD_ERROR, true);
                            }
                        } else if (requestCode == 1) {
                            ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onExecuteFail(int requestCode, String result) {
                    try {
                        promptDialog.dismiss();
                        mRefreshLayout.onComplete();
                        if (requestCode == 0) {
                            if (isClear) {
                                rlLoadFail.setVisibility(View.VISIBLE);
                                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
                            } else {
                                adapter.setState(BaseRecyclerAdapter.STATE_LOAD_ERROR, true);
                            }
                        } else if (requestCode == 1) {
                            ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onExecuteSSuccess(int requestCode, String result) {
                    try {
                        LogUtils.e(TAG, "requestId == " + requestCode + ", result == " + result);
                        promptDialog.dismiss();
                        // Load-more is turned back on after every successful reply, including a
                        // delete reply.
                        mRefreshLayout.setCanLoadMore(true);
                        mRefreshLayout.onComplete();

                        if (requestCode == 0) {
                            JobSubscribeBean bean = new Gson().fromJson(result, JobSubscribeBean.class);
                            rlLoadFail.setVisibility(View.GONE);
                            tvNoData.setVisibility(View.GONE);
                            // On status 200 the page counter advances, and the adapter is cleared
                            // and refilled from the whole dataList. For example, page 1 returns 10
                            // rows and pageNumber becomes 2. A load-more then returns 10 more,
                            // isClear is false, dataList holds 20, and the adapter gets all 20.
                            if (bean.getStatus() == 200) {
                                pageNumber++;
                                if (isClear) {
                                    dataList.clear();
                                }
                                dataList.addAll(bean.getData().getList());
                                adapter.clear();
                                adapter.addAll(dataList);
                            } else {
                                // For a status other than 200, null data is treated as an error.
                                // Non-null data means no rows: the first page shows the no-data
                                // text and later pages set the footer to no-more.
                                if (bean.getData() == null) {
                                    if (isClear) {
                                        rlLoadFail.setVisibility(View.VISIBLE);
                                    } else {
                                        adapter.setState(BaseRecyclerAdapter.STATE_LOAD_ERROR, true);
                                    }
                                } else {
                                    if (isClear) {
                                        tvNoData.setVisibility(View.VISIBLE);
                                    } else {
                                        adapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                                    }
                                }
                            }
                        } else if (requestCode == 1) {
                            // The delete reply is read only for its status and message. On 200 the
                            // server's message is shown and the list reloads from page 1.
                            // Otherwise a fixed failure toast is shown.
                            RegistrationGetCode getCode = new Gson().fromJson(result, RegistrationGetCode.class);
                            dismiss();
                            if (getCode.getStatus() == 200) {
                                promptDialog.showLoading("正在刷新...");
                                ToastUtils.makeText(mContext, getCode.getMsg());
                                refresh();//刷新
                            } else {
                                ToastUtils.makeText(mContext, "删除失败");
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
