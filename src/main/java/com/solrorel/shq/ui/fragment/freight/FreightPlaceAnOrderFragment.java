/*
 * Shows the vehicle types for the chosen city, fetched with one GET request and tapped to start
 * entering an order. getVehicleType sends request id 0 from initData, from pull-to-refresh and
 * after a city is picked. The shared ResponseHandler callback dismisses the loading dialog and
 * stops the refresh, and on code 200 with data it fills both the adapter and the static
 * FreightConstant.cachelist. Tapping a row passes that type's id, description, load and cargo
 * space to FreightFillInTheOrderInformationActivity. The title bar's right text opens a city
 * picker with request code 100, and its result replaces cityid and the shown city name, then
 * reloads.
 */
package com.solrorel.shq.ui.fragment.freight;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.freight.FreightPlaceAnOrderAdapter;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.bean.freight.FreightVehicleTypeBean;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.inters.job.JobPutIntInterface;
import com.solrorel.shq.ui.activity.freight.user.FreightFillInTheOrderInformationActivity;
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

//货运的：下单的Fragment
public class FreightPlaceAnOrderFragment extends BaseFragment implements ErrorLoadingView.ErrorLoadingCallBack, RecyclerRefreshLayout.SuperRefreshLayoutListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    /**
     * Created in initView; every callback dismisses it, so a response arriving before initView
     * ends in the catch block.
     */
    private PromptDialog promptDialog;
    /**
     * Last parsed response; the row click listener indexes into its data by adapter position, so
     * it is read after every branch that replaces it.
     */
    private FreightVehicleTypeBean vehicleTypeBean;
    private FreightPlaceAnOrderAdapter adapter;
    private String TAG = "FreightPlaceAnOrderFragment";
    /**
     * Each callback body is wrapped in try/catch, so any exception there, including one from a
     * null view or a bad response body, is printed instead of thrown.
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestId, String message) {
            // Dismisses the dialog, stops the refresh and shows a toast. The error view is not
            // changed here.
            try {
                promptDialog.dismiss();
                mRefreshLayout.onComplete();
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onExecuteFail(int requestId, String message) {
            try {
                // Unlike onOkhttpFail, this path also switches the error view to the data error
                // state.
                promptDialog.dismiss();
                mRefreshLayout.onComplete();
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
                mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteSSuccess(int requestId, String message) {
            try {
                LogUtils.e(TAG, "requestId == " + requestId + ", result == " + message);
                promptDialog.dismiss();
                mRefreshLayout.onComplete();
                // The dialog and refresh are finished for every request id, but only id 0, the one
                // getVehicleType sends, is parsed.
                if (requestId == 0) {
                    vehicleTypeBean = new Gson().fromJson(message, FreightVehicleTypeBean.class);
                    // Code 200 with rows replaces the list and the cache; code 200 with no rows or
                    // code 500 shows the list error view and keeps the old rows. Any other code
                    // loads whatever data came back and shows the server's codeDesc as a toast.
                    if (vehicleTypeBean.getCode() == 200) {
                        if (vehicleTypeBean.getData().size() > 0) {
                            mErrorLoadingView.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                            adapter.clear();
                            // The cache is cleared first so it holds only the latest city's types
                            // rather than growing with each refresh.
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
                        // getString throws JSONException if codeDesc is missing; the outer catch
                        // then shows the data error view.
                        JSONObject jsonObject = new JSONObject(message);
                        String msg = jsonObject.getString("codeDesc");
                        ToastUtils.makeText(getActivity(), msg);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                // Reached on any parse or access failure, such as an unparsable body, leaving the
                // list as it was.
                mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
            }
        }

        @Override
        public void onDownloading(int progress) {

        }
    });
    /**
     * Set from the city picker result and only logged here.
     */
    private String Provinceid, townid;
    @BindView(R.id.ev_fragment_publish_order)
    ErrorLoadingView mErrorLoadingView;
    @BindView(R.id.rv_freight_vehicle_type)
    RecyclerView mRecyclerView;
    @BindView(R.id.rrv_freight_vehicle_type)
    RecyclerRefreshLayout mRefreshLayout;
    /**
     * cityCode sent until the picker returns one; the label set in initView is a separate value,
     * so changing one does not change the other.
     */
    private String cityid = "124621";
    private String Province = "";
    private String city = "";
    private String town = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_freight_place_an_order;
    }

    @Override
    protected void initView(View view) {
        tvRightText.setText("广州市");
        tvRightText.setVisibility(View.VISIBLE);
        promptDialog = new PromptDialog(getActivity());
        mErrorLoadingView.setErrorLoadingCallBack(this);
        tvTitle.setText("下单");
        LinearLayoutManager manager = new LinearLayoutManager(mContext);//布局管理器
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        adapter = new FreightPlaceAnOrderAdapter(mContext);
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setCanLoadMore(true);
        mRefreshLayout.setSuperRefreshLayoutListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.red, R.color.orange, R.color.green, R.color.blue);
        // position comes from the adapter and is used directly as an index into vehicleTypeBean's
        // data.
        adapter.setInterface(new JobPutIntInterface() {
            @Override
            public void onClickItemListener(int position) {
                Intent intent = new Intent(getActivity(), FreightFillInTheOrderInformationActivity.class);
                intent.putExtra("carTypeId", vehicleTypeBean.getData().get(position).getTypeId());//车型id
                intent.putExtra("carTypeIdDesc", vehicleTypeBean.getData().get(position).getCarTypeIdDesc());
                intent.putExtra("carLoad", vehicleTypeBean.getData().get(position).getCarLoad());

                intent.putExtra("cargoSpace", vehicleTypeBean.getData().get(position).getCargoSpace());

                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        getVehicleType();
    }

    private void getVehicleType() {
        // The dialog is shown before the request and dismissed by each callback, and the error
        // view is hidden so a previous error does not stay over the reload.
        promptDialog.showLoading("加载中...");
        mErrorLoadingView.showMessage(ErrorLoadingView.HIDE_LAYOUT);
        String url = "http://freight.example:21881/carTypes/carChoose?cityCode=" + cityid;
        LogUtils.e(TAG, "url ==" + url);
        OkhttpHelper.getInstance().doGetRequest(0, url, handler);
    }

    @Override
    public void OnClickListener() {

    }

    @Override
    public void onRefreshing() {
        getVehicleType();
    }

    @Override
    public void onLoadMore() {
        LogUtils.e(TAG, "=======onLoadMore===========");
    }

    @OnClick({R.id.iv_back, R.id.tv_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back finishes the host activity rather than popping the fragment.
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_right_text:
                // Request code 100 starts the city picker, but onActivityResult does not check it.
                startActivityForResult(new Intent(getActivity(), JobProvince_cityActivity.class), 100);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so any RESULT_OK result delivered to this fragment is read
        // as a city pick, and the list is reloaded for the new cityid.
        if (resultCode == Activity.RESULT_OK) {
            Province = data.getStringExtra("Province");
            city = data.getStringExtra("city");
            town = data.getStringExtra("town");
            Provinceid = data.getStringExtra("Provinceid");
            cityid = data.getStringExtra("cityid");
            townid = data.getStringExtra("townid");
            LogUtils.e(TAG, "Province ==" + Province);
            LogUtils.e(TAG, "city ==" + city);
            LogUtils.e(TAG, "town ==" + town);
            LogUtils.e(TAG, "Provinceid ==" + Provinceid);
            LogUtils.e(TAG, "cityid ==" + cityid);
            LogUtils.e(TAG, "townid ==" + townid);
            LogUtils.e(TAG, "tvRightText ==" + tvRightText);
            tvRightText.setText(city);
            getVehicleType();
        }
    }
}
