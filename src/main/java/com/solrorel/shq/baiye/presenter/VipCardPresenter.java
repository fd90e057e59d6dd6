/*
 * Fetches VIP card data, recharge records, renewal info and a shop QR code, and submits card
 * orders, passing each reply to the view. Every request method asks getHttpRxObserver for an
 * observer under its own tag and sends the call only if one is returned. onSuccessHttp then maps
 * the tag to the bean type Gson should build; the renewal reply is passed on unparsed. No errno is
 * checked here, so any non-null bean reaches showResult and the view has to inspect it.
 */
package com.solrorel.shq.baiye.presenter;

import com.google.gson.Gson;
import com.solrorel.shq.baiye.base.iface.IBaseView;
import com.solrorel.shq.baiye.base.presenter.BasePresenter;
import com.solrorel.shq.baiye.bean.CardRecordBean;
import com.solrorel.shq.baiye.bean.ConsumptionBean;
import com.solrorel.shq.baiye.bean.SubmitBean;
import com.solrorel.shq.baiye.bean.VipCardBean;
import com.solrorel.shq.baiye.http.api.ApiUtils;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.http.observer.HttpRxObservable;
import com.solrorel.shq.baiye.http.observer.HttpRxObserver;
import com.solrorel.shq.baiye.utils.LogUtils;

import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class VipCardPresenter extends BasePresenter<IBaseView, IBaseView> {

    /**
     * These tags route each reply to its branch in onSuccessHttp and onErrorHttp.
     */
    public static final String QUERYBYCARDNO = "queryByCardNo";
    public static final String GET_CARD_RECORD = "get_card_record";
    public static final String SUBMIT_ORDER = "submit_Order";
    public static final String GET_CODE_URL = "get_code_url";
    public static final String GET_RENEWALCARD = "get_Renewalcard";

    public VipCardPresenter(IBaseView view, IBaseView baIncomeIFragment) {
        super(view, baIncomeIFragment);
    }

    public void queryByCardNo(int cardNo) {
        // A null observer means the request is not sent at all and the view hears nothing.
        HttpRxObserver httpRxObserver = getHttpRxObserver(QUERYBYCARDNO);
        if (httpRxObserver != null) {
            HttpRxObservable.getObservables(ApiUtils.getMineApi().queryByCardNo(cardNo)).subscribe(httpRxObserver);
        }
    }

    public void getcardRecord(int cardid) {
        HttpRxObserver httpRxObserver = getHttpRxObserver(GET_CARD_RECORD);
        if (httpRxObserver != null) {
            HttpRxObservable.getObservables(ApiUtils.getMineApi().getcardRecord(cardid)).subscribe(httpRxObserver);
        }
    }

    public void submitOrder(int cardId, int realAmount, String mobile) {
        //步骤1：创建一个请求体，根据MediaType和要传递的字符串
        JSONObject jsonObjectData = new JSONObject();

        // The try only guards building the request; an exception there is printed and no order is
        // sent.
        try {
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), jsonObjectData.toString()
            );
            HttpRxObserver httpRxObserver = getHttpRxObserver(SUBMIT_ORDER);
            if (httpRxObserver != null) {
                HttpRxObservable.getObservables(ApiUtils.getMineApi().submitOrder(cardId, realAmount, mobile)).subscribe(httpRxObserver);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取店铺二维码
     */
    public void geturlcode(String notice) {
        // The notice string is handed to the code API unchanged; its reply is read as a
        // ConsumptionBean.
        HttpRxObserver httpRxObserver = getHttpRxObserver(GET_CODE_URL);
        if (httpRxObserver != null) {
            HttpRxObservable.getObservables(ApiUtils.getCodeApi().getcodeurl(notice)).subscribe(httpRxObserver);
        }
    }

    /**
     * 续费充值页面
     */
    public void getRenewalcard(int card_id) {
        HttpRxObserver httpRxObserver = getHttpRxObserver(GET_RENEWALCARD);
        if (httpRxObserver != null) {
            HttpRxObservable.getObservables(ApiUtils.getMineApi().getRenewalCard(card_id)).subscribe(httpRxObserver);
        }
    }


    @Override
    protected void onStartHttp(Disposable d, String tag) {

    }

    @Override
    protected void onSuccessHttp(Object t, String tag) {
        try {
            Gson gson = new Gson();
            switch (tag) {
                case QUERYBYCARDNO:
                    //获取VIP卡信息
                    VipCardBean vipcardbin = gson.fromJson(t.toString(), VipCardBean.class);
                    if (vipcardbin != null) {
                        getView().showResult(vipcardbin, QUERYBYCARDNO);
                    }
                    break;
                case GET_CARD_RECORD:
                    //VIP卡充值记录
                    CardRecordBean cardRecordBean = gson.fromJson(t.toString(), CardRecordBean.class);
                    if (cardRecordBean != null) {
                        getView().showResult(cardRecordBean, GET_CARD_RECORD);
                    }
                    break;
                case SUBMIT_ORDER:
                    //提交VIP卡订单
                    SubmitBean submitBean = gson.fromJson(t.toString(), SubmitBean.class);
                    if (submitBean != null) {
                        getView().showResult(submitBean, SUBMIT_ORDER);
                    }
                    break;
                case GET_CODE_URL:
                    // Logs the raw body under the tag "TAG" before parsing.
                    LogUtils.d("TAG", t.toString());
                    //获取会员二维码信息
                    ConsumptionBean bean = gson.fromJson(t.toString(), ConsumptionBean.class);
                    if (bean != null) {
                        getView().showResult(bean, GET_CODE_URL);
                    }
                    break;
                case GET_RENEWALCARD:
                    //续费二维码信息
                    getView().showResult(t, GET_RENEWALCARD);
                    break;
            }

        } catch (Exception e) {
            // A malformed body throws inside fromJson and ends up here, printed but not reported
            // to the view.
            e.printStackTrace();
        }
    }

    @Override
    protected void onErrorHttp(ApiException e, String tag) {
        // Only these three tags forward errors to showError; failures of getcardRecord and
        // getRenewalcard produce no callback to the view.
        switch (tag) {
            case QUERYBYCARDNO:
                getView().showError(e, tag);
                break;
            case GET_CODE_URL:
                getView().showError(e, tag);
                break;
            case SUBMIT_ORDER:
                getView().showError(e, tag);
                break;
        }
    }
}
