/*
 * Shows a grid of shopping-category tiles backed by a category list fetched from a fixed menu URL.
 * getData starts a GET with request id 0. The shared ResponseHandler's callback then hides the
 * spinner, fills mData from the parsed reply and caches it. On failure it falls back to the last
 * cached copy instead. Tile clicks read fixed indexes of mData and open CategoryListingsActivity
 * with a per-tile id, and the error view's retry calls getData again.
 */
package com.solrorel.shq.ui.fragment.classify;

import android.content.Intent;
import android.os.Bundle;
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
import com.solrorel.shq.ui.activity.fastShopping.CategoryListingsActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.widget.ErrorLoadingView;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 百货
 */

public class BaihuoFragment extends BaseFragment implements ErrorLoadingView.ErrorLoadingCallBack {
    @BindView(R.id.ll_daingao)
    RelativeLayout llDaingao;
    @BindView(R.id.ll_bianli)
    RelativeLayout llBianli;
    @BindView(R.id.ll_yanjiu)
    RelativeLayout llYanjiu;
    @BindView(R.id.ll_shucai)
    RelativeLayout llShucai;
    @BindView(R.id.ll_liangyou)
    RelativeLayout llLiangyou;
    @BindView(R.id.ll_jiadian)
    RelativeLayout llJiadian;
    @BindView(R.id.ll_zhubao)
    RelativeLayout llZhubao;
    @BindView(R.id.ll_wujin)
    RelativeLayout llWujin;
    @BindView(R.id.ll_wenju)
    RelativeLayout llWenju;
    @BindView(R.id.ll_shuigoudian)
    RelativeLayout llShuigoudian;
    @BindView(R.id.ll_fuzhuang)
    RelativeLayout llFuzhuang;
    @BindView(R.id.ll_yaodian)
    RelativeLayout llYaodian;
    @BindView(R.id.ProgressBar)
    ProgressBar ProgressBar;
    @BindView(R.id.boyBaihuo)
    ScrollView boyBaihuo;
    @BindView(R.id.errorloadingview)
    ErrorLoadingView errorloadingview;
    /**
     * Category list from the last successful reply or from the cache. It stays null until one of
     * them supplies it, and while it is null every tile tap does nothing.
     */
    private List<ClassifyBean.DataBean> mData;
    /**
     * Result of the last cache write, kept only for the log line.
     */
    private boolean cacheSaved;

