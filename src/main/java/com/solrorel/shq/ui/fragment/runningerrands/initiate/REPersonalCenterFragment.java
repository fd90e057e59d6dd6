/*
 * Shows the user's avatar, name and phone on a personal-centre screen and sends its entries to
 * other screens. onResume requests the profile by GET while no avatar URL is stored. The reply
 * arrives in onExecuteSSuccess, matched by request id 0, or in onExecuteFail, which only logs it.
 * Order-tab entries go through a callback copied from a static field when the instance is created,
 * so setOnPageViewCallBack must be called before this fragment is constructed.
 */
package com.solrorel.shq.ui.fragment.runningerrands.initiate;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.bean.myBean.HeadPortraitBean;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.ui.activity.fastShopping.FastShopCustomerServiceActivity;
import com.solrorel.shq.ui.activity.freight.MyBill;
import com.solrorel.shq.ui.activity.runningerrands.initiate.RECommonRouteActivity;
import com.solrorel.shq.ui.activity.runningerrands.initiate.REHelpActivity;
import com.solrorel.shq.ui.activity.runningerrands.initiate.REMyMessageActivity;
import com.solrorel.shq.utils.CircleImageView;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;

/**
 * 跑腿个人中心
 */
public class REPersonalCenterFragment extends BaseFragment implements CallBack {

  //头部控件
  TextView tvTitle;

    //图片名称电话
  CircleImageView ivHeadPortrait;
  TextView tvName;
  TextView tvMobile;
  LinearLayout llCommonRoute;

  /**
   * Starting empty makes the first onResume fetch the profile. A stored URL stops later fetches,
   * while an empty or failed result leaves a retry for the next resume.
   */
  private String headPortraitImagerUrl = "";  //头像
  private String name = "";
  private String mobile = "";

  /**
   * Shared by all instances and read only when an instance is created, into mCallBack below.
   */
  private static volatile REOrderCallBack onClickPageCallBack;
  /**
   * Copied at construction, so a callback set later is not seen by this instance.
   */
  private REOrderCallBack mCallBack=onClickPageCallBack;

  @Override
  protected void initView(View view) {
    tvTitle.setText("个人中心");
  }

