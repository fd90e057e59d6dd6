/*
 * Lets the user pick a vehicle type for a freight order and returns the choice to the calling
 * activity. getVehicleType loads the types for cityid into the list, starting from a preset city
 * code, and pull-to-refresh calls it again. The title's right text opens a province and city
 * picker whose result replaces cityid and reloads the list. Tapping an item puts the chosen type's
 * id, description, load and cargo space into the result and finishes. A successful non-empty load
 * also replaces the contents of the static FreightConstant.cachelist.
 */
package com.solrorel.shq.ui.activity.freight;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.freight.FreightPlaceAnOrderAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.freight.FreightVehicleTypeBean;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.inters.job.JobPutIntInterface;
import com.solrorel.shq.ui.activity.job.homepage.JobProvince_cityActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.freight.FreightConstant;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONObject;

public class FreightCarType extends BaseActivity implements  ErrorLoadingView.ErrorLoadingCallBack , RecyclerRefreshLayout.SuperRefreshLayoutListener{

    @BindView(R.id.mRefreshLayout)
    RecyclerRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
  @BindView(R.id.tv_right_text)
    TextView tvRightText;

    @BindView(R.id.mErrorLoadingView)
    ErrorLoadingView mErrorLoadingView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Used only as the log tag.
     */
    private String TAG = "FreightPlaceAnOrderFragment";

    private FreightPlaceAnOrderAdapter adapter;
    /**
     * Last parsed response; the item click indexes into its data list, so it relies on the adapter
     * holding that same list in the same order.
     */
    private FreightVehicleTypeBean vehicleTypeBean;

    /**
     * Names and ids picked in the city picker; cityid starts with a preset code used for the first
     * load.
     */
    private String Province = "",city = "",town = "",Provinceid,cityid = "124621",townid; //选择的省市县信息

