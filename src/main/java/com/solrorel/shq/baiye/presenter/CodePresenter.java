/*
 * Requests a generated QR code for a URL and passes the server's result to the view unparsed.
 * geturlcode subscribes an observer obtained for the GET_CODE_URL tag to the code API call.
 * onSuccessHttp forwards the raw object for that tag. The start and error callbacks do nothing, so
 * a failed request leaves the view with no callback at all.
 */
package com.solrorel.shq.baiye.presenter;

import com.solrorel.shq.baiye.base.iface.IBaseView;
import com.solrorel.shq.baiye.base.presenter.BasePresenter;
import com.solrorel.shq.baiye.http.api.ApiUtils;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.http.observer.HttpRxObservable;
import com.solrorel.shq.baiye.http.observer.HttpRxObserver;
import com.solrorel.shq.baiye.view.activity.HomeMainActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 二维码
 */
public class CodePresenter extends BasePresenter<IBaseView, HomeMainActivity> {
    public static final String GET_CODE_URL = "get_code_url";
    public CodePresenter(IBaseView view, HomeMainActivity activity) {
        super(view, activity);
    }



    /**
     * 二维码生成
     *
     * */
    public void geturlcode(String url) {
        HttpRxObserver httpRxObserver = getHttpRxObserver(GET_CODE_URL);
        Observable observable = ApiUtils.getCodeApi().getcodeurl(url);
        HttpRxObservable.getObservables(observable).subscribe(httpRxObserver);
    }

    @Override
    protected void onStartHttp(Disposable disposable, String tag) {

    }

    @Override
    protected void onErrorHttp(ApiException e, String tag) {

    }

    @Override
    protected void onSuccessHttp(Object object, String tag) {
        // Exceptions thrown while the view handles the result are caught here and only printed.
        try {
            switch (tag) {
                case GET_CODE_URL:
                    getView().showResult(object, tag);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
