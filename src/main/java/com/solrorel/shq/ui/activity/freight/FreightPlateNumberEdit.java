/*
 * Lets the user pick a plate-number prefix in two steps. A GET request fills a province list,
 * tapping a province loads its values into a city list, and tapping a city opens
 * FreightPlateNumberEditQure with the province name and city joined. provice is shared by the two
 * adapter callbacks, so a city tap uses the last province tapped, or the first one loaded if none
 * was tapped. A broadcast receiver closes this screen once the next screen broadcasts the finished
 * plate.
 */
package com.solrorel.shq.ui.activity.freight;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.freight.FreightPlateNumberEditCityAdapter;
import com.solrorel.shq.adapter.freight.FreightPlateNumberEditProviceAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.freight.FreightPlateNumberEditBean;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

public class FreightPlateNumberEdit extends BaseActivity implements View.OnClickListener, FreightPlateNumberEditCityAdapter.FreightCityListener, FreightPlateNumberEditProviceAdapter.FreightProviceListener {

    RecyclerView recycler_provice;
    RecyclerView recycler_city;
    TextView tv_title;

    private FreightPlateNumberEditCityAdapter freightPlateNumberEditCityAdapter;
    private FreightPlateNumberEditProviceAdapter freightPlateNumberEditProviceAdapter;
    /**
     * Both start empty. provice is set by proviceListener or by the first entry of a successful
     * load; the extra built in cityListener uses the city parameter, not this field.
     */
    private String provice="",city ="";
    private PromptDialog promptDialog;
    private String url = "http://freight.example:20881/dictionary/getCarNoInfo";
    /**
     * Holds the loaded provinces. It is cleared and refilled on each successful response and
     * handed to the province adapter.
     */
    private List<FreightPlateNumberEditBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Stays null until the first onResume. The null check there keeps later resumes from
     * registering a second receiver.
     */
    private PlateNumberBroadcastReceiver plateNumberBroadcastReceiver = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_freight_plate_number_edit;
    }
    @Override
    protected void onResume() {
        super.onResume();
        if(plateNumberBroadcastReceiver==null){
            plateNumberBroadcastReceiver = new PlateNumberBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter("plateNumber");
            // Registered here but unregistered only in onDestroy, so it stays active while
            // FreightPlateNumberEditQure is in front and this activity is paused, which is when
            // the broadcast arrives.
            registerReceiver(plateNumberBroadcastReceiver,intentFilter);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(plateNumberBroadcastReceiver!=null){
            unregisterReceiver(plateNumberBroadcastReceiver);
        }
    }

    @Override
    protected void initView() {
        promptDialog = new PromptDialog(this);
        recycler_provice = (RecyclerView) findViewById(R.id.recycler_provice);
        recycler_city = (RecyclerView) findViewById(R.id.recycler_city);
        tv_title = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(this);

    }

    @Override
    protected void initData() {
        tv_title.setText("选择简称");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recycler_provice.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recycler_city.setLayoutManager(linearLayoutManager1);
        freightPlateNumberEditCityAdapter = new FreightPlateNumberEditCityAdapter();
        freightPlateNumberEditProviceAdapter = new FreightPlateNumberEditProviceAdapter();
        recycler_city.setAdapter(freightPlateNumberEditCityAdapter);
        recycler_provice.setAdapter(freightPlateNumberEditProviceAdapter);
        // Both adapters report taps back to this activity through cityListener and
        // proviceListener.
        freightPlateNumberEditCityAdapter.setFreightCityListener(this);
        freightPlateNumberEditProviceAdapter.setFreightProviceListener(this);
        // Runs only after both adapters exist, since the response handler feeds them.
        getProviceAndCity();
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.iv_back){
            finish();
        }
    }

    /**
     * Joins the current province name with the tapped city, so province "P" and city "c" give the
     * extra "Pc". It then opens the next screen to add the rest of the plate.
     */
    @Override
    public void cityListener(String city) {
        this.city = city;
        Intent intent = new Intent(this, FreightPlateNumberEditQure.class);
        intent.putExtra("plateNumber",provice+city);
        startActivity(intent);
    }

    /**
     * Shows the tapped province's values in the city list and keeps its name as the prefix for the
     * next city tap. A null entry leaves both unchanged.
     */
    @Override
    public void proviceListener(FreightPlateNumberEditBean.DataBean dataBean) {
        if(dataBean!=null&&!"".equals(dataBean)){
            if(freightPlateNumberEditCityAdapter!=null)
                freightPlateNumberEditCityAdapter.setCity(dataBean.getValues());
            provice = dataBean.getName();
        }
    }
    /* *
     * 获取 省份和城市
     * */
    private void getProviceAndCity() {
        promptDialog.showLoading("加载中...");
        // Call type 0 is what onExecuteSSuccess checks before parsing, so a response with any
        // other type is ignored.
        OkhttpHelper.getInstance().doGetRequest(0,url,responseHandler);

    }

    /**
     * Every outcome except download progress closes the loading dialog opened in
     * getProviceAndCity. Both kinds of failure show the same retry toast.
     */
    private ResponseHandler responseHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int errorType, String exception) throws Exception {
            ToastUtils.makeText(mContext,"网络连接失败，请重试！！！");
            promptDialog.dismiss();
        }

        @Override
        public void onExecuteFail(int errorType, String response) throws Exception {
            ToastUtils.makeText(mContext,"网络连接失败，请重试！！！");
            promptDialog.dismiss();
        }

        @Override
        public void onDownloading(int progress) throws Exception {

        }

        @Override
        public void onExecuteSSuccess(int callType, String response) throws Exception {
            LogUtils.e(" freightPlateNumberEdit :: ",response);
            promptDialog.dismiss();
            // Success is judged by two substring checks on the raw body, for "200" and for the
            // success message, before Gson parses it.
            if(callType==0&&response.contains("200")&&response.contains("操作成功")){
                FreightPlateNumberEditBean plateNumberBean = new Gson().fromJson(response, FreightPlateNumberEditBean.class);
                if(plateNumberBean!=null&&plateNumberBean.getData()!=null){
                    dataBeanList.clear();
                    dataBeanList.addAll(plateNumberBean.getData());
                    if(freightPlateNumberEditProviceAdapter!=null)
                    freightPlateNumberEditProviceAdapter.setPlateNumberBeanList(dataBeanList);
                    if(freightPlateNumberEditCityAdapter!=null)
                    freightPlateNumberEditCityAdapter.setCity(dataBeanList.get(0).getValues());
                    provice = dataBeanList.get(0).getName();
                    }
            }
        }
    });

     private class PlateNumberBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // FreightPlateNumberEditQure also finishes itself after sending this action, so both
            // plate screens close once a plate is confirmed.
            if("plateNumber".equals(intent.getAction())){
                FreightPlateNumberEdit.this.finish();
            }
        }
    }

}
