/*
 * Shows the signed-in user's list of blocked companies and lets them open a screen to add one. On
 * every onResume it shows a loading dialog and sends a GET with request code 0 to the list URL.
 * The shared response handler parses the JSON reply, then either fills the list or shows the error
 * layout. It also keeps the reply's msg value, which the Add button later checks and passes on.
 */
package com.solrorel.shq.ui.activity.job.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.job.my.JobCloseCompanyAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.job.my.CloseCompanyRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.widget.ErrorLoadingView;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

public class JobCloseCompanyActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.error_loading_view)
    ErrorLoadingView errorLoadingView;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.iv_message)
    ImageView ivMessage;


    /**
     * Built in initView with the user's SEQ appended, so it must be set before initData sends the
     * first request; the SEQ is read once, so every later load reuses the same query.
     */
    private String url;
    private String deteleUrl;
    private List<CloseCompanyRoot.Data> mList = new ArrayList<>();
    private PromptDialog promptDialog;
    /**
     * Holds the msg of the last parsed list reply. It is null until a reply with code 0 arrives;
     * after that the Add button compares it with "10" and passes it on as the "msg" extra.
     */
    private String companynum;

    /**
     * Shared by the first load, the retry button and CallActivity. Each callback dismisses the
     * loading dialog, and any exception inside a callback is only printed, so a bad reply never
     * propagates out of the handler.
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onExecuteSSuccess(int code, String result) {
            try {
                System.out.println("-------" + result);
                promptDialog.dismiss();
                // Only request code 0 is sent from this class, so replies with other codes change
                // nothing here.
                if (code == 0) {
                    // The error layout is hidden before parsing. A reply whose status is neither
                    // 200 nor 400 and whose msg is not "0" therefore leaves the old list in place
                    // with no error shown.
                    errorLoadingView.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                    CloseCompanyRoot cp = new Gson().fromJson(result, CloseCompanyRoot.class);
                    // mList and companynum are replaced even when the status is not 200.
                    mList = cp.getData();
                    companynum = cp.getMsg();
                   // Example: status 200 with three entries builds a new adapter showing three
                   // rows; status 400 shows the data-list error layout instead.
                   if(cp.getStatus()==200){
                       JobCloseCompanyAdapter mAdapter = new JobCloseCompanyAdapter(JobCloseCompanyActivity.this, mList);
                       lvList.setAdapter(mAdapter);
                   }else if("0".equals(cp.getMsg()) ||cp.getStatus()==400){
                       errorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                   }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onOkhttpFail(int code, String result) {
            try {
                System.out.println("-------" + result);
                promptDialog.dismiss();
                // Code 0 means the list load failed, so the error layout with its retry button is
                // shown; any other code only shows a toast.
                if (code == 0) {
                    errorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
                } else {
                    ToastUtils.makeText(mContext, "取消失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDownloading(int progress) {

        }

        @Override
        public void onExecuteFail(int code, String result) {
            try {
                promptDialog.dismiss();
                if (code == 0) {
                    errorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
                } else {
                    ToastUtils.makeText(mContext, "取消失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    });


    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_close_company;
    }


    @Override
    protected void initView() {
        try {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.job_btn_c81743);
            rl_title.setBackgroundResource(R.color.job_btn_c81743);
            tv_title.setText("屏蔽公司");
            tvRightText.setVisibility(View.VISIBLE);
            tvRightText.setText("添加");
            promptDialog = new PromptDialog(this);
            url = "http://jobrest.example:90/rest/shieldBusiness/selectBusiness?SEQ=" + LoginUtil.getSeq(mContext);
            deteleUrl = "http://jobrest.example:90/rest/shieldBusiness/deleteBusiness?id=";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The retry button repeats the same list request through the same handler, with the
        // loading dialog shown again.
        errorLoadingView.setErrorLoadingCallBack(new ErrorLoadingView.ErrorLoadingCallBack() {
            @Override
            public void OnClickListener() {
                promptDialog.showLoading("加载中...");
                OkhttpHelper.getInstance().doGetRequest(0, url, handler);
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        try {
            // The dialog is shown before sending and dismissed by whichever handler callback
            // fires.
            promptDialog.showLoading("加载中...");
            OkhttpHelper.getInstance().doGetRequest(0, url, handler);
            System.out.println("-------" + url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume gives the first load on launch and refreshes the list after
        // returning from the add screen.
        initData();
    }

    /**
     * Sends the list request without showing the loading dialog; the handler still calls dismiss
     * when the reply arrives.
     */
    public void CallActivity() {
        //需要重新回调网络请求
        OkhttpHelper.getInstance().doGetRequest(0, url, handler);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @Override
    protected void onDestroy() {
        handler.setmCallback(handler);
        super.onDestroy();
    }

    @OnClick(R.id.tv_right_text)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right_text:
                // companynum is compared as text. "10" blocks adding with a toast, while any other
                // value, including null before the first reply, opens the add screen.
                if(!"10".equals(companynum)){
                    Intent intent3 = new Intent(JobCloseCompanyActivity.this, JobAddCloseCompanyActivity.class);
                    intent3.putExtra("msg", companynum);
                    startActivity(intent3);
                }else{
                    ToastUtils.makeText(mContext, "最多添加屏蔽10个公司");
                }
                break;
        }
    }
}
