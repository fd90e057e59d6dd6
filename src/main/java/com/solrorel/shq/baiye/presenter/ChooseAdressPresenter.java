/*
 * Fetches area data for an area code for the city-choosing screen. getAllArea subscribes an
 * observer obtained for the ALL_AREA tag to the area request. On success, the result's string form
 * is parsed into an AreaBean whose data goes to the view. A missing bean or missing data ends in a
 * failure toast, as does any request error. A parse exception is not caught in this class and
 * leaves onSuccessHttp.
 */
package com.solrorel.shq.baiye.presenter;

import com.google.gson.Gson;
import com.solrorel.shq.baiye.base.iface.IBaseView;
import com.solrorel.shq.baiye.base.presenter.BasePresenter;
import com.solrorel.shq.baiye.bean.AreaBean;
import com.solrorel.shq.baiye.http.api.ConmonAPI;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.http.observer.HttpRxObservable;
import com.solrorel.shq.baiye.http.observer.HttpRxObserver;
import com.solrorel.shq.baiye.http.retrofit.RetrofitUtils;
import com.solrorel.shq.baiye.utils.ByAPPConfig;
import com.solrorel.shq.baiye.utils.ToastUtils;
import com.solrorel.shq.baiye.view.activity.ChooseAdressActivity;

import io.reactivex.disposables.Disposable;

/**
 * 选择城市
 */
public class ChooseAdressPresenter extends BasePresenter<IBaseView, ChooseAdressActivity> {

    public static final String ALL_AREA = "allArea";


    public void getAllArea(String areaCode) {
            HttpRxObserver httpRxObserver = getHttpRxObserver(ALL_AREA);
            HttpRxObservable.getObservables(RetrofitUtils.get().retrofit(ByAPPConfig.BASE_URL).create(ConmonAPI.class).getArea(areaCode)).subscribe(httpRxObserver);
    }


    public ChooseAdressPresenter(IBaseView view, ChooseAdressActivity activity) {
        super(view, activity);
    }

    @Override
    protected void onStartHttp(Disposable disposable, String tag) {

    }

    @Override
    protected void onSuccessHttp(Object object, String tag) {
            // A fresh Gson is made per success callback. Empty input parses to null and takes the
            // toast branch.
            Gson gson = new Gson();
            AreaBean areaBean;
            // Tags other than ALL_AREA are ignored.
            switch (tag) {
                case ALL_AREA:
                    areaBean = gson.fromJson(object.toString(), AreaBean.class);
                    if (areaBean != null && areaBean.data != null){
                        getView().showResult(areaBean.data, tag);
                    } else {
                        ToastUtils.makeText(getActivity(), "获取失败");
                    }
                    break;
            }
    }

    /**
     * Errors are shown to the user as a failure toast.
     */
    @Override
    protected void onErrorHttp(ApiException e, String tag) {
            // The exception and tag are ignored, so the view's showError is never called from this
            // presenter.
            ToastUtils.makeText(getActivity(), "获取失败");
    }
}
