/*
 * Saves one new voucher or help entry for a merchant and reports the server's verdict to the view.
 * voucherSave builds a one-element JSON array and sends it to one of two endpoints chosen by
 * isVoucher. Both endpoints use the ADD tag, so onSuccessHttp parses either reply the same way, as
 * an ErrnoBaseBean. On a nonzero errno it shows a toast and closes the activity's prompt dialog;
 * on an empty reply it only closes the dialog.
 */
package com.solrorel.shq.baiye.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solrorel.shq.baiye.base.iface.IBaseView;
import com.solrorel.shq.baiye.base.presenter.BasePresenter;
import com.solrorel.shq.baiye.bean.ErrnoBaseBean;
import com.solrorel.shq.baiye.http.api.ApiUtils;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.http.observer.HttpRxObservable;
import com.solrorel.shq.baiye.utils.ToastUtils;
import com.solrorel.shq.baiye.view.activity.ShopVoucherAddActivity;

import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShopVoucherAddPresenter extends BasePresenter<IBaseView, ShopVoucherAddActivity> {
    public static final String ADD = "add";

    public ShopVoucherAddPresenter(IBaseView view, ShopVoucherAddActivity sva) {
        super(view, sva);

    }

    public void voucherSave(String token, int type, String detail, String name, int merid, boolean isVoucher) {
        // The server receives an array even for a single item: type 1, detail "a", name "b", merid
        // 7 gives [{"type":1,"detail":"a","name":"b","merid":7}].
        JsonArray array = new JsonArray();
        JsonObject obj = new JsonObject();
        obj.addProperty("type", type);
        obj.addProperty("detail", detail);
        obj.addProperty("name", name);
        obj.addProperty("merid", merid);
        array.add(obj);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                array.toString());
        // true posts to voucherSave and false to helpSave; the body and the ADD tag are the same
        // either way.
        if (isVoucher) {
            HttpRxObservable.getObservables(ApiUtils.getShopVoucherApi().voucherSave(token, requestBody))
                    .subscribe(getHttpRxObserver(ADD));
        } else {//保存帮助
            HttpRxObservable.getObservables(ApiUtils.getShopVoucherApi().helpSave(token, requestBody))
                    .subscribe(getHttpRxObserver(ADD));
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
                case ADD://保存优惠券列表信息
                    ErrnoBaseBean cardRechargeBean = gson.fromJson(t.toString(), ErrnoBaseBean.class);
                    if (cardRechargeBean != null) {
                        // Only errno 0 reaches showResult; any other value has its errmsg toasted
                        // and the dialog closed.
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
            }
        } catch (Exception e) {
            // A parse failure is only printed; this method leaves the view and the dialog as they
            // are.
            e.printStackTrace();
        }
    }

    private void dissPrompt() {
        if (getActivity().promptDialog != null) {
            getActivity().promptDialog.dismiss();
        }
    }

    @Override
    protected void onErrorHttp(ApiException e, String tag) {

    }
}
