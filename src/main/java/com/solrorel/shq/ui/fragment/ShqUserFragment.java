/*
 * Drives the account page: on every resume it reads the stored login state and either fills the
 * page for a signed-in user or resets it to the signed-out layout. For a signed-in user it sends
 * lookups for balance, welfare access, avatar and display name, and shows or hides rows by the
 * stored user type and certification flag. ButterKnife wires each menu row to onViewClicked, which
 * opens a screen, sends a signed-out user to login, or starts a request whose reply picks the next
 * screen. Every HTTP reply comes back to one ResponseHandler and is told apart by the numeric
 * action id sent with the request. Chat login results arrive on a separate Handler, and a
 * broadcast receiver stays registered from initData until onDestroy.
 */
package com.solrorel.shq.ui.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.solrorel.shq.AppContext;
import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.iface.IBaseView;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.presenter.NewHomePresenter;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.bean.LoginBean;
import com.solrorel.shq.bean.cate.CateBackStage;
import com.solrorel.shq.bean.common.DlRoot;
import com.solrorel.shq.bean.common.LifeRoot;
import com.solrorel.shq.bean.freight.FreightMoneyRoot;
import com.solrorel.shq.bean.freight.LoginNameCodeRoot;
import com.solrorel.shq.bean.myBean.HeadPortraitBean;
import com.solrorel.shq.bean.myBean.WelfareBean;
import com.solrorel.shq.http.ApiContext;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.OkhttpWebHelper;
import com.solrorel.shq.http.RequestInfo;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.hxease.RingLetterMainActivty;
import com.solrorel.shq.hxease.utils.EmLoginUtil;
import com.solrorel.shq.inters.EmLoginInterface;
import com.solrorel.shq.ui.MainActivity;
import com.solrorel.shq.ui.activity.AgentBackgroundActivity;
import com.solrorel.shq.ui.activity.BaseWebActivity;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.ui.activity.RegistrationActivity;
import com.solrorel.shq.ui.activity.amusement.WebAmusementActivity;
import com.solrorel.shq.ui.activity.auditorium.AuditoriumListActivity;
import com.solrorel.shq.ui.activity.cate.CateBackstageWebViewActivity;
import com.solrorel.shq.ui.activity.common.SupplyDemandBackstageWebViewActivity;
import com.solrorel.shq.ui.activity.fastShopping.WebFastShoppingShoppingBackgroundActivity;
import com.solrorel.shq.ui.activity.freight.FreightHomeReceive;
import com.solrorel.shq.ui.activity.freight.FreightInvitationcodeActivity;
import com.solrorel.shq.ui.activity.freight.FreightWithdrawDepositWebView;
import com.solrorel.shq.ui.activity.freight.user.FreightOrderActivity;
import com.solrorel.shq.ui.activity.my.IntroduceMerchantsActivity;
import com.solrorel.shq.ui.activity.my.IntroductionCustomerActivity;
import com.solrorel.shq.ui.activity.my.JoinInvestmentActivity;
import com.solrorel.shq.ui.activity.my.LineSaleWebActivity;
import com.solrorel.shq.ui.activity.my.MeaagePushActivity;
import com.solrorel.shq.ui.activity.my.MyBalanceActivity;
import com.solrorel.shq.ui.activity.my.OrderingSystemActivity;
import com.solrorel.shq.ui.activity.my.PersonalDataActivity;
import com.solrorel.shq.ui.activity.my.SaleWebActivity;
import com.solrorel.shq.ui.activity.my.UpgradeToStoreActivity;
import com.solrorel.shq.ui.activity.my.WebFLSActivity;
import com.solrorel.shq.ui.activity.perimeter.PerShopHomeWebActivity;
import com.solrorel.shq.ui.activity.setting.MySettingActivity;
import com.solrorel.shq.ui.activity.setting.SettingRegardActivity;
import com.solrorel.shq.ui.view.CustomMenuRelativeLayout;
import com.solrorel.shq.utils.CircleImageView;
import com.solrorel.shq.utils.EaseUtil;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.PasswordHelp;
import com.solrorel.shq.utils.SharedPreferencesHelper;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.auditorium.SqlUtile;
import com.solrorel.shq.utils.qimokefu.QiMoKeFuHelper;
import com.hyphenate.chat.EMClient;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONObject;

/**
 * 类描述：用户中心
 */
public class ShqUserFragment extends BaseFragment implements IBaseView {

