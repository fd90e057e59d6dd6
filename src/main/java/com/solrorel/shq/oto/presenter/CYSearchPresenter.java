/*
 * Sends food-and-drink API requests for search, order confirmation, voucher lists, order
 * submission and set-meal redemption codes, and hands the parsed results back to the view. Each
 * request method gets an observer keyed by one of the tag constants, subscribes it to the API
 * observable, and sends nothing if no observer is returned. onSuccessHttp parses the response text
 * with Gson into the bean class for that tag. Beans with code 200 go to the view's showResult
 * under the same tag; other codes show the server message in a toast, and errors go to showError.
 */
package com.solrorel.shq.oto.presenter;

import com.chinaums.pppay.util.LogUtil;
import com.google.gson.Gson;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.base.iface.IBaseView;
import com.solrorel.shq.baiye.base.presenter.BasePresenter;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.http.observer.HttpRxObservable;
import com.solrorel.shq.baiye.http.observer.HttpRxObserver;
import com.solrorel.shq.baiye.utils.ToastUtils;
import com.solrorel.shq.oto.api.ApiUtils;
import com.solrorel.shq.oto.bean.ConfirmOrderBean;
import com.solrorel.shq.oto.bean.SearchShopAndGoodsBean;
import com.solrorel.shq.oto.bean.SetMealBean;
import com.solrorel.shq.oto.bean.SubmitOrderBean;
import com.solrorel.shq.oto.bean.UserVoucherListBean;

