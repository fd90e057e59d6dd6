/*
 * Loads, deletes and saves a shop's voucher list over HTTP and reports the outcome to the view.
 * Each request method wraps an API call with HttpRxObservable and subscribes an observer built for
 * one of the three tag constants. onSuccessHttp then switches on that tag and parses the body with
 * Gson. It either passes the bean to getView().showResult, or shows errmsg as a toast and closes
 * the activity's prompt dialog. Failures of the call itself go to showError with the same tag.
 */
package com.solrorel.shq.baiye.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solrorel.shq.baiye.base.iface.IBaseView;
import com.solrorel.shq.baiye.base.presenter.BasePresenter;
import com.solrorel.shq.baiye.bean.ErrnoBaseBean;
import com.solrorel.shq.baiye.bean.VoucherBean;
import com.solrorel.shq.baiye.http.api.ApiUtils;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.http.observer.HttpRxObservable;
import com.solrorel.shq.baiye.utils.ToastUtils;
import com.solrorel.shq.baiye.view.activity.ShopVoucherActivity;

import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShopVoucerPresenter extends BasePresenter<IBaseView, ShopVoucherActivity> {
    /**
     * These tag strings link a request to its branch in onSuccessHttp; MINFO is shared by
     * voucherMinfo and anoInfo.
     */
    public static final String MINFO = "minfo";
    public static final String UPDATE = "update";
    public static final String DELETE = "delete";

    public ShopVoucerPresenter(IBaseView view, ShopVoucherActivity sv) {
        super(view, sv);

    }

    public void voucherMinfo(String token) {
        HttpRxObservable.getObservables(ApiUtils.getShopVoucherApi().voucherMinfo(token))
                .subscribe(getHttpRxObserver(MINFO));
    }

    /**
     * Uses the MINFO tag, so its reply is parsed as a VoucherBean and reaches the view under
     * MINFO, just like voucherMinfo's, and the view cannot tell the two apart by tag.
     */
    public void anoInfo(String token, int mechid) {
        HttpRxObservable.getObservables(ApiUtils.getShopVoucherApi().anoInfo(token,mechid))
                .subscribe(getHttpRxObserver(MINFO));
    }

    /**
     * 删除优惠券
     */
    public void voucherDelete(String token, int vid) {
        HttpRxObservable.getObservables(ApiUtils.getShopVoucherApi().voucherDelete(token, vid))
                .subscribe(getHttpRxObserver(DELETE));
    }

    /**
     * 保存优惠券列表
     */
    public void voucherUpdate(String token, List<VoucherBean.DataBean.DiscountBean> bean, int mechid, boolean isVoucher) {
        // Each DiscountBean becomes one object with id, type, name and detail, in list order; two
        // beans give a JSON array of two such objects, and an empty list sends [].
        JsonArray jsonArray = new JsonArray();
        JsonObject jsonObject = new JsonObject();
        for (VoucherBean.DataBean.DiscountBean discountBean : bean) {
            JsonObject jo = new JsonObject();
            jo.addProperty("id", discountBean.id);
            jo.addProperty("type", discountBean.type);
            jo.addProperty("name", discountBean.name);
            jo.addProperty("detail", discountBean.detail);
            jsonArray.add(jo);
        }

        // The token travels as a separate argument; only the array is the body, encoded with the
        // UTF-8 charset named in the media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                jsonArray.toString());

        HttpRxObservable.getObservables(ApiUtils.getShopVoucherApi().voucherUpdate(token, requestBody))
                .subscribe(getHttpRxObserver(UPDATE));
    }

    @Override
    protected void onStartHttp(Disposable d, String tag) {

    }

    @Override
    protected void onSuccessHttp(Object t, String tag) {
        // Any exception while parsing, such as a body that is not valid JSON, is caught and
        // printed, so neither the view nor the prompt dialog is touched in that case.
        try {
            Gson gson = new Gson();
            switch (tag) {
                case MINFO://获取优惠券列表信息
                    VoucherBean cardRechargeBean = gson.fromJson(t.toString(), VoucherBean.class);
                    // fromJson returns null for an empty body; the dialog is then closed but the
                    // view gets no result.
                    if (cardRechargeBean != null) {
                        // errno 0 means success; any other value shows errmsg as a toast and
                        // closes the dialog instead of calling showResult.
                        if (cardRechargeBean.errno == 0) {
                            getView().showResult(cardRechargeBean, tag);
                        } else {
                            ToastUtils.makeText(getActivity(), cardRechargeBean.errmsg);
                            dissPrompt();
                        }
                    } else {
                        dissPrompt();
                    }
                    break;
                // Same errno handling as MINFO, but the body is a plain ErrnoBaseBean and a fixed
                // success toast is shown before the view is told.
                case DELETE://删除成功
                    ErrnoBaseBean errnoBaseBean = gson.fromJson(t.toString(), ErrnoBaseBean.class);
                    if (errnoBaseBean != null) {
                        if (errnoBaseBean.errno == 0) {
                            ToastUtils.makeText(getActivity(),"删除成功");
                            getView().showResult(errnoBaseBean, tag);
                        } else {
                            ToastUtils.makeText(getActivity(), errnoBaseBean.errmsg);
                            dissPrompt();
                        }
                    } else {
                        dissPrompt();
                    }
                    break;
                // Mirrors the DELETE branch with a different success toast.
                case UPDATE://更新成功
                    ErrnoBaseBean e = gson.fromJson(t.toString(), ErrnoBaseBean.class);
                    if (e != null) {
                        if (e.errno == 0) {
                            ToastUtils.makeText(getActivity(),"更新成功");
                            getView().showResult(e, tag);
                        } else {
                            ToastUtils.makeText(getActivity(), e.errmsg);
                            dissPrompt();
                        }
                    } else {
                        dissPrompt();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the activity's promptDialog if one exists; when the field is null the call does
     * nothing, so it can run before any dialog was created.
     */
    private void dissPrompt() {
        if (getActivity().promptDialog != null) {
            getActivity().promptDialog.dismiss();
        }
    }

    @Override
    protected void onErrorHttp(ApiException e, String tag) {
        // Request failures skip the errno check and the dialog handling and go straight to the
        // view with the request's tag.
        getView().showError(e, tag);
    }
}
