/*
 * Fetches area data for an area code and hands it to the view. getAllArea subscribes an observer
 * obtained for the ALL_AREA tag to the area request, and the callbacks below act only on that tag.
 * On success, the result's string form is parsed into an AreaBean and its data is shown; a failure
 * toast appears when the bean or its data is missing. Request errors go to the view's showError.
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
import com.solrorel.shq.baiye.map.AddressActivity;
import com.solrorel.shq.baiye.utils.ByAPPConfig;
import com.solrorel.shq.baiye.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

public class AddressPresenter extends BasePresenter<IBaseView, AddressActivity> {
    public static final String ALL_AREA = "allArea";

    private Gson gson = new Gson();

    public AddressPresenter(IBaseView view, AddressActivity activity) {
        super(view, activity);
    }

    public void getAllArea(String areaCode) {
        HttpRxObserver httpRxObserver = getHttpRxObserver(ALL_AREA);
        // Builds the API through RetrofitUtils for the base URL on each call, then subscribes the
        // tagged observer.
        HttpRxObservable.getObservables(RetrofitUtils.get().retrofit(ByAPPConfig.BASE_URL).create(ConmonAPI.class).getArea(areaCode)).subscribe(httpRxObserver);

    }

    @Override
    protected void onStartHttp(Disposable disposable, String tag) {

    }

    @Override
    protected void onSuccessHttp(Object object, String tag) {
        // Parsing or display exceptions are caught and only printed, so the user sees nothing in
        // that case.
        try {
            if (gson == null) {
                gson = new Gson();
            }
            AreaBean areaBean;
            switch (tag) {
                case ALL_AREA:
                    // Gson returns null for empty input, which the null check below turns into the
                    // failure toast.
                    areaBean = gson.fromJson(object.toString(), AreaBean.class);
                    if (areaBean == null || areaBean.data == null){
                        ToastUtils.makeText(getActivity(), "获取失败");
                    } else {
                        getView().showResult(areaBean.data, tag);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onErrorHttp(ApiException e, String tag) {
        // Errors are forwarded unchanged together with their tag.
        getView().showError(e, tag);

    }
}
