/*
 * Shows the public-service tiles, each backed by one entry of a category list loaded from a fixed
 * menu URL. getData hides the body and sends GET request 0. The shared handler parses the reply
 * into mData and caches it under "qiTa_mClassifyBean", or falls back to that cache when the
 * request or the parsing fails. A tap maps its tile to a list index and opens ShopListActivity for
 * that entry's item code and name, and the error view's retry reruns getData.
 */
package com.solrorel.shq.ui.fragment.classify;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.bean.myBean.ClassifyBean;
import com.solrorel.shq.cache.CacheManager;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.map.ShopListActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.widget.ErrorLoadingView;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 其他
 */

public class QitaFragment extends BaseFragment implements ErrorLoadingView.ErrorLoadingCallBack{

    @BindView(R.id.ll_wuye)
    RelativeLayout llWuye;
    @BindView(R.id.ll_xuexiao)
    RelativeLayout llXuexiao;
    @BindView(R.id.ll_yiyuan)
    RelativeLayout llYiyuan;
    @BindView(R.id.ll_gongan)
    RelativeLayout llGongan;
    @BindView(R.id.ll_baoan)
    RelativeLayout llBaoan;
    @BindView(R.id.ll_zhengwu)
    RelativeLayout llZhengwu;
    @BindView(R.id.ll_zhouwei)
    RelativeLayout llZhouwei;
    @BindView(R.id.ll_yinghang)
    RelativeLayout llYinghang;
    @BindView(R.id.ProgressBar)
    ProgressBar ProgressBar;
    @BindView(R.id.boyQita)
    ScrollView boyQita;
    @BindView(R.id.errorloadingview)
    ErrorLoadingView errorloadingview;
    /**
     * Set by a status-200 reply or by the cache; while it is null, taps return early.
     */
    private List<ClassifyBean.DataBean> mData;
    /**
     * Result of the last cache write, used only in a log line.
     */
    private boolean cacheSaved;

    @Override
    protected void initView(View view) {
        // Wires the error view's retry button to OnClickListener below.
        errorloadingview.setErrorLoadingCallBack(this);


    }

