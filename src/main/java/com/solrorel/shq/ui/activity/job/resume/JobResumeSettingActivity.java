/*
 * Lets the user change a resume's visibility, start a new resume, or delete the resume, and
 * reports each outcome to the caller through result codes. The resume id and the first Data entry
 * come from the launching bundle, and initView shows that entry's display text. A pick in the
 * selection screen comes back with result code 2001, writes the chosen text into the view, and
 * calls save(), which posts JSON as request 0. delete() sends a GET as request 1. Both replies go
 * to one handler, which dismisses the dialog, sets isEdit after a successful save, and after a
 * successful delete finishes with result 9999.
 */
package com.solrorel.shq.ui.activity.job.resume;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.job.resume.JobBasicInformation;
import com.solrorel.shq.bean.registration.RegistrationGetCode;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.solrorel.shq.widget.job.JobConstants;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * Description:简历设置界面
 */
public class JobResumeSettingActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_job_resumesetting_isopen)
    TextView tvIsOpen;

    /**
     * First entry of the entity passed in the bundle. It stays null when that entry is null or
     * unpacking fails.
     */
    private JobBasicInformation.Data data;
    private int id;
    private PromptDialog promptDialog;
    /**
     * Starts as the visible label and is then replaced by the index of that label in
     * JobConstants.STRINGS_OPENNESS. It is sent as "display".
     */
    private String isOpen;
    /**
     * Visible label text, sent unchanged as "displaytxt".
     */
    private String isOpenText;
    /**
     * Becomes true only after a save whose reply status is 200. The back button uses it to decide
     * whether to report 9998.
     */
    private boolean isEdit;
    /**
     * Reused by every save. It is cleared first, so no keys from an earlier save are carried over.
     */
    private Map<String, String> map = new HashMap<>();

    @Override
    public boolean initBundle(Bundle bundle) {
        // Any exception while unpacking, such as a missing "entity", is printed and the activity
        // goes on with data left null. initView's own catch then leaves the visibility text unset.
        try {
            if (null != bundle) {
                id = bundle.getInt("id");
                JobBasicInformation obj = (JobBasicInformation) bundle.getSerializable("entity");
                if (obj.getData().get(0) != null) {
                    data = obj.getData().get(0);
                    LogUtils.e(TAG, data.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.initBundle(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_resumesetting;
    }

    @Override
    protected void initView() {
        try {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.job_btn_c81743);
            // save, delete and the handler callbacks all use this dialog, so initView has to run
            // before any click or reply.
            promptDialog = new PromptDialog(this);
            tvTitle.setText("设置");
            rlTitle.setBackgroundResource(R.color.job_btn_c81743);
            tvIsOpen.setText(data.getDisplaytxt());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_job_resumesetting_isopen,
            R.id.tv_job_resumesetting_newresume, R.id.tv_job_resumesetting_deleteresume})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Result 9998 tells the caller a visibility change was saved. Without a successful
                // save the screen closes with no result set.
                if (isEdit) {
                    setResult(9998);
                }
                finish();
                break;
            case R.id.tv_job_resumesetting_isopen: {
                Intent intent = new Intent(mContext, JobBasicInformationSelectedActivity.class);
                Bundle bundle = new Bundle();
                // The picker is started with type 2001 and request code 14. onActivityResult
                // reacts to the returned result code 2001, not to the request code.
                bundle.putInt("type", 2001);
                intent.putExtras(bundle);
                startActivityForResult(intent, 14);
            }
            break;
            case R.id.tv_job_resumesetting_newresume: {
                Intent intent = new Intent(mContext, JobBasicInformationActivity.class);
                Bundle bundle = new Bundle();
                // The new-resume screen gets isRefresh true. If it returns 9999, onActivityResult
                // passes that code on.
                bundle.putBoolean("isRefresh", true);
                intent.putExtras(bundle);
                startActivityForResult(intent, 16);
            }
            break;
            case R.id.tv_job_resumesetting_deleteresume:
                // Deletion only runs after the user confirms. Cancel just closes the dialog.
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("是否确定删除简历？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                delete();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode only. Result 2001 applies the picked text and saves at once.
        // Result 9999 from any child closes this screen with 9999 as well. The data parameter here
        // is the returned Intent and hides the field of the same name.
        if (resultCode == 2001) {
            String content = data.getStringExtra("content");
            tvIsOpen.setText(content);
            save();
        } else if (resultCode == 9999) {
            setResult(9999);
            finish();
        }
    }

    /**
     * 保存
     */
    private void save() {
        // Both values start as the trimmed label, and the loop turns isOpen into the matching
        // index. If the label equals entry 2, display is sent as "2" and displaytxt as the label.
        // If no entry matches, display is sent as the label text itself. If the label appears
        // twice in the array, the later index wins.
        isOpenText = isOpen = tvIsOpen.getText().toString().trim();
        for (int i = 0; i < JobConstants.STRINGS_OPENNESS.length; i++) {
            if (isOpen.equals(JobConstants.STRINGS_OPENNESS[i])) {
                isOpen = "" + i;
            }
        }
        map.clear();
        map.put("id", id + "");
        map.put("display", isOpen);
        map.put("displaytxt", isOpenText);
        // Latitude and longitude from LocationDataUtil are sent as strings alongside the
        // visibility.
        map.put("lat", LocationDataUtil.getLatitude(mContext) + "");
        map.put("lng", LocationDataUtil.getLongitude(mContext) + "");
        LogUtils.e(TAG, "map == " + map.toString());
        promptDialog.showLoading("保存中...");
        // Gson writes the map as a flat JSON object of string values, which is posted as request
        // 0.
        String json = new Gson().toJson(map);
        OkhttpHelper.getInstance().postString(0, "http://jobrest.example:90/jobweb-rest/rest/job/qiuinform.json", json, handler);
    }

    /**
     * 删除简历
     */
    private void delete() {
        promptDialog.showLoading("正在删除...");
        // Deletion is keyed only by the resume id and uses request id 1 to reach the delete branch
        // in the handler.
        String url = "http://jobrest.example:90/rest/job/deletinform.json?id=" + id;
        OkhttpHelper.getInstance().doGetRequest(1, url, handler);
    }

    ResponseHandler handler = new ResponseHandler(new CallBack() {

        @Override
        public void onOkhttpFail(int requestID, String msg) {
            try {
                promptDialog.dismiss();
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int requestID, String msg) {
            try {
                promptDialog.dismiss();
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteSSuccess(int requestID, String result) {
            try {
                LogUtils.e(TAG, "requestId == " + requestID + ", result == " + result);
                // The dialog is dismissed before branching, so it closes for both save and delete
                // replies.
                promptDialog.dismiss();
                if (requestID == 0) {
                    RegistrationGetCode obj = new Gson().fromJson(result, RegistrationGetCode.class);
                    // Only status 200 counts as success. Any other status shows a fixed failure
                    // toast instead of the server message.
                    if (obj.getStatus() == 200) {
                        isEdit = true;
                        ToastUtils.makeText(mContext, obj.getMsg());
                    } else {
                        ToastUtils.makeText(mContext, "修改失败");
                    }
                } else if (requestID == 1) {
                    RegistrationGetCode obj = new Gson().fromJson(result, RegistrationGetCode.class);
                    if (obj.getStatus() == 200) {
                        ToastUtils.makeText(mContext, obj.getMsg());
                        // Uses the same 9999 code that a new-resume flow returns, so the caller
                        // handles deletion and replacement the same way.
                        setResult(9999);
                        finish();
                    } else {
                        ToastUtils.makeText(mContext, "删除失败");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDownloading(final int progress) {

        }
    });

    @Override
    protected void onDestroy() {
        // The handler's callback is reset before the activity is torn down.
        handler.setmCallback(handler);
        super.onDestroy();
    }
}