import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CYSearchPresenter extends BasePresenter<IBaseView, BaseActivity> {

    /**
     * The view receives results and errors; the activity is used for toasts through getActivity.
     */
    public CYSearchPresenter(IBaseView view, BaseActivity activity) {
        super(view, activity);
    }


    /**
     * These strings serve as the request tags, as the switch labels in onSuccessHttp, and as the
     * tag the view receives, so renaming one changes what views must match.
     */
    public static final String GETSEARCHSHOPANDGOODS = "getSearchShopAndGoods";
    public static final String GETCONFIRMORDER = "getConfirmOrder";
    public static final String GETUSERVOUCHERLIST = "getUserVoucherList";
    public static final String GETSUBMITORDER = "getSubmitOrder";
    public static final String GETSETMEAL = "getSetMeal";


    /**
     * 搜索
     *
     * @param page
     * @param pageSize
     * @param keywords
     * @param cityCode
     * @param sort
     * @param coordinate
     */
    public void getSearchShopAndGoods(int page, int pageSize, String keywords, String cityCode, int sort, String coordinate) {
        // No request is made when getHttpRxObserver returns null.
        HttpRxObserver httpRxObserver = getHttpRxObserver(GETSEARCHSHOPANDGOODS);
        if (httpRxObserver != null) {
            // Subscribing the observer is what starts the request; the response later arrives in
            // onSuccessHttp or onErrorHttp under the same tag.
            HttpRxObservable.getObservables(
                    ApiUtils.getFoodAndDrinkApi().searchShopAndGoods(page, pageSize, keywords, cityCode, sort, coordinate))
                    .subscribe(httpRxObserver);
        }
    }


    /**
     * 确认订单
     *
     * @param goodsId
     * @param cId
     */
    public void getConfirmOrder(int goodsId, int cId, String config, String accept) {

        JSONObject jsonObject = new JSONObject();
        try {

            // The cId parameter is sent under the key couponId, and config under fromDevice.
            jsonObject.put("goodsId", goodsId);
            jsonObject.put("couponId", cId);
            jsonObject.put("fromDevice", config);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.e("确认订单", "json=" + jsonObject);

        // The JSON text is sent as the request body with an application/json UTF-8 content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());


        HttpRxObserver httpRxObserver = getHttpRxObserver(GETCONFIRMORDER);
        if (httpRxObserver != null) {
            // The accept value is passed to confirmOrder alongside the body, not inside the JSON.
            HttpRxObservable.getObservables(
                    ApiUtils.getFoodAndDrinkApi().confirmOrder(body,accept))
                    .subscribe(httpRxObserver);
        }
    }

    /**
     * 获取用户代金券列表
     *
     * @param merId
     * @param userId
     * @param orderMoney
     * @param packageCoupon
     */
    public void getUserVoucherList(int merId, int userId, String orderMoney, Integer packageCoupon) {
        LogUtil.e("优惠券", "merchantId=" + merId + ",userId=" + userId + ",amount=" + orderMoney);
        HttpRxObserver httpRxObserver = getHttpRxObserver(GETUSERVOUCHERLIST);
        if (httpRxObserver != null) {
            // packageCoupon is an Integer and is passed through as is, including null.
            HttpRxObservable.getObservables(
                    ApiUtils.getFoodAndDrinkApi().userVoucherList(merId, userId, orderMoney, packageCoupon))
                    .subscribe(httpRxObserver);
        }
    }


    /**
     * 提交订单
     *
     * @param goodsId
     * @param cId
     */
    public void getSubmitOrder(int goodsId, int cId, String fromDevice, String accesToken) {

        // Builds the same three-key body as getConfirmOrder, but sends it to submitOrder with the
        // token passed separately.
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("goodsId", goodsId);
            jsonObject.put("couponId", cId);
            jsonObject.put("fromDevice", fromDevice);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.e("提交订单", "json=" + jsonObject);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());


        HttpRxObserver httpRxObserver = getHttpRxObserver(GETSUBMITORDER);
        if (httpRxObserver != null) {
            HttpRxObservable.getObservables(
                    ApiUtils.getFoodAndDrinkApi().submitOrder(body, accesToken))
                    .subscribe(httpRxObserver);
        }
    }



    /**
     * 获取套餐核销码信息（二维码 + 核销码）
     *
     * @param orderSn
     * @param merId
     */
    public void getSetMeal(String orderSn, String merId) {
        LogUtil.e("获取订单核销码信息(二维码 + 核销码)", "orderSn=" + orderSn);
        HttpRxObserver httpRxObserver = getHttpRxObserver(GETSETMEAL);
        if (httpRxObserver != null) {
            // Both the order number and the merchant id are passed as strings.
            HttpRxObservable.getObservables(
                    ApiUtils.getFoodAndDrinkApi().setMeal(orderSn, merId))
                    .subscribe(httpRxObserver);
        }
    }


    @Override
    protected void onErrorHttp(ApiException exception, String type) {
        // The error is forwarded with its tag so the view can tell which request failed.
        getView().showError(exception, type);
    }

    @Override
    protected void onStartHttp(Disposable disposable, String type) {


    }

    @Override
    protected void onSuccessHttp(Object result, String type) {
        // A new Gson instance is created for each response.
        Gson gson = new Gson();
        switch (type) {
            case GETSEARCHSHOPANDGOODS:
                LogUtil.e("搜索", "response=" + result.toString());
                // The response text is parsed into the bean for this tag; malformed JSON makes
                // Gson throw instead of reaching the toast branches.
                SearchShopAndGoodsBean searchShopAndGoodsBean = gson.fromJson(result.toString(), SearchShopAndGoodsBean.class);
                // A null view or bean gives the generic failure toast; otherwise only code 200
                // reaches showResult, and for example code 500 shows the bean's own message.
                if (getView() != null && searchShopAndGoodsBean != null) {
                    if (searchShopAndGoodsBean.getCode() == 200) {
                        getView().showResult(searchShopAndGoodsBean, type);
                    } else {
                        ToastUtils.makeText(getActivity(), searchShopAndGoodsBean.getMessage());
                    }
                } else {
                    ToastUtils.makeText(getActivity(), "网络请求失败");
                }
                break;
            case GETCONFIRMORDER:
                LogUtil.e("确认订单", "response=" + result.toString());
                ConfirmOrderBean confirmOrderBean = gson.fromJson(result.toString(), ConfirmOrderBean.class);
                if (getView() != null && confirmOrderBean != null) {
                    if (confirmOrderBean.getCode() == 200) {
                        getView().showResult(confirmOrderBean, type);
                    } else {
                        ToastUtils.makeText(getActivity(), confirmOrderBean.getMessage());
                    }
                } else {
                    ToastUtils.makeText(getActivity(), "网络请求失败");
                }
                break;


            case GETUSERVOUCHERLIST:
                LogUtil.e("优惠券", "response=" + result.toString());
                UserVoucherListBean userVoucherListBean = gson.fromJson(result.toString(), UserVoucherListBean.class);
                if (getView() != null && userVoucherListBean != null) {
                    if (userVoucherListBean.getCode() == 200) {
                        getView().showResult(userVoucherListBean, type);
                    } else {
                        ToastUtils.makeText(getActivity(), userVoucherListBean.getMessage());
                    }
                } else {
                    ToastUtils.makeText(getActivity(), "网络请求失败");
                }
                break;

            case GETSUBMITORDER:
                // The response is logged under the label json=, unlike the other cases.
                LogUtil.e("提交订单", "json=" + result.toString());
                SubmitOrderBean submitOrderBean = gson.fromJson(result.toString(), SubmitOrderBean.class);
                if (getView() != null && submitOrderBean != null) {
                    if (submitOrderBean.getCode() == 200) {
                        getView().showResult(submitOrderBean, type);
                    } else {
                        ToastUtils.makeText(getActivity(), submitOrderBean.getMessage());
                    }
                } else {
                    ToastUtils.makeText(getActivity(), "网络请求失败");
                }
                break;

            // The switch has no default, so a response whose tag is not one of the five constants
            // is dropped without any message.
            case GETSETMEAL:
                LogUtil.e("获取订单核销码信息(二维码 + 核销码)", "json=" + result.toString());
                SetMealBean setMealBean = gson.fromJson(result.toString(), SetMealBean.class);
                if (getView() != null && setMealBean != null) {
                    if (setMealBean.getCode() == 200) {
                        getView().showResult(setMealBean, type);
                    } else {
                        ToastUtils.makeText(getActivity(), setMealBean.getMessage());
                    }
                } else {
                    ToastUtils.makeText(getActivity(), "网络请求失败");
                }
                break;
        }

    }
}
