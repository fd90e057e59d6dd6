/*
 * Shows the dining and entertainment tiles and loads a category list the same way as the other
 * classify pages. getData hides the body and starts GET request 0. The shared handler parses the
 * reply into mData and caches it under "canYin_mClassifyBean", and failures fall back to that
 * cache. Two tiles read mData behind size checks, while the other six open AmusementIndexActivity
 * with a fixed dealer group id and need no loaded data.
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
import com.solrorel.shq.ui.activity.amusement.AmusementIndexActivity;
import com.solrorel.shq.ui.fragment.amusement.AmusementHomePageFragment;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.widget.ErrorLoadingView;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class CanyinFragment extends BaseFragment implements ErrorLoadingView.ErrorLoadingCallBack {
    @BindView(R.id.ll_xican)
    RelativeLayout llXican;
    @BindView(R.id.ll_zhongcan)
    RelativeLayout llZhongcan;
    @BindView(R.id.ll_jiudian)
    RelativeLayout llJiudian;
    @BindView(R.id.ll_jiuba)
    RelativeLayout llJiuba;
    @BindView(R.id.ll_gongyuan)
    RelativeLayout llGongyuan;
    @BindView(R.id.ll_yundong)
    RelativeLayout llYundong;
    @BindView(R.id.ll_sangna)
    RelativeLayout llSangna;
    @BindView(R.id.ll_wenhua)
    RelativeLayout llWenhua;
    @BindView(R.id.ProgressBar)
    ProgressBar ProgressBar;
    @BindView(R.id.boyCanyin)
    ScrollView boyCanyin;
    @BindView(R.id.errorloadingview)
    ErrorLoadingView errorloadingview;
    /**
     * Filled by a status-200 reply or by the cache; null until then, which makes the two data
     * tiles do nothing.
     */
    private List<ClassifyBean.DataBean> mData;
    private boolean cacheSaved;

    @Override
    protected void initView(View view) {
        // Wires the error view's retry button to OnClickListener, which reruns getData.
        errorloadingview.setErrorLoadingCallBack(this);

    }

    @Override
    protected void initData() {

        getData();
    }

    private void getData() {
        ProgressBar.setVisibility(View.VISIBLE);
        errorloadingview.showMessage(ErrorLoadingView.HIDE_LAYOUT);
        // Hiding the body on every load, retries included, means only one of the callbacks makes
        // it visible again.
        boyCanyin.setVisibility(View.GONE);
        String url = "http://menu.example:90/rest/menu/smaMenu.json?ITEM_CODE=1999";
        LogUtils.e("-----url餐饮文娱------", "url=" + url);
        // Request id 0 is the only id the callbacks handle.
        OkhttpHelper.getInstance().doGetRequest(0, url, handler);
    }

    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestId, String error) {
            // Network failure: show the body, load the last cached list if there is one, and toast
            // whether or not the cache existed.
            if (requestId == 0) {
                ProgressBar.setVisibility(View.GONE);
                boyCanyin.setVisibility(View.VISIBLE);
                ClassifyBean mClassifyBean = (ClassifyBean) CacheManager.readObject(getActivity(), "canYin_mClassifyBean");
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
                // A reply that could not be used shows the data-error layout. The body is still
                // made visible with any cached list.
                errorloadingview.showMessage(ErrorLoadingView.TYPE_DATAERROR);
                boyCanyin.setVisibility(View.VISIBLE);
                ClassifyBean mClassifyBean = (ClassifyBean) CacheManager.readObject(getActivity(), "canYin_mClassifyBean");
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
                    boyCanyin.setVisibility(View.VISIBLE);
                    LogUtils.e("-----result餐饮文娱------", "result=" + result);
                    Gson gson = new Gson();
                    ClassifyBean groupBean = gson.fromJson(result, ClassifyBean.class);
                    // A status other than 200 keeps the old mData and cache and shows no error.
                    if (groupBean.getStatus() == 200) {
                        mData = groupBean.getData();
                        // Saved under the same key both failure paths read.
                        cacheSaved = CacheManager.saveObject(mContext, groupBean, "canYin_mClassifyBean");
                        LogUtils.e(TAG, "b-====" + cacheSaved);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse failures and a null parse result are routed through onExecuteFail, so
                    // they get the error layout and cache fallback.
                    onExecuteFail(requestId, String.valueOf(e));
                }
            }
        }


    });

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_canyin;
    }

    @OnClick({R.id.ll_xican, R.id.ll_zhongcan, R.id.ll_jiudian, R.id.ll_jiuba, R.id.ll_gongyuan,
            R.id.ll_yundong, R.id.ll_sangna, R.id.ll_wenhua})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_xican:
                // Size checks guard the list reads here: index 0 needs at least one entry.
                if (null != mData && mData.size() > 0) {
                    canYin(1, mData.get(0).getITEM_CODE(), mData.get(0).getCN());
                }
                break;
            case R.id.ll_zhongcan:
                // Index 7 needs a size of 8 or more; with 7 entries this tap does nothing.
                if (null != mData && mData.size() > 7) {
                    canYin(1, mData.get(7).getITEM_CODE(), mData.get(7).getCN());
                }
                break;
            case R.id.ll_jiudian:
                // These six tiles ignore mData. Each sets its group id both as an extra and in the
                // static AmusementHomePageFragment.dealerGroupId. The static value stays set after
                // the activity closes, until another tile overwrites it.
                Intent intent = new Intent(getActivity(), AmusementIndexActivity.class);
                intent.putExtra("dealerGroupId", 122);
                AmusementHomePageFragment.dealerGroupId = 122;
                startActivity(intent);
                break;
            case R.id.ll_jiuba:
                Intent intentA = new Intent(getActivity(), AmusementIndexActivity.class);
                intentA.putExtra("dealerGroupId", 117);
                AmusementHomePageFragment.dealerGroupId = 117;
                startActivity(intentA);
                break;
            case R.id.ll_gongyuan:
                Intent intentb = new Intent(getActivity(), AmusementIndexActivity.class);
                intentb.putExtra("dealerGroupId", 120);
                AmusementHomePageFragment.dealerGroupId = 120;
                startActivity(intentb);
                break;
            case R.id.ll_yundong:
                Intent intentc = new Intent(getActivity(), AmusementIndexActivity.class);
                intentc.putExtra("dealerGroupId", 119);
                AmusementHomePageFragment.dealerGroupId = 119;
                startActivity(intentc);
                break;
            case R.id.ll_sangna:
                Intent intentd = new Intent(getActivity(), AmusementIndexActivity.class);
                intentd.putExtra("dealerGroupId", 131);
                AmusementHomePageFragment.dealerGroupId = 131;
                startActivity(intentd);
                break;
            case R.id.ll_wenhua:
                Intent intente = new Intent(getActivity(), AmusementIndexActivity.class);
                intente.putExtra("dealerGroupId", 118);
                AmusementHomePageFragment.dealerGroupId = 118;
                startActivity(intente);
                break;
        }
    }

    private void canYin(int shopType, int itemCode, String cn) {
    }

    @Override
    public void OnClickListener() {
        // Retry reruns the whole load, hiding the body and the error layout again.
        getData();

    }

    @Override
    public void onDestroyView() {
        // Points the handler's callback at the handler itself before the views go, replacing the
        // anonymous CallBack that touches them.
        handler.setmCallback(handler);
        super.onDestroyView();
    }
}
