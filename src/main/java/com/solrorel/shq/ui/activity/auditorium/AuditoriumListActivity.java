/*
 * Shows the user's lecture hall groups in a refreshable list and keeps a local SQLite cache of
 * their incoming messages. Every network call goes through OkhttpHelper with a numeric request
 * code and the shared handler, whose callback branches on that code: 0 loads the group list, 1 the
 * notification count, 2 and 3 fetch group and offline messages, and 4 posts the deletion of
 * offline messages. A timer fetches offline messages every 30 seconds, and a broadcast receiver
 * triggers list reloads, redraws or offline fetches. Fetched messages not yet cached are written
 * to the Session table; voice messages are written only after their audio file has downloaded.
 * After an offline fetch, the chat log ids of the stored entries are posted back so the server can
 * delete them.
 */
package com.solrorel.shq.ui.activity.auditorium;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.solrorel.shq.AppContext;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.Auditorium.AuditoriumListAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.AuditoriumBean.AuditoriumListBean;
import com.solrorel.shq.bean.AuditoriumBean.GetQroupNewsEntity;
import com.solrorel.shq.bean.AuditoriumBean.NotificationCenterBen;
import com.solrorel.shq.http.ApiAuditoriumContext;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.utils.auditorium.SqlUtile;
import com.solrorel.shq.utils.auditorium.TimeUtils;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * @describe 大讲堂群列表
 */

public class AuditoriumListActivity extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener, ErrorLoadingView.ErrorLoadingCallBack {

    @BindView(R.id.right)
    RecyclerView recyclerview;

    @BindView(R.id.recyclerrefreshlayout)
    RecyclerRefreshLayout recyclerrefreshlayout;

    @BindView(R.id.errorloadingview)
    ErrorLoadingView errorloadingview;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Created in initView; the null checks elsewhere guard callbacks that might arrive before it
     * exists.
     */
    private AuditoriumListAdapter mApdater;
    private Gson gson;
    /**
     * Set true when any loaded group has manager flag "2" or the login mobile equals the fixed
     * number. Nothing in the class resets it, so once true it stays true for the activity's life,
     * even across refreshes.
     */
    private boolean isShowNotificationCenter;
    /**
     * mSeq and mMobile are read once in initData and stay null when the stored login value is
     * empty. Java string concatenation then puts the text "null" into every request URL.
     */
    private String mSeq;
    private String mMobile;
    /**
     * pageNo and pageSize never change and onLoadMore is empty, so only the first page of up to
     * 100 groups is ever requested.
     */
    private int pageSize = 100;
    private int pageNo = 1;
    /**
     * Each successful list response replaces this reference with the parsed bean's own list, so
     * onRefreshing clears whichever list the last load produced.
     */
    private List<AuditoriumListBean.DataBean.ListBean> mAuditoriumList = new ArrayList<AuditoriumListBean.DataBean.ListBean>();

    /**
     * Registered in initView through register and unregistered in onDestroy; the two calls must
     * stay paired.
     */
    InnerBroadcastReceiver receiver;

