package com.solrorel.shq.ui.fragment.freight;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.solrorel.shq.AppContext;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.bean.freight.NewsMessage;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.ui.activity.fastShopping.FastShopCustomerServiceActivity;
import com.solrorel.shq.ui.activity.freight.ApplyForDriver;
import com.solrorel.shq.ui.activity.freight.FreightMyMessageCentre;
import com.solrorel.shq.ui.activity.freight.FreightMyRates;
import com.solrorel.shq.ui.activity.freight.MyBill;
import com.solrorel.shq.ui.activity.freight.user.FreightCommonRouteActivity;
import com.solrorel.shq.ui.activity.runningerrands.initiate.REHelpActivity;
import com.solrorel.shq.utils.CircleImageView;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

// 货车版本个人页面
public class FreightMyFragment extends BaseFragment implements CallBack {
    @BindView(R.id.rl_myUsual_Address)
    RelativeLayout rlMyUsualAddress;
    @BindView(R.id.rl_my_bill)
    RelativeLayout rlMyBill;
    @BindView(R.id.rl_myRates)
    RelativeLayout rlMyRates;
    @BindView(R.id.rl_myCall_Center)
    RelativeLayout rlMyCallCenter;
    @BindView(R.id.rl_help_center)
    RelativeLayout rlHelpCenter;
    @BindView(R.id.rl_myRegister_New_Driver)
    RelativeLayout rlMyRegisterNewDriver;
    @BindView(R.id.freight_my_message_centre_image)
    ImageView freightMyMessageCentreImage;
    @BindView(R.id.freight_my_head_portrait)
    CircleImageView freightMyHeadPortrait;
    @BindView(R.id.freight_my_name_tv)
    TextView freightMyNameTv;
    @BindView(R.id.freight_my_phon_tv)
    TextView freightMyPhonTv;
    @BindView(R.id.nav_tv_dot)
    TextView mTvDot;
    private String mImagerUrl;
    private RequestManager requestManager;

    @Override
    protected void initView(View view) {
        StatusBarUtils.setWindowStatusBarColor(getActivity(), R.color.top_background);
        requestManager = Glide.with(mContext);
        if ("".equals(AppContext.getmImagerUrl())) {
            mImagerUrl = "";
        } else {
            mImagerUrl = AppContext.getmImagerUrl();
        }
        ImageLoader.loadImage(requestManager, freightMyHeadPortrait, mImagerUrl, R.mipmap.logo);
        if (!TextUtils.isEmpty(AppContext.getName())) {
            freightMyNameTv.setText(AppContext.getName());
        } else {
            freightMyNameTv.setText("");
        }
        freightMyPhonTv.setText(LoginUtil.getMobile(mContext));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_freight_my;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        getMessage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.rl_myUsual_Address, R.id.rl_my_bill, R.id.rl_myRates, R.id.rl_myCall_Center, R.id.rl_help_center, R.id.rl_myRegister_New_Driver, R.id.freight_my_message_centre_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_myUsual_Address:
                Intent intent1 = new Intent(mContext, FreightCommonRouteActivity.class);
                intent1.putExtra("type", "0");
                startActivity(intent1);
                break;
            case R.id.rl_my_bill:
                startActivity(new Intent(mContext, MyBill.class));

                break;
            case R.id.rl_myRates:
                startActivity(new Intent(mContext, FreightMyRates.class));


                break;
            case R.id.rl_myCall_Center:
                startActivity(new Intent(mContext, FastShopCustomerServiceActivity.class));

                break;
            case R.id.rl_help_center:
                Intent intent = new Intent(mContext, REHelpActivity.class);
                intent.putExtra("type", 2);
                mContext.startActivity(intent);
                break;
            case R.id.rl_myRegister_New_Driver:
                startActivity(new Intent(mContext, ApplyForDriver.class));

                break;
            case R.id.freight_my_message_centre_image:
                //更新消息中心已读
                Map<String,Object> map = new HashMap<>();
                map.put("seq",LoginUtil.getSeq(mContext));
                map.put("msgType",1002);
                String s = getMyGson().toJson(map);
                HttpInfo info = getHttpInfo(1, "http://freight.example:24881/users/updateMsg", RequestType.POST_JSON)
                        .setRequestTag(this)
                        .addParamJson(s)
                        .build();
                OkHttpUtil.Builder().build().doAsync(info, this);
                mTvDot.setVisibility(View.GONE);
                startActivity(new Intent(mContext, FreightMyMessageCentre.class));

                break;
        }
    }

    private void getMessage() {
        //新消息
        HttpInfo info = getHttpInfo(0,
                "http://freight.example:24881/users/statisticsMessage?seq=" + LoginUtil.getSeq(mContext) + "&msgType=1002",
                RequestType.GET_URL)
                .setRequestTag(this)
                .build();
        OkHttpUtil.Builder().build().doAsync(info, this);
    }

    @Override
    public void onExecuteFail(HttpInfo info) {

    }

    @Override
    public void onVisible() {
        super.onVisible();
        StatusBarUtils.setWindowStatusBarColor(getActivity(), R.color.top_background);

    }

    @Override
    public void onExecuteSSuccess(HttpInfo info) {
        String retDetail = info.getRetDetail();
        int requestId = info.getRequestId();
        Gson gson = info.myGson();
        switch (requestId) {
            //新消息
            case 0:
                NewsMessage message = gson.fromJson(retDetail,NewsMessage.class);
                if(message.getCode()==200){
                    int newMessage = message.getData().getNewMessage();
                    if(newMessage!=0){
                        mTvDot.setText(""+newMessage);
                        mTvDot.setVisibility(View.VISIBLE);
                    }
                }else{
                    mTvDot.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }
}
