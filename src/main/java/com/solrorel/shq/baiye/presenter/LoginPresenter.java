/*
 * Sends the login, registration, phone-check and verification-code requests, each under its own
 * tag. Only a successful login reaches the view, as the response text. Successes for the other
 * three tags end in empty cases. Failures for all four tags are forwarded to the view's showError,
 * so the screens using the other three calls learn only of failures through this presenter.
 */
package com.solrorel.shq.baiye.presenter;

import com.google.gson.Gson;
import com.solrorel.shq.baiye.base.iface.IBaseView;
import com.solrorel.shq.baiye.base.presenter.BasePresenter;
import com.solrorel.shq.baiye.http.api.ApiUtils;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.http.observer.HttpRxObservable;
import com.solrorel.shq.baiye.http.observer.HttpRxObserver;
import com.solrorel.shq.baiye.utils.LogUtils;

import io.reactivex.disposables.Disposable;

/**
 * The second type argument is IBaseView, so the constructor takes a view in place of an activity.
 */
public class LoginPresenter extends BasePresenter<IBaseView, IBaseView> {
    public static final String LOGIN = "login";
    public static final String REGISTER = "register";
    public static final String CHECK_PHONE = "check_phone";
    public final static String GET_CODE = "get_code";

    public LoginPresenter(IBaseView mView, IBaseView mActivity) {
        super(mView, mActivity);
    }

    @Override
    protected void onStartHttp(Disposable disposable, String method) {
    }

    /**
     * LOGIN, register, phone-check and code failures all reach the view.
     */
    @Override
    protected void onErrorHttp(ApiException ex, String methodName) {

        switch (methodName) {
            case REGISTER:
            case CHECK_PHONE:
            case GET_CODE:
                getView().showError(ex, methodName);
                break;
            // A login failure is also written to the debug log after the view is told.
            case LOGIN:
                getView().showError(ex, methodName);
                LogUtils.d("TAG", "登陆失败");
                break;
        }

    }

    @Override
    protected void onSuccessHttp(Object result, String method) {
        Gson gson = new Gson();
        // Only LOGIN success reaches the view; the other cases, and any unlisted tag, do nothing.
        switch (method) {
            case LOGIN:
                LogUtils.d("TAG",result.toString());
                // The view gets the response as a String from toString(), not as a parsed bean.
                getView().showResult(result.toString(), LOGIN);
                break;
            case REGISTER:
                break;
            case CHECK_PHONE:
                break;
            case GET_CODE:
                break;
        }
    }

    public void login(String phone, String pass, String channelId, String channel) {
        HttpRxObserver httpRxObserver = getHttpRxObserver(LOGIN);
        // If no observer is returned for the tag, the login request is never sent; the same guard
        // is used by the three methods below.
        if (httpRxObserver != null)
            HttpRxObservable.getObservables(ApiUtils.getLoginApi().login(phone, pass, channelId, channel))
                    .subscribe(httpRxObserver);
    }

    public void register(String nickName, String pass, String phone, String yqPhone, String code) {
        HttpRxObserver httpRxObserver = getHttpRxObserver(REGISTER);
        if (httpRxObserver != null)
            HttpRxObservable.getObservables(
                    ApiUtils.getLoginApi().register(nickName, pass, phone, yqPhone, code))
                    .subscribe(httpRxObserver);
    }

    public void checkPone(String phone) {
        HttpRxObserver httpRxObserver = getHttpRxObserver(CHECK_PHONE);
        if (httpRxObserver != null)
            HttpRxObservable.getObservables(ApiUtils.getLoginApi().checkPone(phone)).subscribe(httpRxObserver);
    }

    /**
     * 获取验证码
     *
     * @param isyq
     * @param phone
     */
    public void getcode(String isyq, String phone) {
        // The code request is sent under GET_CODE, so only its failure reaches the view.
        HttpRxObserver observer = getHttpRxObserver(GET_CODE);
        if (observer != null)
            HttpRxObservable.getObservables(ApiUtils.getLoginApi().getCode(isyq, phone)).subscribe(observer);
    }


}
