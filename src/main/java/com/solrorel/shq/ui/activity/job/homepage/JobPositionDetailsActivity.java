/*
 * Shows one job posting fetched by the id passed in the launch bundle. From it the user can
 * favourite the posting, apply with one of their résumés, phone or chat with the posting company,
 * report the posting, ask a question, or browse the company's other postings. Every job-service
 * request goes through the single response handler, which tells replies apart by a numeric request
 * id: 0 posting, 1 lookup key, 2 company profile, 3 favourite, 4 résumé list, 5 apply. The posting
 * reply fills the company sequence number, posting id and other fields that requests 1 and 2 and
 * most click actions read. The posting, favourite, résumé and apply requests show the shared
 * loading dialog, and the handler's fail and success callbacks dismiss it.
 */
package com.solrorel.shq.ui.activity.job.homepage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.LoginBean;
import com.solrorel.shq.bean.job.homepage.JobPositionDetailsGetLib;
import com.solrorel.shq.bean.job.homepage.JobPositionDetailsRoot;
import com.solrorel.shq.bean.job.homepage.JobProfileRoot;
import com.solrorel.shq.bean.job.resume.JobResumeBean;
import com.solrorel.shq.bean.registration.RegistrationGetCode;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.RequestInfo;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.hxease.RingLetterMainActivty;
import com.solrorel.shq.inters.job.JobPutStringInterface;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.PasswordHelp;
import com.solrorel.shq.utils.SharedPreferencesHelper;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.widget.job.ResumeDialog;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * 职位详情
 */
