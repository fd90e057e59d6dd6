/*
 * Runs the app's main screen: it binds a bottom navigation fragment to the content container, then
 * on startup replays a saved login, checks for an app update, opens a product or errand screen
 * from launch extras, starts location and subscribes to EventBus. All network replies come back
 * through one ResponseHandler and are told apart by an integer tag: 0 auto-login, 2 fetch offline
 * messages, 3 delete them, 4 refresh a token. A successful login triggers the token refresh. A
 * fetched offline batch is stored, its ids are posted for deletion, and a successful deletion
 * fetches again, so the cycle repeats until a fetch reports no success or a request fails. The
 * isLoad flag keeps only one fetch in flight, and a MessageEvent forces a full logout with a
 * notice.
 */
package com.solrorel.shq.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.solrorel.shq.AppContext;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.APPVersionVM;
import com.solrorel.shq.bean.AuditoriumBean.GetQroupNewsEntity;
import com.solrorel.shq.bean.LoginBean;
import com.solrorel.shq.bean.MessageEvent;
import com.solrorel.shq.bean.User;
import com.solrorel.shq.dialog.DialogHelper;
import com.solrorel.shq.http.ApiAuditoriumContext;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.RequestInfo;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.inters.nv.OnNvigationReselectListener;
import com.solrorel.shq.inters.nv.OnTabReselectListener;
import com.solrorel.shq.oto.utils.NewLoginUtil;
import com.solrorel.shq.service.UpdataDialog;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.ui.activity.fastShopping.CommodityDetailsActivity;
import com.solrorel.shq.ui.activity.runningerrands.REMainActivity;
import com.solrorel.shq.ui.nv.NavigationButton;
import com.solrorel.shq.ui.nv.NvFragment;
import com.solrorel.shq.utils.EaseUtil;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.PasswordHelp;
import com.solrorel.shq.utils.SharedPreferencesHelper;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.auditorium.OffLineUtil;
import com.solrorel.shq.utils.map.LocationUtil;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity implements OnNvigationReselectListener, CheckUpdateManager.RequestPermissions, EasyPermissions.PermissionCallbacks {
    private static final String TAG = "MainActivity";

    /**
     * Set up in initView. Later used to mark a login as done and to jump back to the first tab
     * after a forced logout.
     */
    public NvFragment mNavBar;
    private RequestManager mImageLoader;

    private User user;
    private String username;

    /**
     * Uptime in ms of the last back press that showed the exit toast; 0 until the first press.
     */
    private long mBackPressedTime = 0; // back事件记录
    private GetQroupNewsEntity entity2;
    /**
     * User seq appended to the offline-message URL. It is refreshed only in handler2, so a fetch
     * started after a deletion reuses the last value.
     */
    private String mSeq;
    /**
     * True while an offline-message fetch is pending; getOfflineMessages does nothing while it is
     * set. Each outcome of a tag-2 reply clears it, whether that is failure, success, an
     * unsuccessful body or a parse error.
     */
    private boolean isLoad;
    /**
     * Kept while a logout notice is showing and set back to null when its OK button is pressed, so
     * a second event in the meantime reuses the same builder.
     */
    private AlertDialog.Builder exceptionBuilder;
    /**
     * Handed to OffLineUtil together with each fetched batch. Whatever it holds after that call is
     * serialized to JSON and posted as the deletion body.
     */
    private List<String> list = new ArrayList<String>();
    /**
     * Version info delivered through call(). It must be set before checkPermission or
     * requestExternalStorage can show the update dialog.
     */
    private APPVersionVM mVersion;

    @Override
    protected int getLayoutId() {
        LogUtils.e("测试","activity_main");
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        // One try covers the whole setup, so an exception at any step skips every later step:
        // auto-login, the update check, launch routing, location and EventBus registration.
        try {
            FragmentManager fm = getSupportFragmentManager();
            mNavBar = (NvFragment) fm.findFragmentById(R.id.fag_nav);
            // Passes this activity as the reselect listener, which sends taps on the current tab
            // to onReselect.
            mNavBar.setup(this, fm, R.id.main_container, this);

            automaticityLogin();

            //版本检查
            CheckUpdateManager mCheckUpdate = new CheckUpdateManager(this, false);
            // Registers this activity for the manager's callbacks: call() receives the version,
            // and checkPermission() starts the download dialog.
            mCheckUpdate.setCaller(this);
            mCheckUpdate.checkUpdate();

            Bundle orderIds = getIntent().getBundleExtra("orderIds");
            int shop = getIntent().getIntExtra("shop", -1);
            int seq = getIntent().getIntExtra("seq", -1);
            // -1 is the default when an extra is absent, so both extras must be present. Only seq
            // is passed on; shop just acts as a presence flag.
            if (shop != -1 && seq != -1) {
                Intent intent = new Intent(this, CommodityDetailsActivity.class);
                intent.putExtra("isFrom", "BH");
                intent.putExtra("seq", seq);
                startActivity(intent);
            }
            // Separate from the check above: if both sets of extras exist, both screens are
            // started. The orderIds bundle is passed on with type 1, and the new-task and
            // clear-top flags are set.
            if (orderIds != null) {
                Intent intent = new Intent(this, REMainActivity.class);
                intent.putExtra("type", 1);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("orderIds", orderIds);
                startActivity(intent);
            }

            // 启动定位功能
            LocationUtil.start(this);
            // 注册订阅 消息通知
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public synchronized RequestManager getImageLoader() {
        // Creates the Glide request manager lazily on first use and reuses it afterwards; the
        // method is synchronized so concurrent first calls cannot build two.
        if (mImageLoader == null) {
            mImageLoader = Glide.with(this);
        }
        return mImageLoader;
    }

    /**
     * 自动登录
     */
    private void automaticityLogin() {
        try {
            // Any exception here, such as one from calling toString on a missing user, is caught
            // and skips auto-login without an error shown.
            user = PasswordHelp.readPassword(this);
            LogUtils.e("自动登录", "login=" + user.toString());
            // Auto-login runs only when both a username and a password were stored.
            if (!TextUtils.isEmpty(user.getUsername()) && !TextUtils.isEmpty(user.getPassword())) {
                LogUtils.e("正在自动登录", "login=" + user.toString());
                login(user.getUsername(), user.getPassword(), user.getSelectType());
                // Kept for getToken, which sends it when the login reply arrives.
                username = user.getUsername();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the stored credentials with a fixed Type of "1". The reply comes back to handler under
     * tag 0.
     */
    private void login(String account, String pwd, int selectType) {
        try {
            RequestInfo info = RequestInfo.getRequestInfo();
            info.setUrl("http://pubrest.shop.example:90/rest/user/login.json");
            Map<String, Object> params = new HashMap<>();
            params.put("LoginAccount", account);
            params.put("pwd", pwd);
            params.put("selectType", selectType);
            params.put("Type", "1");
            info.setParams(params);
            // 请求标识 0：自动登录
            OkhttpHelper.getInstance().doPostRequestToJson(0, info, handler);
            LogUtils.e("自动登录接口执行", "login=" + user.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 请求标识：0 自动登录，2 获取离线消息，3 删除离线消息，4 刷新token
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onExecuteFail(int requestTag, String params) {
            try {
                // Clearing isLoad lets the next handler2 tick retry the fetch.
                if (requestTag == 2) {
                    isLoad = false;
                    LogUtils.e("hxl", "获取离线消息----错误" + params);
                    handler.sendEmptyMessage(400);
                } else if (requestTag == 3) {
                    LogUtils.e("hxl", "===删除离线数据失败--  请查看错误  ===" + params);
                } else if (requestTag == 0) {//登录失败
                    LogUtils.e("hxl", "自动登录失败：" + params);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onExecuteSSuccess(int requestTag, String params) {
            try {
                if (requestTag == 0) {
                    // If another login is already in progress, the auto-login reply is dropped
                    // entirely, so nothing is saved and no token is requested.
                    if (LoginUtil.getIsLogining()) {
                        return;
                    }
                    LogUtils.e("MainActivity", "requestId == " + requestTag + ", result == " + params);
                    Gson gson = new Gson();
                    LoginBean loginBean = gson.fromJson(params, LoginBean.class);
                    int status = loginBean.getStatus();
                    // On 200, element 0 supplies the profile and seq, and element 2 supplies type
                    // and status copied onto it. The data list therefore needs at least three
                    // entries; with fewer, the exception is caught and nothing after it runs.
                    if (status == 200) {
                        LoginBean.DataBean dataBean = loginBean.getData().get(0);
                        // The token refresh (tag 4) is sent before the profile is saved. Its reply
                        // is handled independently later.
                        getToken(dataBean.getSeq());
                        LoginBean.DataBean dataBean2 = loginBean.getData().get(2);
                        dataBean.setType(dataBean2.getType());
                        dataBean.setStatus(dataBean2.getStatus());
                        SharedPreferencesHelper.save(MainActivity.this, dataBean);
                        LoginUtil.setIsLogin(true);
                        LogUtils.e("MainActivity", "自动登录成功");
                        AppContext.getsqllite(LoginUtil.getSeq(MainActivity.this));
                        mNavBar.loginSuccess();
                        // Registers the chat account only when the chat client has no earlier
                        // session.
                        if (!EMClient.getInstance().isLoggedInBefore()) {
                            new EaseUtil().registerHX(MainActivity.this);
                        }
                    } else if (status == 400) {
                        ToastUtils.makeText(MainActivity.this, "账号密码不正确，请重新登录");
                        PasswordHelp.savePassword(MainActivity.this, user.getUsername(), "", user.getSelectType(), true);
                        startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    }
                } else if (requestTag == 2) {
                    try {
                        Gson gson = new Gson();
                        JSONObject jsonObject = new JSONObject(params);
                        // Only a body whose success flag is true is parsed into a batch; otherwise
                        // the cycle stops here with isLoad cleared.
                        if (jsonObject.getBoolean("success")) {
                            entity2 = gson.fromJson(jsonObject.toString(), GetQroupNewsEntity.class);
                            if (entity2 != null) {
                                new OffLineUtil(MainActivity.this).MessageStoredInDatabaseLeft(entity2, list);
                                String listStr = new Gson().toJson(list);
                                // Posting the ids for deletion is what continues the cycle: the
                                // tag-3 success branch fetches the next batch.
                                deleteOfflineMessages(listStr);
                                isLoad = false;
                            }
                        } else {
                            isLoad = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        isLoad = false;
                    }
                } else if (requestTag == 3) {

                    // After a deletion succeeds, the next batch is requested. A round trip of
                    // fetch, store, delete, fetch continues until a fetch comes back unsuccessful.
                    System.gc();
                    getOfflineMessages();
                    LogUtils.e("hxl", "===删除离线数据成功！！！ ===" + params);
                } else if (requestTag == 4) {//刷新token

                    LogUtils.e("---刷新token---", "result=" + params);
                    // Stores the raw token response text through NewLoginUtil.
                    NewLoginUtil.saveSupplyChainUserBean(mContext, params.toString());

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onOkhttpFail(int requestTag, String errorResult) {

        }

        @Override
        public void onDownloading(int tag) {

        }
    });

    @Override
    public void onReselect(NavigationButton nvbt) {
        try {
            Fragment fragment = nvbt.getFragment();
            if (fragment != null && fragment instanceof OnTabReselectListener) {
                OnTabReselectListener listener = (OnTabReselectListener) fragment;
                listener.onTabReselect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends seq and the username saved during auto-login as a JSON body under tag 4.
     */
    private void getToken(int seq) {
        Map<String, Object> map = new HashMap<>();
        map.clear();
        map.put("seq", seq);
        map.put("username", username);
        LogUtils.e("---餐饮刷新token---", "url=http://otots.shop.example:8201/api/user/author/shq/token,seq=" + seq + ",username=" + username);

        String json = getMyGson().toJson(map);
        OkhttpHelper.getInstance().postString(4, "http://otots.shop.example:8201/api/user/author/shq/token", json, handler);
    }

    @Override
    protected void onDestroy() {
        // The unregister pairs with the register at the end of initView. Removing handler2's
        // messages and cancelling timer2 stops further offline fetches after the activity is gone.
        super.onDestroy();
        // 反注册订阅 消息通知
        EventBus.getDefault().unregister(this);
        handler2.removeCallbacksAndMessages(null);
        timer2.cancel();
    }

    /**
     * Runs on the main thread. A message with what == 1 starts a fetch only when none is pending
     * and the user is logged in, refreshing mSeq first.
     */
    Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (!isLoad) {
                    if (LoginUtil.getIsLogin()) {
                        mSeq = LoginUtil.getSeq(MainActivity.this);
                        getOfflineMessages();
                    }
                }
            }
        }
    };

    Timer timer2 = new Timer();
    /**
     * Each run posts what == 1 to handler2, so the fetch check and the flag handling happen on the
     * main thread rather than the timer thread.
     */
    TimerTask task2 = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler2.sendMessage(message);
        }
    };

    /**
     * 请求获取离线消息
     */
    private void getOfflineMessages() {
        // Setting the flag before sending keeps a second call from starting a parallel fetch until
        // the reply clears it.
        if (!isLoad) {
            isLoad = true;
            OkhttpHelper.getInstance().doGetRequest(2, ApiAuditoriumContext.GET_OFF_LINE + "seq=" + mSeq, handler);
        }
    }

    /**
     * 删除离线消息
     *
     * @param json
     */
    public void deleteOfflineMessages(String json) {

        LogUtils.e("hxl", "===删除离线数据   json ====" + json + "===" + ApiAuditoriumContext.DELETE_OFF_LINE);
        OkhttpHelper.getInstance().postString(3, ApiAuditoriumContext.DELETE_OFF_LINE, json, handler);
    }


    /**
     * 检查权限
     */
    @AfterPermissionGranted(1)
    public void requestExternalStorage() {
        try {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                //有权限
                if (mVersion != null) {
                    new UpdataDialog(this, mVersion.getDownLoadUrl(), this).show();
                }
            } else {
                //无权限，申请权限
                EasyPermissions.requestPermissions(this, "需要开启储存权限", 1, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void call(APPVersionVM mVersion) {
        this.mVersion = mVersion;
    }

    @Override
    public void checkPermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            new UpdataDialog(this, mVersion.getDownLoadUrl(), this).show();
        } else {
            requestExternalStorage();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which drives the granted and denied callbacks and
        // the @AfterPermissionGranted re-run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        try {
            // For a denied storage permission, a dialog offers to open this app's details page in
            // system settings; cancelling it does nothing.
            for (String per : perms) {
                if (per.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    DialogHelper.getConfirmDialog(MainActivity.this, "温馨提示", "需要开启手机的存储权限，是否现在开启", "去开启", "取消", false, new
                            DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
                                }
                            }, null).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        try {
            // Exit needs two presses within 2000 ms of uptime. For example, a press at 10000
            // stores 10000 and shows the toast; the next at 11500 gives 1500 < 2000 and finishes,
            // while one at 12500 gives 2500 and starts a new window instead.
            long currentTime = SystemClock.uptimeMillis();
            if ((currentTime - mBackPressedTime) < (2 * 1000)) {
                finish();
            } else {
                mBackPressedTime = currentTime;
                ToastUtils.makeText(this, getString(R.string.click_exit));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收eventBus 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        showExceptionDialog();
    }

    private void showExceptionDialog() {
        // Skipped while the activity is finishing, so no dialog is attached to a closing window.
        if (!isFinishing()) {
            try {
                // Logout order: chat session, then the stored password cleared while the username
                // is kept, then an empty profile saved, then in-memory login flags reset, then the
                // push alias cleared, and only then the notice.
                if (EMClient.getInstance().isLoggedInBefore()) {
                    EMClient.getInstance().logout(true);
                }
                AppContext.setEmlogin(2);
                User user = PasswordHelp.readPassword(this);
                PasswordHelp.savePassword(this, user.getUsername(), "", user.getSelectType(), true);
                SharedPreferencesHelper.save(MainActivity.this, new LoginBean.DataBean());
                LoginUtil.cleanDataBean();
                LoginUtil.setIsLogin(false);
                LoginUtil.setIsLogining(false);
                JPushInterface.setAlias(getApplicationContext(), "", null);
                if (exceptionBuilder == null)
                    exceptionBuilder = new AlertDialog.Builder(this);
                exceptionBuilder.setTitle(R.string.Logoff_notification);
                exceptionBuilder.setMessage(R.string.connect_conflict);
                exceptionBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        exceptionBuilder = null;
                        mNavBar.select(0);
                    }
                });
                // The notice cannot be dismissed except through OK, which clears the builder and
                // returns the navigation to tab 0.
                exceptionBuilder.setCancelable(false);
                exceptionBuilder.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when both the request and result codes are 400, and only once the navigation
        // fragment exists.
        if (resultCode == 400 && requestCode == 400) {
            if (mNavBar != null) {
                NavigationButton mNavHome;
                mNavHome = mNavBar.mNavHome;
            }
        }
    }


}
