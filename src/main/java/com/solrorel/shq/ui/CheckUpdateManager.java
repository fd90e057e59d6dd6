/*
 * Asks the server for the latest app version and compares it with the installed version code. When
 * isShowDialog is true, a non-cancelable wait dialog covers the request and every callback closes
 * it. A successful response is parsed with Gson into APPVersionVM. If the server version is
 * higher, the RequestPermissions caller receives call and then checkPermission; otherwise a
 * "latest version" message may be shown. setCaller must be called before a newer version arrives,
 * because the success path calls mCaller without a null check.
 */
package com.solrorel.shq.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.bean.APPVersionVM;
import com.solrorel.shq.dialog.DialogHelper;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.TDevice;

public class CheckUpdateManager {

    private Context mContext;
    private ProgressDialog mWaitDialog;
    private View view;
    private boolean mIsShowDialog;
    private RequestPermissions mCaller;

    public void setCaller(RequestPermissions caller) {
        mCaller = caller;
    }

    public CheckUpdateManager(Context context, boolean isShowDialog) {
        try {
            mContext = context;
            view = LayoutInflater.from(context).inflate(R.layout.dialog_up_date, null, false);
            mIsShowDialog = isShowDialog;
            // mWaitDialog exists only when isShowDialog is true, which is why every later use is
            // guarded by mIsShowDialog.
            if (isShowDialog) {

                mWaitDialog = DialogHelper.getProgressDialog(mContext);
                mWaitDialog.setMessage("正在检查中...");
                mWaitDialog.setCancelable(false);
                mWaitDialog.setCanceledOnTouchOutside(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkUpdate() {
        try {
            if (mIsShowDialog) {
                mWaitDialog.show();
            }
            String url = "http://update.example/api/APPManagement/GetAPPVersion?PhoneType=Androidc";
            // The response arrives through handler with request id 0.
            OkhttpHelper.getInstance().doGetRequest(0, url, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int code, String response) {
            try {
                if (mIsShowDialog) {
                    mWaitDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int code, String response) {
            try {
                LogUtils.e("", "result=================" + response);

                if (mIsShowDialog) {
                    mWaitDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteSSuccess(int code, String response) {
            try {
                LogUtils.e("测试更新", "更新resp:" + response);
                if (mIsShowDialog) {
                    mWaitDialog.dismiss();
                }
                Gson gson = new Gson();
                APPVersionVM appVersionVM = gson.fromJson(response, APPVersionVM.class);
                // Example: a server value of 12 against an installed code of 11 takes the update
                // path, while an equal value of 11 does not.
                int DesVersionCode = appVersionVM.getProjectVersion();
                int versionCode = TDevice.getVersionCode(mContext.getPackageName());
                if (versionCode < DesVersionCode) {
                    // The caller first receives the version data, and only then is asked to check
                    // permissions.
                    mCaller.call(appVersionVM);
                    mCaller.checkPermission();
                } else {
                    if (mIsShowDialog) {
                        DialogHelper.getMessageDialog(mContext, "已经是新版本了").show();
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

    /**
     * Lets the screen that started the check receive the newer version's data and handle the
     * permission request.
     */
    public interface RequestPermissions {
        public void call(APPVersionVM message);

        public void checkPermission();
    }

}
