/*
 * Requests merchant home-page info and the category list, and passes the results to the view by
 * tag. Each request method obtains an observer for its tag and subscribes it to the API call.
 * onSuccessHttp forwards MERCHAN_INFO results as received. CATEGORY results are parsed from their
 * string form into a CategoryBean and shown only when its code is 0. Errors for either tag go to
 * showError.
 */
package com.solrorel.shq.baiye.presenter;

import com.google.gson.Gson;
import com.solrorel.shq.baiye.base.iface.IBaseView;
import com.solrorel.shq.baiye.base.presenter.BasePresenter;
import com.solrorel.shq.baiye.bean.CategoryBean;
import com.solrorel.shq.baiye.http.api.ApiUtils;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.http.observer.HttpRxObservable;
import com.solrorel.shq.baiye.http.observer.HttpRxObserver;
import com.solrorel.shq.baiye.view.activity.HomeMainActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class BusinessFragmentPresenter extends BasePresenter<IBaseView, HomeMainActivity> {
    public final static String MERCHAN_INFO = "merchantInfo";
    public final static String CATEGORY = "category";


    public BusinessFragmentPresenter(IBaseView view, HomeMainActivity activity) {
        super(view, activity);
    }


    /**
     * 商家主页
     *
     * @param merchantId
     */
    public void merchantInfo(String merchantId) {
        HttpRxObserver httpRxObserver = getHttpRxObserver(MERCHAN_INFO);
        Observable observable = ApiUtils.getBusinessFragmentApi().merchantInfo(merchantId);
        HttpRxObservable.getObservables(observable).subscribe(httpRxObserver);
    }

    /**
     * 获取分类列表
     *
     * @param s
     */
    public void getCategory(String s) {
        HttpRxObserver httpRxObserver = getHttpRxObserver(CATEGORY);
        // Categories come from the common API, with s passed through unchanged as its argument.
        Observable observable = ApiUtils.getConmonAPI().getCategory(s);
        HttpRxObservable.getObservables(observable).subscribe(httpRxObserver);
    }

    @Override
    protected void onStartHttp(Disposable d, String tag) {

    }

    @Override
    protected void onErrorHttp(ApiException exception, String tag) {
        getView().showError(exception, tag);
    }

    @Override
    protected void onSuccessHttp(Object object, String tag) {
        // A fresh Gson is made on every success callback.
        Gson gson = new Gson();
        try {
            CategoryBean categoryBean;
            switch (tag) {
                case MERCHAN_INFO:
                    // The merchant result is passed on unparsed, so the view must interpret the
                    // raw object.
                    getView().showResult(object, tag);
                    break;
                case CATEGORY:
                    categoryBean = gson.fromJson(object.toString(), CategoryBean.class);
                    //处理成功
                    if (categoryBean.code == 0) {
                        getView().showResult(categoryBean.categoryEntities, CATEGORY);
                    }

                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
