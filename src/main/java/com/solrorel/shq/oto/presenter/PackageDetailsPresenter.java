/*
 * Requests the detail record for one integer id through the food-and-drink API and handles the
 * reply. getCateGoodsDetail keys its request with GETCATEGOODSDETAIL, the same string that
 * onSuccessHttp switches on. The reply is parsed into a CateGoodsDetailBean and handed to the view
 * only when its code is 200; otherwise a toast is shown.
 */
package com.solrorel.shq.oto.presenter;

import com.chinaums.pppay.util.LogUtil;
import com.google.gson.Gson;
import com.solrorel.shq.baiye.base.activity.BaseFragmentActivity;
import com.solrorel.shq.baiye.base.iface.IBaseView;
import com.solrorel.shq.baiye.base.presenter.BasePresenter;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.http.observer.HttpRxObservable;
import com.solrorel.shq.baiye.http.observer.HttpRxObserver;
import com.solrorel.shq.baiye.utils.ToastUtils;
import com.solrorel.shq.oto.api.ApiUtils;
import com.solrorel.shq.oto.bean.CateGoodsDetailBean;

import io.reactivex.disposables.Disposable;

public class PackageDetailsPresenter extends BasePresenter<IBaseView, BaseFragmentActivity> {

    /**
     * Request key. It must match the case label in onSuccessHttp, or the reply is never parsed.
     */
    public static final String GETCATEGOODSDETAIL = "getCateGoodsDetail";

    public PackageDetailsPresenter(IBaseView view, BaseFragmentActivity activity) {
        super(view, activity);
    }

    public void getCateGoodsDetail(int json) {
        LogUtil.e("套餐详情", "json=" + json);
        // When getHttpRxObserver returns null, no request is sent and the view gets nothing.
        HttpRxObserver httpRxObserver = getHttpRxObserver(GETCATEGOODSDETAIL);
        if (httpRxObserver != null) {
            HttpRxObservable.getObservables(ApiUtils.getFoodAndDrinkApi().cateGoodsDetail(json)).subscribe(httpRxObserver);
        }
    }

    @Override
    protected void onStartHttp(Disposable d, String mothead) {

    }

    @Override
    protected void onSuccessHttp(Object o, String mothead) {
        Gson gson = new Gson();
        switch (mothead) {
            case GETCATEGOODSDETAIL:
                LogUtil.e("套餐详情", "response=" + o.toString());
                // The reply object is turned back into text and parsed by Gson. An empty text
                // parses to null, which leads to the generic failure toast below.
                CateGoodsDetailBean cartPayBack = gson.fromJson(o.toString(), CateGoodsDetailBean.class);
                if (getView() != null && cartPayBack != null) {
                    // A reply that parses but has any code other than 200 shows the server's own
                    // message instead of updating the view.
                    if (cartPayBack.getCode() == 200) {
                        getView().showResult(cartPayBack, mothead);
                    } else {
                        ToastUtils.makeText(getActivity(), cartPayBack.getMessage());
                    }
                } else {
                    ToastUtils.makeText(getActivity(), "网络请求失败");
                }
                break;
        }
    }

    @Override
    protected void onErrorHttp(ApiException e, String mothead) {
        getView().showError(e, mothead);
    }


}
