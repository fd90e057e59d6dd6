/*
 * Lets the user search companies by name and block one of them. Each text change runs getCompany,
 * a tag-0 GET whose result rebuilds the list adapter. Tapping a row copies its name into the field
 * and stores its SEQ in companySEQ. The confirm button posts a tag-1 request to the same handler,
 * which closes the screen when the server reports success.
 */
package com.solrorel.shq.ui.activity.job.my;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.job.my.JobAddCloseCompanyAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.job.my.AddCloseRoot;
import com.solrorel.shq.bean.job.my.JobAddCloseCompanyRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.RequestInfo;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobAddCloseCompanyActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.job_cancle)
    ImageView jobCancle;
    @BindView(R.id.et_addClose)
    EditText etAddClose;
    @BindView(R.id.company_listview)
    ListView companyListview;
    @BindView(R.id.linear_tishi)
    LinearLayout linearTishi;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * SEQ of the picked company, or an empty string when nothing is picked; the confirm button
     * checks it before sending.
     */
    private String companySEQ = "";

    private String companyType = "";
    private String url = "";
    private Map<String, Object> map = new HashMap<>();
    private List<JobAddCloseCompanyRoot.Data> list = new ArrayList<>();
    private JobAddCloseCompanyAdapter adapter;
    /**
     * Value taken from the intent's "msg" extra in initData and sent as the companynum parameter;
     * it is null if the extra is absent.
     */
    private String companynum = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_add_close_company;
    }


    @Override
    protected void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.job_btn_c81743);
        rlTitle.setBackgroundResource(R.color.job_btn_c81743);
        tvTitle.setText("屏蔽公司");
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setText("确定");
        companyListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // setText fires the text watcher at once, which re-runs the search with the full
                // name; companySEQ is assigned afterwards, so it keeps the row the user tapped.
                etAddClose.setText(list.get(position).getShopname());

                companySEQ = list.get(position).getSEQ() + "";

            }
        });
        etAddClose.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable str) {
                // Only clearing the field resets companySEQ; editing the text to something
                // non-empty keeps the last picked SEQ.
                if (str.length() == 0) {
                    jobCancle.setVisibility(View.GONE);
                    linearTishi.setVisibility(View.VISIBLE);
                    companyListview.setVisibility(View.GONE);
                    companySEQ = "";


                } else {
                    jobCancle.setVisibility(View.VISIBLE);
                    companyListview.setVisibility(View.VISIBLE);
                    linearTishi.setVisibility(View.GONE);
                    companyType = etAddClose.getText().toString();
                    getCompany(companyType);


                }
            }
        });
    }

    private void getCompany(String str) {
        // Always asks for the first page of results; Uri.encode escapes the typed text, so for
        // example a space is sent as %20.
        url = "http://jobrest.example:90" + "/rest/shieldBusiness/selectshopname?pageNumber=1&shopname=" + Uri.encode(str);
        OkhttpHelper.getInstance().doGetRequest(0, url, handler);
    }

    private ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int Tag, String message) throws Exception {

        }

        @Override
        public void onExecuteFail(int Tag, String message) throws Exception {

        }

        @Override
        public void onExecuteSSuccess(int Tag, String response) throws Exception {
            Gson gson = new Gson();

            // The shared handler tells the two requests apart by tag: 0 is the search and 1 is the
            // block request.
            if (Tag == 0) {
                JobAddCloseCompanyRoot jobAddCloseCompanyRoot = gson.fromJson(response, JobAddCloseCompanyRoot.class);
                // The list is replaced with each search result, so row clicks index into the
                // latest results shown.
                list = jobAddCloseCompanyRoot.getData();
                adapter = new JobAddCloseCompanyAdapter(JobAddCloseCompanyActivity.this, list);
                companyListview.setAdapter(adapter);
                adapter.notifyDataSetChanged();

            }
            if (Tag == 1) {
                AddCloseRoot addCloseRoot = gson.fromJson(response, AddCloseRoot.class);
                // The screen closes only when the status is 200 and the message exactly matches
                // the success text; any other reply is ignored without feedback.
                if (addCloseRoot.getStatus() == 200) {
                    if ("添加成功".equals(addCloseRoot.getMsg())) {
                        Toast.makeText(JobAddCloseCompanyActivity.this, addCloseRoot.getMsg(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
            }
        }

        @Override
        public void onDownloading(int Tag) throws Exception {

        }
    });

    @Override
    protected void initData() {
        companynum = getIntent().getStringExtra("msg");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.job_cancle, R.id.tv_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.job_cancle:
                etAddClose.setText("");
                break;
            case R.id.tv_right_text:
                // An empty companySEQ means no row has been picked, so a toast is shown instead of
                // sending.
                if ("".equals(companySEQ)) {
                    Toast.makeText(this, "请选择要屏蔽的公司", Toast.LENGTH_SHORT).show();
                } else {
                    CloseCompan();
                }
                break;
        }
    }

    private void CloseCompan() {

        RequestInfo info = RequestInfo.getRequestInfo();
        info.setUrl("http://jobrest.example:90" + "/rest/shieldBusiness/insertBusiness");
        // The map is a reused field, so it is cleared to drop any parameters left from an earlier
        // tap.
        map.clear();
        map.put("SEQ", LoginUtil.getSeq(this));
        // The chosen SEQ is sent twice joined by a comma; for example, SEQ 42 becomes "42,42".
        map.put("company", companySEQ+","+companySEQ);
        map.put("companynum", companynum);

        info.setParams(map);
        // Tag 1 routes the reply to the block-result branch of handler.
        OkhttpHelper.getInstance().doPostRequestToJson(1, info, handler);
    }
}
