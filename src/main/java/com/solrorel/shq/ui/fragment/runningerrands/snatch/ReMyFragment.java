/*
 * Drives the courier's personal-centre page, which has a header with avatar, name and phone, a
 * menu list built from string resources, and a button that switches between taking orders and
 * resting. On start it fills the list and asks the user service for the profile and the location
 * service for the courier's work status. It also registers a receiver for "freightIswork"
 * broadcasts. Profile replies arrive through the HttpInfo CallBack methods and reach the views
 * through the Handler. Status, status-update and location-upload replies all go through mHandlrer
 * and are told apart by request id. The current state lives in isWork and in the tv_office text,
 * which the click handler reads back to choose the next step.
 */
package com.solrorel.shq.ui.fragment.runningerrands.snatch;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.solrorel.shq.AppContext;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.runningerrands.snacht.ReSnachtMyInfoAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.LoginBean;
import com.solrorel.shq.bean.myBean.HeadPortraitBean;
import com.solrorel.shq.bean.runningerrands.ReSnachtMyInfoBean;
import com.solrorel.shq.bean.runningerrands.ReSnatchUserInfoBean;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.inters.OnClickHomeShopListener;
import com.solrorel.shq.ui.activity.runningerrands.REMainActivity;
import com.solrorel.shq.utils.DividerItemDecoration;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.SharedPreferencesHelper;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.solrorel.shq.utils.map.LocationUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class ReMyFragment extends BaseFragment implements BaseRecyclerAdapter.OnLoadingHeaderCallBack, OnClickHomeShopListener, CallBack, LocationUtil.MapCallBack {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_realname)
    TextView tv_realname;
    @BindView(R.id.tv_signature)
    TextView tv_signature;
    @BindView(R.id.tv_office)
    TextView tv_office;
    @BindView(R.id.rl_office)
    RelativeLayout rl_office;

    /**
     * One icon per menu row, indexed in step with the snacht_info string array in initData, so
     * that array may hold at most eight entries.
     */
    private int[] images = {R.mipmap.icon_re_myorder, 0, 1,
            R.mipmap.icon_re_reputation, R.mipmap.icon_re_myrevenue, R.mipmap.icon_re_mymessage,
            R.mipmap.icon_re_customerservice, R.mipmap.icon_re_help};

    private String[] array;
    /**
     * Four icons handed to every row together with the snacht_data_info strings; each bean
     * receives this same array instance.
     */
    private int[] imgDataInfo = {R.mipmap.icon_re_running, R.mipmap.icon_re_complete2,
            R.mipmap.icon_re_cancel, R.mipmap.icon_re_complaint};
    private String realName = "";
    private String detailedAddr;

    private List<ReSnachtMyInfoBean> list;
    private ReSnachtMyInfoAdapter infoAdapter;
    private String name;
    private String mPhone;
    private boolean isWork;
    private SharedPreferences sharedPreferences;

    private Timer timer;
    /**
     * Gate for location uploads: successCallBack and errorCallBack upload only while it is true
     * and clear it before posting. mHandlrer sets it on a successful upload reply or on any
     * failure. It starts false, so nothing is uploaded until one of those replies has arrived.
     */
    public boolean isLocalCallBack;
    private String mImagerUrl = "";
    /**
     * Copied into mCallBack when an instance is created, so setOnPageViewCallBack must run before
     * the fragment is constructed; a later call does not reach an existing instance.
     */
    private static volatile OnClickCallBack onClickPageCallBack;
    private OnClickCallBack mCallBack = onClickPageCallBack;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_re_my;
    }

    @Override
    protected void initView(View view) {
        tv_title.setText("个人中心");

        LinearLayoutManager linear = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,
                false);
        recyclerview.setLayoutManager(linear);

        //添加分隔线
        DividerItemDecoration decoration = new DividerItemDecoration(mContext,
                0, 1, getResources().getColor(R.color.re_main_dividingline));
        recyclerview.addItemDecoration(decoration);
        infoAdapter = new ReSnachtMyInfoAdapter(mContext);
        infoAdapter.setOnLoadingHeaderCallBack(this);
        //设置Item的点击事件
        infoAdapter.setOnClickItemListener(this);
        recyclerview.setAdapter(infoAdapter);



        rl_office.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only status "3" lets the courier toggle work; "1", "2" and "4" show a toast and
                // any other value does nothing.
                String status = LoginUtil.getStatus(mContext);
                switch (status) {
                    case "1":
                        ToastUtils.makeText(mContext,"师傅您账号待审中,暂不可上班");
                        break;
                    case "2":
                        ToastUtils.makeText(mContext,"师傅您账号已被冻结,暂不可上班");
                        break;
                    case "3":
                        // The visible label is the state source here: "接单中" asks to confirm going
                        // off duty (type 0), while "休息中" tells the activity to start work at once
                        // and shows an OK-only notice (type 1).
                        if("接单中".equals(tv_office.getText().toString())){
                            showDialog(getResources().getString(R.string.on_tost),0);
                        }else if("休息中".equals(tv_office.getText().toString())){
                            ((REMainActivity)getActivity()).isWork(true);
                            showDialog(getResources().getString(R.string.and_off_duty_tost),1);
                        }
                        break;
                    case "4":
                        ToastUtils.makeText(mContext,"师傅您账号审核未通过,暂不可上班");
                        break;
                }
            }
        });

    }

    @Override
    protected void initData() {
        // Rows are built before any request is sent, because the replies call updateItem(0) and
        // setAdree, which read rows 0 and 7.
        array = getResources().getStringArray(R.array.snacht_info);
        String[] inforData = getResources().getStringArray(R.array.snacht_data_info);
        list = new ArrayList<>();
        for (int i = 0; i < array.length; i++) {
            ReSnachtMyInfoBean bean = new ReSnachtMyInfoBean();
            bean.setImages(images[i]);
            bean.setItemTitle(array[i]);
            bean.setDataInfo(inforData);
            bean.setImage(imgDataInfo);
            // Only the first row gets the "查看全部" subtitle; the others get an empty string rather
            // than null.
            if (i == 0) {
                bean.setSubTitle("查看全部");
            } else {
                bean.setSubTitle("");
            }
            list.add(bean);
        }

        infoAdapter.addAll(list);
        getData();
        getStateData();
        freightWorkBroadcaset =new FreightWorkBroadcaset();
        // Registered here and unregistered in onDestroy; the two must stay paired or the receiver
        // outlives the fragment.
        IntentFilter filter=new IntentFilter("freightIswork");
        getContext().registerReceiver(freightWorkBroadcaset, filter);
    }

    private void startTimer() {
        timer =new Timer();
        TimerTask task =new TimerTask() {
            @Override
            public void run() {
                if(getActivity()!=null){
                    LocationUtil.start(getActivity());
                System.out.println("---1-----");
                }

            }
        };
        // First run after 20000 ms, then every 20000 ms; each run restarts location only while the
        // fragment is attached, and the status reply and the off-duty confirmation cancel the
        // timer.
        timer.schedule(task,20000,20000);
    }

    private Map<String, String> map = new HashMap<>();
    private int work = 0;
    private void PostUploadLocationByDrivers(String lng, String lat){
        //如果是下班状态  不上传上班轨迹
        System.out.println("------------isWork------------"+isWork);
        // While resting, location callbacks still arrive but nothing is posted.
        if(!isWork){
            return;
        }
        // The map field is shared with PostUpdateWorkStatus; clearing it keeps that method's
        // "status" key out of this body, and the JSON is built before the method returns.
        map.clear();
        map.put("userId", LoginUtil.getSeq(mContext));
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("jobType","2");
        System.out.println("--------" + map);
        System.out.println("--------" + "http://logistics.example:22881/lbs/uploadLoc");
        OkhttpHelper.getInstance().postString(0,
                "http://logistics.example:22881/lbs/uploadLoc", new Gson().toJson(map),mHandlrer);

        LogUtils.e(" 上传司机位置  "," ReMyFragment ");
    }
    private void getStateData(){
        System.out.println("-----------"+ AppContext.getOnAndOffDuty());
        // Request id 123 routes the reply to the status branch of mHandlrer.
        String URL ="http://logistics.example:22881/lbs/getCourier/"+ LoginUtil.getSeq(mContext);
        OkhttpHelper.getInstance().doGetRequest(123,URL,mHandlrer);
        System.out.println("------123-----"+URL);
    }
    /**
     * One callback serves three request ids: 0 for location upload, 123 for status query and 2 for
     * status update.
     */
    private ResponseHandler mHandlrer = new ResponseHandler(new com.solrorel.shq.http.CallBack() {

        @Override
        public void onOkhttpFail(int requestId, String errorMsgDetail) throws Exception {

            // Any failure reopens the upload gate, whichever request failed.
            isLocalCallBack = true;
        }

        @Override
        public void onDownloading(int requestId) throws Exception {
        }

        @Override
        public void onExecuteSSuccess(int requestId, String result) throws Exception {
            if (requestId == 0) {
                // Success is judged by substring matches on the raw reply text, not by parsing
                // JSON.
                if (result.contains("200") && result.contains("操作成功")) {
System.out.println("------dev123-上传位置"+result);

                    isLocalCallBack = true;

                }
            } else if(requestId == 123){
                System.out.println("------123----"+result);
                // For example, a reply holding 200 and "status":"1" shows the on-duty look; a
                // reply with "status":"0" falls to the resting branch.
                if (result.contains("200") && result.contains("\"status\":\"1\"")) {
                    rl_office.setBackgroundResource(R.mipmap.shangban);
                    tv_office.setTextColor(ContextCompat.getColor(mContext,R.color.chocolate));
                    tv_office.setText("接单中");
                    isWork = true;

                    // A stored login status of "4" overrides the server and forces the resting
                    // look even when the server says on duty.
                    if("4".equals(SharedPreferencesHelper.load(ReMyFragment.this.mContext, LoginBean.DataBean.class).getStatus())){
                        rl_office.setBackgroundResource(R.mipmap.xiuxi);
                        tv_office.setTextColor(ContextCompat.getColor(mContext,
                                R.color.grey));
                        tv_office.setText("休息中");
                        isWork = false;
                    }

                    // Both branches cancel the timer, so after a status reply no periodic location
                    // restart is running.
                    if(timer!=null)timer.cancel();
                    System.out.println("----------"+LocationDataUtil.getLongitude(mContext)+";"+LocationDataUtil.getLatitude(mContext));


                } else {
                if(timer!=null)timer.cancel();
                    tv_office.setText("休息中");
                    isWork = false;
                }
            }else if(requestId == 2){
                if (result.contains("200")&&result.contains("操作成功") ) {
                    System.out.println("---dev上班-----result=" + result.toString());
                    // Stores "0" under "onandoffduty"; isWork(1) stores "1" in the same preference
                    // file.
                    sharedPreferences = getActivity().getSharedPreferences("duty", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("onandoffduty", "0");
                    editor.commit();

                }else{
                    ToastUtils.makeText(mContext,"下班失败,请重试");
                }
            }
        }

        @Override
        public void onExecuteFail(int requestId, String errorMsg) throws Exception {
            isLocalCallBack = true;
        }
    });

    private void getData() {
        // Request id 1 with tag "Portrait"; passing this as the callback sends the reply to
        // onExecuteSSuccess(HttpInfo).
        HttpInfo info = getHttpInfo(1, "http://users.example:60/rest/user/findBySeqs?strs=" + LoginUtil.getSeq(mContext), RequestType.GET_URL)
                .setRequestTag("Portrait").build();
        OkHttpUtil.Builder().build().doAsync(info, this);
    }

    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * fragment; message 1 refreshes the header and message 2 applies the broadcast work state.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //昵称为空或以seq代替时显示手机号
                    if (!TextUtils.isEmpty(name) && !name.equals(LoginUtil.getSeq(mContext))) {
                        tv_realname.setText(name);
                        tv_signature.setText(mPhone);
                    } else {
                        tv_realname.setText(mPhone);
                    }
                    // Requires the host activity to be a BaseActivity; the URL is read back from
                    // AppContext, where the profile reply stored it.
                    RequestManager loadImage = ((BaseActivity) mContext).getImageLoader();
                    mImagerUrl = AppContext.getmImagerUrl();
                    ImageLoader.loadImage(loadImage, imageView, mImagerUrl, R.mipmap.logo);
                    break;
                case 2:

                    // work was written by the receiver just before it sent this message.
                    isWork(work);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onExecuteSSuccess(HttpInfo info) {

        int requestId = info.getRequestId();
        String retDetail = info.getRetDetail();
        Gson myGson = info.myGson();

        // Dispatches by request id: 0 for the user-info bean, 1 for the profile from getData, 2
        // for the address save.
        if (requestId == 0) {
            ReSnatchUserInfoBean userInfoBean = myGson.fromJson(retDetail, ReSnatchUserInfoBean.class);
            if (200 == userInfoBean.getCode()) {
                ReSnatchUserInfoBean dataBean = userInfoBean.getData();
                realName = dataBean.getRealName();
                detailedAddr = dataBean.getDetailedAddr();
                infoAdapter.updateItem(0);
                setAdree(detailedAddr);

            }
        } else if (requestId == 1) {
            //获取个人信息
            HeadPortraitBean headBean = myGson.fromJson(retDetail, HeadPortraitBean.class);
            if (headBean.getStatus() == 200) {
                // Only the first user in the list is used, since the request asks for a single
                // seq.
                mImagerUrl = headBean.getData().getUsers().get(0).getUrl();
                AppContext.setmImagerUrl(mImagerUrl);
                name = headBean.getData().getUsers().get(0).getName();
                mPhone = headBean.getData().getUsers().get(0).getPhoneNum();
                infoAdapter.updateItem(0);
                // The views are updated through the Handler rather than directly in this callback.
                handler.sendEmptyMessage(1);
            }
        }else if(requestId == 2){
            // A successful address save is announced to other components as the string "range" on
            // the EventBus.
            EventBus.getDefault().post("range");
        }


    }

    /**
     * 上下班弹窗
     */
    public void showDialog(String msg, final int type) {
        // type 0 shows both buttons and acts on OK; type 1 hides the close button, relabels OK as
        // "好的" and only dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.freightdialog, null);
        builder.setView(view);
        final AlertDialog dlg = builder.create();
        TextView dialog_context = (TextView) view.findViewById(R.id.dialog_context);
        TextView tv_Colse = (TextView) view.findViewById(R.id.tv_colse);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        dialog_context.setText(msg);

        if (type == 1) {
            tv_Colse.setVisibility(View.GONE);
            tv_ok.setText("好的");
        } else {
            tv_Colse.setVisibility(View.VISIBLE);
        }

        tv_Colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirmed going off duty: tell the server "0", stop location in the activity and
                // cancel any running timer.
                if (type == 0){
                    PostUpdateWorkStatus("0");
                    //暂停定位
                    ((REMainActivity)getActivity()).isWork(false);
                if(timer!=null)timer.cancel();
                }

                dlg.dismiss();
            }
        });
        dlg.show();
    }


    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int i) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup viewGroup) {
        // Inflates a new header view against the list parent on each call, without attaching it.
        View inflate = LayoutInflater.from(mContext)
                .inflate(R.layout.item_snacht_my_info_head2, viewGroup, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(inflate);
        return holder;
    }

    @Override
    public void onClickItemListener(int itemSection, int itemPosition) {
        // Section 3 passes the row as the second argument, e.g. row 2 gives mainPageCallBack(1,
        // 2); every call here passes 1 as the first argument.
        if (itemSection == 3) {
            switch (itemPosition) {
                case 0:
                    mCallBack.mainPageCallBack(1, 0);
                    break;
                case 1:
                    mCallBack.mainPageCallBack(1, 1);
                    break;
                case 2:
                    mCallBack.mainPageCallBack(1, 2);
                    break;
                case 3:
                    mCallBack.mainPageCallBack(1, 3);
                    break;


            }
        } else if (itemSection == 2) {
            // In section 2, row 1 goes to the same page as section 3 row 0; every other row opens
            // a detail view chosen by section and row.
            if (itemPosition == 1) {
                mCallBack.mainPageCallBack(1, 0);
            } else {
                UIHelper.go2DetailsView(mContext, itemSection, itemPosition);
            }
        }

    }

    private void PostUpdateWorkStatus(String status) {
        // Sends request id 2 to mHandlrer, whose success branch records "0" in the duty
        // preferences and whose failure branch shows the off-duty toast.
        map.clear();
        map.put("userId", LoginUtil.getSeq(mContext));
        map.put("status", status);
        System.out.println("--------" + map);
        System.out.println("--------" + "http://logistics.example:22881/lbs/updateWorkStatus");
        OkhttpHelper.getInstance().postString(2, "http://logistics.example:22881/lbs/updateWorkStatus", new Gson().toJson(map),mHandlrer);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }


    /**
     * 保存用户地址
     */
    @Deprecated
    private void saveAdree(String id, String addressString) {
        // Posts the seq, street code and address as JSON with request id 2 to this fragment's
        // callback, where success posts "range" on the EventBus.
        Map<String, String> map = new HashMap<>();
        map.put("seq", LoginUtil.getSeq(mContext));
        map.put("streetEncoding", id);
        map.put("detailedAddr", addressString);
        String json = getMyGson().toJson(map);
        HttpInfo info = getHttpInfo(2, "http://logistics.example:24881/users/updateUser", RequestType.POST_JSON)
                .setRequestTag("area").addParamJson(json).build();
        OkHttpUtil.Builder().build().doAsync(info, this);

    }

    @Override
    public void onExecuteFail(HttpInfo info) {
    }

    private void setAdree(String address) {
        // Reads row 7, so the list needs at least eight rows. The row is written back even when
        // the address is empty and its subtitle is unchanged.
        ReSnachtMyInfoBean bean = infoAdapter.getItem(7);
        if (!TextUtils.isEmpty(address)) {
            bean.setSubTitle(address);
        }
        infoAdapter.replaceItem(7, bean);

    }

    public static void setOnPageViewCallBack(OnClickCallBack callBack) {
        // Stored statically and read only at instance creation, as noted on the field.
        onClickPageCallBack = callBack;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        getActivity().finish();

    }

    @Override
    public void successCallBack(double latitude, double longitude) {
        // The latitude and longitude parameters are not used; the last values kept by
        // LocationDataUtil are sent instead.
        String latitude1 = LocationDataUtil.getLatitude(mContext) + "";
        String longitude1 = LocationDataUtil.getLongitude(mContext) + "";
        System.out.println("--------" + latitude1);
        System.out.println("--------" + longitude1);

        if (isLocalCallBack) {
            isLocalCallBack = false;
            // Longitude goes first to match the (lng, lat) parameter order.
            PostUploadLocationByDrivers(longitude1,latitude1);
        }
    }

    @Override
    public void errorCallBack() {

        // A failed fix still uploads the last stored coordinates, under the same gate.
        String latitude1 = LocationDataUtil.getLatitude(mContext) + "";
        String longitude1 = LocationDataUtil.getLongitude(mContext) + "";
        if (isLocalCallBack) {
            isLocalCallBack = false;
            PostUploadLocationByDrivers(longitude1,latitude1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private FreightWorkBroadcaset freightWorkBroadcaset;

    private class FreightWorkBroadcaset extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("freightIswork".equals(action)) {
                if (handler!=null){
                    // A missing "work" extra defaults to 0, which shows the resting look.
                    work = intent.getIntExtra("work", 0);
                    handler.sendEmptyMessage(2);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        getContext().unregisterReceiver(freightWorkBroadcaset);


    }

    /**
     * 1 shows the on-duty look and saves "1" under "onandoffduty"; 0 shows the resting look
     * without touching the preferences; other values change nothing.
     */
    public void isWork(int work){
        LogUtils.e(" isWork "," reMy "+work);
        if(1 == work){
            isWork = true;
            System.out.println("----------"+LocationDataUtil.getLongitude(mContext)+";"+LocationDataUtil.getLatitude(mContext));
            rl_office.setBackgroundResource(R.mipmap.shangban);
            tv_office.setTextColor(ContextCompat.getColor(mContext,R.color.chocolate));
            tv_office.setText("接单中");
            sharedPreferences = getActivity().getSharedPreferences("duty", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("onandoffduty", "1");
            editor.commit();
        }else if(work == 0){
            isWork = false;
            rl_office.setBackgroundResource(R.mipmap.xiuxi);
            tv_office.setTextColor(ContextCompat.getColor(mContext,R.color.grey));
            tv_office.setText("休息中");
        }
    }

    /**
     * Implemented by the host page; this fragment uses it to switch the main page from menu
     * clicks.
     */
    public interface OnClickCallBack {
        void mainPageCallBack(int position, int itemSection);
    }





}
