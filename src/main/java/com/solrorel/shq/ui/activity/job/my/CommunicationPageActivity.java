/*
 * Shows the message thread between a job poster and a job seeker and sends new messages. init
 * reads the party ids, seqs and title from the intent, initData fetches the thread (request id 0),
 * and the send button posts the typed text as JSON (request id 1). One ResponseHandler serves both
 * requests and tells them apart by id. A fetched thread goes to a Handler as what 112, which
 * parses it and either builds the adapter through what 111 or updates the existing adapter. A
 * successful send posts what 113, which fetches the thread again.
 */
package com.solrorel.shq.ui.activity.job.my;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.job.my.JobChatAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.job.my.QueryInfomationBean;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 沟通页面  聊天页面
 */

public class CommunicationPageActivity extends BaseActivity {

    //适配器
    private JobChatAdapter adapter;
    LinearLayout activityCommunicationPage;
    /**
     * Reused request body, cleared before each send so no keys from the previous message remain.
     */
    Map<String, String> map = new HashMap<>();
    private SimpleDateFormat formatter;

    //聊天具体内容返回的Bean
    private QueryInfomationBean entity;
    private String fromseq;
    private String toseq;
    private String title;
    private String gongid;
    private String qiuid;
    private String strcontext;
    private ImageView job_commun_return;
    private String str;
    /**
     * True when this side is the company. It sets the status field of each sent message and is
     * passed to the adapter.
     */
    private boolean isBusiness;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.communicationlistview)
    ListView communicationlistview;
    @BindView(R.id.et_sendcontext)
    EditText etSendcontext;
    @BindView(R.id.textsend)
    TextView textsend;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_communication_page;
    }

    @Override
    protected void initView() {
        try {
            //设置沉浸式状态栏
            rlTitle.setBackgroundColor(Color.parseColor("#c81743"));
            StatusBarUtils.setWindowStatusBarColor(this,R.color.job_unified_color_for_job_hunting);
            //初始化
            init();
            // The title is filled by init just above, so init must run first; a missing extra
            // leaves it null.
            tvTitle.setText(title);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        //获取聊天信息
        getMessage();
    }

    private void init() {
        try {
            //初始化数据
            gongid = getIntent().getStringExtra("gongid");
            qiuid = getIntent().getStringExtra("qiuid");
            fromseq = getIntent().getStringExtra("fromseq");
            toseq = getIntent().getStringExtra("toseq");
            title = getIntent().getStringExtra("title");
            isBusiness = getIntent().getBooleanExtra("isBusiness", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取聊天信息
    private void getMessage() {
        try {
            String url = "http://jbrest.company.example:90/rest/JobMsg/getMsg.json?gongid=" + gongid + "&qiuid=" + qiuid;
            OkhttpHelper.getInstance().doGetRequest(0, url, okhttpHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //发送消息
    private void sendInfomation(String strcontext) {
        try {
            map.clear();
            map.put("fromseq", fromseq);
            map.put("toseq", toseq);
            // An intent title of exactly "" is replaced by the first fetched message's title. That
            // needs entity to hold at least one message; if it does not, the exception is caught
            // and logged and no request is made.
            map.put("title", "".equals(title) ? entity.getData().get(0).getTitle() : title);
            map.put("gongid", gongid);
            map.put("qiuid", qiuid);
            map.put("status", isBusiness ? "1" : "0");//1为企业发送， 0为求职者发送
            map.put("contenttxt",strcontext);
            // The map is serialised to a flat JSON object of string fields. Request id 1 marks the
            // reply as a send result.
            String jsons = new Gson().toJson(map);
            OkhttpHelper.getInstance().postString(1,"http://jbrest.company.example:90/rest/JobMsg/addjobmsg.json?",jsons
            ,okhttpHandler);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's views.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.iv_back, R.id.textsend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.textsend:
                try {
                    // Trimmed text, so whitespace-only input counts as empty. The input box is
                    // cleared as soon as the request starts, before the server answers.
                    strcontext = etSendcontext.getText().toString().trim();
                    if ("".equals(strcontext)) {
                        ToastUtils.makeText(mContext, "输入内容不能为空");
                    } else {
                        sendInfomation(strcontext);
                        etSendcontext.setText("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Both failure callbacks map request 0 to a connection toast and request 1 to a send-failure
     * toast.
     */
    ResponseHandler okhttpHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestId, String result) throws Exception {
            try {
                if (requestId == 0) {
                    ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
                } else if (requestId == 1) {
                    ToastUtils.makeText(mContext, "发送失败，请重试！！！");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int requestId, String result) throws Exception {
            try {
                if (requestId == 0) {
                    ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
                } else if (requestId == 1) {
                    ToastUtils.makeText(mContext, "发送失败，请重试！！！");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteSSuccess(int requestId, String result) throws Exception {
            try {
                // The raw JSON is passed to the Handler, so parsing and adapter updates run on the
                // thread that created the activity.
                if (requestId == 0) {//获取消息列表
                    if (result == null) {
                        return;
                    } else {
                        Message msg = new Message();
                        msg.what = 112;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                } else if (requestId == 1) {//发送消息的结果
                    if (result == null) {
                        return;
                    }
                    // Status is read as a string. "200" posts what 113 to reload the thread, and
                    // any other value shows a toast. A missing "status" key throws and is only
                    // logged.
                    JSONObject object = new JSONObject(result);
                    String status = object.getString("status");
                    if ("200".equals(status)) {
                        Message msg = new Message();
                        msg.what = 113;
                        handler.sendMessage(msg);

                    } else {
                        ToastUtils.makeText(mContext, "发送失败，请重新尝试发送");

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDownloading(int requestId) throws Exception {

        }
    });
    /**
     * The no-argument Handler uses the looper of the thread that creates the activity. Codes: 112
     * parses a fetched thread, 111 builds the adapter, 113 fetches again after a send.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                // Only what 112 carries a payload; for 111 and 113 obj is null, so str is null and
                // not used.
                final String str = (String) msg.obj;
                Gson gson = new Gson();
                switch (msg.what) {
                    case 112: {
                        entity = gson.fromJson(str, QueryInfomationBean.class);
                        if (entity.getStatus() == 200) {
                            // The first successful load goes through 111 to create the adapter;
                            // later loads call upData on the existing adapter.
                            if (adapter == null) {
                                handler.sendEmptyMessage(111);
                            } else {
                                adapter.upData(entity);
                            }
                        }
                    }
                    break;
                    case 111:
                        adapter = new JobChatAdapter(entity, CommunicationPageActivity.this, isBusiness, communicationlistview);
                        communicationlistview.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        if (entity != null && entity.getData() != null && entity.getData().size() > 0) {
                            // Scrolls to the newest message: with 5 messages the selection is
                            // index 4.
                            communicationlistview.setSelection(entity.getData().size() - 1);
                        }
                        break;
                    case 113://发送信息成功，请求数据
                        getMessage();
                        break;


                    default:
                        break;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
}