    /**
     * Holds the binding made in onCreateView so that onDestroyView can release it.
     */
    Unbinder unbinder;
    /**
     * Shows the balance from the action 10 reply; loginback clears it.
     */
    TextView textMoney;
    TextView text_WithdrawDeposit;
    RelativeLayout rlToUpgradeTheBusinessman;
    RelativeLayout rlMyAgent;
    RelativeLayout rlMyRunningErrands;
    RelativeLayout rl_invitation_code;
    /**
     * Withdrawal row; both loginSuccess and loginback hide it.
     */
    LinearLayout rl_myWithdrawDeposit;
    LinearLayout rlMyRemainingSum;
    LinearLayout rlMyMessage;
    RelativeLayout rlJoinInvestment;
    ImageView ivSetting;
    RelativeLayout rlIntroduceMerchant;
    RelativeLayout rlMyMerchant;
    RelativeLayout rlIntroduceClient;
    RelativeLayout rlService;
    RelativeLayout rlMyOrderGoods;
    RelativeLayout rl_my_sale;
    /**
     * Welfare row: loginSuccess hides it on every call, and only a code 200 reply to action 0
     * shows it again.
     */
    RelativeLayout rlMyWelfareService;
    /**
     * Settings row, bound to the rl_settingRegard click id, which opens the about screen.
     */
    CustomMenuRelativeLayout rlSettingRegard;
    RelativeLayout rlMessageCenter;
    RelativeLayout rl_my_line_sale;
    TextView tvLogin;
    TextView tvRegister;
    /**
     * Shows the server name, or the masked phone when that name is empty or equal to the sequence
     * number, or the welcome text when signed out.
     */
    TextView tvUserName;
    /**
     * Avatar view, loaded from mImagerUrl with the app logo as the fallback image.
     */
    CircleImageView ivHead;
    /**
     * Stored user type that decides which rows loginSuccess shows; it keeps the previous value
     * when the store returns empty.
     */
    private String userType;
    /**
     * Certification flag, compared with "1" for merchants and with "E1" for agents.
     */
    private String PassstateYn;
    /**
     * Phone number. loginSuccess resets it to an empty string before reading it, so the welfare
     * query and the name masking never use a value from an earlier login.
     */
    private String mobile;
    CustomMenuRelativeLayout rlAuditorium;
    CustomMenuRelativeLayout rlComplaintsReport;
    /**
     * Freight row, handled by the rl_my_freight branch, which checks login, type and status.
     */
    RelativeLayout rlMyFreight;

    /**
     * Avatar URL from the action 1 reply. It is passed to the profile screen and cleared by
     * loginback.
     */
    private String mImagerUrl;
    private String name;
    /**
     * User sequence number used by the balance, avatar, merchant-store and chat-registration
     * requests. It is also compared with the display name to tell whether a real name is set.
     */
    private String mSeq;
    /**
     * 与页面进行交互
     */
    private NewHomePresenter newHomePresenter = new NewHomePresenter(this, (MainActivity) getActivity(), mContext);

    /**
     * Both IBaseView callbacks are empty, so nothing delivered through that interface changes this
     * page.
     */
    @Override
    public void showResult(Object data, String message) {

    }

    @Override
    public void showError(ApiException e, String desc) {
    }

    /**
     * Glide request manager created in initView and reused for every avatar load.
     */
    private RequestManager requestManager;
    /**
     * Shared parser for reply bodies; a few branches create their own Gson instance instead.
     */
    private Gson gson = new Gson();
    /**
     * Created and registered on mContext in register; onDestroy unregisters it when it is
     * non-null.
     */
    InnerBroadcastReceiver receiver;
    IntentFilter filter;
    /**
     * Loading dialog shown before the agent, sale and merchant-store requests. The matching reply
     * and failure branches dismiss it.
     */
    private PromptDialog promptDialog;
    private final int SEND_TEXT_GROUP_SUCCESS = 101;
    /**
     * Chat login helper whose callbacks post messages to emHandler instead of touching views
     * directly.
     */
    private EmLoginUtil emLoginUtil;
    private boolean isOnClicking = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    protected void initView(View view) {

        requestManager = Glide.with(mContext);
        // Built on the host activity and reused for every loading indicator on this page.
        promptDialog = new PromptDialog(getActivity());
        promptDialog.getDefaultBuilder().touchAble(false).round(10);
        /**环信登陆*/
        emLoginUtil = new EmLoginUtil(new EmLoginInterface() {
            @Override
            public void onSuccessListener() {
                emHandler.sendEmptyMessage(0);
            }

            @Override
            public void onFailListener(int code) {
                Message msg = Message.obtain();
                msg.what = 1;
                msg.arg1 = code;
                emHandler.sendMessage(msg);
            }
        });
    }

    @Override
    protected void initData() {
        // The receiver registered here is paired with the unregister call in onDestroy.
        register();
    }

