/*
 * Shows the title and body of one information item for a shop. The title comes straight from the
 * launching intent, so it appears before any network reply arrives. initData then requests the
 * body using the FMseq and id extras, and the response callback writes the JSON data field into
 * the content view or shows a toast.
 */
package com.solrorel.shq.ui.activity.perimeter;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 周边资讯详情页面
 */
public class PerInformationDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Stored in initView and read again by getInformation, so initView has to run before initData.
     */
    private Intent intent;
    private TextView tvTitle;
    private TextView tvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_per_information_detail;
    }

    @Override
    protected void initView() {
        //初始化标题栏
        ImageView ivTitleBack = (ImageView) findViewById(R.id.iv_back);
        ivTitleBack.setOnClickListener(this);
        ivTitleBack.setImageResource(R.drawable.per_back_left);
        ivTitleBack.setBackground(null);
        TextView tvBarTitle= (TextView) findViewById(R.id.tv_title);
        tvBarTitle.setTextColor(getResources().getColor(R.color.per_title_color));
        View llTitle= findViewById(R.id.rl_title);
        llTitle.setBackgroundColor(Color.WHITE);
        tvBarTitle.setText("资讯详情");
        tvTitle = (TextView) findViewById(R.id.tv_per_information_detail_title);
        try {
            intent = this.getIntent();
            Log.i("tag", "detail information  intent.getStringExtra()-------------" + intent.getStringExtra("title"));
            // Any failure while reading the title is swallowed, leaving the title view empty.
            tvTitle.setText(intent.getStringExtra("title"));
        } catch (Exception e) {
        }
        tvContent = (TextView) findViewById(R.id.tv_per_information_detail_content);
    }

    @Override
    protected void initData() {
        getInformation();
    }

    /**
     * 查询资讯详情
     */
    private void getInformation() {
        // Both extras are appended without encoding. The id is read as a String extra, matching
        // how the list screen put it.
        String url = "http://rest.shop.example:90/rest/shop/messagecontent?" + "FMseq=" + intent.getStringExtra("FMseq") + "&id=" + intent.getStringExtra("id");
        OkhttpHelper.getInstance().doGetRequest(100, url, responseHandler);
        Log.e("tag", "detail information  url-------------" + url);
    }

    ResponseHandler responseHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int code, String error) throws Exception {

        }

        // The body is accepted only when status is 200. A missing data key shows a no-data toast,
        // and any JSON parse error is caught and printed.
        @Override
        public void onExecuteSSuccess(int code, String result) throws Exception {
            Log.e("PerInformationDetail", "result=" + result);
            JSONObject object = null;
            try {
                object = new JSONObject(result);
                if (result != null) {
                    if (object.getInt("status") == 200) {
                        // optString with a null fallback returns null only when the data key is
                        // missing, which selects the no-data toast.
                        if (object.optString("data", null) != null) {
                            tvContent.setText(object.getString("data"));
                        } else {
                            Toast.makeText(PerInformationDetailActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(PerInformationDetailActivity.this, "服务器繁忙", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDownloading(int progress) throws Exception {

        }

        @Override
        public void onExecuteFail(int code, String error) throws Exception {

        }
    });

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        responseHandler.setmCallback(responseHandler);
        super.onDestroy();
    }
}
