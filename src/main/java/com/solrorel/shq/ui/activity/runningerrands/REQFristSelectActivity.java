/*
 * Entry screen for errands, with two routes. One button opens REMainActivity in ordering mode
 * (type 0). The courier button, after login and GPS checks, fetches the user's verification record
 * and routes on identity type and account status. A courier with status 3 or 6 passes a location
 * and storage permission request through EasyPermissions and then opens REMainActivity in courier
 * mode (type 1); other states show a toast or a dialog whose confirm button opens
 * REVerificationActivity. If the request fails, the same decision is made from the type and status
 * cached by LoginUtil after the last successful reply, and isOnClick blocks a second request while
 * one is pending.
 */
package com.solrorel.shq.ui.activity.runningerrands;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseStatusbarActivity;
import com.solrorel.shq.bean.runningerrands.ReSnatchverificationBean;
import com.solrorel.shq.bean.runningerrands.ReUserveriftBean;
import com.solrorel.shq.dialog.DialogHelper;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.ui.activity.runningerrands.snatch.REVerificationActivity;
import com.solrorel.shq.ui.activity.runningerrands.snatch.ReSnatchGPSActivity;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.utils.runningerrands.REConstants;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;


public class REQFristSelectActivity extends BaseStatusbarActivity
		implements CallBack, EasyPermissions.PermissionCallbacks {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refrist_select;
    }

    @Override
    protected void initData() {
    }

    TextView tvTitle;
    TextView tv_re_graftingorder;

    @Override
    protected void initView() {
        super.initView(this);
        tvTitle.setText("爱跑腿");
        // The dialog's view is inflated once and reused; showDialog looks up its buttons again on
        // every call.
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_verification_view, null, false);
        dialog = UIHelper.getDialogUtils(mContext, view);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // At most one settings prompt per callback: the loop stops at the first denied permission
        // among the three checked.
        for (String str : perms) {
            if (str.equals(Manifest.permission.ACCESS_COARSE_LOCATION) || str.equals(Manifest.permission.ACCESS_FINE_LOCATION) || str.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                DialogHelper.getConfirmDialog(this, "温馨提示", "需要开启手机的存储、定位权限,是否现在开启", "去开启", "取消", false, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Opens the system details page for this app's own package so the user can
                        // grant permissions there.
                        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
                    }
                }, null).show();
                break;
            }
        }
    }

    public void onClick(View view) {
        // Only the ordering case uses this intent; the courier path opens screens through
        // requesetPermissionsCamera.
        Intent intent = new Intent(this, REMainActivity.class);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_re_initiateorder:
                REConstants.setIsREOrderCreare(false);
                REConstants.setIsREOrderRefresh(false);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
			// Both view ids share the courier path.
			case R.id.ijij:
            case R.id.tv_re_graftingorder:
                if (LoginUtil.getIsLogin()) {
					//判断定位开启权限
					if (UIHelper.initGPS(this)) {
						// While a verification request is pending, further taps do nothing; with
						// GPS off, the user is sent to ReSnatchGPSActivity instead.
						if (! isOnClick) getUserDetails();
					} else {
						startActivity(new Intent(this, ReSnatchGPSActivity.class));
					}
                } else {
                    ToastUtils.makeText(mContext, "您还没有登录!");
                }

                break;
        }
    }


    private void getUserDetails() {
        // Set before sending and cleared in both callbacks, so only one request is in flight.
        isOnClick = true;
        // Request id 1 routes the reply to the first branch of onExecuteSSuccess.
        HttpInfo info = getHttpInfo(1, "http://api.example:24881/users/userVerify?seq=" + LoginUtil.getSeq(mContext), RequestType.GET_URL)
                .setRequestTag(this)
                .build();
        OkHttpUtil.Builder()
                .build()
                .doAsync(info, this);
    }


    private AlertDialog dialog;

    private boolean isOnClick = false;

    @Override
    public void onExecuteFail(HttpInfo info) {
        isOnClick = false;
        // Fallback uses the strings cached by the last successful reply; a cached status outside
        // the listed cases, such as "6", gives no feedback.
        String type = LoginUtil.getType(mContext);
        String status = LoginUtil.getStatus(mContext);
        if ("2".equals(type)) {
            switch (status) {
                case "0":// 未审核
                    showDialog(getString(R.string.re_snacht_verification));
                    break;
                case "1":// 审核中
                    ToastUtils.makeText(mContext, "跑腿员账户待审核");
                    break;
                case "2":// 已冻结
                    ToastUtils.makeText(mContext, "跑腿员账户已冻结");
                    break;
                case "3":// 已审核
                    requesetPermissionsCamera();
                    break;
                case "4":// 审核失败
                    ToastUtils.makeText(mContext, "跑腿员账户审核未通过");
                    break;
                case "5":// 已删除
                    ToastUtils.makeText(mContext, "跑腿员账户已删除");
                    break;
            }

        } else if ("1".equals(type)) {
            // 表示未审核
            if ("0".equals(status)) {
                showDialog(getString(R.string.re_snacht_verification));
            } else {
                ToastUtils.makeText(mContext, getString(R.string.re_snacht_order_running_msg));
            }
        } else {
            // Any type other than "1" or "2", including none cached, leads to the verification
            // dialog.
            showDialog(getString(R.string.re_snacht_verification));
        }
    }

    private ReUserveriftBean.DataBean dataBean;

    @Override
    public void onExecuteSSuccess(HttpInfo info) {
        isOnClick = false;
        int requestId = info.getRequestId();
        String retDetail = info.getRetDetail();
        Gson gson = info.myGson();
        if (requestId == 1) {
            ReUserveriftBean reUserveriftBean = gson.fromJson(retDetail, ReUserveriftBean.class);
            // A reply whose code is not 200 shows the verification dialog.
            if (200 == reUserveriftBean.getCode()) {
                dataBean = reUserveriftBean.getData();
                int type = dataBean.getType();//身份类型 1跑腿   ， 2跑腿员
                // Stored in the field because showDialog's confirm button reads it to decide
                // whether to pass dataBean.
                status = dataBean.getStatus();
                int examineStatus = dataBean.getExamineStatus();
                // Cached as strings so onExecuteFail can make the same decision later.
                LoginUtil.setType(mContext, type + "");
                LoginUtil.setStatus(mContext, status + "");
                if (type == 2) {
                    switch (status) {
                        case 0:
                            // Status 0 is split by examineStatus: 0 and 1 show dialogs with
                            // different text, 2 shows a toast, and any other value does nothing.
                            if (examineStatus == 0) {
                                showDialog(getString(R.string.re_snacht_verification));
                            } else if (examineStatus == 1) {
                                showDialog(getString(R.string.re_snacht_verification1));
                            } else if (examineStatus == 2) {
                                ToastUtils.makeText(mContext, getString(R.string.re_snacht_verification2));
                            }
                            break;
                        case 1:
                            ToastUtils.makeText(mContext, getString(R.string.re_snacht_verification2));
                            break;
                        case 2:
                            ToastUtils.makeText(mContext, "跑腿员账号已冻结");
                            break;
                        case 3:
                            requesetPermissionsCamera();
                            break;
                        case 4:
                            showDialog(getString(R.string.re_snacht_verification_fail));
                            break;
                        case 5:
                            ToastUtils.makeText(mContext, "跑腿员账号已删除");
                            break;
						// Status 6 shows a toast and then proceeds like status 3 into courier
						// mode.
						case 6:
							ToastUtils.makeText(mContext, "您已欠费，请到已取消订单支付！");
							requesetPermissionsCamera();
							break;
                    }

                } else if (type == 1) {
                    if (status == 0) {
                        showDialog(getString(R.string.re_snacht_verification));
                    } else {
                        ToastUtils.makeText(mContext, getString(R.string.re_snacht_order_running_msg));
                    }
                } else {
                    showDialog(getString(R.string.re_snacht_verification));
                }
            } else {
                showDialog(getString(R.string.re_snacht_verification));
            }
        } else if (requestId == 2) {
            ReSnatchverificationBean reUserveriftBean = gson.fromJson(retDetail, ReSnatchverificationBean.class);
            if (reUserveriftBean.getCode() == 200) {
                showDialog(getString(R.string.re_snacht_verification_fail));
            }
        }

    }

    @Deprecated
    private void verification() {
        HttpInfo info = getHttpInfo(2, "http://api.example:24881/users/getExpressDetails?seq=" + LoginUtil.getSeq(mContext), RequestType.GET_URL)
                .setRequestTag(this)
                .build();
        OkHttpUtil.Builder()
                .build()
                .doAsync(info, this);
    }

    private static final int REQUSET_PERMMISSION_LOCATION = 1;

    /**
     * EasyPermissions calls this method again once every permission under request code 1 is
     * granted, so that second call opens courier mode.
     */
    @AfterPermissionGranted(REQUSET_PERMMISSION_LOCATION)
    public void requesetPermissionsCamera() {
        // Only above LOLLIPOP are the three permissions checked; older versions open courier mode
        // directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (!EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                EasyPermissions.requestPermissions(this, "需要开启储存,定位权限", REQUSET_PERMMISSION_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                Intent intent = new Intent(mContext, REMainActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(mContext, REMainActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes results to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * Starts at 0, so the dialog's confirm button passes dataBean before any successful reply,
     * when dataBean is still null.
     */
    private int status;// 状态
    private View view;

    private void showDialog(String message) {
        // Shows the dialog first, then sets its message; click listeners are replaced on every
        // call.
        dialog.show();
        Button btnBack = view.findViewById(R.id.btn_back);
        Button btnDildDate = view.findViewById(R.id.btn_up_date);
        TextView txDialogTitle = view.findViewById(R.id.tv_dialog_title);
        txDialogTitle.setText(message);
        btnDildDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, REVerificationActivity.class);
                // Only status 0 passes the fetched record to REVerificationActivity as "infoBean".
                if (status==0) intent.putExtra("infoBean",dataBean);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }


}