    /**
     * 注册广播
     */
    private void register() {
        // Two actions are registered, but only updata_data_yes has a case in the receiver, so
        // broadcasts with "action" arrive and are ignored.
        filter = new IntentFilter();
        filter.addAction("action");
        filter.addAction("updata_data_yes");
        receiver = new InnerBroadcastReceiver();
        // Registered on mContext, so onDestroy must unregister from that same context.
        mContext.registerReceiver(receiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @OnClick handler to the inflated view; without this binding no menu row
        // responds.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onCreateView.
        unbinder.unbind();
    }


    /**
     * Fills the page for a signed-in user. A stored value is copied only when it is non-empty, so
     * userType, PassstateYn, mSeq and passWord keep the previous call's values if the store now
     * returns empty. The whole body sits in one try block, so any exception skips every step after
     * it, including the later requests and the chat registration.
     */
    public void loginSuccess() {
        try {
            if (!TextUtils.isEmpty(LoginUtil.getUsertype(mContext))) {
                userType = LoginUtil.getUsertype(mContext);
                LogUtils.e("-----userType-----",
                        "userType="+userType);
            }

            if (!TextUtils.isEmpty(LoginUtil.getPassstateyn(mContext))) {
                PassstateYn = LoginUtil.getPassstateyn(mContext);
                LogUtils.e("-----PassstateYn-----",
                        "PassstateYn="+PassstateYn);
            }

            mobile = "";
            if (!TextUtils.isEmpty(LoginUtil.getMobile(mContext))) {
                mobile = LoginUtil.getMobile(mContext);
                LogUtils.e("-----mobile-----",
                        "mobile="+mobile);
            }

            if (!TextUtils.isEmpty(LoginUtil.getSeq(mContext))) {
                mSeq = LoginUtil.getSeq(mContext);
                LogUtils.e("-----mSeq-----",
                        "mSeq="+mSeq);
            }

            // Keeps the stored password in passWord when it is non-empty; the log line prints only
            // asterisks.
            if (!TextUtils.isEmpty(PasswordHelp.readPassword(mContext).getPassword())) {
                passWord = PasswordHelp.readPassword(mContext).getPassword();
                LogUtils.e("-----passWord-----",
                        "passWord=******");
            }

            // Action 10: balance lookup by sequence number. The reply branch writes the result
            // into textMoney.
            String url = "http://freight.example:23881/trade/balanceSelect/" + mSeq;
            OkhttpHelper.getInstance().doGetRequest(10, url, handler);
            System.out.println("-----10-----" + url);

            /**隐藏不需要显示的 */
            rl_myWithdrawDeposit.setVisibility(View.GONE);
            // Both sale rows, like the withdrawal row, stay hidden for every signed-in user.
            rl_my_line_sale.setVisibility(View.GONE);
            rl_my_sale.setVisibility(View.GONE);
            /**显示部分布局*/
            tvRegister.setVisibility(View.GONE);
            // Swaps the login and register buttons for the settings icon and the message center.
            tvLogin.setVisibility(View.GONE);
            ivSetting.setVisibility(View.VISIBLE);
            rlMessageCenter.setVisibility(View.VISIBLE);
            rlAuditorium.setVisibility(View.GONE);
            // The welfare row is hidden on every resume and comes back only with a positive action
            // 0 reply.
            rlMyWelfareService.setVisibility(View.GONE);
            // The invitation row is hidden here, and none of the type branches below shows it.
            rl_invitation_code.setVisibility(View.GONE);

            /*判断用户类型*/
            if ("2".equals(userType)) {         /**当前商家类型*/
                /**判断用户是否认证*/
                if (!"1".equals(PassstateYn)) {
                    // Merchant type "2": unless the flag is exactly "1" (null included), only the
                    // upgrade row shows. Once certified, the ordering and merchant rows replace
                    // it.
                    rlToUpgradeTheBusinessman.setVisibility(View.VISIBLE);
                    rlMyOrderGoods.setVisibility(View.GONE);
                    rlMyMerchant.setVisibility(View.GONE);
                    rlMyAgent.setVisibility(View.GONE);

                } else {/**表示认证成功*/
                    rlToUpgradeTheBusinessman.setVisibility(View.GONE);
                    rlMyOrderGoods.setVisibility(View.VISIBLE);
                    rlMyMerchant.setVisibility(View.VISIBLE);
                    rlMyAgent.setVisibility(View.GONE);
                }

            } else if ("4".equals(userType)) {   /**代理商*/
                /**判断用户是否认证*/
                if (!"E1".equals(PassstateYn)) {
                    // Agent type "4": the flag "E1" unlocks only the ordering row. The agent row
                    // below is shown in both cases.
                    rlToUpgradeTheBusinessman.setVisibility(View.GONE);
                    rlMyOrderGoods.setVisibility(View.GONE);
                    rlMyMerchant.setVisibility(View.GONE);
                    rl_invitation_code.setVisibility(View.GONE);
                } else {
                    rlToUpgradeTheBusinessman.setVisibility(View.GONE);
                    rlMyOrderGoods.setVisibility(View.VISIBLE);
                    rlMyMerchant.setVisibility(View.GONE);
                    rl_invitation_code.setVisibility(View.GONE);
                }
                rlMyAgent.setVisibility(View.VISIBLE);

            } else if ("3".equals(userType)) {  /*个人*/
                // Personal type "3" sees only the upgrade entry among these rows.
                rlToUpgradeTheBusinessman.setVisibility(View.VISIBLE);
                rlMyOrderGoods.setVisibility(View.GONE);
                rlMyMerchant.setVisibility(View.GONE);
                rlMyAgent.setVisibility(View.GONE);

            } else if ("10".equals(userType)) {
                // Type "10" gets none of the four rows. Any other type matches no branch, so these
                // rows keep the visibility they had before this call.
                rlToUpgradeTheBusinessman.setVisibility(View.GONE);
                rlMyOrderGoods.setVisibility(View.GONE);
                rlMyMerchant.setVisibility(View.GONE);
                rlMyAgent.setVisibility(View.GONE);
            }

            /*判断是否显示“福利社服务”*/
            String url2 = "http://welfare.example:92/localQuickPurchase/etAction/findByMobile?mobile=" + mobile;
            LogUtils.e("-----判断是否显示福利社url----",
                    "url="+url2);
            // Action 0: welfare eligibility, looked up by phone number.
            OkhttpHelper.getInstance().doGetRequest(0, url2, handler);
            /*获取用户头像服务地址*/
            String url3 = "http://im.example:60/rest/user/findBySeqs?strs=" + mSeq;
            LogUtils.e("-----获取用户头像url----",
                    "headPortraitUrl="+url3);
            // Action 1: avatar and display name, looked up by sequence number.
            OkhttpHelper.getInstance().doGetRequest(1, url3, handler);

            // Starts chat registration only when the chat SDK reports no earlier login on this
            // device.
            if (!EMClient.getInstance().isLoggedInBefore()) {
                EaseUtil easeUtil = new EaseUtil();
                easeUtil.registerHX(getActivity());              // 注册环信
            }

        }catch (Exception e) {
            e.printStackTrace();

        }

    }
    /**
     * Resets the page to the signed-out layout. Login and register come back, the rows tied to an
     * account are hidden, the avatar falls back to the logo, and the name and balance are reset.
     */
    public void loginback() {
        /**隐藏不需要显示的 */
        rl_myWithdrawDeposit.setVisibility(View.GONE);
        rl_my_line_sale.setVisibility(View.GONE);
        rl_my_sale.setVisibility(View.GONE);

        /**即将显示的*/
        tvRegister.setVisibility(View.VISIBLE);
        tvLogin.setVisibility(View.VISIBLE);
        ivSetting.setVisibility(View.GONE);

        rlMyOrderGoods.setVisibility(View.GONE);
        rlMyMerchant.setVisibility(View.GONE);
        rlMyAgent.setVisibility(View.GONE);
        rlAuditorium.setVisibility(View.GONE);
        rlMyWelfareService.setVisibility(View.GONE);
        rlMessageCenter.setVisibility(View.GONE);
        rlToUpgradeTheBusinessman.setVisibility(View.GONE);
        rl_invitation_code.setVisibility(View.GONE);

        // Clearing the URL means a later sign-in shows no old avatar until a new action 1 reply
        // arrives.
        mImagerUrl = "";
        ImageLoader.loadImage(requestManager, ivHead, mImagerUrl, R.mipmap.logo);
        tvUserName.setText(R.string.my_Welcome);
        textMoney.setText("");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so coming back from the login or logout screens switches the
        // layout and sends the lookups again.
        if (LoginUtil.getIsLogin()) {
            loginSuccess();
        } else {
            loginback();
        }
    }

    /**
     * Handles both registered actions. For updata_data_yes it only logs the auditorium message
     * count and changes no view.
     */
    class InnerBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A switch on a String needs a non-null action. A broadcast can only match these
            // filters by action, so one is always present.
            switch (action) {
                case "updata_data_yes":        // 更新数据
                    LogUtils.e("----红点------", "ss" + SqlUtile.getAuditoriumMessageNumber());
                    break;
            }

        }
    }

    /**
     * Reads the whole stream as text in the platform default charset and adds a newline after
     * every line, the last one included. For example, a file holding "a" and "b" on two lines
     * comes back as "a\nb\n". Closing the BufferedReader in finally also closes the underlying
     * stream, even when reading throws.
     */
    private String readTextFromSDcard(InputStream is) throws Exception {
        InputStreamReader reader = new InputStreamReader(is);
        BufferedReader bufferedReader = new BufferedReader(reader);

        StringBuffer buffer = new StringBuffer("");
        String str;
        try {
            while ((str = bufferedReader.readLine()) != null) {
                buffer.append(str);
                buffer.append("\n");
            }
        } finally {
            bufferedReader.close();
        }
        return buffer.toString();
    }


    /**
     * Shows the phone number with positions 3 to 6 masked, so "12345678901" becomes
     * "Tel:123****8901". A null or empty value, or one of six characters or fewer, leaves the name
     * text untouched. A seven-character value such as "1234567" becomes "Tel:123****".
     */
    private void isEmptyMobile(String mobiles) {

        if (TextUtils.isEmpty(mobiles) || mobiles.length() <= 6)
            return;
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < mobiles.length(); i++) {
            char c = mobiles.charAt(i);
            if (i >= 3 && i <= 6) {
                sb.append('*');
            } else {
                sb.append(c);
            }
        }

        tvUserName.setText("Tel:" + sb.toString());


    }

    /**
     * One handler for all bound menu ids. Rows that need an account send a signed-out user to
     * LoginActivity and return early; the others open without a login check.
     */
    @OnClick({R.id.tv_register, R.id.tv_login, R.id.rl_introduceMerchant,
            R.id.rl_introduceClient, R.id.rl_joinInvestment,
            R.id.rl_myOrderGoods, R.id.rl_my_sale, R.id.rl_my_line_sale, R.id.rl_myMessage, R.id.rl_myRemainingSum,
            R.id.rl_myMerchant, R.id.rl_my_welfareService, R.id.rl_service,
            R.id.rl_settingRegard, R.id.iv_head, R.id.iv_setting, R.id.rl_messageCenter, R.id.rl_myAgent,
            R.id.rl_toUpgradeTheBusinessman, R.id.rl_auditorium, R.id.rl_ComplaintsReport,
            R.id.text_WithdrawDeposit, R.id.rl_invitation_code, R.id.rl_my_freight
    })
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // Freight entry. For a signed-in user of type "1", the stored status picks the
            // outcome: "0" opens the order screen, "1" to "4" open the receiving home, "5" shows
            // the account-problem toast, and any other value does nothing. Every other type goes
            // to the order screen.
            case R.id.rl_my_freight:
                if (LoginUtil.getIsLogin()) {
                    if ("1".equals(LoginUtil.getType(mContext))) {
                        switch (LoginUtil.getStatus(mContext)) {
                            case "0":  /** 未认证 */
                                intent = new Intent(mContext, FreightOrderActivity.class);
                                startActivity(intent);
                                break;
                            case "1":   /** 表示已认证 */
                            case "2":   /** 表示通过认证 */
                            case "3":   /** 表示通过认证 */
                            case "4":   /** 表示通过认证 */
                                startActivity(new Intent(mContext, FreightHomeReceive.class));
                                break;
                            case "5":     /** 表示不通过*/
                                ToastUtils.makeText(mContext, "师傅您账号异常，可联系客服查询");
                                break;
                        }
                    } else {
                        intent = new Intent(mContext, FreightOrderActivity.class);
                        startActivity(intent);
                    }
                } else {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.iv_setting:        /**设置页面*/
                intent = new Intent(mContext, MySettingActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_head:           /** 头像*/
                // Passes the avatar URL, name and sequence number to the profile screen. These
                // hold whatever the last action 1 reply, loginback or loginSuccess left in them.
                if (LoginUtil.getIsLogin()) {
                    Intent intent1 = new Intent(mContext, PersonalDataActivity.class);
                    intent1.putExtra("mImagerUrl", mImagerUrl);
                    intent1.putExtra("name", name);
                    intent1.putExtra("seq", mSeq);
                    startActivity(intent1);
                } else {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
                break;


            case R.id.rl_introduceMerchant: //介绍商家
                if (!LoginUtil.getIsLogin()) {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                intent = new Intent(mContext, IntroduceMerchantsActivity.class);
                startActivity(intent);

                break;
            case R.id.rl_introduceClient: //介绍客户
                if (!LoginUtil.getIsLogin()) {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }

                intent = new Intent(mContext, IntroductionCustomerActivity.class);
                startActivity(intent);
                break;

            case R.id.rl_my_welfareService: //福利社服务
                // Opens without a login check; the row itself is shown only after a positive
                // welfare reply.
                intent = new Intent(mContext, WebFLSActivity.class);
                startActivity(intent);
                break;

            case R.id.rl_joinInvestment://加盟招商
                intent = new Intent(mContext, JoinInvestmentActivity.class);
                startActivity(intent);
                break;

            case R.id.tv_register://注册
                intent = new Intent(mContext, RegistrationActivity.class);
                startActivity(intent);

                break;
            case R.id.tv_login:   //登陆
                intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);

                break;

            case R.id.rl_toUpgradeTheBusinessman: //升级商家
                // Opens the upgrade screen directly; loginSuccess shows this row only to
                // uncertified merchants and personal users.
                intent = new Intent(mContext, UpgradeToStoreActivity.class);
                startActivity(intent);

                break;
            case R.id.rl_myMessage:   //我的消息

                if (!LoginUtil.getIsLogin()) {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // Needs both an app login and an earlier chat login. Without the chat login it
                // shows the no-messages toast instead of the chat list.
                if (!EMClient.getInstance().isLoggedInBefore()) {
                    ToastUtils.makeText(getContext(), "暂无消息！");
                    return;
                }
                intent = new Intent(getActivity(), RingLetterMainActivty.class);
                startActivity(intent);

                break;
            case R.id.rl_myRemainingSum: //账户余额
                if (!LoginUtil.getIsLogin()) {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                intent = new Intent(mContext, MyBalanceActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_messageCenter:   //消息中心
                // Opens without a login check; only loginSuccess makes this row visible.
                intent = new Intent(mContext, MeaagePushActivity.class);
                startActivity(intent);
                break;

            case R.id.rl_myOrderGoods:  //订货系统
                intent = new Intent(mContext, OrderingSystemActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_myAgent: /* 我的代理 */
                try {
                    if (!LoginUtil.getIsLogin()) {
                        intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                        return;
                    }
                    // After the login check, shows the loading dialog and posts the stored phone
                    // and password as a JSON object to the agent login path under DL_URL.
                    promptDialog.showLoading("请稍候!!!");
                    String userName = LoginUtil.getMobile(mContext);
                    String passWord = PasswordHelp.readPassword(mContext).getPassword();
                    String url = DL_URL + "Login/DlWapLogin";
                    Map<String, String> map = new HashMap<>();
                    map.put("username", userName);
                    map.put("password", passWord);
                    String json = new Gson().toJson(map);
                    // Sent through OkhttpWebHelper rather than OkhttpHelper. The reply still
                    // reaches handler under id 77, and both its success and failure branches
                    // dismiss the dialog.
                    OkhttpWebHelper.getInstance().postString(77, url, json, handler);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.rl_myMerchant:// 我的商家

                try {
                    // Maps the stored agent grade to a backstage kind. "0" gives 0 and "5" gives
                    // 1, and both open the same shopping backstage. "1" gives 2, which asks the
                    // server for the store (action 4). "3" gives 3, which checks the life service
                    // (action 55). "4" gives 4, the supply-demand backstage. Any other grade, such
                    // as "2", leaves type at -1 and shows the not-open toast. A null grade returns
                    // without feedback.
                    String userGrade = LoginUtil.getAgentgrade(mContext);
                    LogUtils.e("", "-------agentgrade----------" + userGrade);
                    if (userGrade == null) {
                        return;
                    }
                    int type = -1;
                    switch (userGrade) {
                        case "0":
                            type = 0;
                            break;
                        case "1":
                            type = 2;
                            break;
                        case "3":
                            type = 3;
                            break;
                        case "4":
                            type = 4;
                            break;
                        case "5":
                            type = 1;
                            break;
                    }
                    switch (type) {
                        case 0:
                            intent = new Intent(mContext, WebFastShoppingShoppingBackgroundActivity.class);
                            startActivity(intent);
                            break;
                        case 1:
                            startActivity(new Intent(mContext, WebFastShoppingShoppingBackgroundActivity.class));
                            break;
                        case 2:
                            // The action 4 reply dismisses this dialog and chooses between opening
                            // a store and the existing store's backstage.
                            promptDialog.showLoading("加载中...");
                            String url5 = "http://cate.example:5203/services/AppStore/getSEQ/" + LoginUtil.getSeq(mContext);
                            OkhttpHelper.getInstance().doGetRequest(4, url5, handler);

                            break;
                        case 3:
                            /**新鲜惠自由人*/
                            String url6 = "http://life.example:90/rest/shwapon.json";
                            // No loading dialog is shown for action 55, and only the success
                            // callback has a branch for this id.
                            OkhttpHelper.getInstance().doGetRequest(55, url6, handler);
                            break;
                        case 4:
                            startActivity(new Intent(mContext, SupplyDemandBackstageWebViewActivity.class));
                            break;
                        default:
                            ToastUtils.makeText(mContext, "暂未开放");
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.rl_service: /**平台客服*/
                if (!LoginUtil.getIsLogin()) {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // A new customer-service helper is built on each click, from the host activity and
                // its application.
                QiMoKeFuHelper qiMoKeFuHelper = new QiMoKeFuHelper(getActivity(), getActivity().getApplication());

                qiMoKeFuHelper.toChat();

                break;

            case R.id.rl_my_line_sale:
                intent = new Intent(mContext, LineSaleWebActivity.class);
                startActivity(intent);
                break;

            case R.id.rl_my_sale:               /** 销售后台*/
                // Logs in to the sale backstage first; SaleWebActivity opens only when the reply
                // body is exactly "0".
                loginDistribution();
                break;

            case R.id.rl_settingRegard:         /** 关于 */
                intent = new Intent(mContext, SettingRegardActivity.class);
                startActivity(intent);
                break;

            case R.id.rl_auditorium:            /** 剧院 */
                intent = new Intent(mContext, AuditoriumListActivity.class);
                startActivity(intent);
                break;

            case R.id.rl_ComplaintsReport:      /** 投诉建议*/
                // Opens the complaints page in the generic web screen, passing its location in the
                // "url" extra.
                intent = new Intent(mContext, BaseWebActivity.class);
                intent.putExtra("url", "http://complaints.example/html5/project/index.html#/complaints?source=100201&app=true");
                startActivity(intent);
                break;

            case R.id.text_WithdrawDeposit:      /** 提现*/
                intent = new Intent(mContext, FreightWithdrawDepositWebView.class);
                startActivity(intent);
                break;

            case R.id.rl_invitation_code:      /**运费比价邀请*/
                if (!LoginUtil.getIsLogin()) {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // Action 555 asks for an invitation code by phone number. A code 200 reply opens
                // showDialog with that code; any other code toasts the server's description.
                String url4 = "http://freight.example:24881/users/CreateInvitationCode?loginName=" + LoginUtil.getMobile(mContext);
                OkhttpHelper.getInstance().doGetRequest(555, url4, handler);
                System.out.println("----------" + url4);
                break;

        }
    }

    /**
     * Builds the invitation dialog from its layout and fills the body text from the
     * freight_code.txt asset. OK opens the invitation screen with Code when signed in, or the
     * login screen otherwise. Both buttons close the dialog.
     */
    public void showDialog(String Code) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_freightcode_dialog, null);
        builder.setView(view);
        // Created before the listeners so that both of them can capture dlg and dismiss it.
        final AlertDialog dlg = builder.create();
        TextView tv_no = (TextView) view.findViewById(R.id.tv_no);
        TextView tv_codetext = (TextView) view.findViewById(R.id.tv_codetext);
        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
        try {
            // If the asset cannot be read, the catch leaves the body text as the layout defines
            // it.
            InputStream is = getActivity().getAssets().open("freight_code.txt");
            String str = readTextFromSDcard(is);
            tv_codetext.setText(str);

        } catch (Exception e) {
            e.printStackTrace();
        }
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtil.getIsLogin()) {
                    Intent intent = new Intent(mContext, FreightInvitationcodeActivity.class);
                    intent.putExtra("invitationCode", Code);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
                dlg.dismiss();
            }
        });

        tv_no.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        dlg.show();
    }

    /**
     * 销售后台
     */
    private void loginDistribution() {
        try {
            promptDialog.showLoading("加载中...");
            String url = " http://sale.example/api/user/applogin";
            RequestInfo info = RequestInfo.getRequestInfo();
            info.setUrl(url);
            Map<String, Object> map = new HashMap<>();
            map.put("strUser", LoginUtil.getMobile(mContext));                     /*登陆账号*/
            map.put("strPwd", PasswordHelp.readPassword(mContext).getPassword());   /*密码*/
            info.setParams(map);
            OkhttpHelper.getInstance().doPostRequestToJson(3, info, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public ShqUserFragment() {
    }

    private String passWord;
    /**
     * Base prefix that the rl_myAgent branch appends the agent login path to.
     */
    private String DL_URL = "http://agent.example/";


    /**
     * Registers the user for chat through the server by posting mSeq and the saved login password
     * as JSON under action 2. A status "200" reply then logs in to chat through emLoginUtil, whose
     * callbacks reach emHandler.
     */
    private void registerHX() {
        try {
            promptDialog.showLoading("进入中...");
            String url = ApiContext.REGISTERED_RING_LETTER;
            LogUtils.e("---环信注册url---", "url=" + url);
            Map<String, Object> map = new HashMap<>();
            map.put("username", mSeq);
            // The chat password comes from the saved login bean, not from PasswordHelp as the
            // other logins do.
            map.put("password", SharedPreferencesHelper.load(mContext, LoginBean.DataBean.class).getPwd());
            String json = new Gson().toJson(map);
            OkhttpHelper.getInstance().postString(2, url, json, handler);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Built with the no-argument Handler constructor, so it is tied to the Looper of the thread
     * that created the fragment. Chat login callbacks are handled there, where it can dismiss the
     * dialog and start activities.
     */
    private Handler emHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    case 0:
                        promptDialog.dismiss();
                        Intent intent = new Intent(getActivity(), RingLetterMainActivty.class);
                        startActivity(intent);
                        break;
                    case 1:
                        promptDialog.dismiss();
                        // Error code 204 gets the feature-not-open toast; any other code is
                        // reported as a network error.
                        if (msg.arg1 == 204) {
                            ToastUtils.makeText(mContext, "该账号暂未开放此功能");
                        } else {
                            ToastUtils.makeText(mContext, "网络异常，请重试");
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Single callback for every request on this page, keyed by actionId: 0 welfare, 1 avatar, 2
     * chat registration, 3 sale login, 4 merchant store, 10 balance, 55 life service, 77 agent
     * login, 555 invitation code. A new request needs an unused id and branches in both failure
     * methods and in success.
     */
    private ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int actionId, String error) {
            switch (actionId) {
                // A chat registration failure resets isOnClicking and shows a network toast; it
                // does not touch the dialog.
                case 2    /*注册环信*/:
                    isOnClicking = true;
                    ToastUtils.makeText(mContext, "网络连接出错！");
                    break;
                case 3   /*判断是否注册销售后台*/:
                case 4:
                    promptDialog.dismiss();
                    ToastUtils.makeText(mContext, "网络连接出错！");
                    break;
                case 77:
                    promptDialog.dismiss();
                    ToastUtils.makeText(mContext, "进入失败,请稍候再试!");
                    break;
                case 555:     /*邀请码*/
                    ToastUtils.makeText(mContext, "获取线下服务中心失败");
                    break;
            }
        }

        @Override
        public void onExecuteFail(int actionId, String error) {
            // Same handling as onOkhttpFail, so either failure path gives the user the same
            // feedback.
            switch (actionId) {
                case 2    /*注册环信*/:
                    isOnClicking = true;
                    ToastUtils.makeText(mContext, "网络连接出错！");
                    break;
                case 3   /*判断是否注册销售后台*/:
                case 4:
                    promptDialog.dismiss();
                    ToastUtils.makeText(mContext, "网络连接出错！");
                    break;
                case 77:
                    promptDialog.dismiss();
                    ToastUtils.makeText(mContext, "进入失败,请稍候再试!");
                    break;
                case 555:     /*邀请码*/
                    ToastUtils.makeText(mContext, "获取线下服务中心失败");
                    break;
            }
        }

        @Override
        public void onExecuteSSuccess(int actionId, String result) {
            switch (actionId) {

                case 0:  /**是否显示福利社 */
                    try {
                        LogUtils.e("-----判断是否显示福利社result----", "result=" + result);
                        // Only code 200 shows the row; any other code leaves it hidden, as
                        // loginSuccess set it.
                        WelfareBean welbean = gson.fromJson(result, WelfareBean.class);
                        if (welbean.getCode() == 200) {
                            rlMyWelfareService.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                case 1: /**获取用户头像服务返回数据 */
                    try {
                        LogUtils.e("-----获取用户头像result----", "result=" + result);
                        HeadPortraitBean headBean = gson.fromJson(result, HeadPortraitBean.class);
                        if (headBean.getStatus() == 200) {

                            //用户头像
                            mImagerUrl = headBean.getData().getUsers().get(0).getUrl();
                            AppContext.setmImagerUrl(mImagerUrl);
                            name = headBean.getData().getUsers().get(0).getName();
                            ImageLoader.loadImage(requestManager, ivHead, mImagerUrl, R.mipmap.logo);
                            // A missing name, or one equal to the sequence number, counts as
                            // unset, and the masked phone is shown instead.
                            if (TextUtils.isEmpty(name) || name.equals(mSeq)) {
                                isEmptyMobile(mobile);
                            } else {
                                tvUserName.setText(name);
                            }
                            // Saves the name and avatar URL in the private "HX" preferences;
                            // commit writes them synchronously before returning.
                            SharedPreferences sp = getActivity().getSharedPreferences("HX", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("userName", !"".equals(name) ? name : "");
                            edit.putString("imageUrl", mImagerUrl);
                            edit.commit();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 2:  /*注册环信*/
                    try {
                        LogUtils.e("-----注册环信result----", "result=" + result);
                        JSONObject jsonObject = new JSONObject(result);
                        String status = jsonObject.getString("status");
                        // The status is read with getString, which turns a numeric 200 in the JSON
                        // into the string "200", so the comparison still matches.
                        if ("200".equals(status)) {
                            isOnClicking = true;
                            emLoginUtil.register(getActivity(), mSeq, SharedPreferencesHelper.load(mContext, LoginBean.DataBean.class).getPwd());
                        } else {
                            LogUtils.e("--环信--", "注册失败");
                            ToastUtils.makeText(mContext, "服务器或网络异常,请稍后再试");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 3: /*判断是否注册销售后台*/
                    try {
                        promptDialog.dismiss();
                        // The sale login reply is compared as raw text; only the body "0" opens
                        // the sale web screen.
                        if ("0".equals(result)) {
                            Intent intent = new Intent(mContext, SaleWebActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtils.makeText(mContext, "服务器或网络异常,请稍后再试");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 4: /*商家后台*/
                    try {
                        promptDialog.dismiss();
                        Gson gson = new Gson();
                        CateBackStage cateBackStage = gson.fromJson(result, CateBackStage.class);
                        // Status 400 or 500 opens WebAmusementActivity with type 4 and seq as an
                        // int; a non-numeric mSeq throws in Integer.valueOf and nothing opens. Any
                        // other status uses the first store's id for the backstage web view.
                        if (cateBackStage.getStatus() == 400 || cateBackStage.getStatus() == 500) {
                            //开通智能支台
                            Intent intent = new Intent(mContext, WebAmusementActivity.class);
                            int seq = Integer.valueOf(mSeq);
                            intent.putExtra("type", 4);
                            intent.putExtra("seq", seq);
                            startActivity(intent);
                        } else {
                            //访问后台界面
                            String storeId = cateBackStage.getData().get(0).getStore_id();
                            Intent intent = new Intent(mContext, CateBackstageWebViewActivity.class);
                            intent.putExtra("store_id", storeId);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 77: /*代理后台*/
                    try {
                        promptDialog.dismiss();
                        DlRoot dlRoot = new Gson().fromJson(result, DlRoot.class);
                        // Only type 1 opens the agent backstage; any other type shows the retry
                        // toast.
                        if (dlRoot.getType() == 1) {
                            startActivity(new Intent(mContext, AgentBackgroundActivity.class));
                        } else {
                            ToastUtils.makeText(mContext, "进入失败,请重试");

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                case 555:
                    System.out.println(" -----10-----" + result);
                    LoginNameCodeRoot IC = gson.fromJson(result, LoginNameCodeRoot.class);
                    // Code 200 passes the returned invitation code to showDialog; otherwise the
                    // server's description is shown.
                    if (IC.getCode() == 200) {
                        showDialog(IC.getData().getInvitationCode());
                    } else {
                        ToastUtils.makeText(mContext, IC.getCodeDesc());
                    }


                    break;

                case 10:/**余额*/
                    try {
                        FreightMoneyRoot Fmr = gson.fromJson(result, FreightMoneyRoot.class);
                        // The balance is shown as "￥ " followed by the returned value, so 12.5
                        // becomes "￥ 12.5".
                        textMoney.setText("￥ " + Fmr.getData().getBalance());
                        System.out.println(" -----10-----" + result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 55:/**新鲜惠自由人是否开放*/
                    // Data 0 shows the not-open toast; any other value opens the shop home page.
                    if (new Gson().fromJson(result, LifeRoot.class).getData() == 0) {
                        ToastUtils.makeText(mContext, "暂未开放");
                    } else {
                        startActivity(new Intent(mContext, PerShopHomeWebActivity.class));
                    }
                    break;
            }
        }

        @Override
        public void onDownloading(int progress) {

        }
    });

    @Override
    public void onDestroy() {
        // Skips the unregister call if no receiver was registered, because unregistering a
        // receiver that was never registered throws IllegalArgumentException.
        if (receiver!=null){
            mContext.unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

}
