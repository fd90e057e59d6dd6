/*
 * Sends three home-screen requests (home index, VIP end time, payment status) and tags each with
 * its own string constant. Each successful response goes back to the view's showResult unchanged,
 * with that same tag. Start and error callbacks are empty, so a failed request produces no view
 * callback at all.
 */
package com.solrorel.shq.baiye.presenter;

import com.solrorel.shq.baiye.base.iface.IBaseView;
import com.solrorel.shq.baiye.base.presenter.BasePresenter;
import com.solrorel.shq.baiye.http.api.ApiUtils;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.http.observer.HttpRxObservable;
import com.solrorel.shq.baiye.http.observer.HttpRxObserver;
import com.solrorel.shq.baiye.view.activity.HomeMainActivity;

import io.reactivex.disposables.Disposable;

public class HomePresenter extends BasePresenter<IBaseView, HomeMainActivity> {
    /**
     * Tag for the home index request; getHomeIndex passes it to getHttpRxObserver, and
     * onSuccessHttp switches on it.
     */
    public static final String HOME_INDEX = "homeIndex";
    //获取VIP截止时间
    public static final String GET_ENDTIMEMSG = "getEndTimeMsg";
    //查询支付状态
    public static final String ISPAYSTATUS = "isPayStatus";

    public HomePresenter(IBaseView mView, HomeMainActivity mActivity) {
        super(mView, mActivity);

    }

    @Override
    protected void onStartHttp(Disposable disposable, String tag) {


    }

    public void getHomeIndex(String areaId, String keyword, String sortType, int status, int pagesize, int pageno, String lat, String lng) {
        // Unlike the other two requests, this one subscribes without a null check on the observer.
        HttpRxObserver httpRxObserver = getHttpRxObserver(HOME_INDEX);
        HttpRxObservable
                .getObservables(ApiUtils.getHomeApi().postHomeIndex(areaId, keyword, sortType, status, pageno, pagesize, lat, lng))
                .subscribe(httpRxObserver);
    }

    /**
     * 获取vip到期时间
     *
     * @param id
     */
    public void getEndTme(int id) {
        HttpRxObserver httpRxObserver = getHttpRxObserver(GET_ENDTIMEMSG);
        // If no observer is returned for the tag, the request is never sent.
        if (httpRxObserver != null)
            HttpRxObservable.getObservables(ApiUtils.getMineApi().getEndTimeMsg(id)).subscribe(httpRxObserver);

    }

    /**
     * 查询支付状态
     *
     * @param orderId
     * @param paytype
     */
    public void isPayStatus(int orderId, int paytype) {
        HttpRxObserver httpRxObserver = getHttpRxObserver(ISPAYSTATUS);
        if (httpRxObserver != null)
            HttpRxObservable.getObservables(ApiUtils.getHomeApi().isPayStatus(orderId, paytype)).subscribe(httpRxObserver);
    }

    /**
     * Empty, so errors for all three tags stop here and never reach the view.
     */
    @Override
    protected void onErrorHttp(ApiException ex, String methodName) {


    }

    @Override
    protected void onSuccessHttp(Object result, String method) {
        try {
            // All three tags get the same pass-through; a tag not listed here is ignored without
            // any callback.
            switch (method) {
                case HOME_INDEX:
                    getView().showResult(result, method);
                    break;
                case ISPAYSTATUS:
                    getView().showResult(result, method);
                    break;
                case GET_ENDTIMEMSG:
                    getView().showResult(result, method);
                    break;
            }
        } catch (Exception e) {
            // Exceptions thrown by the view while handling the result are only printed, never
            // passed back.
            e.printStackTrace();
        }
    }
}
