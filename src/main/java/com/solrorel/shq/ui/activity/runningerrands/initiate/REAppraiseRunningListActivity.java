/*
 * Lets a user rate the courier of one order, either by entering a new rating or by showing an
 * existing one read-only. initBundle reads the order id and mode, and initView then either
 * requests the saved rating (request id 1) or shows the checkboxes and submit button.
 * onViewClicked validates the input, fills the shared map and only then calls submit (request id
 * 0). Both replies arrive in onExecuteSSuccess or onExecuteFail, which tell them apart by request
 * id.
 */
package com.solrorel.shq.ui.activity.runningerrands.initiate;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseStatusbarActivity;
import com.solrorel.shq.bean.runningerrands.REGetAppraise;
import com.solrorel.shq.bean.runningerrands.RESimpleBean;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.widget.StarRatingBar;

import java.util.HashMap;
import java.util.Map;

//发起跑腿--用户评价跑腿员
public class REAppraiseRunningListActivity extends BaseStatusbarActivity implements CallBack {

    TextView tvTitle;
    StarRatingBar srbRunASingleSpeed;
    StarRatingBar srbServiceAttitude;
    CheckBox cbAttitudecontent1;
    CheckBox cbAttitudecontent2;
    CheckBox cbAttitudecontent3;
    CheckBox cbAttitudecontent4;
    TextView tvSubmit;

    private String orderId; //订单id
    private int type;   //1加载已有评价，其他为提交评价

    private int speedScore; //速度评分
    private int attitudescore;  //态度评分
    private String attitudecontent; //态度内容

    /**
     * Snapshot of the four checkbox states, taken each time submit is pressed and used both for
     * validation and for building the attitude text.
     */
    private boolean cb1, cb2, cb3, cb4;

