/*
 * Shows the user's message-centre list in pages of ten, with pull-to-refresh, load-more and delete
 * by long press. All requests share one handler, and the flag tells the replies apart: 0 is a page
 * fetch, 1 is a delete. onRefreshing resets to page one and sets isClean, so the next page reply
 * replaces list instead of appending to it. onLoadMore advances pageNo until it reaches the page
 * count worked out from the reply total. deleteIndex ties a long-pressed row to the later delete
 * reply, which removes that row from both list and adapter.
 */
package com.solrorel.shq.ui.activity.freight;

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
import com.solrorel.shq.adapter.freight.MessageCentreAdapter;
import com.solrorel.shq.base.BaseActivity;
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

public class FreightMyMessageCentre extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rcy_view)
    RecyclerView recyclerView;
    @BindView(R.id.Rffos)
    RecyclerRefreshLayout Rffos;
    @BindView(R.id.ELV)
    ErrorLoadingView errorLoadingView;
    /**
     * Shown by the retry callback and dismissed by every handler callback, so a null check guards
     * each dismiss.
     */
    protected PromptDialog promptDialog;
    /**
     * The 1-based page number sent with each fetch. Refresh resets it and load-more advances it.
     */
    private int pageNo = 1;
    /**
     * data holds only the items of the most recent reply, while list below accumulates every page
     * shown.
     */
    private List<FreightAnnouncementRoot.Lists> data = new ArrayList<>();
    private List<FreightAnnouncementRoot.Lists> list = new ArrayList<>();
    private MessageCentreAdapter adapter;
    /**
     * Set by onRefreshing and cleared by the next successful page reply that carries items.
     */
    private boolean isClean;
    /**
     * The total page count from the last reply. onLoadMore uses it as the upper bound for pageNo.
     */
    private int page;
    private AlertDialog.Builder dialog;
    /**
     * The row chosen on long press. The delete reply has no position of its own, so it reads this
     * value.
     */
    private int deleteIndex;
    /**
     * Parameter map shared by every delete request and cleared before each use.
     */
    private Map<String,Object> map=new HashMap<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_freight__my__message__centre;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.umeng_socialize_ucenter_bg);
        promptDialog = new PromptDialog(this);
        //设置返回按钮的图标
        ivBack.setImageResource(R.drawable.per_back_left);
        //设置返回按钮的背景为null
        ivBack.setBackground(null);
        //设置标题栏字体颜色
        tvTitle.setTextColor(getResources().getColor(R.color.per_title_color));
        //设置标题栏背景颜色
        rlTitle.setBackgroundColor(getResources().getColor(R.color.umeng_socialize_ucenter_bg));
        //设置标题栏的文字
        tvTitle.setText("消息中心");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MessageCentreAdapter(FreightMyMessageCentre.this,mHandlrer);
        recyclerView.setAdapter(adapter);
        // Starts with the refresh indicator showing, to match the first fetch that initData makes.
        Rffos.setRefreshing(true);
        Rffos.setSuperRefreshLayoutListener(this);

        errorLoadingView.setErrorLoadingCallBack(new ErrorLoadingView.ErrorLoadingCallBack() {
            @Override
            public void OnClickListener() {
                promptDialog.showLoading("加载中...");
                // Retry fetches the current pageNo rather than page one, so a failed load-more
                // tries the same page again.
                String url="http://api.freight.example:24881/users/findMsgNotices?pageNo="+pageNo+"&pageSize=10&seq="+ LoginUtil.getSeq(mContext)+"&msgType=1002";
                OkhttpHelper.getInstance().doGetRequest(0,url,mHandlrer);
            }
        });
        adapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public void onLongClick(int position, long id) {
               // Only items with msgType 0 can be deleted. Any other type gets a toast saying it
               // cannot be deleted.
               if (list.get(position).getMsgType()==0){
                   // Stored now because the delete reply arrives later with no position attached.
                   deleteIndex = position;
                   alearDialogDelete(position);
               }else {
                   ToastUtils.makeText(mContext,"公告不可删除");
               }
            }
        });
    }

    @Override
    protected void initData() {
        // pageSize is fixed at 10, which matches the ceil(total / 10.0) page count and the
        // ten-item check in the handler.
        String url="http://api.freight.example:24881/users/findMsgNotices?pageNo="+pageNo+"&pageSize=10&seq="+ LoginUtil.getSeq(mContext)+"&msgType=1002";
        OkhttpHelper.getInstance().doGetRequest(0,url,mHandlrer);
        System.out.println("----------"+url );
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FreightMyMessageCentre.this.finish();
                break;
        }
    }

    ResponseHandler mHandlrer=new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int flag, String body) throws Exception {
            Rffos.onComplete();
            if (promptDialog != null) {
                promptDialog.dismiss();
            }
            // A failed delete only shows a toast. A failed page fetch swaps the list area for the
            // data-error view.
            if (flag == 1 ) {
                ToastUtils.makeText(mContext, "删除失败");
            } else if (flag == 0){
                errorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
            }
        }

        @Override
        public void onExecuteFail(int flag, String body) throws Exception {
            Rffos.onComplete();
            if (promptDialog != null) {
                promptDialog.dismiss();
            }
            if (flag == 1 ) {
                ToastUtils.makeText(mContext, "删除失败");
            } else if (flag == 0) {
                errorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
            }
        }

        @Override
        public void onExecuteSSuccess(int flag, String body) throws Exception {
            Rffos.onComplete();
            if (promptDialog != null) {
                promptDialog.dismiss();
            }
            Gson gson=new Gson();
            System.out.println("----------"+body );
            if (flag==0){
                // The error view is hidden only for page replies. Delete replies leave it as it
                // is.
                errorLoadingView.setVisibility(View.GONE);
                System.out.println("----------"+body );
                FreightAnnouncementRoot freightAnnouncementRoot = gson.fromJson(body, FreightAnnouncementRoot.class);
                if (freightAnnouncementRoot.getCode()==200) {
                    System.out.println("----------"+freightAnnouncementRoot.getData().getList() );
                    // Dividing by 10.0 keeps the fraction. For example, a total of 23 gives
                    // ceil(2.3) = 3 pages, so load-more fetches pages 2 and 3 and then reports no
                    // more.
                    page = (int) Math.ceil(freightAnnouncementRoot.getData().getTotal() / 10.0);
                    System.out.println("----------");
                    // A total of 0 shows the empty-list view and leaves list untouched. isClean
                    // stays set until a reply with items arrives.
                    if (freightAnnouncementRoot.getData().getTotal() != 0) {
                        data = freightAnnouncementRoot.getData().getList();
                        if (isClean) {
                            list.clear();
                            isClean = false;
                        }
                        list.addAll(data);
                        // Passes the whole accumulated list, not only this page's items.
                        adapter.addAlls(list);
                        // For example, a first page of 7 items gives state 1, and a list of 10 or
                        // more gives state 2.
                        adapter.setState(list.size() < 10 ? 1 : 2, true);
                    } else {
                        errorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                    }
                }
            }
            // Delete replies are checked by text, not parsed: the body must contain both "200" and
            // the success message.
            if (flag == 1) {
                if (body.contains("200") && body.contains("操作成功")) {

                    ToastUtils.makeText(mContext, "删除成功");
                    // The same index is removed from list and from the adapter so the two stay
                    // aligned.
                    list.remove(deleteIndex);
                    adapter.removeItem(deleteIndex);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.makeText(mContext, "删除失败");
                }
            }
        }

        @Override
        public void onDownloading(int flag) throws Exception {

        }
    });

    @Override
    public void onRefreshing() {
        try {
            // Refresh restarts at page one, and isClean makes the next reply replace rather than
            // append.
            pageNo = 1;
            isClean = true;
            Rffos.setOnLoading(true);
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMore() {
        System.out.println("-----------"+pageNo );
        System.out.println("-----------"+page );
        try {
            // For example, with page 3 and pageNo 3 no request is made and the adapter shows the
            // no-more state.
            if (pageNo < page) {
                pageNo++;
                adapter.setState(Rffos.isRefreshing() ? 5 : 8, true);
                initData();
            } else {
                adapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks for confirmation first. Only the positive button sends the delete. The parameter is the
     * row index.
     */
    private void alearDialogDelete(int name) {
        dialog = new AlertDialog.Builder(mContext);
        AlertDialog alertDialog = dialog.setTitle("提示").setMessage("您确定要删除么？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DeletePositionData(name);
                dialog.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create();
        alertDialog.show();

    }
    /**
     * Posts the delete as JSON with flag 1 so the shared handler sends the reply to its delete
     * branch. The parameters are status "2" and the row's message id.
     */
    private void DeletePositionData(int name) {
        RequestInfo requestInfo = RequestInfo.getRequestInfo();
        requestInfo.setUrl("http://api.freight.example:24881/users/readMsg");
        // Cleared first so that no key from an earlier request stays in the reused map.
        map.clear();
        map.put("status", "2");
        map.put("msgId", list.get(name).getId());
        requestInfo.setParams(map);
        System.out.println("--------"+map );
        System.out.println("--------"+"http://api.freight.example:24881/users/readMsg" );
        OkhttpHelper.getInstance().doPostRequestToJson(1, requestInfo,mHandlrer);
    }


}
