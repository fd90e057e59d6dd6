/*
 * Shows the logged-in user's notification messages in a paged list with pull-to-refresh and
 * load-more. initView builds the list, and initData reads seq and mobile from the stored login and
 * starts the first load. setData sends one GET for pageNo. The handler compares the reply's count
 * with the page, then passes the rows to the adapter. pageNo and isFresh are shared by the refresh
 * path, the load-more path and the callbacks, which step pageNo back when a load-more page is
 * empty or fails.
 */
package com.solrorel.shq.ui.activity.auditorium;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.Auditorium.MessageNotificationCenterAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.AuditoriumBean.NotificationCenterEntity;
import com.solrorel.shq.http.ApiAuditoriumContext;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * 消息通知中心
 */
public class MessageNotificationCenterActivity extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener, ErrorLoadingView.ErrorLoadingCallBack       {

    private String TAG = "MessageNotificationCenterActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.recyclerrefreshlayout)
    RecyclerRefreshLayout recyclerrefreshlayout;
    @BindView(R.id.errorloadingview)
    ErrorLoadingView errorloadingview;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;



    /**
     * Login values from LoginUtil; each stays null when the stored value is empty. Both go into
     * every request URL.
     */
    private String mSeq;
    private String mMobile;
    /**
     * pageNo counts from 1. The success check treats page n as starting after (n-1)*pageSize
     * items.
     */
    int pageSize = 20;
    int pageNo = 1;
    /**
     * True when the current request came from pull-to-refresh. It is passed to the adapter with
     * the rows and decides whether an empty or failed page rolls pageNo back. The first load runs
     * with false.
     */
    private boolean isFresh =false;
    private MessageNotificationCenterAdapter mApdater;
    private PromptDialog promptDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void initView() {
        promptDialog = new PromptDialog(this);
        tvTitle.setText(R.string.MessageNotificationCenter);
        errorloadingview.setErrorLoadingCallBack(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager(mLayoutManager);
        mApdater = new MessageNotificationCenterAdapter(mContext);
        recyclerview.setAdapter(mApdater);
        recyclerrefreshlayout.setSuperRefreshLayoutListener(this);
        recyclerrefreshlayout.setRefreshing(true);
        UIHelper.recyclerRefresh(recyclerrefreshlayout);
    }

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(LoginUtil.getSeq(mContext))){
            mSeq = LoginUtil.getSeq(mContext);
        }

        if (!TextUtils.isEmpty(LoginUtil.getMobile(mContext))){
            mMobile = LoginUtil.getMobile(mContext);
        }

        setData();

    }

    /**
     * 获取接口数据,并显示
     */
    private void setData() {

        // The reply is judged against the pageNo and isFresh values current when it arrives, so
        // both must stay unchanged until then.
        promptDialog.showLoading("加载中...");

        String Url = ApiAuditoriumContext.MESSAGE_NOTIFICATION_CENTER_URL + "seq="+mSeq+"&mobile="+mMobile+"&pageSize="+pageSize+"&pageNo="+pageNo;
        LogUtils.e(TAG,"url ===="+Url);

        OkhttpHelper.getInstance().doGetRequest(0,Url,handler);
    }


    @Override
    public void OnClickListener() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Restarts at page 1 and marks the load as a refresh.
     */
    @Override
    public void onRefreshing() {

        if (recyclerrefreshlayout != null) {
            recyclerrefreshlayout.setOnLoading(true);
        }
        isFresh = true;
        pageNo = 1;
        setData();

    }

    /**
     * Advances the page before requesting; the callbacks step it back if that page is empty or the
     * request fails.
     */
    @Override
    public void onLoadMore() {
        isFresh = false;
        pageNo++;
        setData();
    }


    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onDownloading(int progress) {

        }

        @Override
        public void onExecuteSSuccess(int statusCode, String response) {

            if (recyclerrefreshlayout != null) {
                recyclerrefreshlayout.onComplete();
            }
            promptDialog.dismiss();

            if (statusCode == 0) {
                try {
                    Log.e("---消息通知中心result-------", "url=" + response);
                    Gson gson = new Gson();
                    NotificationCenterEntity entity  = gson.fromJson(response, NotificationCenterEntity.class);
                    LogUtils.e(TAG, "entity===============" + entity.toString());
                    if (entity.getSuccess()) {
                        Integer count = Integer.valueOf(entity.getData().getCount());
                        // A requested page that starts at or past the total means nothing is left.
                        // With count 45 and pageSize 20, pageNo 4 gives 60 >= 45, so a toast shows
                        // and pageNo returns to 3. pageNo 3 gives 40 < 45, so the rows are shown.
                        // On refresh, pageNo 1 gives 0, so only a count of 0 stops there.
                        if (count <= (pageNo - 1) * pageSize){
                            ToastUtils.makeText(MessageNotificationCenterActivity.this,"没有更多数据了...");
                            if (!isFresh) pageNo--;
                            return;
                        }
                        mApdater.setData(entity.getData().getList(),isFresh);
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void onExecuteFail(int statusCode, String error_msg) {

            if (recyclerrefreshlayout != null) {
                recyclerrefreshlayout.onComplete();
            }
            // Only load-more advanced pageNo, so only a load-more failure rolls it back; a refresh
            // stays at page 1.
            if (!isFresh) pageNo--;
            try {
                promptDialog.dismiss();
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Low-level client failures go through the same cleanup and toast.
        @Override
        public void onOkhttpFail(int statusCode, String error_msg) {
            onExecuteFail(statusCode, error_msg);
        }
    });

    @Override
    protected void onDestroy() {
        handler.setmCallback(handler);
        super.onDestroy();
    }

}