    @Override
    protected void initData() {

        getData();
    }
    private void getData() {
        ProgressBar.setVisibility(View.VISIBLE);
        errorloadingview.showMessage(ErrorLoadingView.HIDE_LAYOUT);
        // Hidden here on each load, so only a callback makes the body visible again.
        boyQita.setVisibility(View.GONE);
        String url= "http://menu.example:90/rest/menu/smaMenu.json?ITEM_CODE=2000";
        LogUtils.e("-----url其他单位------","url="+url);
        // Request id 0 is the only id the callbacks act on.
        OkhttpHelper.getInstance().doGetRequest(0,url,handler);
    }
    /**
     * Created with the fragment. Its callback reaches the bound views, so onDestroyView swaps it
     * out.
     */
    ResponseHandler handler=new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestId, String error) {
            // Network failure: show the body with any cached list and toast, without the
            // data-error layout.
            if (requestId==0){
                ProgressBar.setVisibility(View.GONE);
                boyQita.setVisibility(View.VISIBLE);
                ClassifyBean  mClassifyBean=(ClassifyBean)CacheManager.readObject(getActivity(),"qiTa_mClassifyBean");
                if (mClassifyBean!=null){
                    LogUtils.e(TAG,"mData==="+ mClassifyBean.getData().toString());
                    mData = mClassifyBean.getData();
                }
                ToastUtils.makeText(mContext,"网络连接失败，请检查网络状态");
            }
        }

        @Override
        public void onExecuteFail(int msgId, String error) {
            if (msgId==0){
                ProgressBar.setVisibility(View.GONE);
                // Bad reply or parse failure: data-error layout plus cache fallback. With no
                // cache, mData keeps its old value.
                errorloadingview.showMessage(ErrorLoadingView.TYPE_DATAERROR);
                boyQita.setVisibility(View.VISIBLE);
                ClassifyBean  mClassifyBean=(ClassifyBean)CacheManager.readObject(getActivity(),"qiTa_mClassifyBean");
                if (mClassifyBean!=null){
                    mData = mClassifyBean.getData();
                    LogUtils.e(TAG,"mData==="+ mData.toString());

                }

            }
        }

        @Override
        public void onDownloading(int progress) {

        }

        @Override
        public void onExecuteSSuccess(int requestId, String result) {
            if (requestId==0){
                try {
                    ProgressBar.setVisibility(View.GONE);
                    boyQita.setVisibility(View.VISIBLE);
                    LogUtils.e("-----result其他单位------","result="+result);
                    Gson gson=new Gson();
                    ClassifyBean groupBean=gson.fromJson(result, ClassifyBean.class);
                    // Other statuses leave mData and the cache as they were and show no error.
                    if (groupBean.getStatus()==200){
                        mData = groupBean.getData();
                        // Written under the same key both failure paths read.
                        cacheSaved = CacheManager.saveObject(mContext, groupBean, "qiTa_mClassifyBean");
                        LogUtils.e(TAG,"b-===="+cacheSaved);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Routes any exception, including one from a null parse result, to the failure
                    // path above.
                    onExecuteFail(requestId, String.valueOf(e));
                }
            }
        }


    });
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qita;
    }

    @OnClick({R.id.ll_wuye, R.id.ll_xuexiao, R.id.ll_yiyuan, R.id.ll_gongan, R.id.ll_baoan,R.id.ll_zhengwu, R.id.ll_zhouwei, R.id.ll_yinghang})
    public void onViewClicked(View view) {
        // nothing to open until the category list has been loaded
        if (mData == null) {
            return;
        }
        // Tiles map to indexes 0 to 7 in layout order; a tile past the end of the list does nothing.
        try {
        switch (view.getId()) {
            case R.id.ll_wuye:
                // For example, ll_wuye passes shop type 2 with entry 0's item code and name.
                qiTa(2, mData.get(0).getITEM_CODE(),mData.get(0).getCN());
                break;
            case R.id.ll_xuexiao:
                qiTa(2, mData.get(1).getITEM_CODE(),mData.get(1).getCN());
                break;
            case R.id.ll_yiyuan:
                qiTa(2, mData.get(2).getITEM_CODE(),mData.get(2).getCN());
                break;
            case R.id.ll_gongan:
                qiTa(2, mData.get(3).getITEM_CODE(),mData.get(3).getCN());
                break;
            case R.id.ll_baoan:
                qiTa(2, mData.get(4).getITEM_CODE(),mData.get(4).getCN());
                break;
            case R.id.ll_zhengwu:
                qiTa(2, mData.get(5).getITEM_CODE(),mData.get(5).getCN());
                break;
            case R.id.ll_zhouwei:
                qiTa(2, mData.get(6).getITEM_CODE(),mData.get(6).getCN());
                break;
            case R.id.ll_yinghang:
                qiTa(2, mData.get(7).getITEM_CODE(),mData.get(7).getCN());
                break;
        }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
    /**
     * Launches the shop list in list mode 1 with the given type, item code and name as extras. A
     * launch failure is printed and otherwise ignored.
     */
    private void qiTa(int shopType, int itemCode,String typeName) {
        Intent intent = null;
        try {
            intent = new Intent(mContext, ShopListActivity.class);
            intent.putExtra("listOrSearchType", 1);
            intent.putExtra("shopType", shopType);
            intent.putExtra("item_code", itemCode);
            intent.putExtra("typeName",typeName);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    public void OnClickListener() {
        // Retry reruns the whole load, hiding the body and the error layout again.
        getData();
    }
    @Override
    public void onDestroyView() {
        // Points the handler's callback at the handler itself before the views are destroyed,
        // replacing the anonymous CallBack that touches them.
        handler.setmCallback(handler);
        super.onDestroyView();
    }
}
