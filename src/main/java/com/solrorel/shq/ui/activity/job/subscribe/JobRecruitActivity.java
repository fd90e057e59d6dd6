/*
 * Lets a user create or edit a full-time or part-time job subscription made of a position, a wage
 * and an area with coordinates. The work type and an optional existing subscription item come from
 * the bundle. The item's presence picks the insert or update endpoint, the button label and the
 * messages, and it prefills the fields; without it the address and coordinates come from the
 * stored location. Picker screens return the position, wage and address through onActivityResult.
 * The subscribe button turns the wage text into an index and posts a JSON map through
 * OkhttpHelper, and the outcome is shown through the shared msgStr in a dialog that is built once
 * and reused.
 */
package com.solrorel.shq.ui.activity.job.subscribe;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.job.subscribe.JobSubscribeBean;
import com.solrorel.shq.bean.registration.RegistrationGetCode;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.job.homepage.JobWorkingareaActivity;
import com.solrorel.shq.ui.activity.job.resume.JobBasicInformationSelectedActivity;
import com.solrorel.shq.ui.activity.map.SearchPoiAndRecordsActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.utils.job.TimeUtil;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.solrorel.shq.widget.job.JobConstants;

import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * 全职、兼职订阅
 */
public class JobRecruitActivity extends BaseActivity {

    RelativeLayout rlTitle;
    TextView tvTitle;
    TextView tvPosition;
    TextView tvWages;
    Button   btnSubscribe;
    TextView tvAddress;
    /**
     * In edit mode this is overwritten by the item's worktype, and it is sent unchanged as the
     * worktype field.
     */
    private String      type;//0表示全职，1表示兼职
    private View        subscribeView;
    private TextView    tvIsSuccess;
    private TextView    tvConfirm;
    private AlertDialog alertDialog;
    /**
     * Reused for every request and cleared before it is filled, so no values carry over from an
     * earlier attempt.
     */
    private Map<String, String> map = new HashMap<>();
    //发送到服务器的定位详细地址
    private String              address;
    /**
     * Serves as both the dialog text and a flag: the confirm button closes the screen only when
     * this holds one of the two success strings.
     */
    private String              msgStr;
    //定位经纬度
    private String              lng;
    private String              lat;
    /**
     * After the lookup loop this holds the matching index, or the wage text itself if no entry
     * matches.
     */
    private String              salary;//当前工资的id，用于上传服务器
    private String              salaryName;//当前工资的名字
    private PromptDialog        promptDialog;
    private String              url;   //订阅接口
    private String              subscriptionId;  //修改订阅传递的参数值

    /**
     * Non-null means edit mode; the callbacks also check it to choose between the two failure
     * messages.
     */
    private JobSubscribeBean.DataBean.ListBean itemData;

    @Override
    public boolean initBundle(Bundle bundle) {
        // A null bundle leaves type and itemData null, so initView takes the new-subscription path
        // and shows the part-time title, because "0".equals(null) is false.
        if (bundle != null) {
            type = bundle.getString("type");
            itemData = (JobSubscribeBean.DataBean.ListBean) bundle.getSerializable("itemData");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_parttimesubscribe;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.job_btn_c81743);
        promptDialog = new PromptDialog(this);
        rlTitle.setBackgroundResource(R.color.job_btn_c81743);
        if (itemData == null) {//新建订阅
            tvTitle.setText("0".equals(type) ? "全职招聘" : "兼职招聘");
            url = "http://jobs.shop.example:90/rest/subscription/insertSubscription";
            // A stored address that is null, empty or the literal text "null" becomes empty, which
            // makes the subscribe button do nothing until an address is picked.
            if (LocationDataUtil.getAddrStr(mContext) == null) {
                address = "";
            } else if ("".equals(LocationDataUtil.getAddrStr(mContext))) {
                address = "";
            } else if ("null".equals(LocationDataUtil.getAddrStr(mContext))) {
                address = "";
            } else {
                address = LocationDataUtil.getAddrStr(mContext);
            }
            // The coordinates are concatenated with an empty string and are posted as these
            // strings.
            lng = LocationDataUtil.getLongitude(mContext) + "";
            lat = LocationDataUtil.getLatitude(mContext) + "";
        } else {//修改订阅
            // The item's worktype replaces the bundle value, so the title and the posted worktype
            // match the stored subscription.
            type = itemData.getWorktype();
            tvTitle.setText("0".equals(type) ? "全职招聘" : "兼职招聘");
            btnSubscribe.setText("修改订阅");
            url = "http://jobs.shop.example:90/rest/subscription/updateSubscription";
            subscriptionId = itemData.getSubscriptionId();
            address = itemData.getAreaname();
            lng = itemData.getLng() + "";
            lat = itemData.getLat() + "";
            tvPosition.setText(itemData.getClass3Name());
            tvWages.setText(itemData.getSalaryname());
        }
        tvAddress.setText(address);
        // Inflated once here; showDialog attaches this same view each time it is called.
        subscribeView = LayoutInflater.from(mContext).inflate(R.layout.dialog_job_subscribesuccess, null);
    }

