/*
 * Shows a paged list of freight messages from findMsgNotices, ten rows per page and msgType 2001,
 * with pull-to-refresh, load-more and long-press deletion. Every request goes through the single
 * mHandlrer, and its integer type selects the branch: 0 loads a list page, 1 deletes a message and
 * 4 is the updateMsg post that initData sends with each list request. Paging state is shared
 * between the refresh callbacks and the handler: pageNo, page, isClean and the accumulated list.
 * The index i and the id noticeId are saved on long-press before the delete dialog opens, and the
 * handler reads i again when the delete reply arrives.
 */
package com.solrorel.shq.ui.fragment.freight;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.freight.FreightRecyclerViewAdapter;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.freight.FreightAnnouncementRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.RequestInfo;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * 公告
 */

public class FreightAnnouncement extends BaseFragment implements RecyclerRefreshLayout.SuperRefreshLayoutListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.Rffos)
    RecyclerRefreshLayout Rffos;
    @BindView(R.id.error_rl_loading)
    ErrorLoadingView mErrorLoadingView;

    /**
     * Adapter position of the item picked for deletion; the type 1 success branch removes this
     * index from both list and adapter.
     */
    private int i;
    private FreightRecyclerViewAdapter adapter;
    /**
     * Set by onRefreshing so that the next type 0 reply clears the accumulated rows before it
     * appends page 1.
     */
    private boolean isClean;
    /**
     * 1-based page number sent in the list request.
     */
    private int pageNo = 1;
    /**
     * Total page count from the last list reply; it stays 0 until the first successful reply.
     */
    private int page;
    /**
     * Id of the message waiting for delete confirmation, kept as a string.
     */
    private String noticeId;
    private AlertDialog.Builder dialog;
    /**
     * Reused as the delete request's params and cleared on each DeletePositionData call.
     */
    private Map<String, Object> map = new HashMap<>();
    private List<FreightAnnouncementRoot.Lists> data = new ArrayList<>();
    /**
     * All rows loaded so far across pages; long-click positions index into it, so it must stay
     * aligned with the adapter.
     */
    private List<FreightAnnouncementRoot.Lists> list = new ArrayList<>();
    private PromptDialog promptDialog;

    /**
     * Shared by every request in this fragment and also given to the adapter; type 0 is the list,
     * 1 is delete and 4 is updateMsg.
     */
    ResponseHandler mHandlrer = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int type, String msg) throws Exception {
            Rffos.onComplete();
            if (promptDialog != null) {
                promptDialog.dismiss();
            }
            // A failed type 4 background update does not replace the list with the error view.
            if (type != 4) {
                mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
            }
            if (type == 1) {
                ToastUtils.makeText(mContext, "删除失败");
            }
        }

        @Override
        public void onExecuteFail(int type, String msg) throws Exception {
            // Same handling as onOkhttpFail, only with the dialog dismissed after the error view
            // is shown.
            Rffos.onComplete();
            if (type != 4) {
                mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
            }
            if (promptDialog != null) {
                promptDialog.dismiss();
            }
            if (type == 1) {
                ToastUtils.makeText(mContext, "删除失败");
            }
        }

        @Override
        public void onExecuteSSuccess(int type, String result) throws Exception {
            Rffos.onComplete();
            if (promptDialog != null) {
                promptDialog.dismiss();
            }
            Gson gson = new Gson();
            System.out.println("----------" + result);
            // Only types 0 and 1 are handled on success; a type 4 reply only stops the refresh and
            // closes the dialog.
            if (type == 0) {
                mErrorLoadingView.setVisibility(View.GONE);
                FreightAnnouncementRoot root = gson.fromJson(result, FreightAnnouncementRoot.class);
                // Any code other than 200 shows nothing, and the error view has already been
                // hidden.
                if (root.getCode() == 200) {
                    //总的页数
                    page = (int) Math.ceil(root.getData().getTotal() / 10.0);
                    System.out.println("----------");
                    // A total of 0 shows the empty-list message instead of rows.
                    if (root.getData().getTotal() != 0) {//0没有更多数据，上拉加载不可用
                        data = root.getData().getList();
                        if (isClean) {
                            list.clear();
                            isClean = false;
                        }
                        list.addAll(data);
                        // The whole accumulated list is passed, not just the new page.
                        adapter.addAlls(list);
                        // The state depends on the accumulated size: 7 rows gives 1, and 15 rows
                        // gives 2.
                        adapter.setState(list.size() < 10 ? 1 : 2, true);
                    } else {//暂无数据
                        mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                    }
                }
            } else if (type == 1) {
                // Delete success is found by a substring match on the raw reply, not by parsing
                // JSON.
                if (result.contains("200") && result.contains("操作成功")) {
                    ToastUtils.makeText(mContext, "删除成功");
                    // Removing the row at the same index from both list and adapter keeps their
                    // positions matched.
                    list.remove(i);
                    adapter.removeItem(i);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.makeText(mContext, "删除失败");
                }
            }
        }

        @Override
        public void onDownloading(int progress) throws Exception {

        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.announcement_freight;
    }

    @Override
    protected void initView(View view) {
        StatusBarUtils.setWindowStatusBarColor(getActivity(), R.color.umeng_socialize_ucenter_bg);
        promptDialog = new PromptDialog(getActivity());
        ivBack.setImageResource(R.drawable.per_back_left);
        ivBack.setBackground(null);
        tvTitle.setTextColor(getResources().getColor(R.color.per_title_color));
        rlTitle.setBackgroundColor(getResources().getColor(R.color.umeng_socialize_ucenter_bg));
        tvTitle.setText("消息");
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new FreightRecyclerViewAdapter(getActivity(),mHandlrer);
        recyclerView.setAdapter(adapter);
        // Shows the refresh indicator right away for the first load, which initData starts.
        Rffos.setRefreshing(true);
        Rffos.setSuperRefreshLayoutListener(this);
        // Retry from the error view asks again for the current pageNo with a loading dialog, but
        // does not send updateMsg.
        mErrorLoadingView.setErrorLoadingCallBack(new ErrorLoadingView.ErrorLoadingCallBack() {
            @Override
            public void OnClickListener() {
                promptDialog.showLoading("正在获取数据...");
                String url = "http://freight.example:24881/users/findMsgNotices?pageNo=" + pageNo + "&pageSize=" + 10 +
                        "&seq=" + LoginUtil.getSeq(mContext) + "&msgType=2001";
                OkhttpHelper.getInstance().doGetRequest(0, url, mHandlrer);
                System.out.println("-----------" + url);
            }
        });

        adapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public void onLongClick(int position, long itemId) {
                // Only messages with msgType 0 can be deleted; the others are announcements and
                // only show a toast.
                if (list.get(position).getMsgType() == 0) {
                    // The position and id are saved before the dialog because its confirm callback
                    // reads them later.
                    i = position;
                    noticeId = list.get(position).getId() + "";
                    alearDialogDelete();
                } else {
                    ToastUtils.makeText(mContext, "公告不可删除");
                }
            }
        });

    }

    @Override
    protected void initData() {
        String url = "http://freight.example:24881/users/findMsgNotices?pageNo=" + pageNo + "&pageSize=" + 10 + "&seq=" + LoginUtil.getSeq(mContext) + "&msgType=2001";
        OkhttpHelper.getInstance().doGetRequest(0, url, mHandlrer);
        // Sent alongside every list request, including refresh and load-more, under type 4.
        upDataMes();
        System.out.println("-----------" + url);
    }

    private void upDataMes() {
        // This local map hides the field, so the delete params are not touched.
        Map<String, Object> map = new HashMap<>();
        map.put("seq", LoginUtil.getSeq(mContext));
        map.put("msgType", 2001);
        String s = getMyGson().toJson(map);
        OkhttpHelper.getInstance().postString(4, "http://freight.example:24881/users/updateMsg", s, mHandlrer);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }


    @Override
    public void onRefreshing() {
        System.out.println("-----------" + pageNo);
        try {
            // Resetting to page 1 together with isClean makes the reply replace the rows instead
            // of appending.
            pageNo = 1;//重新刷新的时候，要把pageno更新
            isClean = true;//重新刷新的时候要加一个boolean值来判断是否要清除数据
            Rffos.setOnLoading(true);
            initData();//初始化数据
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMore() {
        System.out.println("-----------" + page);
        try {
            // With page = 3, loads go to pages 2 and 3, then stop with STATE_NO_MORE. When page is
            // still 0, 1 < 0 is false, so no request is sent.
            if (pageNo < page) {//上拉加载的时候要判断pageno与page的关系来确定要不要在请求加载
                pageNo++;
                // The state is 5 while the refresh indicator is still active, otherwise 8.
                adapter.setState(Rffos.isRefreshing() ? 5 : 8, true);
                initData();
            } else {
                //如果pageno等于page就说明没有数据了
                adapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);//没有数据
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除项
     */
    private void alearDialogDelete() {
        dialog = new AlertDialog.Builder(mContext);
        dialog.setTitle("提示").setMessage("您确定要删除么？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only sends the request; the row is removed later, when the type 1
                        // success reply arrives.
                        DeletePositionData();
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * 删除项后请求接口
     */
    private void DeletePositionData() {
        RequestInfo requestInfo = RequestInfo.getRequestInfo();
        requestInfo.setUrl("http://freight.example:24881/users/readMsg");
        map.clear();
        // Deletion is done through readMsg by setting this message's status to "2".
        map.put("status", "2");
        map.put("msgId", noticeId);
        requestInfo.setParams(map);
        System.out.println("--------" + map);
        System.out.println("--------" + "http://freight.example:24881/users/readMsg");
        // Posted as JSON under type 1, so the handler's delete branch gets the reply.
        OkhttpHelper.getInstance().doPostRequestToJson(1, requestInfo, mHandlrer);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Applies the status bar colour again each time the fragment becomes visible, matching
        // initView.
        StatusBarUtils.setWindowStatusBarColor(getActivity(), R.color.umeng_socialize_ucenter_bg);
    }
}
