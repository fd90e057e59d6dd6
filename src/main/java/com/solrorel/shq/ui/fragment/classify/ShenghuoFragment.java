/*
 * Shows a grid of living-service tiles backed by a menu list fetched over HTTP. initData calls
 * getData, which shows the progress bar, hides the content and sends a GET request. The
 * ResponseHandler callback then hides the progress bar, shows the content and fills mData from the
 * response or from the locally cached copy. A tile tap maps the clicked view to a fixed index in
 * mData and opens the search result screen with that entry's name. The error view's retry callback
 * runs getData again.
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
import com.solrorel.shq.ui.activity.perimeter.PerSeekResultActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.widget.ErrorLoadingView;

import java.util.List;

/**
 * 分类 生活
 */

public class ShenghuoFragment extends BaseFragment implements ErrorLoadingView.ErrorLoadingCallBack {

    ProgressBar ProgressBar;
    ErrorLoadingView errorloadingview;
    ScrollView boyShenghuo;
    RelativeLayout llKuaidi;
    RelativeLayout llJiazheng;
    RelativeLayout llZhufang;
    RelativeLayout llWeixiu;
    RelativeLayout llJiaoyu;
    RelativeLayout llDache;
    RelativeLayout llQiche;
    RelativeLayout llMeirong;
    RelativeLayout llCongwu;
    RelativeLayout llDazi;
    RelativeLayout llShangye;
    RelativeLayout llFuwu;
    /**
     * Result of the last cache write; it is set only after a successful response with status 200.
     */
    private boolean isCached;
    /**
     * Menu entries read by onViewClicked by position. It stays null until a response or the cache
     * supplies it, and a later failure keeps the last loaded list when no cache exists.
     */
    private List<ClassifyBean.DataBean> mData;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shenghuo;
    }

    @Override
    protected void initView(View view) {
        errorloadingview.setErrorLoadingCallBack(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Hides the error layout and content before each request, so a retry starts from the loading
     * state. Request type 0 is the apitype that every callback branch below checks.
     */
    private void getData() {
        ProgressBar.setVisibility(View.VISIBLE);
        //加载loading
        errorloadingview.showMessage(ErrorLoadingView.HIDE_LAYOUT);
        boyShenghuo.setVisibility(View.GONE);
        String url = "http://menu-service.example:90/rest/menu/smaMenu.json?ITEM_CODE=2001";
            LogUtils.e("-----url生活周边------","url="+url);
            OkhttpHelper.getInstance()
                    .doGetRequest(0
                            , url, handler);
    }

    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int apitype, String message) {
            if (apitype == 0) {
                ProgressBar.setVisibility(View.GONE);
                boyShenghuo.setVisibility(View.VISIBLE);
                ClassifyBean mClassifyBean = (ClassifyBean) CacheManager.readObject(getActivity(), "shengHuo_mClassifyBean");
                if (mClassifyBean != null) {
                    LogUtils.e(TAG,"mData==="+mClassifyBean.getData().toString());
                    mData = mClassifyBean.getData();
                }
                ToastUtils.makeText(mContext, "网络连接失败，请检查网络状态");
            }
        }

        @Override
        public void onExecuteFail(int apitype, String message) {
            if (apitype == 0) {
                ProgressBar.setVisibility(View.GONE);
                errorloadingview.showMessage(ErrorLoadingView.TYPE_DATAERROR);
                boyShenghuo.setVisibility(View.VISIBLE);
                // 获得本地数据
                ClassifyBean mClassifyBean = (ClassifyBean) CacheManager.readObject(getActivity(), "shengHuo_mClassifyBean");
                // 判断获得的数据是否为空
                if (mClassifyBean != null) {
                    mData = mClassifyBean.getData();
                    LogUtils.e(TAG,"mData==="+mData.toString());
                }
            }
        }

        @Override
        public void onExecuteSSuccess(int apitype, String message) {
            if (apitype == 0) {
                try {
                    ProgressBar.setVisibility(View.GONE);
                    boyShenghuo.setVisibility(View.VISIBLE);
                    Gson gson = new Gson();
                    ClassifyBean mClassifyBean = gson.fromJson(message, ClassifyBean.class);
                    if (mClassifyBean.getStatus() == 200) {
                        mData = mClassifyBean.getData();
                        //缓存数据到本地
                        isCached = CacheManager.saveObject(mContext, mClassifyBean, "shengHuo_mClassifyBean");
                    }
                } catch (Exception e) {
                    // A parse failure or a null bean is sent to onExecuteFail, so the same cache
                    // fallback and error message apply.
                    e.printStackTrace();
                    onExecuteFail(apitype, String.valueOf(e));
                }
            }
        }

        @Override
        public void onDownloading(int progress) {

        }
    });

    public void onViewClicked(View view) {
        // Taps are ignored while no list is loaded. The catch below silently drops taps on tiles
        // whose index is past the end of a shorter list.
        if (mData!=null && mData.size() > 0) {
            try {
            switch (view.getId()) {
                case R.id.ll_kuaidi://快递
                    shengHuo(3, mData.get(0).getITEM_CODE(),mData.get(0).getCN());
                    break;
                case R.id.ll_jiazheng://家政
                    shengHuo(3, mData.get(1).getITEM_CODE(),mData.get(1).getCN());
                    break;
                case R.id.ll_zhufang://住房
                    shengHuo(3, mData.get(2).getITEM_CODE(),mData.get(2).getCN());
                    break;
                case R.id.ll_weixiu://维修
                    shengHuo(3, mData.get(3).getITEM_CODE(),mData.get(3).getCN());
                    break;
                case R.id.ll_jiaoyu://教育
                    shengHuo(3, mData.get(4).getITEM_CODE(),mData.get(4).getCN());
                    break;
                case R.id.ll_dache://打车
                    shengHuo(3, mData.get(5).getITEM_CODE(),mData.get(5).getCN());
                    break;
                case R.id.ll_qiche://汽车
                    shengHuo(3, mData.get(6).getITEM_CODE(),mData.get(6).getCN());
                    break;
                case R.id.ll_meirong://美容
                    shengHuo(3, mData.get(7).getITEM_CODE(),mData.get(7).getCN());
                    break;
                case R.id.ll_congwu://宠物
                    shengHuo(3, mData.get(8).getITEM_CODE(),mData.get(8).getCN());
                    break;
                case R.id.ll_dazi:
                    // ll_dazi reads index 10 and ll_shangye reads index 9, so the tile order does
                    // not follow the list order here. Check this mapping against the server's item
                    // order before changing it.
                    shengHuo(3, mData.get(10).getITEM_CODE(),mData.get(10).getCN());
                    break;
                case R.id.ll_shangye://商业
                    shengHuo(3, mData.get(9).getITEM_CODE(),mData.get(9).getCN());
                    break;
                case R.id.ll_fuwu://服务
                    shengHuo(3,mData.get(11).getITEM_CODE(),mData.get(11).getCN());
                    break;
            }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The intent carries only the name, under the "search" extra. Type and item code are not
     * passed on.
     */
    private void shengHuo(int type, final int itemCode, String name) {
        try {
            Intent intent = new Intent(mContext, PerSeekResultActivity.class);
            intent.putExtra("search", name);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void OnClickListener() {
        getData();
    }

    @Override
    public void onDestroyView() {
        handler.setmCallback(handler);
        super.onDestroyView();
    }
}