    @Override
    protected void initData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_job_recruit_position: {//工作岗位
                Intent intent = new Intent(mContext, JobBasicInformationSelectedActivity.class);
                Bundle bundle = new Bundle();
                // The type extra tells the picker which list to show. Both pickers use request
                // code 1105, so onActivityResult tells them apart by result code 2019 or 2020.
                bundle.putInt("type", 2019);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1105);
                break;
            }
            case R.id.tv_job_recruit_wages: {//待遇
                Intent intent = new Intent(mContext, JobBasicInformationSelectedActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2020);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1105);
                break;
            }
            case R.id.btn_job_recruit_subscribe://订阅
                // With no address the click returns without a message or a request.
                if ("".equals(address)) {
                    return;
                }
                if (itemData == null) {
                    msgStr = "订阅成功！";
                } else {
                    msgStr = "修改成功！";
                }
                // Maps the wage text to its position in STRINGS_CURRENTSALARY2. For example, text
                // equal to the entry at index 3 makes salary "3", while salaryName keeps the text.
                salary = tvWages.getText().toString().trim();
                salaryName = salary;
                for (int i = 0; i < JobConstants.STRINGS_CURRENTSALARY2.length; i++) {
                    if (salary.equals(JobConstants.STRINGS_CURRENTSALARY2[i])) {
                        salary = i + "";
                    }
                }
                subscribe();
                break;
            case R.id.btn_job_recruit_addaddress: {//添加订阅地址
                Intent intent = new Intent(mContext, SearchPoiAndRecordsActivity.class);
                // Both address sources use request code 9997, so a single branch in
                // onActivityResult handles either of them.
                startActivityForResult(intent, 9997);
                break;
            }
            case R.id.btn_job_recruit_commonlyaddress: {//常用地址
                Intent intent = new Intent(mContext, JobWorkingareaActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isCommonlyAddress", true);
                intent.putExtras(bundle);
                startActivityForResult(intent, 9997);
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Result codes are checked before the request code. An exception, such as one from a
            // null data intent, is caught and printed, and the fields stay unchanged.
            if (resultCode == 2019) {//工作岗位
                String content = data.getStringExtra("content");
                tvPosition.setText(content);
            } else if (resultCode == 2020) {//待遇
                String content = data.getStringExtra("content");
                tvWages.setText(content);
            } else if (requestCode == 9997 && data != null) {//选择的订阅地址
                address = data.getStringExtra("address");
                // Missing coordinate extras default to 0, which gives the string "0.0".
                lat = data.getDoubleExtra("latitude", 0) + "";
                lng = data.getDoubleExtra("longitude", 0) + "";
                tvAddress.setText(address);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置弹出的View
     */
    private void showDialog() {
        try {
            // The dialog and its listener are created on the first call only; later calls just
            // replace the text and show it again.
            if (alertDialog == null) {
                alertDialog = new AlertDialog.Builder(JobRecruitActivity.this).create();
                tvIsSuccess = subscribeView.findViewById(R.id.tv_job_dialog_issuccess);
                tvConfirm = subscribeView.findViewById(R.id.tv_job_dialog_confirm);
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (alertDialog != null) {
                            if ("订阅成功！".equals(msgStr) || "修改成功！".equals(msgStr)) {
                                // On success it returns result code 9999 to the caller and closes
                                // this screen. Failure texts only dismiss the dialog, so the user
                                // can retry.
                                setResult(9999);
                                alertDialog.dismiss();
                                finish();
                            } else {
                                alertDialog.dismiss();
                            }
                        }
                    }
                });
            }
            tvIsSuccess.setText(msgStr);
            alertDialog.setView(subscribeView);
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 网络请求回调
     * */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onDownloading(int status) {

        }

        @Override
        public void onOkhttpFail(int requestId, String msg) {
            try {
                promptDialog.dismiss();
                if (itemData == null) {
                    msgStr = "订阅失败，请检查网络";
                } else {
                    msgStr = "修改订阅失败，请检查网络";
                }
                showDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int requestId, String msg) {
            try {
                promptDialog.dismiss();
                if (itemData == null) {
                    msgStr = "订阅失败，请检查网络";
                } else {
                    msgStr = "修改订阅失败，请检查网络";
                }
                showDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteSSuccess(int requestId, String response) {
            try {
                LogUtils.e(TAG, "requestId == " + requestId + ", result == " + response);
                // Request id 0 is the id that subscribe passes to postString; other ids are
                // ignored and leave the loading prompt open.
                if (requestId == 0) {
                    promptDialog.dismiss();
                    RegistrationGetCode bean = new Gson().fromJson(response, RegistrationGetCode.class);
                    // On status 200, msgStr still holds the success text set by the click handler,
                    // so the dialog shows success and confirm closes the screen. Any other status
                    // replaces it with an error text that confirm only dismisses.
                    if (bean.getStatus() == 200) {//成功
                        showDialog();
                    } else {
                        msgStr = "数据返回有误";
                        showDialog();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    });

    /*
     * 向服务器发送请求
     * */
    private void subscribe() {
        String seq = LoginUtil.getSeq(mContext);
        map.clear();
        // For a new subscription subscriptionId is null. The class ids and areacode are always
        // sent empty, and status is always "0".
        map.put("subscriptionId", subscriptionId);
        map.put("name", LoginUtil.getUsername(mContext));
        map.put("seq", seq);
        map.put("class1Id", "");
        map.put("class2Id", "");
        map.put("class3Id", "");
        map.put("class3Name", tvPosition.getText().toString().trim());
        map.put("salary", salary);
        map.put("salaryname", salaryName);
        map.put("areacode", "");
        map.put("areaname", address);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("status", "0");
        // The timestamp comes from TimeUtil given the current time in milliseconds as a string.
        map.put("ts", TimeUtil.timedate(System.currentTimeMillis() + ""));
        map.put("worktype", type);
        LogUtils.e(TAG, "map == " + map.toString());
        // The loading prompt is hidden by either failure callback or by the success callback for
        // request 0.
        promptDialog.showLoading("订阅中...");
        String json = new Gson().toJson(map);
        // The JSON body goes to the endpoint chosen in initView, and the result is delivered to
        // handler under request id 0.
        OkhttpHelper.getInstance().postString(0, url, json, handler);
    }

    @Override
    protected void onDestroy() {
        handler.setmCallback(handler);
        super.onDestroy();
    }
}
