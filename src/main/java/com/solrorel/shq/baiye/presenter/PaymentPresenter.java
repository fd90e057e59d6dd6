/*
 * Sends three payment requests and gives a PaymentView the parsed results. Each request method
 * makes an observer tagged with one of the string constants and subscribes it to the matching API
 * call, passing the activity as a lifecycle provider with ActivityEvent.PAUSE. onSuccessHttp picks
 * a bean class by that tag, parses the response text with Gson and passes the bean and tag to the
 * view. onErrorHttp sends failures to the view the same way.
 */
package com.solrorel.shq.baiye.presenter;

import com.google.gson.Gson;
import com.solrorel.shq.baiye.base.presenter.BasePresenter;
import com.solrorel.shq.baiye.http.api.ApiUtils;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.http.observer.HttpRxObservable;
import com.solrorel.shq.baiye.http.observer.HttpRxObserver;
import com.solrorel.shq.baiye.utils.LogUtils;
import com.solrorel.shq.bean.fastshopping.pay.BalanceEntity;
import com.solrorel.shq.bean.fastshopping.pay.OrderNOStatus;
import com.solrorel.shq.bean.fastshopping.pay.PayRequestBean;
import com.solrorel.shq.bean.fastshopping.pay.PaymentBean;
import com.solrorel.shq.bean.fastshopping.pay.PaymentEntity;
import com.solrorel.shq.ui.activity.fastShopping.pay.PaymentInterfaceActivity;
import com.solrorel.shq.ui.view.PaymentView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

public class PaymentPresenter extends BasePresenter<PaymentView,PaymentInterfaceActivity> {
    private final String TAG=PaymentPresenter.class.getSimpleName();
    /**
     * Tags given to getHttpRxObserver and checked in onSuccessHttp; a new request kind needs a tag
     * here and a branch there.
     */
    public final static String PAYMENT = "Payment";
    public final static String OPREATIONBALANCE = "opreationBalance";
    public final static String GETORDERSTATUS = "getOrderStatus";
    private HttpRxObserver mHttpRxObserver;
    public PaymentPresenter(PaymentView iBaseView, PaymentInterfaceActivity activity) {
        super(iBaseView, activity);

    }
    /**
     * The entity's toString is logged before the request is built, so a null entity throws before
     * anything is sent.
     */
    public void payment(PaymentEntity entity){
        LogUtils.e("","zwj"+"onSuccess body获取余额:"+entity.toString());
        HttpRxObserver httpRxObserver = getHttpRxObserver(PAYMENT);
        // The activity is cast to LifecycleProvider, which throws ClassCastException if it does
        // not implement that interface.
        HttpRxObservable.getObservables(ApiUtils.getPaymentApi().Payment(entity),(LifecycleProvider< ? >)getActivity(), ActivityEvent.PAUSE)
                .subscribe(httpRxObserver);
    }

    public void opreationBalance(BalanceEntity entity){
        LogUtils.e("","zwj"+"onSuccess body去支付:"+entity.toString());
        HttpRxObserver httpRxObserver = getHttpRxObserver(OPREATIONBALANCE);
        HttpRxObservable.getObservables(ApiUtils.getPaymentApi().opreationBalance(entity),(LifecycleProvider< ? >)getActivity(), ActivityEvent.PAUSE)
                .subscribe(httpRxObserver);
    }
    /**
     * Unlike the other two calls this one goes through getPaymentApi2, and a null orderNo fails at
     * the log line.
     */
    public void getOrderStatus(String orderNo){
        LogUtils.e("","zwj"+"onSuccess body去支付:"+orderNo.toString());
        HttpRxObserver httpRxObserver = getHttpRxObserver(GETORDERSTATUS);
        HttpRxObservable.getObservables(ApiUtils.getPaymentApi2().getOrderStatus(orderNo),(LifecycleProvider< ? >)getActivity(), ActivityEvent.PAUSE)
                .subscribe(httpRxObserver);
    }
    @Override
    protected void onStartHttp(Disposable d, String type) {

    }

    @Override
    protected void onSuccessHttp(Object t, String type) {
        // A null response throws here. A non-null one is parsed again from its string form, not
        // cast.
        LogUtils.e("","zwj"+"onSuccess response:"+t.toString());
        // A type that matches no tag is ignored. A matching type reaches the view only while
        // getView is non-null.
        if (PAYMENT.equals(type)){
            Gson gson=new Gson();
            PaymentBean paymentBean = gson.fromJson(t.toString(), PaymentBean.class);
            if (getView()!=null){
                getView().showResult(paymentBean,type);
            }
        }else if (OPREATIONBALANCE.equals(type)){
            Gson gson=new Gson();
            PayRequestBean payRequestBean = gson.fromJson(t.toString(), PayRequestBean.class);
            if (getView()!=null){
                getView().showResult(payRequestBean,type);}
        } else if (GETORDERSTATUS.equals(type)) {
            Gson gson=new Gson();
            OrderNOStatus orderNOStatus = gson.fromJson(t.toString(), OrderNOStatus.class);
            if (getView()!=null){
                getView().showResult(orderNOStatus,type);
            }
        }

    }

    @Override
    protected void onErrorHttp(ApiException e, String type) {
        // Errors for every tag are logged and passed on unchanged with their tag.
        LogUtils.w("", "zwj"+"onError code:"+e.getCode()+" msg:"+e.getMsg());
        if (getView()!=null){
            getView().showError(e,type);
        }

    }
}
