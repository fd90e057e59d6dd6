/*
 * An IntentService that runs the app's startup SDK setup on its worker thread. start stores the
 * caller as an AppContext and sends an Intent with a fixed action. onHandleIntent acts only on
 * that action and then configures push (JPush) and chat (EMClient, then DemoHelper) with the same
 * EMOptions.
 */
package com.solrorel.shq;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.solrorel.shq.hxease.DemoHelper;
import com.solrorel.shq.utils.LogUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;

/**
 * @描述  异步服务，在后台线程中执行应用启动时的初始化  IntentService
 */

public class InitializeService extends IntentService {
    private static final String ACTION_INIT_WHEN_APP_CREATE = "com.solrorel.shq.InitializeService";
    /**
     * Static, set on every start call; the cast means the Context passed to start must be an
     * AppContext, or a ClassCastException is thrown.
     */
    private static AppContext mContext;

    public InitializeService() {
        super("InitializeService");
    }

    /**
     * Starts this service to perform the initialization. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void start(Context context) {
        mContext = (AppContext) context;
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction(ACTION_INIT_WHEN_APP_CREATE);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            // A null Intent or any other action is ignored.
            if (ACTION_INIT_WHEN_APP_CREATE.equals(action)) {
                performInit();
            }
        }
    }

    /**
     * Performs the initialization in the background thread.
     */
    private void performInit() {
        LogUtils.e("performInit", "performInit begin:" + System.currentTimeMillis());
        //极光推送
        JPushInterface.setDebugMode(false);      // 关闭日志
        JPushInterface.init(getApplicationContext());
        // Sets the alias to an empty string with no callback.
        JPushInterface.setAlias(getApplicationContext(), "", null); //取消推送
        // environment initialization
        EMOptions options = new EMOptions();
        // 默认添加好友时，是不需要验证的，改成需要验证
        options.setAcceptInvitationAlways(false);
        //初始化
        EMClient.getInstance().init(getApplicationContext(), options);
        //在做打包混淆时，关闭debug模式，避免消耗不必要的资源
        EMClient.getInstance().setDebugMode(false);
        // Runs after EMClient.init and receives the same options object, so the helper sees the
        // client already initialized.
        DemoHelper.getInstance().init(getApplicationContext(), options);
        LogUtils.e("performInit", "performInit end:" + System.currentTimeMillis());
    }
}
