/*
 * Runs two requests for a store screen through the food-and-drink API: today's order and sales
 * figures, and a list of applications. Each request is keyed by a tag constant. The same tag
 * selects the parsing branch in onSuccessHttp and is passed on to showResult, so one view can tell
 * the two results apart. The presenter is bound to a BaseFragment, so toasts take their context
 * from mActivity.getActivity(). Both branches follow one rule: code 200 goes to the view, any
 * other code shows the server message, and an unparsable reply or a missing view shows a fixed
 * failure text.
 */
package com.solrorel.shq.oto.presenter;

import com.chinaums.pppay.util.LogUtil;
import com.google.gson.Gson;
import com.solrorel.shq.baiye.base.fragment.BaseFragment;
import com.solrorel.shq.baiye.base.iface.IBaseView;
import com.solrorel.shq.baiye.base.presenter.BasePresenter;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.http.observer.HttpRxObservable;
import com.solrorel.shq.baiye.http.observer.HttpRxObserver;
import com.solrorel.shq.baiye.utils.ToastUtils;
import com.solrorel.shq.oto.api.ApiUtils;
import com.solrorel.shq.oto.bean.QueryApplicationsBean;
import com.solrorel.shq.oto.bean.QueryTodaySalesBean;

import io.reactivex.disposables.Disposable;

/**
 * @About 店铺管理
 */

public class StoreManagementPresenter extends BasePresenter<IBaseView, BaseFragment> {

    /**
     * Tag for the sales request. It must equal its case label in onSuccessHttp.
     */
    public static final String GETQUERYTODAYSALES = "getQueryTodaySales";
    /**
     * Tag for the application-list request, used the same way as the sales tag.
     */
    public static final String GETQUERYAPPLICATIONS = "getQueryApplications";

    public StoreManagementPresenter(IBaseView view, BaseFragment activity) {
        super(view, activity);

    }

    /**
     * The Integer argument is passed unchanged as the only request parameter. It is logged first.
     */
    public void getQueryTodaySales(Integer json) {
        LogUtil.e("查询店铺今日订单量和销售额API", "json=" + json);
        // A null observer means the request is skipped silently.
        HttpRxObserver httpRxObserver = getHttpRxObserver(GETQUERYTODAYSALES);
        if (httpRxObserver != null) {
            HttpRxObservable.getObservables(ApiUtils.getFoodAndDrinkApi().queryTodaySales(json)).subscribe(httpRxObserver);
        }
    }


    public void getQueryApplications(Integer json) {
        LogUtil.e("查询商家管理应用列表", "json=" + json);
        HttpRxObserver httpRxObserver = getHttpRxObserver(GETQUERYAPPLICATIONS);
        if (httpRxObserver != null) {
            // The second API argument is fixed at 1 for every call from this presenter.
            HttpRxObservable.getObservables(ApiUtils.getFoodAndDrinkApi().queryApplications(json, 1)).subscribe(httpRxObserver);
        }
    }


    @Override
    protected void onStartHttp(Disposable d, String mothead) {

    }

    @Override
    protected void onSuccessHttp(Object o, String mothead) {
        Gson gson = new Gson();
        // A tag with no matching case falls through and is ignored.
        switch (mothead) {
            case GETQUERYTODAYSALES:
                LogUtil.e("查询店铺今日订单量和销售额API", "response=" + o.toString());
                // An empty reply text gives null here, which leads to the failure toast.
                QueryTodaySalesBean cartPayBack = gson.fromJson(o.toString(), QueryTodaySalesBean.class);
                if (getView() != null && cartPayBack != null) {
                    if (cartPayBack.getCode() == 200) {
                        getView().showResult(cartPayBack, mothead);
                    } else {
                        // Non-200 replies show the server's message. The context is the fragment's
                        // host activity.
                        ToastUtils.makeText(mActivity.getActivity(), cartPayBack.getMessage());
                    }
                } else {
                    ToastUtils.makeText(mActivity.getActivity(), "网络请求失败");
                }
                break;
            case GETQUERYAPPLICATIONS:
                LogUtil.e("查询商家管理应用列表", "response=" + o.toString());
                // Same flow as the sales branch, but parsed into QueryApplicationsBean.
                QueryApplicationsBean queryApplicationsBean = gson.fromJson(o.toString(), QueryApplicationsBean.class);
                if (getView() != null && queryApplicationsBean != null) {
                    if (queryApplicationsBean.getCode() == 200) {
                        getView().showResult(queryApplicationsBean, mothead);
                    } else {
                        ToastUtils.makeText(mActivity.getActivity(), queryApplicationsBean.getMessage());
                    }
                } else {
                    ToastUtils.makeText(mActivity.getActivity(), "网络请求失败");
                }
                break;
        }
    }

    @Override
    protected void onErrorHttp(ApiException e, String mothead) {
        // Errors for either tag go straight to the view with that tag.
        getView().showError(e, mothead);
    }
}