    /**
     * Request body shared between onViewClicked, which fills it, and submit, which serialises it
     * to JSON; it is cleared before each fill so keys from an earlier attempt do not linger.
     */
    private Map<String, Object> map = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_re_appraiserunninglist;
    }

    @Override
    public boolean initBundle(Bundle bundle) {
        // Both values must be in the launching bundle; a missing "type" reads as 0 and so selects
        // the submit mode.
        orderId = bundle.getString("orderId");
        type = bundle.getInt("type");
        return super.initBundle(bundle);
    }

    @Override
    protected void initView() {
        super.initView(this);
        tvTitle.setText(getResources().getString(R.string.re_initiate_appraiserunninglist));
        // Both bars start empty in either mode; loaded scores are applied later when the reply
        // arrives.
        srbRunASingleSpeed.setStarMark(0f);
        srbServiceAttitude.setStarMark(0f);
        srbRunASingleSpeed.setIntegerMark(true);
        srbServiceAttitude.setIntegerMark(true);

        // In view mode the checkboxes stay as laid out and are revealed one by one only for the
        // parts of the saved content that exist.
        if (type == 1) {
            srbRunASingleSpeed.setIsOnTouchEvent(true);
            srbServiceAttitude.setIsOnTouchEvent(true);
            loadDate();
        } else {
            cbAttitudecontent1.setVisibility(View.VISIBLE);
            cbAttitudecontent2.setVisibility(View.VISIBLE);
            cbAttitudecontent3.setVisibility(View.VISIBLE);
            cbAttitudecontent4.setVisibility(View.VISIBLE);
            tvSubmit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:  //返回
                finish();
                break;
            case R.id.tv_re_appraiserunninglist_submit: //提交
                // Order of checks: at least one attitude choice, then a non-zero speed score, then
                // a non-zero attitude score; the first failure shows a toast and sends nothing.
                cb1 = cbAttitudecontent1.isChecked();
                cb2 = cbAttitudecontent2.isChecked();
                cb3 = cbAttitudecontent3.isChecked();
                cb4 = cbAttitudecontent4.isChecked();
                if (!cb1 && !cb2 && !cb3 && !cb4) {
                    ToastUtils.makeText(mContext, "请选择态度评价");
                    return;
                }

                // Stars are sent doubled and truncated to int, so 3.5 stars becomes 7 and 0 stars
                // becomes 0, which is rejected below.
                speedScore = (int) (srbRunASingleSpeed.getStarMark() * 2f);
                if (speedScore == 0) {
                    ToastUtils.makeText(mContext, "请选择速度评分");
                    return;
                }

                attitudescore = (int) (srbServiceAttitude.getStarMark() * 2);
                if (attitudescore == 0) {
                    ToastUtils.makeText(mContext, "请选择态度评分");
                    return;
                }

                // Joins the checked labels in box order with commas, using the empty check to
                // avoid a leading comma; with boxes 2 and 4 checked the result is "label2,label4".
                attitudecontent = "";
                if (cb1) {
                    attitudecontent += cbAttitudecontent1.getText().toString();
                }
                if (cb2) {
                    if (TextUtils.isEmpty(attitudecontent)) {
                        attitudecontent += cbAttitudecontent2.getText().toString();
                    } else {
                        attitudecontent += "," + cbAttitudecontent2.getText().toString();
                    }
                }
                if (cb3) {
                    if (TextUtils.isEmpty(attitudecontent)) {
                        attitudecontent += cbAttitudecontent3.getText().toString();
                    } else {
                        attitudecontent += "," + cbAttitudecontent3.getText().toString();
                    }
                }
                if (cb4) {
                    if (TextUtils.isEmpty(attitudecontent)) {
                        attitudecontent += cbAttitudecontent4.getText().toString();
                    } else {
                        attitudecontent += "," + cbAttitudecontent4.getText().toString();
                    }
                }

                // Cleared first so the map holds exactly these six keys when submit serialises it.
                map.clear();
                map.put("seq", LoginUtil.getSeq(mContext));
                map.put("userType", "2");
                map.put("orderId", orderId);
                map.put("attitudescore", attitudescore);
                map.put("attitudecontent", attitudecontent);
                map.put("speedScore", speedScore);
                submit();
                break;
        }
    }

    @Override
    public void onExecuteFail(HttpInfo info) {
        // Any failure here, including a missing dialog or resources, is caught and printed so the
        // callback never throws.
        try {
            promptDialog.dismiss();
            int retCode = info.getRetCode();
            String retDetail = info.getRetDetail();
            LogUtils.e(TAG, "retCode == " + retCode + ", retDetail == " + retDetail);
            ToastUtils.makeText(mContext, getResources().getString(R.string.re_initiate_networkerror));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onExecuteSSuccess(HttpInfo info) {
        try {
            promptDialog.dismiss();
            int requestId = info.getRequestId();
            String retDetail = info.getRetDetail();
            LogUtils.e(TAG, "requestId == " + requestId + ", retDetail == " + retDetail);
            Gson gson = info.myGson();
            // Request id 0 is the submit reply; on code 200 it opens the success screen with type
            // 1 and this order id, sets result 9998 for the caller and closes this screen.
            if (requestId == 0) {   //提交
                RESimpleBean simpleBean = gson.fromJson(retDetail, RESimpleBean.class);
                if (simpleBean.getCode() == 200) {
                    Intent intent = new Intent(mContext, REPostSuccessActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putString("orderId", orderId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    setResult(9998);
                    finish();
                } else {
                    ToastUtils.makeText(mContext, simpleBean.getCodeDesc());
                }
            } else if (requestId == 1) { //获取已经评价
                REGetAppraise getAppraise = gson.fromJson(retDetail, REGetAppraise.class);
                if (getAppraise.getCode() == 200) {
                    srbRunASingleSpeed.setStarMark(Float.valueOf(getAppraise.getData().getSpeedScore()) / 2f);
                    srbServiceAttitude.setStarMark(Float.valueOf(getAppraise.getData().getAttitudescore()) / 2f);
                    // The saved content is split on commas and the first four pieces fill boxes 1
                    // to 4 in order, shown checked and disabled so they cannot be changed; any
                    // further pieces are ignored and unused boxes stay as laid out.
                    String[] values = getAppraise.getData().getContent().split(",");
                    for (int i = 0; i < values.length; i++) {
                        if (i == 0) {
                            cbAttitudecontent1.setText(values[i]);
                            cbAttitudecontent1.setVisibility(View.VISIBLE);
                            cbAttitudecontent1.setChecked(true);
                            cbAttitudecontent1.setEnabled(false);
                        }
                        if (i == 1) {
                            cbAttitudecontent2.setText(values[i]);
                            cbAttitudecontent2.setVisibility(View.VISIBLE);
                            cbAttitudecontent2.setChecked(true);
                            cbAttitudecontent2.setEnabled(false);
                        }
                        if (i == 2) {
                            cbAttitudecontent3.setText(values[i]);
                            cbAttitudecontent3.setVisibility(View.VISIBLE);
                            cbAttitudecontent3.setChecked(true);
                            cbAttitudecontent3.setEnabled(false);
                        }
                        if (i == 3) {
                            cbAttitudecontent4.setText(values[i]);
                            cbAttitudecontent4.setVisibility(View.VISIBLE);
                            cbAttitudecontent4.setChecked(true);
                            cbAttitudecontent4.setEnabled(false);
                        }
                    }
                } else {
                    ToastUtils.makeText(mContext, getAppraise.getCodeDesc());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //加载已经评价
    private void loadDate() {
        // Shows a loading dialog that either callback dismisses, then issues an asynchronous GET
        // with the order id appended to the path, tagged as request id 1.
        promptDialog.showLoading(getResources().
                getString(R.string.re_initiate_loading));
        String url = "http://wl.errands.example:24881/user/checkScore/" + orderId;
        LogUtils.e(TAG, "url == " + url);
        HttpInfo info = HttpInfo.Builder()
                .setUrl(url)
                .setRequesParamsType(RequestType.GET_URL)
                .setRequestId(1)
                .setGson(getMyGson())
                .setRequestTag("appraiserunninglistloadDate")
                .build();
        OkHttpUtil.Builder()
                .build()
                .doAsync(info, this);
    }

    //提交
    private void submit() {
        // Shows a submitting dialog and posts the map as JSON under request id 0; the map must
        // already be filled by onViewClicked.
        promptDialog.showLoading(getResources()
                .getString(R.string.re_initiate_submiting));

        String url = "http://wl.errands.example:24881/user/saveEvaluate";
        LogUtils.e(TAG, "url == " + url);
        LogUtils.e(TAG, "map == " + map.toString());
        HttpInfo info = HttpInfo.Builder()
                .setUrl(url)
                .setRequesParamsType(RequestType.POST_JSON)
                .setRequestId(0)
                .setGson(getMyGson())
                .addParamJson(getMyGson().toJson(map))
                .setRequestTag("appraiserunninglistsubmit")
                .build();
        OkHttpUtil.Builder()
                .build()
                .doAsync(info, this);
    }

}
