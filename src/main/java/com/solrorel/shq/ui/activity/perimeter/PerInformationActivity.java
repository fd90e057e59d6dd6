/*
 * Lists information items for one shop and opens the detail screen for a tapped item. The shop's
 * FMseq comes from the launching intent and is used to fetch the list with request code 100. The
 * reply is parsed into the information field and passed to disposeData, which fills the list or
 * shows the empty-state text. Row taps read the id and title back from that same parsed entity and
 * forward them, together with FMseq, to the detail activity.
 */
package com.solrorel.shq.ui.activity.perimeter;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.perimeter.PerInformationAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.perimeter.PerInformationEntity;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;

import java.util.List;

/**
 * 周边资讯列表界面
 */
public class PerInformationActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Holds the last parsed reply; row taps index into its data list, so it must be set before any
     * row can be tapped.
     */
    PerInformationEntity information = null;
    private ListView lv;
    private EditText etSearch;

    private PerInformationAdapter adapter;
    private TextView tvNoData;
    private String FMseq;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_per_information;
    }

    @Override
    protected void initView() {
        ImageView ivTitleBack = (ImageView) findViewById(R.id.iv_back);
        ivTitleBack.setOnClickListener(this);
        ivTitleBack.setImageResource(R.drawable.per_back_left);
        ivTitleBack.setBackground(null);
        TextView tvTitle= (TextView) findViewById(R.id.tv_title);
        tvTitle.setTextColor(getResources().getColor(R.color.per_title_color));
        View llTitle= findViewById(R.id.rl_title);
        llTitle.setBackgroundColor(Color.WHITE);
        tvTitle.setText("资讯列表");
        tvNoData = (TextView) findViewById(R.id.per_no_data);
        initListView();
        setListener();
    }

    @Override
    protected void initData() {
        getInformations();
    }




    /**
     * 初始化资讯列表
     */
    private void initListView() {
        lv = (ListView) findViewById(R.id.lv_per_information);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(PerInformationActivity.this, PerInformationDetailActivity.class);
                // Position i matches the parsed data list, because disposeData built the adapter
                // from information.getData() itself.
                intent.putExtra("id", information.getData().get(i).getId());
                intent.putExtra("title", information.getData().get(i).getTitle());
                // FMseq is passed on unchanged from this activity's own intent so the detail
                // request targets the same shop.
                intent.putExtra("FMseq", getIntent().getStringExtra("FMseq"));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void setListener() {
    }


    /**
     * Only request code 100, the list fetch, is handled. Replies with other codes are ignored.
     */
    ResponseHandler responseHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int code, String error) throws Exception {

        }

        @Override
        public void onExecuteSSuccess(int code, String result) throws Exception {
            Log.e("PerSeekActivity", "result=" + result);
            Gson gson = new Gson();
            if (code == 100) {
                try {
                    // A parse failure is caught here, so the view stays as laid out and no toast
                    // appears.
                    information = gson.fromJson(result, PerInformationEntity.class);
                    disposeData(information, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onDownloading(int progress) throws Exception {

        }

        @Override
        public void onExecuteFail(int code, String error) throws Exception {

        }
    });

    /**
     * 查询资讯
     */
    private void getInformations() {
        // FMseq is appended exactly as it came in the intent; a missing extra is concatenated as
        // the text "null".
        String url = "http://rest.shop.example:90/rest/shop/titlemessagelist?FMseq=" + getIntent().getStringExtra("FMseq");
        OkhttpHelper.getInstance().doGetRequest(100, url, responseHandler);
    }

    @Override
    protected void onDestroy() {
        responseHandler.setmCallback(responseHandler);
        super.onDestroy();
    }

    /**
     * Shows the list only when the status is 200 and there is at least one item. Any other status
     * shows the empty text plus a busy toast. A null entity changes nothing.
     */
    private void disposeData(PerInformationEntity information, boolean isRefresh) {

        if (information != null) {
            if (information.getStatus() == 200) {
                List<PerInformationEntity.Data> dataList = information.getData();
                // A null list and an empty list are handled the same way: empty text visible, list
                // hidden.
                if (dataList != null && dataList.size() > 0) {
                    Log.i("tag", "data  size============" + dataList.size());
                    lv.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                    adapter = new PerInformationAdapter(dataList, PerInformationActivity.this);
                    lv.setAdapter(adapter);
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                    lv.setVisibility(View.GONE);
                }
            } else {
                tvNoData.setVisibility(View.VISIBLE);
                lv.setVisibility(View.GONE);
                Toast.makeText(this, "服务器繁忙", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