  @Override
  public void onResume() {
    super.onResume();
    if(TextUtils.isEmpty(headPortraitImagerUrl)){
      getHeadPortrait();
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_re_personalcenter;
  }

  @Override
  protected void initData() {
  }

  /**
   * The order entries all send 1 as the first argument and the tab index, 0 to 4, as the second.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {             //返回点击事件
      case R.id.iv_back:
        getActivity().finish();
        break;
      case R.id.ll_Common_route:          //常用路线
        startActivity(new Intent(mContext, RECommonRouteActivity.class));
        break;                    //消息
      case R.id.ll_re_personalcenter_mymessage:
        Intent intent = new Intent(mContext, REMyMessageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);  //type: 0 跑腿端
        intent.putExtras(bundle);
        startActivity(intent);
        break;      //结算
      case R.id.ll_re_personalcenter_myrevenue:
        Intent intent1 = new Intent(mContext, MyBill.class);
        //type: 2 跑腿；
        intent1.putExtra("type", 2);
        startActivity(intent1);
        break;
        //全部
      case R.id.tv_re_personalcenter_all:
        mCallBack.onOrderListener(1,0);
        break;
      //待支付
      case R.id.ll_re_personalcenter_forthepayment:
        mCallBack.onOrderListener(1,1);
          break;
        //待接单
      case R.id.ll_re_personalcenter_runningerrandsnow:
        mCallBack.onOrderListener(1,2);
          break;
        //待取货
      case R.id.ll_re_personalcenter_forthegoods:
          mCallBack.onOrderListener(1,3);
          break;
        //待完成
      case R.id.ll_re_personalcenter_tocomplete:
        mCallBack.onOrderListener(1,4);
          break;
        //帮助
      case R.id.ll_re_personalcenter_help:
          Intent intent3 = new Intent(mContext, REHelpActivity.class);
          //type: 1 代表跑腿;
          intent3.putExtra("type",1);
          startActivity(intent3);
          break;
        //客服
      case R.id.ll_re_personalcenter_service:
        Intent intent4 = new Intent(mContext , FastShopCustomerServiceActivity.class);
        startActivity(intent4);
          break;
    }
  }

  @Override
  public void onExecuteFail(HttpInfo info) {
    try {
      // Only logs; the stored URL stays empty, so the next onResume requests the profile again.
      int retCode = info.getRetCode();
      String retDetail = info.getRetDetail();
      LogUtils.e(TAG, "retCode == " + retCode + ", retDetail == " + retDetail);
    }catch (Exception e){
      e.printStackTrace();
    }
  }

  @Override
  public void onExecuteSSuccess(HttpInfo info) {
    try {
      int requestId = info.getRequestId();
      String retDetail = info.getRetDetail();
      LogUtils.e(TAG, "requestId == " + requestId + ", retDetail == " + retDetail);
      Gson gson = info.myGson();
      // Id 0 is the one set in getHeadPortrait.
      switch (requestId) {
        case 0:
          // Only status 200 is used, and the fields come from the first user in the list. Any
          // exception, such as a missing data block or an empty list, is caught and printed.
          HeadPortraitBean headPortraitBean = gson.fromJson(retDetail, HeadPortraitBean.class);
          if(headPortraitBean.getStatus()==200){
            headPortraitImagerUrl = headPortraitBean.getData().getUsers().get(0).getUrl();
            name = headPortraitBean.getData().getUsers().get(0).getName();
            mobile = headPortraitBean.getData().getUsers().get(0).getPhoneNum();
            ImageLoader.loadImage(((BaseActivity)mContext).getImageLoader(),ivHeadPortrait, headPortraitImagerUrl, R.mipmap.logo);
          // If there is a name, it takes the top line and the phone goes beneath. With no name,
          // the phone takes the top line and the lower line is left unchanged. With neither, the
          // top line is cleared.
          if(name!=null&&!TextUtils.isEmpty(name)){
            tvName.setText(name);
            if(mobile !=null&&!TextUtils.isEmpty(mobile)){
              tvMobile.setText(mobile);
            }else{
              tvMobile.setText("");
            }
          }else if(mobile !=null&&!TextUtils.isEmpty(mobile)){
            tvName.setText(mobile);
          }else{
            tvName.setText("");
          }
          }
          break;
      }
    }catch (Exception e){
      e.printStackTrace();
    }
  }
  //显示部分隐藏的手机号
  private void isEmptyMobile(String mobile) {
    // Masks the characters at indices 3 to 6, four in all, and writes the result with a Tel:
    // prefix into the name view, so 12345678901 becomes 123****8901. Strings of six characters or
    // fewer leave the view unchanged.
    if(!TextUtils.isEmpty(mobile)&&mobile.length()>6){
      StringBuilder builder=new StringBuilder();
      for(int i=0;i<mobile.length();i++){
        char temp=mobile.charAt(i);
        if(i>=3&&i<=6){
          builder.append('*');
        }else{
          builder.append(temp);
        }
      }
      tvName.setText("Tel:"+builder.toString());
    }
  }

  /**
   * Must run before an instance is created, because each instance copies the field only once.
   */
  public static void setOnPageViewCallBack(REOrderCallBack callBack){
    onClickPageCallBack=callBack;
  }

  private void getHeadPortrait() {
    // The login seq is appended to the strs query parameter as it is.
    String url = "http://api.example:60/rest/user/findBySeqs?strs=" + LoginUtil.getSeq(mContext);
    LogUtils.e(TAG, "url == " + url);
    // Request id 0 sends the reply to the matching case in onExecuteSSuccess, and passing this
    // makes this fragment the receiver of both callbacks.
    HttpInfo httpInfo = HttpInfo.Builder().setUrl(url).setRequesParamsType(RequestType.GET_URL).setRequestId(0).setGson(getMyGson()).setRequestTag("personalcentergetheadportrait").build();
    OkHttpUtil okHttpUtil = OkHttpUtil.Builder().build();
    okHttpUtil.doAsync(httpInfo, this);
  }

  /**
   * Receives order-list requests from this screen; index is the tab to open.
   */
  public interface REOrderCallBack{
    void onOrderListener(int type,int index);
  }

}