    @Override
    protected void initView(View view) {
        // The body stays hidden until a callback shows it. getData does not hide it again, so on a
        // retry the old tiles remain visible while loading.
        boyBaihuo.setVisibility(View.GONE);
        // Routes the error view's retry tap to OnClickListener below.
        errorloadingview.setErrorLoadingCallBack(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        ProgressBar.setVisibility(View.VISIBLE);
        errorloadingview.showMessage(ErrorLoadingView.HIDE_LAYOUT);
        String url = "http://menu.example:90/rest/menu/smaMenu.json?ITEM_CODE=2126";
        LogUtils.e("-----url百货商家------", "url=" + url);
        // Request id 0 is the only id the callbacks act on; a reply tagged with any other id is
        // ignored.
        OkhttpHelper.getInstance().doGetRequest(0, url, handler);
    }

    /**
     * One handler per fragment instance, created at construction. Every request from getData
     * reports through it, and onDestroyView swaps out its callback.
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestId, String error) {
            // Transport failure: show the body with whatever was cached under the key the success
            // path writes. The network-failure toast appears even when the cache did fill mData.
            if (requestId == 0) {
                ProgressBar.setVisibility(View.GONE);
                boyBaihuo.setVisibility(View.VISIBLE);
                ClassifyBean mClassifyBean = (ClassifyBean) CacheManager.readObject(getActivity(), "baiHuo_mClassifyBean");
                // With no cached copy, mData keeps its previous value, which is null on a first
                // load.
                if (mClassifyBean != null) {
                    LogUtils.e(TAG, "mData===" + mClassifyBean.getData().toString());
                    mData = mClassifyBean.getData();
                }
                ToastUtils.makeText(mContext, "网络连接失败，请检查网络状态");
            }
        }

        @Override
        public void onExecuteFail(int msgId, String error) {
            if (msgId == 0) {
                ProgressBar.setVisibility(View.GONE);
                // Unlike a transport failure, a reply that cannot be used shows the data-error
                // layout, then falls back to the cache the same way.
                errorloadingview.showMessage(ErrorLoadingView.TYPE_DATAERROR);
                boyBaihuo.setVisibility(View.VISIBLE);
                ClassifyBean mClassifyBean = (ClassifyBean) CacheManager.readObject(getActivity(), "baiHuo_mClassifyBean");
                if (mClassifyBean != null) {
                    mData = mClassifyBean.getData();
                    LogUtils.e(TAG, "mData===" + mData.toString());

                }
            }

        }

        @Override
        public void onDownloading(int progress) {

        }

        @Override
        public void onExecuteSSuccess(int requestId, String result) {
            if (requestId == 0) {
                try {
                    ProgressBar.setVisibility(View.GONE);
                    boyBaihuo.setVisibility(View.VISIBLE);
                    LogUtils.e("-----result百货商家------", "result=" + result);
                    Gson gson = new Gson();
                    // Gson returns null for an empty body; the exception this causes, like any
                    // malformed JSON, is caught below and handled as an execution failure.
                    ClassifyBean groupBean = gson.fromJson(result, ClassifyBean.class);
                    // Any status other than 200 leaves mData and the cache untouched and shows no
                    // error, so the tiles keep whatever data they already had.
                    if (groupBean.getStatus() == 200) {
                        mData = groupBean.getData();
                        // This key must match the one both failure paths read, or the fallback
                        // finds nothing.
                        cacheSaved = CacheManager.saveObject(mContext, groupBean, "baiHuo_mClassifyBean");
                        LogUtils.e(TAG, "b-====" + cacheSaved);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Reuses the execute-failure path, so a parse error also gets the error layout
                    // and the cache fallback.
                    onExecuteFail(requestId, e.toString());
                }
            }
        }


    });

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_baihuo;
    }

    /**
     * Indexes are not in tile order (shucai uses 4 and liangyou 3; fuzhuang 11 and yaodian 10). A
     * list with fewer than 12 entries leaves the higher tiles doing nothing.
     */
    @OnClick({R.id.ll_daingao, R.id.ll_bianli, R.id.ll_yanjiu, R.id.ll_shucai, R.id.ll_liangyou,
            R.id.ll_jiadian, R.id.ll_zhubao, R.id.ll_wujin, R.id.ll_wenju, R.id.ll_shuigoudian,
            R.id.ll_fuzhuang, R.id.ll_yaodian})
    public void onViewClicked(View view) {
        try {
        switch (view.getId()) {
            case R.id.ll_daingao:
                if (null != mData) {
                    // For example, with mData loaded this tile passes entry 0's item code and name
                    // plus the fixed id 70, and baihuo forwards only the 70.
                    baihuo(0, mData.get(0).getITEM_CODE(), mData.get(0).getCN(), 70);
                }

                break;
            case R.id.ll_bianli:
                if (null != mData) {
                    baihuo(0, mData.get(1).getITEM_CODE(), mData.get(1).getCN(), 73);
                }

                break;
            case R.id.ll_yanjiu:
                if (null != mData) {
                    baihuo(0, mData.get(2).getITEM_CODE(), mData.get(2).getCN(), 72);
                }

                break;
            case R.id.ll_shucai:
                if (null != mData) {
                    baihuo(0, mData.get(4).getITEM_CODE(), mData.get(4).getCN(), 76);
                }

                break;
            case R.id.ll_liangyou:
                if (null != mData) {
                    baihuo(0, mData.get(3).getITEM_CODE(), mData.get(3).getCN(), 74);
                }

                break;
            case R.id.ll_jiadian:
                if (null != mData) {
                    baihuo(0, mData.get(5).getITEM_CODE(), mData.get(5).getCN(), 78);
                }

                break;
            case R.id.ll_zhubao:
                if (null != mData) {
                    baihuo(0, mData.get(6).getITEM_CODE(), mData.get(6).getCN(), 79);
                }

                break;
            case R.id.ll_wujin:
                if (null != mData) {
                    baihuo(0, mData.get(7).getITEM_CODE(), mData.get(7).getCN(), 85);
                }

                break;
            case R.id.ll_wenju:
                if (null != mData) {
                    baihuo(0, mData.get(8).getITEM_CODE(), mData.get(8).getCN(), 86);
                }

                break;
            case R.id.ll_shuigoudian:
                if (null != mData) {
                    baihuo(0, mData.get(9).getITEM_CODE(), mData.get(9).getCN(), 87);
                }

                break;
            case R.id.ll_fuzhuang:
                if (null != mData) {
                    baihuo(0, mData.get(11).getITEM_CODE(), mData.get(11).getCN(), 89);
                }

                break;
            case R.id.ll_yaodian:
                if (null != mData) {
                    baihuo(0, mData.get(10).getITEM_CODE(), mData.get(10).getCN(), 88);
                }

                break;
        }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens CategoryListingsActivity with the id argument as its "id" extra; the intent carries no
     * other extras.
     */
    private void baihuo(int shopType, int itemCode, String cn, int id) {
        Intent intent = new Intent(getActivity(), CategoryListingsActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putInt("id", id);
        intent.putExtras(mBundle);
        startActivity(intent);
    }

    @Override
    public void OnClickListener() {
        // Retry reruns the whole load, showing the spinner and hiding the error layout again.
        getData();
    }

    @Override
    public void onDestroyView() {
        // Points the handler's callback at the handler itself before the views are destroyed,
        // replacing the anonymous CallBack above, which touches the bound views.
        handler.setmCallback(handler);
        super.onDestroyView();
    }
}
