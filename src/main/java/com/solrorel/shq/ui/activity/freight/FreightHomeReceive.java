package com.solrorel.shq.ui.activity.freight;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.AppContext;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.freight.FreightVehicleRoot;
import com.solrorel.shq.bean.freight.NewsMessage;
import com.solrorel.shq.bean.myBean.HeadPortraitBean;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.ui.fragment.freight.FreightAnnouncement;
import com.solrorel.shq.ui.fragment.freight.FreightInTheOrder;
import com.solrorel.shq.ui.fragment.freight.FreightOrderForm;
import com.solrorel.shq.ui.fragment.freight.FreightOrderReceivingMe;
import com.solrorel.shq.ui.fragment.freight.FreightSupplyOfGoods;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class FreightHomeReceive extends BaseActivity{
    private MyAadapter adapter;
    private List<Fragment> list=new ArrayList<>();
    private boolean isOnClicking=true;
    @BindView(R.id.freighr_receive_vp)
    ViewPager Frv;
    @BindView(R.id.dd5)
    ImageView dd5;
    @BindView(R.id.imageviewSupplyOfGoods)
    ImageView imageview1;
    @BindView(R.id.imageviewOrderForm)
    ImageView imageview2;
    @BindView(R.id.imageviewAnnouncement)
    ImageView imageview3;
    @BindView(R.id.imageviewOrderReceivingMe)
    ImageView imageview4;
    @BindView(R.id.nav_tv_dot)
    TextView mTvDot;//消息红点
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.tvSupplyOfGoods)
    TextView tv1;
    @BindView(R.id. tvOrderForm)
    TextView tv2;
    @BindView(R.id.tvAnnouncement)
    TextView tv3;
    @BindView(R.id.tvOrderReceivingMe)
    TextView tv4;
    @BindView(R.id.InTheOrder)
    RelativeLayout ito;
    @BindView(R.id.SupplyOfGoods)
    RelativeLayout SupplyOfGoods;
    @BindView(R.id.OrderForm)
    RelativeLayout OrderForm;
    @BindView(R.id.Announcement)
    RelativeLayout Announcement;
    @BindView(R.id.OrderReceivingMe)
    RelativeLayout OrderReceivingMe;
    private SharedPreferences sharedPreferences;
    private String money;
    private int date;
    private int month;
    private String mImagerUrl;
    @Override
    protected int getLayoutId() {
        return (R.layout.activity_freighthomereceive);
    }

    @Override
    protected void initView() {
        setLintener();
    }

    @Override
    protected void initData() {
        list.add(new FreightSupplyOfGoods());
        list.add(new FreightOrderForm());
        list.add(new FreightInTheOrder());
        list.add(new FreightAnnouncement());
        list.add(new FreightOrderReceivingMe());
        adapter = new MyAadapter(getSupportFragmentManager(),list);
        Frv.setAdapter(adapter);
        //获取头像
        if (LoginUtil.getIsLogin()){
            String url1="http://imq.freight.example:60/rest/user/findBySeqs?strs"+"="+LoginUtil.getSeq(mContext);
            OkhttpHelper.getInstance().doGetRequest(1,url1,handler);
        }else {
            Intent intent = new Intent(mContext,LoginActivity.class);
            startActivity(intent);
        }

        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        months = c.get(Calendar.MONTH);//获取当前月份
        dates = c.get(Calendar.DATE);//获取当前月份的日期号码
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
        second = c.get(Calendar.SECOND);
        getSahrePreference();
        System.out.println("-------"+month+date+"----"+money);

        //清空车辆类型价格
        if (dates!=date){//当前日期与存储的日期不同时
            removeSharedPreference();
        }else if (months!=month){//日期相同时 还要判断月份 与存储的月份不同时也会进入清空
            removeSharedPreference();
        }


        //获取车辆类型
        String mUrlCar="http://wl.freight.example:21881/carTypes/types?cityCode="+"";
        OkhttpHelper.getInstance().doGetRequest(0,mUrlCar,handler);
        String myUrlH="http://wl.freight.example:24881/users/statisticsMessage?seq="+LoginUtil.getSeq(mContext)+"&msgType="+2001;
        OkhttpHelper.getInstance().doGetRequest(2,myUrlH,handler);
    }
    public class MyAadapter extends FragmentPagerAdapter {
        List<Fragment> list;
        public MyAadapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.list=list;


        }
        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }
        @Override
        public int getCount() {
            return list.size();
        }
    }
    private void setLintener() {
        Frv.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position){
                    case 0:
                        Frv.setCurrentItem(0);
                        imageview1.setImageResource(R.mipmap.goodstr);
                        tv1.setTextColor(Color.parseColor("#ED787A"));
                        imageview2.setImageResource(R.mipmap.oeder);
                        tv2.setTextColor(Color.parseColor("#9D9D9D"));
                        imageview3.setImageResource(R.mipmap.notice);
                        tv3.setTextColor(Color.parseColor("#9D9D9D"));
                        imageview4.setImageResource(R.mipmap.driver);
                        tv4.setTextColor(Color.parseColor("#9D9D9D"));
                        dd5.setImageResource(R.mipmap.working);
                        textView5.setTextColor(Color.parseColor("#9D9D9D"));
                        break;
                    case 1:
                        Frv.setCurrentItem(1);
                        imageview1.setImageResource(R.mipmap.goods);
                        tv1.setTextColor(Color.parseColor("#9D9D9D"));
                        imageview2.setImageResource(R.mipmap.oedertr);
                        tv2.setTextColor(Color.parseColor("#ED787A"));
                        imageview3.setImageResource(R.mipmap.notice);
                        tv3.setTextColor(Color.parseColor("#9D9D9D"));
                        imageview4.setImageResource(R.mipmap.driver);
                        tv4.setTextColor(Color.parseColor("#9D9D9D"));
                        dd5.setImageResource(R.mipmap.working);
                        textView5.setTextColor(Color.parseColor("#9D9D9D"));
                        break;
                    case 2:
                        Frv.setCurrentItem(2);
                        imageview1.setImageResource(R.mipmap.goods);
                        tv1.setTextColor(Color.parseColor("#9D9D9D"));
                        imageview2.setImageResource(R.mipmap.oeder);
                        tv2.setTextColor(Color.parseColor("#9D9D9D"));
                        imageview3.setImageResource(R.mipmap.notice);
                        tv3.setTextColor(Color.parseColor("#9D9D9D"));
                        imageview4.setImageResource(R.mipmap.driver);
                        tv4.setTextColor(Color.parseColor("#9D9D9D"));
                        dd5.setImageResource(R.mipmap.workingtr);
                        textView5.setTextColor(Color.parseColor("#ED787A"));
                        break;
                    case 3:
                        Frv.setCurrentItem(3);
                        mTvDot.setVisibility(View.GONE);
                        imageview1.setImageResource(R.mipmap.goods);
                        tv1.setTextColor(Color.parseColor("#9D9D9D"));
                        imageview2.setImageResource(R.mipmap.oeder);
                        tv2.setTextColor(Color.parseColor("#9D9D9D"));
                        imageview3.setImageResource(R.mipmap.noticetr);
                        tv3.setTextColor(Color.parseColor("#ED787A"));
                        imageview4.setImageResource(R.mipmap.driver);
                        tv4.setTextColor(Color.parseColor("#9D9D9D"));
                        dd5.setImageResource(R.mipmap.working);
                        textView5.setTextColor(Color.parseColor("#9D9D9D"));
                        break;
                    case 4:
                        Frv.setCurrentItem(4);
                        imageview1.setImageResource(R.mipmap.goods);
                        tv1.setTextColor(Color.parseColor("#9D9D9D"));
                        imageview2.setImageResource(R.mipmap.oeder);
                        tv2.setTextColor(Color.parseColor("#9D9D9D"));
                        imageview3.setImageResource(R.mipmap.notice);
                        tv3.setTextColor(Color.parseColor("#9D9D9D"));
                        imageview4.setImageResource(R.mipmap.drivertr);
                        tv4.setTextColor(Color.parseColor("#ED787A"));
                        dd5.setImageResource(R.mipmap.working);
                        textView5.setTextColor(Color.parseColor("#9D9D9D"));
                        break;


                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /*
    *控件的点击事件
    *
    * */
    @OnClick({R.id.SupplyOfGoods,R.id.OrderForm,R.id.Announcement,R.id.OrderReceivingMe,R.id.InTheOrder})
    public void onViewClicked(View view){
        switch (view.getId()) {
            case R.id.SupplyOfGoods://供货商
                Frv.setCurrentItem(0);
                imageview1.setImageResource(R.mipmap.goodstr);
                tv1.setTextColor(Color.parseColor("#ED787A"));
                imageview2.setImageResource(R.mipmap.oeder);
                tv2.setTextColor(Color.parseColor("#9D9D9D"));
                imageview3.setImageResource(R.mipmap.notice);
                tv3.setTextColor(Color.parseColor("#9D9D9D"));
                imageview4.setImageResource(R.mipmap.driver);
                tv4.setTextColor(Color.parseColor("#9D9D9D"));
                dd5.setImageResource(R.mipmap.working);
                textView5.setTextColor(Color.parseColor("#9D9D9D"));
                break;
            case R.id.OrderForm://货单
                Frv.setCurrentItem(1);
                imageview1.setImageResource(R.mipmap.goods);
                tv1.setTextColor(Color.parseColor("#9D9D9D"));
                imageview2.setImageResource(R.mipmap.oedertr);
                tv2.setTextColor(Color.parseColor("#ED787A"));
                imageview3.setImageResource(R.mipmap.notice);
                tv3.setTextColor(Color.parseColor("#9D9D9D"));
                imageview4.setImageResource(R.mipmap.driver);
                tv4.setTextColor(Color.parseColor("#9D9D9D"));
                dd5.setImageResource(R.mipmap.working);
                textView5.setTextColor(Color.parseColor("#9D9D9D"));
                break;
            case R.id.InTheOrder://在单中
                Frv.setCurrentItem(2);
                imageview1.setImageResource(R.mipmap.goods);
                tv1.setTextColor(Color.parseColor("#9D9D9D"));
                imageview2.setImageResource(R.mipmap.oeder);
                tv2.setTextColor(Color.parseColor("#9D9D9D"));
                imageview3.setImageResource(R.mipmap.notice);
                tv3.setTextColor(Color.parseColor("#9D9D9D"));
                imageview4.setImageResource(R.mipmap.driver);
                tv4.setTextColor(Color.parseColor("#9D9D9D"));
                dd5.setImageResource(R.mipmap.workingtr);
                textView5.setTextColor(Color.parseColor("#ED787A"));
                break;
            case R.id.Announcement://通知
                Frv.setCurrentItem(3);
                mTvDot.setVisibility(View.GONE);
                imageview1.setImageResource(R.mipmap.goods);
                tv1.setTextColor(Color.parseColor("#9D9D9D"));
                imageview2.setImageResource(R.mipmap.oeder);
                tv2.setTextColor(Color.parseColor("#9D9D9D"));
                imageview3.setImageResource(R.mipmap.noticetr);
                tv3.setTextColor(Color.parseColor("#ED787A"));
                imageview4.setImageResource(R.mipmap.driver);
                tv4.setTextColor(Color.parseColor("#9D9D9D"));
                dd5.setImageResource(R.mipmap.working);
                textView5.setTextColor(Color.parseColor("#9D9D9D"));
                break;
            case R.id.OrderReceivingMe://接货员
                Frv.setCurrentItem(4);
                imageview1.setImageResource(R.mipmap.goods);
                tv1.setTextColor(Color.parseColor("#9D9D9D"));
                imageview2.setImageResource(R.mipmap.oeder);
                tv2.setTextColor(Color.parseColor("#9D9D9D"));
                imageview3.setImageResource(R.mipmap.notice);
                tv3.setTextColor(Color.parseColor("#9D9D9D"));
                imageview4.setImageResource(R.mipmap.drivertr);
                tv4.setTextColor(Color.parseColor("#ED787A"));
                dd5.setImageResource(R.mipmap.working);
                textView5.setTextColor(Color.parseColor("#9D9D9D"));
                break;

        }
    }
    private void upDataMes() {
        Map<String,Object> map = new HashMap<>();
        map.put("seq",LoginUtil.getSeq(mContext));
        map.put("msgType",2001);
        String toJson = getMyGson().toJson(map);
        OkhttpHelper.getInstance().postString(4,"http://wl.freight.example:24881/users/updateMsg",toJson,handler);
    }
    private ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestId, String error) {
            switch (requestId){
                case 1:
                    break;
                case 2:
                    isOnClicking=true;
                    ToastUtils.makeText(mContext,"网络连接出错！");
                    break;
                case 3:
                case 4:
                    promptDialog.dismiss();
                    ToastUtils.makeText(mContext,"网络连接出错！");
                    break;
                case 5:
                    break;
                case 99:
                    break;
                case 0:
                    break;
            }

        }

        @Override
        public void onExecuteFail(int requestId, String error) {
            switch (requestId){
                case 1:
                    ToastUtils.makeText(mContext,"获取头像失败！");
                    break;
                case 2:
                    isOnClicking=true;
                    ToastUtils.makeText(mContext,"网络连接出错！");
                    break;
                case 3:
                case 4:
                    promptDialog.dismiss();
                    ToastUtils.makeText(mContext,"网络连接出错！");
                    break;
                case 5:
                    break;
                case 99:
                    ToastUtils.makeText(mContext,"暂未开放");
                    break;
                case 0:
                    break;
            }

        }

        @Override
        public void onDownloading(int pregross) {

        }

        @Override
        public void onExecuteSSuccess(int requestId, String result) {
            Gson myGson = getMyGson();
            switch (requestId){
                case 1:
                    //获取头像
                    try{
                        LogUtils.e("-----获取用户头像result----", "result="+result);
                        HeadPortraitBean bean = myGson.fromJson(result, HeadPortraitBean.class);
                        if (bean.getStatus()==200){
                            mImagerUrl=bean.getData().getUsers().get(0).getUrl();
                            AppContext.setmImagerUrl(mImagerUrl);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    break;
                case 2:
                    NewsMessage newsMessage = myGson.fromJson(result, NewsMessage.class);
                    if (newsMessage.getCode()==200){
                        if (newsMessage.getData().getNewMessage()!=0){
                            mTvDot.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 4:
                    break;
                case 5:
                    break;
                case 99:
                    break;
                case 0:
                    System.out.println("----------"+result);
                    FreightVehicleRoot vehicleRoot = myGson.fromJson(result, FreightVehicleRoot.class);
                    if (vehicleRoot.getCode()==200&&vehicleRoot.getData()!=null){
                        SharedPreferences itcast = getSharedPreferences("VEHICLE", MODE_PRIVATE);
                        SharedPreferences.Editor edit = itcast.edit();
                        edit.putString("result",result);
                        edit.commit();
                    }
                    break;
            }

        }
    });
    private  int year,hour,minute,second;
    private int dates;
    private int months;

    /*
    * 清空SharePreference当中的值
    * */
    public void removeSharedPreference() {
        sharedPreferences = getSharedPreferences("itcast", MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.remove("money");
        edit.remove("month");
        edit.remove("date");
        edit.commit();
    }
     /*
    * 提取SharePreference当中的值
    * */
    public void getSahrePreference(){
        sharedPreferences = getSharedPreferences("itcast", MODE_PRIVATE);
        money = sharedPreferences.getString("money", "");
        month = sharedPreferences.getInt("month", 0);
        date = sharedPreferences.getInt("date", 0);
    }


}
