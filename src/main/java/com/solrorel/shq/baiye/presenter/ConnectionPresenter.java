/*
 * Loads three paged lists for the connections screen and hands parsed beans to the view: records
 * by level, income records and withdrawal records. Each request method gets an observer for its
 * tag and subscribes only if that observer is not null. onSuccessHttp parses the result's string
 * form into ConnectionBean, IncomeBean or CashwithdrawalBean and shows it when the result is not
 * null. onErrorHttp forwards errors for the three known tags to showError.
 */
package com.solrorel.shq.baiye.presenter;

import com.google.gson.Gson;
import com.solrorel.shq.baiye.base.iface.IBaseView;
import com.solrorel.shq.baiye.base.presenter.BasePresenter;
import com.solrorel.shq.baiye.bean.CashwithdrawalBean;
import com.solrorel.shq.baiye.bean.ConnectionBean;
import com.solrorel.shq.baiye.bean.IncomeBean;
import com.solrorel.shq.baiye.http.api.ApiUtils;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.http.observer.HttpRxObservable;
import com.solrorel.shq.baiye.http.observer.HttpRxObserver;
import com.solrorel.shq.baiye.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/***
 *  人脉界面
 */
public class ConnectionPresenter extends BasePresenter<IBaseView, IBaseView> {
    public static final String GETCONNECTION = "getconnection";
    public static final String GETBENEFIT = "getBenefit";
    public static final String GETWITHDRAW = "getWithdraw";

    public ConnectionPresenter(IBaseView view, IBaseView iBaseView) {
        super(view, iBaseView);
    }

    /**
     * 人脉信息
     */
    public void getConnection(int level, int source, int area, String sort, String keyName,
                              int pageIndex, int pageSize) {
        HttpRxObserver httpRxObserver = getHttpRxObserver(GETCONNECTION);
        // A null observer skips the request, and neither callback runs, so the view gets no result
        // and no error.
        if (httpRxObserver != null) {
            // Arguments go to the API in this order: level, source, area, sort, keyName, then
            // pageIndex and pageSize.
            Observable observable = ApiUtils.getMineApi().getByLevel(level, source, area, sort, keyName
                    , pageIndex, pageSize);
            HttpRxObservable.getObservables(observable).subscribe(httpRxObserver);
        }
    }

    /**
     * 获取收益
     */
    public void getBenefit(int type, int pageIndex, int pageSize) {
        HttpRxObserver httpRxObserver = getHttpRxObserver(GETBENEFIT);
        if (httpRxObserver != null) {
            Observable observable = ApiUtils.getMineApi().getBenefit(type, pageIndex, pageSize);
            HttpRxObservable.getObservables(observable).subscribe(httpRxObserver);
        }
    }

    /**
     * 提现记录
     */
    public void getWithdraw(int type, int tradeStatus, int pageIndex, int pageSize) {
        HttpRxObserver httpRxObserver = getHttpRxObserver(GETWITHDRAW);
        if (httpRxObserver != null) {
            Observable observable = ApiUtils.getMineApi().getWithdraw(type, tradeStatus, pageIndex, pageSize);
            HttpRxObservable.getObservables(observable).subscribe(httpRxObserver);
        }
    }

    @Override
    protected void onStartHttp(Disposable disposable, String s) {

    }

    @Override
    protected void onErrorHttp(ApiException e, String tag) {
        // Each case passes its own constant, which equals the received tag. Any other tag is
        // dropped.
        switch (tag) {
            case GETCONNECTION:
                getView().showError(e, GETCONNECTION);
                break;
            case GETBENEFIT:
                getView().showError(e, GETBENEFIT);
                break;
            case GETWITHDRAW:
                getView().showError(e, GETWITHDRAW);
                break;
        }
    }

    @Override
    protected void onSuccessHttp(Object object, String tag) {
        ConnectionBean connectionBean;
        IncomeBean incomeBean;
        CashwithdrawalBean cashwithdrawalBean;
        // No exception handling here, so a response Gson cannot parse makes fromJson throw out of
        // this callback.
        Gson gson = new Gson();
        switch (tag) {
            case GETCONNECTION:
                // The raw response is logged under "devlog" before parsing for connections, and
                // after showing for income.
                LogUtils.d("devlog", object.toString());
                connectionBean = gson.fromJson(object.toString(), ConnectionBean.class);
                // Gson returns null for empty input, and the null checks then skip showResult.
                if (connectionBean != null)
                    getView().showResult(connectionBean, GETCONNECTION);
                break;
            case GETBENEFIT:
                incomeBean = gson.fromJson(object.toString(), IncomeBean.class);
                // Only showResult depends on the check; the log line below runs whether or not a
                // bean was produced.
                if (incomeBean != null)
                    getView().showResult(incomeBean, GETBENEFIT);
                LogUtils.d("devlog", object.toString());

                break;
            case GETWITHDRAW:
                // Withdrawal results are parsed and shown without logging the raw response.
                cashwithdrawalBean = gson.fromJson(object.toString(), CashwithdrawalBean.class);
                if (cashwithdrawalBean != null)
                    getView().showResult(cashwithdrawalBean, GETWITHDRAW);
                break;

        }
    }
}