public class JobPositionDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_jobname)
    TextView tvJobname;
    @BindView(R.id.tv_jobname2)
    TextView tvJobname2;
    @BindView(R.id.btn_job_positiondetails_converse)
    Button btnConverse;
    @BindView(R.id.btn_job_positiondetails_phone)
    Button btnPhone;
    @BindView(R.id.btn_job_positiondetails_apply)
    Button btnApply;
    @BindView(R.id.tv_wages)
    TextView tvWages;
    @BindView(R.id.tv_askfor)
    TextView tvAskfor;
    @BindView(R.id.tv_welfare)
    TextView tvWelfare;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_companyinformation)
    TextView tvCompanyinformation;
    @BindView(R.id.tv_companyaddress)
    TextView tvCompanyaddress;
    @BindView(R.id.btn_job_positiondetails_report)
    Button btnReport;
    @BindView(R.id.tv_companyintroduce)
    TextView tvCompanyintroduce;
    @BindView(R.id.tv_updatedate)
    TextView tvUpdatedate;
    @BindView(R.id.ll_job_positiondetails_questionandanswer)
    LinearLayout llQuestionandanswer;
    @BindView(R.id.rl_job_positiondetails_alljob)
    RelativeLayout rlAlljob;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * Body for the favourite request; collect() clears and refills it on every call, so keys from
     * an earlier tap never linger.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Parameters for the apply request, typed Map<String,Object> as handed to
     * RequestInfo.setParams; apply() clears and rebuilds it each time.
     */
    private Map<String, Object> map2 = new HashMap<>();
    private String jobId;//职位的id（从职位的item传过来）
    /**
     * Résumés from the last request-4 reply; the same list instance is cleared, refilled and
     * handed to the dialog.
     */
    private List<JobResumeBean.Data> dialogData;
    private ResumeDialog resumeDialog;

    @Override
    public boolean initBundle(Bundle bundle) {
        // Only "id" and "serverfanwei" are kept in fields; "zseq" is read just for console output.
        // jobId goes into the posting URL, the favourite and apply "gong" value and the question
        // screen.
        jobId = bundle.getString("id");
        serverfanwei = bundle.getString("serverfanwei");
        System.out.println("-----District----" + jobId);
        System.out.println("-----District----" + serverfanwei);
        System.out.println("-----District----" + bundle.getString("zseq"));
        return super.initBundle(bundle);
    }

    private String companyIntroduction;
    private String shopname;
    private String address;
    /**
     * Company sequence number from the posting reply. It keys the profile and lookup requests, the
     * chat contact, the "gong" value and the self-report and self-question checks, and stays null
     * until request 0 succeeds.
     */
    private String compSeq;
    private String id;
    private String jobname;
    private String dbname;//用于查询除了该职位以外的其他职位
    /**
     * Service-range value from the posting reply, forwarded only to the report screen; the lookup
     * request and the other-postings screen use serverfanwei from the bundle instead.
     */
    private String fw;
    /**
     * Today's date, built in initView as year-month-day without zero padding and compared with the
     * date part of the posting's add time.
     */
    private String time;
    private int year, month, day;
    /**
     * qiuid is the résumé id sent with favourite or apply requests: empty for a favourite, the
     * dialog's chosen value for an apply. YN carries "0" for a favourite; apply() sends "1"
     * directly.
     */
    private String qiuid, YN, serverfanwei;//serverfanwei用于查询更多的职位
    /**
     * Company phone from the posting reply; null or empty makes the phone button show a toast
     * instead of dialing.
     */
    private String mobile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_positiondetails;
    }

    /**
     * Loading dialog shared by every request that shows one; it is created in initView, so no
     * request may be sent before that.
     */
    private PromptDialog promptDialog;

    @Override
    protected void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.job_btn_c81743);
        promptDialog = new PromptDialog(this);
        tvTitle.setText("详情");
        ivMessage.setBackgroundResource(R.mipmap.icon_job_positiondetails_collect);
        ivMessage.setVisibility(View.VISIBLE);
        rlTitle.setBackgroundResource(R.color.job_btn_c81743);

        //获取当前时间
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts from zero, hence the +1 below. Values are not padded, so month 3
        // and day 5 give a string ending in "-3-5".
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH) + 1;
        day = cal.get(Calendar.DATE);
        time = year + "-" + month + "-" + day;

        dialogData = new ArrayList<>();
        // Created once and reused; each request-4 reply replaces its data.
        resumeDialog = ResumeDialog.initialize(mContext);
    }

    @Override
    protected void initData() {
        // Only the posting request starts here; the profile and lookup requests are sent from its
        // reply.
        loadData();
    }

    /**
     * Most actions send users who are not logged in to the login screen and return; back, phone
     * and more-postings need no login.
     */
    @OnClick({R.id.iv_back, R.id.iv_message, R.id.btn_job_positiondetails_converse, R.id.btn_job_positiondetails_phone,
            R.id.btn_job_positiondetails_apply, R.id.btn_job_positiondetails_report,
            R.id.rl_job_positiondetails_alljob, R.id.ll_job_positiondetails_questionandanswer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_message://收藏
                if (!LoginUtil.getIsLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                // Users whose user type is "2" and whose pass state is "1" are refused with a
                // string-resource message; the apply branch repeats this check.
                if ("2".equals(LoginUtil.getUsertype(mContext)) && "1".equals(LoginUtil.getPassstateyn(mContext))) {
                    ToastUtils.makeText(mContext, mContext.getResources().getString(R.string.job_sjnocollect));
                    return;
                }
                qiuid = "";
                YN = "0";
                collect(qiuid, YN);
                break;
            case R.id.btn_job_positiondetails_converse://立即沟通
                try {
                    // The chat login below runs asynchronously, so the contact request and the
                    // chat screen launch go ahead without waiting for it. compSeq serves as the
                    // contact id. Any exception here is only printed.
                    if (LoginUtil.getIsLogin()) {
                        ToastUtils.makeText(mContext, "等待对方加你好友");
                        login();
                        LogUtils.e("---------------", "---------------" + compSeq);

                        String MSG_reason_invite = this.getResources().getString(R.string.Add_a_friend);
                        EMClient.getInstance().contactManager().addContact(compSeq, MSG_reason_invite);

                        Intent it = new Intent(mContext, RingLetterMainActivty.class);
                        it.putExtra("seq", LoginUtil.getSeq(mContext));
                        it.putExtra("pwd", PasswordHelp.readPassword(mContext).getPassword());
                        it.putExtra("leibie", 1);
                        startActivity(it);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_job_positiondetails_phone://电话
                try {
                    // Null and empty phone give the same toast. If no activity can handle the dial
                    // intent, the catch shows that toast too.
                    if (mobile == null || "".equals(mobile)) {
                        ToastUtils.makeText(mContext, "暂无该公司电话");
                    } else {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + mobile));
                        startActivity(i);
                    }
                } catch (Exception e) {
                    ToastUtils.makeText(mContext, "暂无该公司电话");
                    e.printStackTrace();
                }
                break;
            case R.id.btn_job_positiondetails_apply://申请职位
                if (!LoginUtil.getIsLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                if ("2".equals(LoginUtil.getUsertype(mContext)) && "1".equals(LoginUtil.getPassstateyn(mContext))) {
                    ToastUtils.makeText(mContext, mContext.getResources().getString(R.string.job_sjnoapply));
                    return;
                }
                // Applying starts by fetching the user's résumés; the apply request is sent only
                // after one is picked in the dialog (see request 4).
                loadResume();
                break;
            case R.id.btn_job_positiondetails_report://举报职位
                if (!LoginUtil.getIsLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                // Refused when the logged-in seq equals the posting's compSeq. Before the posting
                // loads, compSeq is null, so the check passes.
                if (LoginUtil.getSeq(mContext).equals(compSeq)) {
                    ToastUtils.makeText(mContext, "不能举报自己！");
                    return;
                }
                Intent intent = new Intent(mContext, JobReportActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("jobname", jobname);
                bundle.putString("compSeq", compSeq);
                bundle.putString("shopname", shopname);
                bundle.putString("gongid", id);
                bundle.putString("fw", fw);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rl_job_positiondetails_alljob://更多职位
                // Empty and the literal text "null" both count as no lookup key. A non-200 lookup
                // reply stores "", so that case shows the toast. The company profile text goes
                // along as "str".
                if ("".equals(dbname) || "null".equals(dbname)) {
                    ToastUtils.makeText(mContext, "该公司暂无更多职位");
                } else {
                    Intent it = new Intent(mContext, JobAllJobActivity.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("compSeq", compSeq);
                    bundle2.putString("serverfanwei", serverfanwei);
                    bundle2.putString("shopname", shopname);
                    bundle2.putString("address", address);
                    bundle2.putString("dbname", dbname);
                    bundle2.putString("mobile", mobile);
                    bundle2.putString("str", companyIntroduction);
                    it.putExtras(bundle2);
                    startActivity(it);
                }
                break;
            case R.id.ll_job_positiondetails_questionandanswer://问与答
                if (!LoginUtil.getIsLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                // Same self-check as reporting, against compSeq.
                if (LoginUtil.getSeq(mContext).equals(compSeq)) {
                    ToastUtils.makeText(mContext, "不能自己提问！");
                    return;
                }
                Intent it = new Intent(mContext, JobDetailQuestionActivity.class);
                it.putExtra("shopName", shopname);
                it.putExtra("jobId", jobId);
                startActivity(it);
                break;
        }
    }

    /*
     * 会话请求数据登录
     */
    public void login() {
        // The password comes from the saved login bean and the seq is the chat account name.
        // Success loads groups and conversations; progress and failure are only logged.
        String pwd = SharedPreferencesHelper.load(mContext, LoginBean.DataBean.class).getPwd();
        EMClient.getInstance().login(LoginUtil.getSeq(mContext), pwd, new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                LogUtils.e("onSuccess", "登录聊天服务器成功！");
            }

            @Override
            public void onProgress(int progress, String status) {
                LogUtils.e("onProgress", "登录聊天服务器");
            }

            @Override
            public void onError(int code, String message) {
                LogUtils.e("onError", "登录聊天服务器失败！");
            }
        });
    }

    /**
     * One handler serves every request in this screen, so each callback switches on requestId. A
     * new request needs an unused id and a matching branch below.
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestId, String result) {
            try {
                promptDialog.dismiss();
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int requestId, String result) {
            try {
                promptDialog.dismiss();
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Any exception while parsing or binding a reply, such as a null field or an empty data
        // list, lands in the catch at the end with a toast rather than a crash.
        @Override
        public void onExecuteSSuccess(int requestId, String result) {
            try {
                LogUtils.e(TAG, "requestId == " + requestId + ", result == " + result);
                promptDialog.dismiss();
                if (requestId == 0) {//详情
                    JobPositionDetailsRoot positionDetailsRoot = new Gson().fromJson(result, JobPositionDetailsRoot.class);
                    // Only the first element of data is used. Identifying fields are stored before
                    // the follow-up requests are sent, because getCompanyjob and getdbname build
                    // their URLs from compSeq at call time.
                    if (positionDetailsRoot.getStatus() == 200) {
                        mobile = positionDetailsRoot.getData().get(0).getMobile();
                        id = positionDetailsRoot.getData().get(0).getId() + "";
                        jobname = positionDetailsRoot.getData().get(0).getJobname();
                        compSeq = positionDetailsRoot.getData().get(0).getSEQ();
                        fw = positionDetailsRoot.getData().get(0).getServerfanwei();

                        getCompanyjob();
                        getdbname();

                        tvJobname.setText(positionDetailsRoot.getData().get(0).getJobname());
                        shopname = positionDetailsRoot.getData().get(0).getShopname();
                        address = positionDetailsRoot.getData().get(0).getAdress();
                        // Salary codes "0" to "9" map to fixed labels, for example "4" shows
                        // 3000~5000 per month. Any other code leaves the label untouched, and a
                        // null code throws into the catch.
                        if (positionDetailsRoot.getData().get(0).getXinzitype().equals("0")) {
                            tvWages.setText("面议");
                        } else if (positionDetailsRoot.getData().get(0).getXinzitype().equals("1")) {
                            tvWages.setText("1500以下");
                        } else if (positionDetailsRoot.getData().get(0).getXinzitype().equals("2")) {
                            tvWages.setText("1500~2000元/月");
                        } else if (positionDetailsRoot.getData().get(0).getXinzitype().equals("3")) {
                            tvWages.setText("2000~3000元/月");
                        } else if (positionDetailsRoot.getData().get(0).getXinzitype().equals("4")) {
                            tvWages.setText("3000~5000元/月");
                        } else if (positionDetailsRoot.getData().get(0).getXinzitype().equals("5")) {
                            tvWages.setText("5000~8000元/月");
                        } else if (positionDetailsRoot.getData().get(0).getXinzitype().equals("6")) {
                            tvWages.setText("8000~12000元/月");
                        } else if (positionDetailsRoot.getData().get(0).getXinzitype().equals("7")) {
                            tvWages.setText("12000~20000元/月");
                        } else if (positionDetailsRoot.getData().get(0).getXinzitype().equals("8")) {
                            tvWages.setText("20000~25000元/月");
                        } else if (positionDetailsRoot.getData().get(0).getXinzitype().equals("9")) {
                            tvWages.setText("25000以上");
                        }

                        tvAskfor.setText(positionDetailsRoot.getData().get(0).getDegreetxt());
                        tvJobname2.setText(positionDetailsRoot.getData().get(0).getJobname());

                        // Drops the last character of a non-empty welfare string, so "A,B," shows
                        // as "A,B". A null value passes the check and throws into the catch.
                        if (!"".equals(positionDetailsRoot.getData().get(0).getFuli())) {
                            tvWelfare.setText(positionDetailsRoot.getData().get(0).getFuli().
                                    substring(0, positionDetailsRoot.getData().get(0).getFuli().length() - 1));
                        }

                        /**
                         *发布时间 通过与服务器发布时间有差别时，显示更新时间的数据
                         */
                        if (time.equals(positionDetailsRoot.getData().get(0).getAddtime().split(" ")[0])) {
                            // The add time's date part is whatever precedes the first space. It
                            // shows "today" only when it equals the unpadded time string exactly,
                            // so a server month of "03" does not match "3".
                            tvUpdatedate.setText("更新:  " + "今天");
                        } else {
                            tvUpdatedate.setText("更新:  " + positionDetailsRoot.getData().get(0).getAddtime().split(" ")[0]);
                        }

                        tvAddress.setText(address);
                        // Both the description and, later, the company profile are rendered as
                        // HTML markup.
                        tvDescribe.setText(Html.fromHtml(positionDetailsRoot.getData().get(0).getDescrible()));
                        tvCompanyinformation.setText(shopname);
                        tvCompanyaddress.setText(positionDetailsRoot.getData().get(0).getAdress());
                    }
                } else if (requestId == 1) {//获取dbname，用于查询更多职位
                    // A non-200 lookup reply sets dbname to "", which the more-postings click
                    // treats as no other postings.
                    JobPositionDetailsGetLib getLib = new Gson().fromJson(result, JobPositionDetailsGetLib.class);
                    if (getLib.getStatus() == 200) {
                        dbname = getLib.getData().getDbname();
                    } else {
                        dbname = "";
                    }
                } else if (requestId == 2) {//公司概况
                    JobProfileRoot profileRoot = new Gson().fromJson(result, JobProfileRoot.class);
                    if (profileRoot.getStatus() == 200) {
                        // A null introduction leaves the view unchanged, an empty one shows the
                        // placeholder text, and anything else is rendered as HTML.
                        companyIntroduction = profileRoot.getData().getContentext();
                        if ("".equals(companyIntroduction)) {
                            tvCompanyintroduce.setText("暂无介绍");
                        } else if (companyIntroduction != null) {
                            tvCompanyintroduce.setText(Html.fromHtml(companyIntroduction));
                        }
                    }
                } else if (requestId == 3) {//收藏职位

                    // The server message is shown whatever the favourite status is.
                    RegistrationGetCode getCode = new Gson().fromJson(result, RegistrationGetCode.class);
                    ToastUtils.makeText(mContext, getCode.getMsg());

                } else if (requestId == 4) {//获取简历

                    JobResumeBean jobResumeBean = new Gson().fromJson(result, JobResumeBean.class);
                    if (jobResumeBean.getStatus() == 200) {
                        // A non-empty list replaces the dialog's data along with a callback; the
                        // chosen item's string becomes qiuid and triggers apply(). An empty list
                        // prompts the user to create a résumé. A non-200 status does nothing
                        // beyond the dismissed loader.
                        if (jobResumeBean.getData().size() > 0) {
                            dialogData.clear();
                            dialogData.addAll(jobResumeBean.getData());
                            resumeDialog.setData(dialogData, new JobPutStringInterface() {
                                @Override
                                public void onClickItemListener(String data) {
                                    qiuid = data;
                                    apply();
                                }
                            });
                        } else {
                            ToastUtils.makeText(mContext, "您还没有简历,请先创建简历");
                        }
                    }

                } else if (requestId == 5) {//申请职位
                    // The success or failure message is chosen only by whether the status is 200.
                    RegistrationGetCode getCode = new Gson().fromJson(result, RegistrationGetCode.class);
                    if (getCode.getStatus() == 200) {
                        ToastUtils.makeText(mContext, getResources().getString(R.string.job_applypositionsuccess));
                    } else {
                        ToastUtils.makeText(mContext, getResources().getString(R.string.job_applypositionfail));
                    }
                }
            } catch (Exception e) {
                ToastUtils.makeText(mContext, "数据加载失败，请重试！");
                e.printStackTrace();
            }
        }

        @Override
        public void onDownloading(int progress) {
        }
    });

    /**
     * Request 0: the posting, queried by the jobId from the launch bundle.
     */
    private void loadData() {
        promptDialog.showLoading("加载中...");
        String url = "http://jobapi.example:90/rest/gongSend/find?id=" + jobId;
        OkhttpHelper.getInstance().doGetRequest(0, url, handler);
    }

    /**
     * Request 1. It is called from the posting reply, so compSeq is already set; serverfanwei
     * comes from the launch bundle, not the reply.
     */
    private void getdbname() {
        String url = "http://jobapi.example:90/rest/gongDetail/getDbname.json?serverfanwei=" + serverfanwei + "&compSeq=" + compSeq;
        OkhttpHelper.getInstance().doGetRequest(1, url, handler);
    }

    /**
     * Request 2: the company profile, keyed by compSeq. Unlike loadData, it does not show the
     * loading dialog itself.
     */
    private void getCompanyjob() {
        String url = "http://jobapi.example:90/rest/companyprofile/getprofile.json?SEQ=" + compSeq;
        LogUtils.e(TAG, "url == " + url);
        OkhttpHelper.getInstance().doGetRequest(2, url, handler);
    }

    /**
     * Request 3. The "gong" value joins compSeq and jobId with a comma, so compSeq "C1" and jobId
     * "42" send "C1,42". The map is posted as a JSON string.
     */
    private void collect(String qiuid, String YN) {
        //当前用户的seq
        String seq = LoginUtil.getSeq(mContext);
        //服务器
        String url = "http://jobapi.example:90/rest/ApplyPosition/keepPosition.json";

        map.clear();
        map.put("SEQ", seq);
        map.put("YN", YN);
        map.put("qiuid", qiuid);
        map.put("gong", compSeq + "," + jobId);
        LogUtils.e(TAG, "map == " + map.toString());
        String json = new Gson().toJson(map);
        promptDialog.showLoading("正在收藏...");
        OkhttpHelper.getInstance().postString(3, url, json, handler);
    }

    /**
     * Request 4: the logged-in user's résumés, queried by their seq.
     */
    private void loadResume() {
        promptDialog.showLoading("加载中...");
        String url = "http://jobapi.example:90/rest/job/qiumanage.json?SEQ=" + LoginUtil.getSeq(mContext);
        OkhttpHelper.getInstance().doGetRequest(4, url, handler);
    }

    /**
     * Request 5: sends the qiuid chosen in the résumé dialog, YN fixed at "1", and the same "gong"
     * format as a favourite.
     */
    private void apply() {
        RequestInfo requestInfo = RequestInfo.getRequestInfo();
        requestInfo.setUrl("http://jobapi.example:90/rest/ApplyPosition/keepAndsend.json");
        String seq = LoginUtil.getSeq(mContext);
        map2.clear();
        map2.put("SEQ", seq);
        map2.put("YN", "1");
        map2.put("qiuid", qiuid);
        map2.put("gong", compSeq + "," + jobId);
        requestInfo.setParams(map2);
        promptDialog.showLoading("正在申请...");
        OkhttpHelper.getInstance().doPostRequestToJson(5, requestInfo, handler);
    }

    @Override
    protected void onDestroy() {
        handler.setmCallback(handler);
        super.onDestroy();
    }
}