    @Override
    protected void initView() {
        tvRightText.setText("广州市");
        tvRightText.setVisibility(View.VISIBLE);

        promptDialog = new PromptDialog(this);
        mErrorLoadingView.setErrorLoadingCallBack(this);
        tvTitle.setText("下单");

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);//添加样式(垂直的recycler)
        adapter = new FreightPlaceAnOrderAdapter(mContext);
        mRecyclerView.setAdapter(adapter);
        // Load-more is enabled, but onLoadMore only logs, so it loads nothing.
        mRefreshLayout.setCanLoadMore(true);
        mRefreshLayout.setSuperRefreshLayoutListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.red, R.color.orange, R.color.green, R.color.blue);

        adapter.setInterface(new JobPutIntInterface() {
            @Override
            public void onClickItemListener(int i) {
                // The position i from the adapter is used directly as an index into
                // vehicleTypeBean's data.
                Intent intent=new Intent();
                //========================车型id=========================
                intent.putExtra("carTypeId", vehicleTypeBean.getData().get(i).getTypeId());
                //========================车辆描述=========================
                intent.putExtra("carTypeIdDesc", vehicleTypeBean.getData().get(i).getCarTypeIdDesc());
                //========================载重=========================
                intent.putExtra("carLoad", vehicleTypeBean.getData().get(i).getCarLoad());
                //========================体积=========================
                intent.putExtra("cargoSpace", vehicleTypeBean.getData().get(i).getCargoSpace());
                // The result must be set before finish() so the caller's onActivityResult gets
                // these four extras.
                setResult(RESULT_OK,intent);
                System.out.println("----------"+vehicleTypeBean.getData().get(i).getTypeId()
                        +";"+vehicleTypeBean.getData().get(i).getCarTypeIdDesc()+";"+vehicleTypeBean.getData().get(i).getCargoSpace());
                finish();
            }
        });
    }

    @Override
    protected void initData() {

        getVehicleType();
    }

    private void getVehicleType(){
        // Each load shows the loading dialog and hides the error view; every handler callback
        // except onDownloading dismisses the dialog and ends the refresh.
        promptDialog.showLoading("加载中...");
        mErrorLoadingView.showMessage(ErrorLoadingView.HIDE_LAYOUT);
        // Request id 0 is the only id this screen sends and the only one the success branch
        // handles.
        String url = "http://wl.example:21881/carTypes/carChoose?cityCode=" + cityid;
        LogUtils.e(TAG, "url ==" + url);
        OkhttpHelper.getInstance().doGetRequest(0, url,handler);
    }

    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestId, String str) {
            // Both failure callbacks act the same way: toast, switch the error view to the
            // data-error state, and keep the current list.
            try {
                promptDialog.dismiss();
                mRefreshLayout.onComplete();
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
                mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int requestId, String str) {
            try {
                promptDialog.dismiss();
                mRefreshLayout.onComplete();
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
                mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        @Override
        public void onDownloading(int requestId) {

        }

        @Override
        public void onExecuteSSuccess(int requestId, String result) {
            try {
                LogUtils.e(TAG, "requestId == " + requestId + ", result == " + result);
                promptDialog.dismiss();
                mRefreshLayout.onComplete();

                if(requestId == 0) {

                    vehicleTypeBean = new Gson().fromJson(result, FreightVehicleTypeBean.class);

                    // Code 200 with items replaces both the adapter and the cache; code 200 with
                    // no items only shows the empty-list view; code 500 shows it without touching
                    // the list; any other code refills the adapter from data and toasts the
                    // server's codeDesc.
                    if (vehicleTypeBean.getCode() == 200) {
                        if (vehicleTypeBean.getData().size() > 0) {
                            mErrorLoadingView.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                            adapter.clear();
                            FreightConstant.cachelist.clear();
                            FreightConstant.cachelist.addAll(vehicleTypeBean.getData());
                            adapter.addAll(vehicleTypeBean.getData());
                        } else {
                            mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                        }
                    } else if (vehicleTypeBean.getCode() == 500) {
                        mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                    } else {
                        adapter.clear();
                        adapter.addAll(vehicleTypeBean.getData());
                        mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                        // The raw JSON is parsed again to read codeDesc; if the key is missing
                        // getString throws and the catch below only prints the trace.
                        JSONObject jsonObject = new JSONObject(result);
                        String codeDesc = jsonObject.getString("codeDesc");
                        ToastUtils.makeText(mContext, codeDesc);
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    });
    private PromptDialog promptDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_freight_place_an_order;
    }

    /**
     * The error view's callback is empty, so tapping the error view does not retry.
     */
    @Override
    public void OnClickListener() {

    }
//==================刷新回调=======================
    @Override
    public void onRefreshing() {

        // Pull-to-refresh reloads with the current cityid.
        getVehicleType();
    }
//==================刷新加载更多=======================
    @Override
    public void onLoadMore() {
        LogUtils.e(TAG, "=======onLoadMore===========");

    }

    @OnClick({ R.id.iv_back,R.id.tv_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_right_text:
                Intent intent = new Intent(this, JobProvince_cityActivity.class);
                // Request code 100 starts the city picker, but onActivityResult does not check it.
                startActivityForResult(intent, 100);
                break;

        }
    }

    //==================界面跳转和返回回调=======================
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any OK result is read as a picker result, with all six extras replacing the stored
        // province, city and town values.
        if (resultCode == RESULT_OK){

            Province=data.getStringExtra("Province");
            city=data.getStringExtra("city");
            town=data.getStringExtra("town");

            Provinceid=data.getStringExtra("Provinceid");
            cityid=data.getStringExtra("cityid");
            townid=data.getStringExtra("townid");

            LogUtils.e(TAG, "Province ==" + Province);
            LogUtils.e(TAG, "city ==" + city);
            LogUtils.e(TAG, "town ==" + town);
            LogUtils.e(TAG, "Provinceid ==" + Provinceid);
            LogUtils.e(TAG, "cityid ==" + cityid);
            LogUtils.e(TAG, "townid ==" + townid);

            LogUtils.e(TAG, "tvRightText ==" + tvRightText);
            // The label shows the picked city name before the list is reloaded for the new cityid.
            tvRightText.setText(city);
            getVehicleType();
        }

    }

}