    /**
     * imgUrl and recUrl, like messagecontent, type and ty below, are scratch values that
     * MessageStoredInDatabaseLeft fills for each entry just before its insert.
     */
    String imgUrl;
    String recUrl;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_auditorium_list;
    }

    @Override
    protected void initView() {
        // 设置标题
        tvTitle.setText(R.string.auditorium_GroupList);
        // Registering here, before the first load, lets reload and offline-fetch broadcasts take
        // effect from the moment the list is shown.
        register();

        errorloadingview.setErrorLoadingCallBack(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        mApdater = new AuditoriumListAdapter(mContext);
        recyclerview.setAdapter(mApdater);
        recyclerrefreshlayout.setSuperRefreshLayoutListener(this);
        // The spinner stays up until a request callback calls onComplete, on either success or
        // failure.
        recyclerrefreshlayout.setRefreshing(true);
        UIHelper.recyclerRefresh(recyclerrefreshlayout);
    }

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(LoginUtil.getSeq(mContext))) {
            mSeq = LoginUtil.getSeq(mContext);
        }

        if (!TextUtils.isEmpty(LoginUtil.getMobile(mContext))) {
            mMobile = LoginUtil.getMobile(mContext);
        }

        // The first list load is posted 500 ms later on the response handler rather than run
        // directly from initData.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setData();
            }
        }, 500);
        // The first offline fetch runs after 1 s and then every 30 s on the Timer's own thread,
        // until onDestroy cancels the timer.
        timer2.schedule(task2, 1000, 30 * 1000);
    }

    private void register() {
        receiver = new InnerBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // onReceive acts on UPDATA_CHAT_PAGE_DATA, UPDATA_GROUP_LIST and the push's offline-message
        // action. Other registered actions are delivered and ignored.
        intentFilter.addAction(ApiAuditoriumContext.UPDATA_GROUP_LIST);
        intentFilter.addAction("updata_group_list");
        intentFilter.addAction("updata_data");
        intentFilter.addAction("updata_group");

        intentFilter.addAction(ApiAuditoriumContext.UPDATA_CHAT_PAGE_DATA);
        intentFilter.addAction(ApiAuditoriumContext.GET_OFFINE_MESSAGE_AND_DELETE_OFFINE_MESSAGE);
        AuditoriumListActivity.this.registerReceiver(receiver, intentFilter);
    }

    private void setData() {
        // The list and the error layout are hidden while loading. The code 0 callback shows the
        // list again only when the response holds at least one group.
        recyclerview.setVisibility(View.GONE);
        errorloadingview.showMessage(ErrorLoadingView.HIDE_LAYOUT);
        // Example: with pageNo 1, pageSize 100 and seq "abc", the text appended to the base is
        // "pageNo=1&pageSize=100&seq=abc".
        String uri = ApiAuditoriumContext.List_Of_Lecture_Halls + "pageNo=" + pageNo + "&pageSize=" + pageSize + "&seq=" + mSeq;
        Log.e("---大讲堂群列表url----", "uri=" + uri);
        OkhttpHelper.getInstance().doGetRequest(0, uri, handler);

    }

    /**
     * 动态获取通知数
     */
    private void getNotificationMessageNumber() {
        String uri = ApiAuditoriumContext.GET_THE_NOTIFICATION_NUMBER + "seq=" + mSeq + "&mobile=" + mMobile;
        Log.e("---获取通知中心url----", "uri=" + uri);

        // Code 1 responses go to the adapter as a NotificationCenterBen.
        OkhttpHelper.getInstance().doGetRequest(1, uri, handler);

    }
    /**
     * 获取所有群的最新消息
     */
    private void setGroupNews() {
        String uri = ApiAuditoriumContext.GET_DATA_URL + "seq=" + mSeq;
        LogUtils.e("-----获取所有群的最新消息URL-", "URL=" + uri);
        // The code 2 response stores messages but leaves is30GetFirst false, so no deletion
        // request follows.
        OkhttpHelper.getInstance().doGetRequest(2, uri, handler);
    }
    /**
     * 获得离线消息
     */
    private void setOfflineMessages() {
        // Called both by the timer and by the offline-message broadcast.
        String uri = ApiAuditoriumContext.GET_OFF_LINE_URL + "seq=" + mSeq;
        LogUtils.e("-----获得离线消息URL-", "URL=" + uri);
        // A code 3 response sets is30GetFirst, which makes the storing pass post the stored chat
        // log ids for deletion.
        OkhttpHelper.getInstance().doGetRequest(3, uri, handler);
    }
    /**
     * 删除离线信息
     */
    private void deleteOfflineMessages(String data) {
        String uri = ApiAuditoriumContext.DELETE_OFF_LINE_URL ;
        LogUtils.e("----删除离线数据url-----", "url=" + uri);
        // The body is the JSON array built in MessageStoredInDatabaseLeft; the code 4 response is
        // only logged.
        OkhttpHelper.getInstance().postString(4, uri, data, handler);
    }


    /**
     * 注销广播、网络请求
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further offline fetches after the activity is gone; a cancelled Timer
        // cannot be scheduled again.
        timer2.cancel();
        handler.setmCallback(handler);
        // The same broadcast that follows each list load is also sent when the activity closes.
        sendBroadcast(new Intent("updata_data_yes"));
        AuditoriumListActivity.this.unregisterReceiver(receiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On each return to the foreground the notification count is fetched again, but only once
        // a loaded group has enabled the notification center.
        if (isShowNotificationCenter) {
            getNotificationMessageNumber();
        }

        if (mApdater != null) {
            // Redraws rows so that changes cached while another screen was on top become visible.
            mApdater.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefreshing() {
        if (recyclerrefreshlayout != null) {
            recyclerrefreshlayout.setOnLoading(true);
        }
        // A pull-to-refresh discards the current list and repeats the full first-page load.
        mAuditoriumList.clear();
        setData();

    }

    @Override
    public void onLoadMore() {

    }
    /*****************************网络请求回调函数************************************/
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onExecuteFail(int requestCode, String json) {
            // The refresh indicator is completed for every request code, including the
            // notification and offline calls.
            if (recyclerrefreshlayout != null) {
                recyclerrefreshlayout.onComplete();
            }
            // Only a failed list load shows an error view; failures of the other requests change
            // nothing on screen.
            if (requestCode == 0) {
                if (errorloadingview != null) {
                    errorloadingview.showMessage(ErrorLoadingView.TYPE_DATAERROR);
                }
            }
        }

        @Override
        public void onExecuteSSuccess(final int requestCode, String result) {
            if (recyclerrefreshlayout != null) {
                recyclerrefreshlayout.onComplete();
            }

            if (requestCode == 0) {
                try {
                    LogUtils.e("---大讲堂群列表result----", "result=" + result);
                    gson = new Gson();
                    AuditoriumListBean auditoriumListBean = gson.fromJson(result, AuditoriumListBean.class);
                    // This is the server's success flag in the body, separate from the HTTP
                    // result.
                    if (auditoriumListBean.isSuccess()) {
                        List<String> list = new ArrayList<>();
                        mAuditoriumList = auditoriumListBean.getData().getList();
                        // For an empty list the recycler stays hidden from setData and only the
                        // empty-list message is shown.
                        if (mAuditoriumList.size() < 1) {
                            errorloadingview.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                        } else {
                            for (int i = 0; i < mAuditoriumList.size(); i++) {
                                list.add(mAuditoriumList.get(i).getId());
                                // Example: for groups with manager flags "1", "2" and "1", the
                                // second sets the flag; the loop still visits every group to
                                // collect all ids.
                                if ("2".equals(mAuditoriumList.get(i).getManagerFlag()) || "13800000000".equals(mMobile)) {
                                    isShowNotificationCenter = true;
                                }
                            }
                            // Passes the ids of all loaded groups to SqlUtile. A response without
                            // the success flag passes null instead.
                            SqlUtile.isLectureListData(list);
                            if (isShowNotificationCenter) {
                                getNotificationMessageNumber();
                            }
                            recyclerview.setVisibility(View.VISIBLE);
                            mApdater.setData(mAuditoriumList, isShowNotificationCenter);
                        }
                    } else {
                        SqlUtile.isLectureListData(null);
                        errorloadingview.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                    }

                    LogUtils.e("list", "---通知我的页面  更新显示红点----");
                    sendBroadcast(new Intent("updata_data_yes"));
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 1) {
                LogUtils.e("---获取消息中心条数result----", "result=" + result);
                try {
                    // When the adapter is missing, the body is not parsed at all. Any parse or
                    // update error is swallowed.
                    if (mApdater != null) {
                        NotificationCenterBen bean = new Gson().fromJson(result, NotificationCenterBen.class);
                        mApdater.updateNotificationCenterStutas(bean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 2) {
                try {
                    LogUtils.e("---获取所有群的最新消息URL----", "result=" + result);
                    gson = new Gson();
                    // A body that does not contain the text "true" anywhere is dropped without
                    // parsing.
                    if (result.contains("true")) {
                        entity2 = gson.fromJson(result, GetQroupNewsEntity.class);
                        if (entity2 != null) {
                            if (entity2.getSuccess()) {
                                // Group-news results are stored without asking the server to
                                // delete anything.
                                is30GetFirst = false;
                                MessageStoredInDatabaseLeft(entity2);
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 3) {
                try {
                    LogUtils.e("-----获得离线消息result-", "result=" + result);
                    gson = new Gson();
                    if (result.contains("true")) {
                        entity2 = gson.fromJson(result, GetQroupNewsEntity.class);
                        if (entity2 != null) {
                            if (entity2.getSuccess()) {
                                // Only this offline pass makes MessageStoredInDatabaseLeft post
                                // its collected chat log ids for deletion.
                                is30GetFirst = true;
                                MessageStoredInDatabaseLeft(entity2);
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            } else if (requestCode == 4) {
                LogUtils.e("-----删除离线数据result-", "result=" + result);
            }
        }

        @Override
        public void onDownloading(int progress) {

        }

        @Override
        public void onOkhttpFail(int code, String message) {

        }
    });

    @Override
    public void OnClickListener() {
        // The retry action of the error view reloads the group list.
        setData();
    }
    /********************************接受本地广播消息**********************************/

    class InnerBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (ApiAuditoriumContext.UPDATA_CHAT_PAGE_DATA.equals(action)) {

                if (mApdater != null) {
                    mApdater.notifyDataSetChanged();
                }
            } else if (ApiAuditoriumContext.UPDATA_GROUP_LIST.equals(action)) {
                LogUtils.e("hxl","888888888888888888888888=="+action);
                // Reloads the whole list from the first page.
                setData();
            } else if (ApiAuditoriumContext.GET_OFFINE_MESSAGE_AND_DELETE_OFFINE_MESSAGE.equals(action)) {
                // Fetches offline messages at once instead of waiting for the next timer tick.
                setOfflineMessages();
            }
        }

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Finishing leads to onDestroy, which stops the timer and unregisters the receiver.
        finish();
    }


    /**
     * Stores each not-yet-cached message into the local Session table and collects every entry's
     * chat log id into list. A voice entry (msgflag "3") starts its download and is stored by the
     * download callback, while the remaining entries of the batch are processed as usual; its chat
     * log id is left out of list until it is stored, so a failed download is fetched again.
     */
    private void MessageStoredInDatabaseLeft(GetQroupNewsEntity entity2) {
        // The list field is shared between passes, so it is emptied first and only this batch's
        // ids are sent for deletion.
        list.clear();
        final GetQroupNewsEntity entity = entity2;
        int size = entity.getData().size();

        // One writable database and one ContentValues serve the whole batch; clear() after each
        // insert keeps the next row from inheriting earlier columns.
        SQLiteDatabase db = AppContext.sqLiteOpen.getWritableDatabase();
        ContentValues contentValuess = new ContentValues();
        // ty is reset so that a value from an earlier entry or pass cannot decide this batch's
        // inserts.
        ty = "";
        for (int i = 0; i < size; i++) {
            GetQroupNewsEntity.Data enti = entity.getData().get(i);
            // The id is added before the cache check, so messages already cached are still
            // reported for deletion.
            list.add(enti.getChatLogId());
            // 判断如果数据库中存在该消息ID则不做任务处理
            if (!SqlUtile.queryMessageId(enti.getId())) {
                if ("3".equals(enti.getMsgflag())) {
                    LogUtils.e("hxl", "==========download============");
                    download(enti);
                    // The download callback stores this entry; its chat log stays on the server
                    // until a later pass finds it stored. Go on with the next one.
                    list.remove(enti.getChatLogId());
                    continue;
                } else if ("2".equals(enti.getMsgflag())) {
                    // An image entry ("2") keeps its sendDetail as imgUrl and no text.
                    type = "1";
                    ty = "2";
                    imgUrl = enti.getSendDetail();
                    messagecontent = "";
                    recUrl = "";
                } else {
                    // Any other flag is stored as text, with sendDetail as the message content.
                    type = "1";
                    ty = "0";
                    imgUrl = "";
                    messagecontent = enti.getSendDetail();
                    recUrl = "";
                }
                // 消息不存在 那么就存到sqlite数据库中
                if ((ty != null && "2".equals(ty)) || "0".equals(ty)) {
                    LogUtils.e("hxl", "==========ty============" + ty);
                    // 缓存消息到sqlite
                    contentValuess.put("time", timeStrToSecond(enti.getUpdateDate()));
                    contentValuess.put("fof", enti.getName());
                    contentValuess.put("name", enti.getName());
                    contentValuess.put("creator", enti.getId());
                    contentValuess.put("sender", enti.getName());
                    // A delete flag of "2" is stored as code 1, and every other value as 0.
                    contentValuess.put("code", "2".equals(enti.getDelFlag()) ? 1 : 0);
                    contentValuess.put("GroupId", enti.getGroupId());
                    contentValuess.put("messagecontent", messagecontent);
                    // Every new row starts as one unread message.
                    contentValuess.put("unreadmessages", 1);
                    contentValuess.put("comeFrom", 1);
                    contentValuess.put("type", "1");
                    contentValuess.put("ty", ty);
                    contentValuess.put("imgUrl", imgUrl);
                    contentValuess.put("recld", enti.getHeadPortraitUrl());
                    contentValuess.put("recUrl", recUrl);
                    contentValuess.put("unreadmessagestwo", 0);
                    /*把该出信息缓存到数据库中*/
                    db.insert("Session", null, contentValuess);
                    contentValuess.clear();

                }
            }
        }
        //消息数据库加载完成后，通知显示
        if (mApdater != null) {
            LogUtils.e("hxl", "===notifyDataSetChanged===");
            // The adapter is redrawn once per batch, after all of its inserts.
            mApdater.notifyDataSetChanged();
        }
        sendBroadcast(new Intent("updata_data_yes"));
        // This activity's own receiver also gets UPDATA_CHAT_PAGE_DATA and redraws the adapter a
        // second time.
        sendBroadcast(new Intent(ApiAuditoriumContext.UPDATA_CHAT_PAGE_DATA));
        // Example: if list holds "a" and "b", Gson posts the body ["a","b"] as request code 4.
        if (is30GetFirst) {
            String cartJson = new Gson().toJson(list);
            LogUtils.e("hxl", "===json===" + cartJson);
            deleteOfflineMessages(cartJson);
        }
    }

    /**
     * Set by the code 2 and code 3 callbacks just before each storing pass, to tell that pass
     * whether to post deletions.
     */
    private boolean is30GetFirst;
    String messagecontent, type, ty;
    private GetQroupNewsEntity entity2;
    /**
     * Holds the chat log ids of one storing pass; it is rebuilt on every pass.
     */
    List<String> list = new ArrayList<>();


    /**
     * 下载录音
     *
     * @param enti
     */
    protected void download(final GetQroupNewsEntity.Data enti) {
        // A new HttpUtils is made for each voice entry, so several downloads from one batch can
        // run at once.
        HttpUtils httpUtils = new HttpUtils();
        System.out.println("enti========download===========" + enti.toString());
        // The file name comes from TimeUtils.getCurrentTime() with an .amr extension under a
        // record folder on external storage.
        String recordPath2 = Environment.getExternalStorageDirectory()
                + "/record/" + TimeUtils.getCurrentTime() + ".amr";
        // The voice entry's sendDetail is used as the download URL.
        httpUtils.download(enti.getSendDetail(), recordPath2, new RequestCallBack<File>() {
                    @Override
                    public void onSuccess(ResponseInfo<File> arg0) {
                        LogUtils.e("hxl", "arg0=========" + arg0.result.getPath());
                        SQLiteDatabase db = AppContext.sqLiteOpen.getWritableDatabase();
                        ContentValues contentValuess = new ContentValues();
                        // 缓存消息到sqlite
                        contentValuess.put("time", timeStrToSecond(enti.getUpdateDate()));
                        contentValuess.put("fof", enti.getName());
                        contentValuess.put("name", enti.getName());
                        contentValuess.put("creator", enti.getId());
                        contentValuess.put("sender", enti.getName());
                        contentValuess.put("GroupId", enti.getGroupId());
                        contentValuess.put("messagecontent", "");
                        contentValuess.put("unreadmessages", 1);
                        contentValuess.put("comeFrom", 1);
                        contentValuess.put("code", "2".equals(enti.getDelFlag()) ? 1 : 0);
                        contentValuess.put("type", 1);
                        contentValuess.put("ty", "3");
                        contentValuess.put("recld", enti.getHeadPortraitUrl());
                        contentValuess.put("imgUrl", "");
                        contentValuess.put("recUrl", arg0.result.getPath());
                        contentValuess.put("unreadmessagestwo", 0);
                    /*把该出信息缓存到数据库中*/
                        db.insert("Session", null, contentValuess);
                        contentValuess.clear();
                    }

                    @Override
                    public void onLoading(long total, long current,
                                          boolean isUploading) {
                        super.onLoading(total, current, isUploading);
                    }

                    // A failed download writes no row, so the next offline poll, which still gets
                    // that entry from the server, tries again.
                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                    }
                }

        );
    }

    /**
     * 把"yyyy-MM-dd HH:mm:ss"格式的时间转为毫秒数，解析失败返回-1
     */
    public static Long timeStrToSecond(String    str) {
        try {

            // The pattern is parsed in the device's default time zone, and a new formatter is made
            // on each call.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            Date date = sdf.parse(str);
            // The result is in milliseconds since the epoch, despite the method's name.
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Null or mismatched input throws inside parse; the exception is caught and -1 is
        // returned.
        return -1L;
    }





    /**
     * Scheduled in initData and cancelled in onDestroy; its tasks run off the main thread.
     */
    Timer timer2 = new Timer();

    TimerTask task2 = new TimerTask() {
        @Override
        public void run() {
            // Sends the offline-message request from the timer thread; the response comes back
            // through handler.
            setOfflineMessages();
        }
    };
}
