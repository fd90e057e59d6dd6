/*
 * Shows the abnormal-condition details of one freight order. initBundle stores the type and order
 * ID from the launching bundle. initView then either hides the details section when type is 1, or
 * fetches the details asynchronously with this activity as the callback. The success callback
 * fills in the abnormal type and handling result, while a failed request only shows a short toast.
 */
package com.solrorel.shq.ui.activity.freight;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.freight.FreightOrderAbnormalBean;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;

public class FreightOrderAbnormalDetailActivity extends BaseActivity implements CallBack {

    private int     type;
    TextView tv_title;
    LinearLayout   ll_abnormaled;
    TextView        tv_abnormal_class;
    TextView        tv_abnormal_handleResult;
    private String  orderId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_freight_order_abnormal_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean initBundle(Bundle bundle) {
        // getInt returns 0 when "type" is absent, and 0 takes the fetch branch in initView.
        type = bundle.getInt("type");
        orderId = bundle.getString("orderId");
        return super.initBundle(bundle);
    }

    @Override
    protected void initView() {
        tv_title.setText("异常详情");
        // Type 1 hides the details section and sends no request, so the text views keep their
        // layout values.
        if (type ==1){
            ll_abnormaled.setVisibility(View.GONE);
        }else {
            // Request ID 0 matches the case handled in onExecuteSSuccess; for orderId "42" the URL
            // path ends in "/getAbnormalOrderDesc/42/1".
            HttpInfo httpInfo = getHttpInfo(0,"http://freight.example:23881/orders/getAbnormalOrderDesc/" + orderId+"/1", RequestType.GET_URL)
                    .setRequestTag(this)
                    .build();
            OkHttpUtil.Builder().build().doAsync(httpInfo, this);
        }
    }

    @Override
    public void onExecuteFail(HttpInfo info) {
        Toast.makeText(this, "异常详情加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onExecuteSSuccess(HttpInfo info) {
        String retDetail = info.getRetDetail();
        int requestId = info.getRequestId();
        Gson gson = info.myGson();
        // Only request ID 0 is handled, and any other ID is ignored.
        switch (requestId) {
            case 0:
                FreightOrderAbnormalBean freightOrderAbnormalBean = gson.fromJson(retDetail, FreightOrderAbnormalBean.class);
                // A code other than 200 leaves the views unchanged and shows no message.
                if (freightOrderAbnormalBean.getCode() == 200){
                    FreightOrderAbnormalBean.DataBean data = freightOrderAbnormalBean.getData();

                    String abnormalTypeDesc = data.getAbnormalTypeDesc();
                    String handleResult = data.getHandleResult();
                    tv_abnormal_class.setText("异常类型:"+abnormalTypeDesc);
                    tv_abnormal_handleResult.setText(handleResult);

                }
                break;
        }
    }

    /**
     * Only the iv_back ID is handled, and a tap on it closes the activity.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
