/*
 * Registers and logs in a chat account through EMClient and reports the login result to the
 * EmLoginInterface given to the constructor. register creates the account on a background thread,
 * then posts to the Activity's UI thread. Whether creation succeeds or throws HyphenateException,
 * it calls login unless the client says it was logged in before or AppContext.getEmlogin() returns
 * 1. login hands EMClient a callback that loads groups and conversations before calling
 * onSuccessListener. SDK errors and thrown exceptions both end in onFailListener.
 */
package com.solrorel.shq.hxease.utils;

import android.app.Activity;
import android.content.Context;

import com.solrorel.shq.AppContext;
import com.solrorel.shq.bean.LoginBean;
import com.solrorel.shq.hxease.DemoHelper;
import com.solrorel.shq.inters.EmLoginInterface;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.SharedPreferencesHelper;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

public class EmLoginUtil {

    /**
     * Called by login on every path without a null check, so it must be non-null before login
     * runs.
     */
    private EmLoginInterface mInterface;

    public EmLoginUtil(EmLoginInterface mInterface) {
        this.mInterface = mInterface;
    }

    /**
     * 注册
     *
     * @param context
     */
    public void register(final Activity context, String username, String pwd) {
        // Copied into final locals so the anonymous Runnables below can capture them.
        final String username_ = username;
        final String pwd_ = pwd;
        // createAccount is called directly and may throw, so it runs on a new thread rather than
        // the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 调用sdk注册方法
                    EMClient.getInstance().createAccount(username_, pwd_);
                    // The follow-up runs on the UI thread, and the activity may have finished by
                    // then.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On the success path only the name save checks isFinishing; the login
                            // below runs even for a finishing activity.
                            if (!context.isFinishing()) {
                                // 保存用户名
                                DemoHelper.getInstance().setCurrentUserName(username_);
                            }

                            // Skips a second login when the client reports an earlier login, and
                            // also when AppContext.getEmlogin() returns 1.
                            if(!EMClient.getInstance().isLoggedInBefore()) {
                                if (AppContext.getEmlogin() != 1) {
                                    login(username_, context);
                                }
                            }
                        }
                    });
                } catch (final HyphenateException e) {
                    // 注册失败（如账号已存在）时仍尝试登录
                    context.runOnUiThread(new Runnable() {
                        // Unlike the success path, this path does nothing at all for a finishing
                        // activity and never saves the current user name.
                        public void run() {
                            if (!context.isFinishing()) {
                                if(!EMClient.getInstance().isLoggedInBefore()) {
                                    if (AppContext.getEmlogin() != 1) {
                                        login(username_, context);
                                    }
                                }
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * 登录
     */
    public void login(String currentUsername, final Context context) {
        try {
            // The password comes from the stored LoginBean.DataBean, not the pwd given to
            // register. If loading throws, the failure listener is called.
            LoginBean.DataBean dataBean = SharedPreferencesHelper.load(context, LoginBean.DataBean.class);
            String password = dataBean.getPwd();
            // The outcome reaches the caller only through this callback.
            EMClient.getInstance().login(currentUsername, password, new EMCallBack() {
                @Override
                public void onSuccess() {
                    // Both loads run before the listener is told, so the listener sees groups and
                    // conversations already loaded.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    LogUtils.e("onSuccess", "登录聊天服务器成功！");
                    mInterface.onSuccessListener();
                }

                @Override
                public void onProgress(int progress, String status) {
                    // Progress is only logged and never forwarded to mInterface.
                    LogUtils.e("onProgress", "登录聊天服务器");
                }

                @Override
                public void onError(int code, String message) {
                    LogUtils.e("onError", "code == " + code + ", message == " + message);
                    // The SDK error code is passed through unchanged.
                    mInterface.onFailListener(code);
                }
            });
        } catch (Exception e) {
            // Exceptions are printed and reported to mInterface as a failure.
            e.printStackTrace();
            // Every exception gets the same EMError.GENERAL_ERROR code; for example, a null
            // dataBean fails at getPwd() and lands here instead of reaching EMClient.
            mInterface.onFailListener(EMError.GENERAL_ERROR);
        }
    }
}
