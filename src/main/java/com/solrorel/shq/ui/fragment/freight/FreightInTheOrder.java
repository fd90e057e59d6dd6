/*
 * Drives a freight driver's duty-status screen: it shows today's order counts and earnings, lets
 * the driver switch between on and off duty, and lets the driver set a money target for the day.
 * Each time the screen loads or becomes visible, initData reads the stored target and sends two
 * GET requests. Replies come back through one ResponseHandler, which picks its branch by request
 * code: 1 is today's statistics, 123 is the current duty status, 0 is a location upload and 2 is
 * going off duty. A Timer asks LocationUtil for a fix every 20 seconds, and this fragment receives
 * the result as the location callback. An upload goes out only when isWork is true and
 * isLocalCallBack allows it, and the button's text decides what a tap does.
 */
package com.solrorel.shq.ui.fragment.freight;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.AppContext;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.bean.LoginBean;
import com.solrorel.shq.bean.freight.InTheOrderRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.SharedPreferencesHelper;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.solrorel.shq.utils.map.LocationUtil;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 货运出车状态
 */

public class FreightInTheOrder extends BaseFragment implements LocationUtil.MapCallBack {
    //上下班用一个按钮控制
    @BindView(R.id.on_and_off_duty_button)
    Button OnAndAffDutyButton;

    private RelativeLayout RlAlreadyGrabSingle;//今日单量背景


    /**
     * Dimmed with the other two count panels in initView.
     */
    private RelativeLayout RlSubscribe;
    @BindView(R.id.already_grab_single_money_tv)
    TextView AlreadyGrabSingleTv;

