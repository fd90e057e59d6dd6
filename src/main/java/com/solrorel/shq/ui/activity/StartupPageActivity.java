/*
 * Startup screen that asks for policy consent before entering the main screen. `initView` reads
 * the `shop` and `seq` extras. Every `onResume` runs `showfirstDialog`, which loads a stored
 * PolicyDialogBean. If none is stored or it is still marked first, the first dialog is shown;
 * otherwise the app goes straight to MainActivity. Agreeing stores a bean marked not-first and
 * moves on. Disagreeing opens a second dialog that either exits the process or goes back to the
 * first dialog. `goMainActivity` calls the static SDK listener if one was set, forwards the extras
 * and closes this screen.
 */
package com.solrorel.shq.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.PolicyDialogBean;
import com.solrorel.shq.ui.InitializationSdkListener;
import com.solrorel.shq.ui.MainActivity;
import com.solrorel.shq.ui.activity.setting.UserAgreementActivity;
import com.solrorel.shq.utils.SharedPreferencesHelper;
import com.solrorel.shq.widget.PolicyFirstDialog;
import com.solrorel.shq.widget.PolicySecondDialog;

public class StartupPageActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance and outlives them. It must be set before
     * `goMainActivity` runs, or the SDK step is skipped without notice.
     */
    private static InitializationSdkListener mInitializationSdkListener;
    /**
     * -1 stands for an absent extra. It is forwarded to MainActivity unchanged.
     */
    int shop = -1;
    int seq = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_startup_page;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        shop = intent.getIntExtra("shop", -1);
        seq = intent.getIntExtra("seq", -1);
    }

    @Override
    protected void onResume() {

        super.onResume();

        // Runs on every resume. Returning from the policy page therefore reaches `showfirstDialog`
        // again, which shows the cached dialog, or navigates at once if consent was already
        // stored.
        showfirstDialog();
    }

    public static void setInitializationSdkListener(InitializationSdkListener initializationSdkListener) {
        mInitializationSdkListener = initializationSdkListener;
    }

    private void goMainActivity() {
        if (mInitializationSdkListener != null) {
            mInitializationSdkListener.createSdk();
        }

        Intent intent = new Intent(mContext, MainActivity.class);
        // The `orderIds` bundle is copied only when present, so MainActivity gets no `orderIds`
        // extra otherwise.
        if (getIntent().getBundleExtra("orderIds") != null) {
            intent.putExtra("orderIds", getIntent().getBundleExtra("orderIds"));
        }
        intent.putExtra("seq", seq);
        intent.putExtra("shop", shop);
        startActivity(intent);
        finish();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    //引导用户进入设置界面
    public static void toSelfSetting(Context context) {
        Intent i = new Intent();
        // Needed because the given context may not be an activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //Android 2.3（Api Level 9）以上，使用SDK提供的接口
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            i.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) { //Android 2.2（Api Level 8）及以下，使用非公开的接口
            i.setAction(Intent.ACTION_VIEW);

            i.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            i.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(i);
    }

    private void showfirstDialog() {
        // Any exception while loading the preference or building and showing the dialog is caught
        // and ignored, so the screen then stays as it is.
        try {
            PolicyDialogBean policyDialogBean = com.solrorel.shq.utils.SharedPreferencesHelper.load(StartupPageActivity.this, PolicyDialogBean.class);
            // Defaults to true, so a first launch with nothing stored shows the dialog.
            boolean first = true;
            if (policyDialogBean != null) {
                first = policyDialogBean.isFirst();
            }
            if (first) {
                // Built only once and reused, so repeated resumes show the same dialog instance
                // instead of stacking new ones.
                if (firstDialog == null) {
                    firstDialog = new PolicyFirstDialog(StartupPageActivity.this, new PolicyFirstDialog.DailogListener() {
                        @Override
                        public void toPolicy() {
                            toPolicyActivity();
                        }

                        @Override
                        public void agree() {
                            PolicyDialogBean policyDialogBean = new PolicyDialogBean();
                            policyDialogBean.setFirst(false);
                            // Saved before navigating, so later launches read `first == false` and
                            // skip the dialog entirely.
                            SharedPreferencesHelper.save(StartupPageActivity.this, policyDialogBean);
                            goMainActivity();
                            firstDialog.dismiss();

                        }

                        @Override
                        public void disagree() {
                            showSecondDialog();
                        }
                    });
                }
                firstDialog.show();
            } else {
                goMainActivity();
            }
        } catch (Exception e) {
        }
    }

    PolicyFirstDialog firstDialog = null;

    PolicySecondDialog secondDialog = null;

    private void showSecondDialog() {
        if (secondDialog == null) {
            secondDialog = new PolicySecondDialog(StartupPageActivity.this, new PolicySecondDialog.DailogSecondListener() {
                @Override
                public void disagree() {
                    // Ends the whole process at once, without going through normal activity
                    // finishing.
                    System.exit(0);

                }

                @Override
                public void toPolicy() {
                    // Reopens the first dialog only if it exists and is not already showing, then
                    // closes this one.
                    if (firstDialog != null && !firstDialog.isShowing()) {
                        firstDialog.show();
                    }
                    secondDialog.dismiss();

                }
            });
        }
        secondDialog.show();
    }

    private void toPolicyActivity() {
        Intent intent = new Intent(this, UserAgreementActivity.class);
        // The first dialog stays open underneath. When this activity returns, `onResume` shows
        // that same dialog again.
        intent.putExtra("upgrade", "privacyPolicy");
        startActivity(intent);
    }
}
