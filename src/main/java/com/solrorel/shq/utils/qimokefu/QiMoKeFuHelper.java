/*
 * Opens the customer-service chat for the signed-in user through the helper created in the
 * constructor; when no user is logged in, toChat does nothing. The logged-in mobile number is
 * always the second argument, and the stored seq is sent as the third, falling back to the mobile
 * number when seq is empty.
 */
package com.solrorel.shq.utils.qimokefu;

import android.app.Activity;
import android.app.Application;

import com.baidu.ocr.sdk.utils.LogUtil;
import com.solrorel.shq.baiye.utils.StringTools;
import com.solrorel.shq.utils.LoginUtil;
import com.m7.imkfsdk.KfStartHelper;

public class QiMoKeFuHelper {
    private Activity mContext;
    private Application application;
    KfStartHelper helper;
    public QiMoKeFuHelper(Activity context, Application application){
        this.mContext = context;
        this.application = application;
        helper = new KfStartHelper(context, application);
    }

    public void toChat(){
        if (LoginUtil.getIsLogin()) {
            String phoneNumber = LoginUtil.getMobile(mContext);
            LogUtil.e("客服测试", "手机号:" + phoneNumber);
            LogUtil.e("客服测试", "seq：" + LoginUtil.getSeq(mContext));

            if (!StringTools.isEmpty(LoginUtil.getSeq(mContext))) {
                helper.initSdkChat("YOUR_KF_ACCESS_ID", phoneNumber, LoginUtil.getSeq(mContext));
            } else {
                helper.initSdkChat("YOUR_KF_ACCESS_ID", phoneNumber, phoneNumber);
            }
        }
    }
}