    @BindView(R.id.gains_money_tv)
    TextView GainsMoneyTv;//预计今日收益
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.Statetv)
    TextView Statetv;
    @BindView(R.id.subscribe_Tv_count)
    TextView SubscribeTvCount;

    @BindView(R.id.today_target_button)
    Button TodayTargetButton;//今日目标

    @BindView(R.id.Distance_target_tv)
    TextView DistanceTargetTv;//离今日目标还差X元

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Taken once in initView; month is zero-based (Calendar.MONTH), and month and date tag a saved
     * target so that getSahrePreference drops it on a later day.
     */
    private int year, month, date;
    private SharedPreferences sharedPreferences;
    private boolean isWork = false;       //判断用户是否上班打卡
    /**
     * Shared by both POST builders, so each one clears it before filling it.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * The day's target as entered text; "0" means no target for today, and the statistics branch
     * shows a prompt instead of a difference.
     */
    private String money = "0";
    private double gainsMoney;  //接口返回到今日为止,已经交易的金额
    /**
     * Lets only one location upload be in flight: the callbacks clear it before posting, and a
     * success reply for request 0 or any failed request sets it back.
     */
    private boolean isLocalCallBack = true;
    private Timer timer;
    private LinearLayout ll_count;
    private int hour, minute, second;

    @Override
    protected int getLayoutId() {
        return R.layout.in_the_order_freight;
    }

    @Override
    protected void initView(View view) {
        // Registers this fragment as the MapCallBack, so each LocationUtil.start ends in
        // successCallBack or errorCallBack here.
        LocationUtil.setLocationUtil(this);
        StatusBarUtils.setWindowStatusBarColor(getActivity(), R.color.umeng_socialize_ucenter_bg);
        ivBack.setImageResource(R.drawable.per_back_left);
        ivBack.setBackground(null);
        tvTitle.setTextColor(getResources().getColor(R.color.per_title_color));
        rlTitle.setBackgroundColor(getResources().getColor(R.color.umeng_socialize_ucenter_bg));

        tvTitle.setText("出车状态");
        RlAlreadyGrabSingle = (RelativeLayout) view.findViewById(R.id.rl_already_grab_single);
        RlSubscribe = (RelativeLayout) view.findViewById(R.id.rl_subscribe);
        ll_count = (LinearLayout) view.findViewById(R.id.ll_count);

        // An alpha of 60 out of 255 makes these backgrounds about a quarter opaque.
        RlAlreadyGrabSingle.getBackground().setAlpha(60);
        RlSubscribe.getBackground().setAlpha(60);
        ll_count.getBackground().setAlpha(60);
        // This is a single snapshot, so a view kept past midnight keeps comparing against the
        // earlier day.
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);//获取当前月份
        date = c.get(Calendar.DATE);//获取当前月份的日期号码
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
        second = c.get(Calendar.SECOND);

        System.out.println("------" + year + "/" + month + "/" + date + " " + hour + ":" + minute + ":" + second);
    }

    @Override
    protected void initData() {
        // Must run before the replies arrive, because the request 1 branch subtracts today's
        // earnings from money.
        getSahrePreference();
        System.out.println("----money------" + money);
        //异步到今日为止订单的接口
        String url = "http://wl.freight.example:23881/orders/statisticsTodayOrderInfo/" + LoginUtil.getSeq(mContext);
        // Request code 1 routes the reply to the statistics branch.
        OkhttpHelper.getInstance().doGetRequest(1, url, mHandlrer);
        System.out.println("-----------" + url);
        System.out.println("-----------" + AppContext.getOnAndOffDuty());
        //判断司机上班状态
        String url2 = "http://wl.freight.example:22881/lbs/getCourier/" + LoginUtil.getSeq(mContext);
        // Request code 123 routes the reply to the branch that restores the button, isWork and the
        // timer from the server's state.
        OkhttpHelper.getInstance().doGetRequest(123, url2, mHandlrer);
        System.out.println("------123-----" + url);

    }

    @OnClick({R.id.iv_back, R.id.on_and_off_duty_button, R.id.today_target_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.on_and_off_duty_button:
                // Only account status "3" may go on duty; "1", "2" and "4" show a reason, and any
                // other value returns silently.
                switch (LoginUtil.getStatus(mContext)) {
                    case "1":
                        ToastUtils.makeText(mContext, "师傅您账号待审中,暂不可上班");
                        return;
                    case "2":
                        ToastUtils.makeText(mContext, "师傅您账号已被冻结,暂不可上班");
                        return;
                    case "3":
                        break;
                    case "4":
                        ToastUtils.makeText(mContext, "师傅您账号审核未通过,暂不可上班");
                        return;
                    default:
                        return;
                }
                // The button text holds the state: "下班" means the driver is on duty and asks to
                // confirm leaving (flag 0), while "上班" goes on duty at once.
                if ("下班".equals(OnAndAffDutyButton.getText().toString())) {
                    //说明是点击下班
                    showDialog(getResources().getString(R.string.on_tost), 0);


                } else if ("上班".equals(OnAndAffDutyButton.getText().toString())) {
                    // Has to be set before PostUploadLocationByDrivers, which returns early while
                    // isWork is false.
                    isWork = true; //代表是上班中
                    OnAndAffDutyButton.setText("下班");
                    Statetv.setText("接单中");
                    // Cancelled before startTimer makes a new Timer; otherwise two timers would
                    // both request locations.
                    if (timer != null) {
                        timer.cancel();
                    }
                    LocationUtil.start(getActivity());

                    System.out.println("----------" + LocationDataUtil.getLongitude(mContext) + ";" + LocationDataUtil.getLatitude(mContext));
                    // Sends the last stored coordinates now instead of waiting for the fix just
                    // requested.
                    PostUploadLocationByDrivers(LocationDataUtil.getLongitude(mContext) + "", LocationDataUtil.getLatitude(mContext) + "");
                    startTimer();
                    // The flag 1 dialog is only a notice: its single "好的" button sets isWork to
                    // true again.
                    showDialog(getResources().getString(R.string.and_off_duty_tost), 1);
                    // The "duty" preference records being on duty as "1"; a successful request 2
                    // reply writes "0".
                    sharedPreferences = getActivity().getSharedPreferences("duty", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    //使用putString()方法保存键值对
                    editor.putString("onandoffduty", "1");
                    editor.commit();  //提交到文件中去

                }
                break;
            case R.id.iv_back:
                //返回
                getActivity().finish();
                break;
            case R.id.today_target_button:
                //设置目标
                switch (LoginUtil.getStatus(mContext)) {
                    case "1":
                        ToastUtils.makeText(mContext, "师傅您账号待审中,暂不可上班");
                        return;
                    case "2":
                        ToastUtils.makeText(mContext, "师傅您账号已被冻结,暂不可上班");
                        return;
                    case "3":
                        break;
                    case "4":
                        ToastUtils.makeText(mContext, "师傅您账号审核未通过,暂不可上班");
                        return;
                    default:
                        return;
                }
                TodayTargetShowDialog();

                break;
            default:
                break;
        }
    }

    /**
     * Opens a dialog to enter today's target; empty input just closes it. The target and the
     * earnings are turned into BigDecimal through Double.toString before subtracting. Example: a
     * target of 300 and earnings of 120.5 give 179.5, shown as "离今日目标还差179.5元". A target of 100
     * gives -20.5, shown as "超出今日目标20.5元".
     */
    public void TodayTargetShowDialog() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.freighttodaydialog, null);
        builder.setView(view);
        final AlertDialog dlg = builder.create();

        final EditText et_today_money = (EditText) view.findViewById(R.id.et_today_money);
        final TextView tvClose = (TextView) view.findViewById(R.id.tv_colse);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String string = et_today_money.getText().toString().trim();
                //用户输入数字,首先存到sharep文件中
                if (!"".equals(string)) {
                    // Saved with today's month and date, so the next initData keeps it.
                    setSharedPreference(string);
                    BigDecimal b1 = new BigDecimal(Double.toString(Double.valueOf(string)));//出车目标数额
                    BigDecimal b2 = new BigDecimal(Double.toString(gainsMoney));  //已经完成数额
                    double d3 = b1.subtract(b2).doubleValue();//目标数额减去已经完成的
                    // A result of exactly zero takes the else branch and shows "还差0.0元".
                    if (d3 < 0) {
                        //代表已经超额完成
                        DistanceTargetTv.setText("超出今日目标" + (0 - d3) + "元");
                    } else {
                        //代表差多少完成
                        DistanceTargetTv.setText("离今日目标还差" + d3 + "元");
                    }

                }
                dlg.dismiss();


            }
        });
        dlg.show();

    }

    /**
     * @param str
     * @param flag 标示 1 上班  0  下班
     */
    public void showDialog(String str, final int flag) {

        // flag 1 shows a notice with only an OK button; flag 0 asks to confirm going off duty,
        // with both buttons.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.freightdialog, null);
        builder.setView(view);
        final AlertDialog dlg = builder.create();

        final TextView tvContent = (TextView) view.findViewById(R.id.dialog_context);
        final TextView tvClose = (TextView) view.findViewById(R.id.tv_colse);
        final TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
        tvContent.setText(str);
        if (flag == 1) {
            tvClose.setVisibility(View.GONE);
            tvOk.setText("好的");
        } else {
            tvClose.setVisibility(View.VISIBLE);
        }
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        //确定按钮的点击事件
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When going off duty, the UI and the timer change at once, before the server
                // replies. A failed request 2 only shows a toast, and the button stays at "上班".
                if (flag == 0) {
                    isWork = false;
                    if (timer != null) {
                        timer.cancel();
                    }
                    OnAndAffDutyButton.setText("上班");
                    Statetv.setText("休息中");

                    PostUpdateWorkStatus("0");
                } else {
                    isWork = true;
                }
                dlg.dismiss();
            }
        });

        dlg.show();

    }

    /**
     * Posts userId and status "0" as JSON; the reply is handled under request code 2.
     */
    private void PostUpdateWorkStatus(String flag) {
        map.clear();
        map.put("userId", LoginUtil.getSeq(mContext));
        map.put("status", "0");
        System.out.println("--------" + map);
        String url = "http://wl.freight.example:22881/lbs/updateWorkStatus";
        System.out.println("--------" + url);
        OkhttpHelper.getInstance().postString(2, url, new Gson().toJson(map), mHandlrer);
    }


    /**
     * Each call makes a new Timer, so callers cancel the old one first. The first run comes 20
     * seconds after scheduling, then again every 20 seconds.
     */
    private void startTimer() {
        timer = new Timer();
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {

                // The task runs on the Timer's own thread, and the fragment may already be
                // detached from its activity by then.
                if (getActivity() != null) {
                    LocationUtil.start(getActivity());
                    System.out.println("---1-----");
                }
            }
        };
        timer.schedule(task, 20000, 20000);
    }

    /**
     * 上传司机位置信息
     */
    private void PostUploadLocationByDrivers(String lngNum, String latNum) {
        System.out.println("------------isWork------------" + isWork);
        // While off duty nothing is sent.
        if (!isWork) {

            return;
        }
        map.clear();
        map.put("userId", LoginUtil.getSeq(mContext));
        map.put("lng", lngNum);
        map.put("lat", latNum);
        map.put("jobType", "0");
        System.out.println("--------" + map);
        String url = "http://wl.freight.example:22881/lbs/uploadLoc";
        System.out.println("--------" + url);
        // Request code 0; a success reply lets the next location callback upload again.
        OkhttpHelper.getInstance().postString(0, url, new Gson().toJson(map), mHandlrer);
    }

    //存储 判断 记录哪天上班,
    public void setSharedPreference(String str) {

        // The "itcast" preference holds the target as text, together with the month and date it
        // was set.
        sharedPreferences = getActivity().getSharedPreferences("itcast", Context.MODE_PRIVATE);
        //获取编辑器
        SharedPreferences.Editor editor = sharedPreferences.edit();
        //存储 金额的数值类型
        editor.putString("money", str);
        //存储今天的月
        editor.putInt("month", month);
        editor.putInt("date", date);
        //提交
        editor.commit();
    }

    //获取sharePreference里面的数据
    public void getSahrePreference() {
        //注意：在存入数据的时候存入的是哪个SharedPreference就取出哪个SharedPreference
        sharedPreferences = getActivity().getSharedPreferences("itcast", Context.MODE_PRIVATE);
        //获取数据
        money = sharedPreferences.getString("money", "0");
        // A target from another day, or none at all (both defaults are -1), becomes "0". Example:
        // stored month 4, date 10, and today month 4, date 11, gives "0".
        if (sharedPreferences.getInt("month", -1) != month || sharedPreferences.getInt("date", -1) != date) {
            money = "0";
        }

    }

    @Override
    public void onVisible() {
        // Calls initData again each time the fragment is shown, so the counts and duty state are
        // fetched again.
        super.onVisible();
        StatusBarUtils.setWindowStatusBarColor(getActivity(), R.color.umeng_socialize_ucenter_bg);
        initData();
    }

    @Override
    public void successCallBack(double longitude, double latitude) {
        String lat = LocationDataUtil.getLatitude(mContext) + "";//纬度
        String lng = LocationDataUtil.getLongitude(mContext) + "";//经度

        System.out.println("--------" + lat);
        System.out.println("--------" + lng);

        // Cleared before posting, so later fixes are ignored until a reply sets it back.
        if (isLocalCallBack) {
            isLocalCallBack = false;
            PostUploadLocationByDrivers(lng, lat);
        }
    }

    @Override
    public void errorCallBack() {
        String lat = LocationDataUtil.getLatitude(mContext) + "";//纬度
        String lng = LocationDataUtil.getLongitude(mContext) + "";//经度
        if (isLocalCallBack) {
            isLocalCallBack = false;
            PostUploadLocationByDrivers(lng, lat);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cancels and restarts so only one timer runs. This happens even while off duty, when
        // fixes are requested but uploads stop at isWork.
        if (timer != null) {
            timer.cancel();
        }
        startTimer();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }


    /**
     * Handles the replies to every request on this screen and picks its branch by requestCode.
     */
    ResponseHandler mHandlrer = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestCode, String errorMsg) throws Exception {
            // A failure of any request, not only an upload, lets uploads happen again.
            isLocalCallBack = true;
        }

        @Override
        public void onExecuteFail(int requestCode, String errorMsg) throws Exception {
            isLocalCallBack = true;

        }

        @Override
        public void onDownloading(int progress) throws Exception {

        }

        @Override
        public void onExecuteSSuccess(int requestCode, String body) throws Exception {
            System.out.println("----------" + body);

            Gson gson = new Gson();
            if (requestCode == 0) {
                // Success is judged by substrings in the raw body, not by parsing it.
                if (body.contains("200") && body.contains("操作成功")) {
                    isLocalCallBack = true;

                }

            } else if (requestCode == 1) {
                //获取到的数据
                InTheOrderRoot inTheOrderRoot = gson.fromJson(body, InTheOrderRoot.class);
                // Any code other than 200 leaves the previous values on screen.
                if (inTheOrderRoot.getCode() == 200) {
                    AlreadyGrabSingleTv.setText(inTheOrderRoot.getData().getReceiptNum() + "");
                    SubscribeTvCount.setText(inTheOrderRoot.getData().getBespeakNum() + "");
                    GainsMoneyTv.setText(inTheOrderRoot.getData().getGainsMoney() + "");
                    gainsMoney = inTheOrderRoot.getData().getGainsMoney();
                    // The subtraction runs even when money is "0", but its result is used only in
                    // the else branch below.
                    BigDecimal b1 = new BigDecimal(Double.toString(Double.valueOf(money)));
                    BigDecimal b2 = new BigDecimal(Double.toString(inTheOrderRoot.getData().getGainsMoney()));
                    double d3 = b1.subtract(b2).doubleValue();
                    System.out.println("----money------" + money);
                    // Only the exact text "0" counts as no target; a saved "0.0" is shown as a
                    // difference.
                    if ("0".equals(money)) {
                        DistanceTargetTv.setText("今日还没设定目标");
                    } else {
                        if (d3 < 0) {
                            //代表已经超额完成
                            DistanceTargetTv.setText("超出今日目标" + (0 - d3) + "元");
                        } else {
                            //代表差多少完成
                            DistanceTargetTv.setText("离今日目标还差" + d3 + "元");
                        }

                    }

                }
                System.out.println("----------" + body);
            } else if (requestCode == 2) {
                if (body.contains("200") && body.contains("操作成功")) {
                    sharedPreferences = getActivity().getSharedPreferences("duty", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    //使用putString()方法保存键值对
                    editor.putString("onandoffduty", "0");
                    editor.commit();  //提交到文件中去
                } else {
                    ToastUtils.makeText(mContext, "下班失败,请重试");
                }


            } else if (requestCode == 123) {

                //requestCode 123表示判断司机是否上班
                System.out.println("------123----" + body);
                // Treats the driver as on duty only when the body contains both "200" and the
                // exact text "status":"1".
                if (body.contains("200") && body.contains("\"status\":\"1\"")) {
                    {  //司机在上班状态
                        OnAndAffDutyButton.setText("下班");
                        Statetv.setText("接单中");
                        isWork = true;
                        // A saved login status of "4" forces the off-duty display even when the
                        // server reports on duty. The lines after this still start locating and
                        // the timer, but uploads stop at isWork.
                        if ("4".equals(SharedPreferencesHelper.load(mContext, LoginBean.DataBean.class).getStatus())) {
                            OnAndAffDutyButton.setText("上班");
                            Statetv.setText("休息中");
                            isWork = false;
                        }
                        if (timer != null) {
                            timer.cancel();
                        }
                        LocationUtil.start(getActivity());

                        System.out.println("----------" + LocationDataUtil.getLongitude(mContext) + ";" + LocationDataUtil.getLatitude(mContext));
                        PostUploadLocationByDrivers(LocationDataUtil.getLongitude(mContext) + "", LocationDataUtil.getLatitude(mContext) + "");
                        startTimer();
                    }
                } else {

                    // Any other reply stops the timer and shows the driver as resting.
                    if (timer != null) {
                        timer.cancel();
                    }

                    OnAndAffDutyButton.setText("上班");

                    Statetv.setText("休息中");

                    isWork = false;       //判断用户是否上班打卡

                }


            }
        }
    });
}
