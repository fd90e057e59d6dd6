/*
 * Adds, lists, deletes and edits vouchers through the voucher API, passing the server's raw reply
 * text to the view. Save and change serialize a whole bean with Gson into a JSON body, while list
 * and delete send plain arguments. Each method sends its request only if getHttpRxObserver returns
 * an observer for its tag. onSuccessHttp does no parsing and no errno check: any non-empty body
 * string is forwarded with its tag, and failures of every tag go to showError.
 */
package com.solrorel.shq.baiye.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.solrorel.shq.baiye.base.iface.IBaseView;
import com.solrorel.shq.baiye.base.presenter.BasePresenter;
import com.solrorel.shq.baiye.bean.ChangeNewVoucherBean;
import com.solrorel.shq.baiye.bean.NewVoucherBean;
import com.solrorel.shq.baiye.http.api.ApiUtils;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.http.observer.HttpRxObservable;
import com.solrorel.shq.baiye.http.observer.HttpRxObserver;
import com.solrorel.shq.baiye.utils.LogUtils;

import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VoucherPresenter extends BasePresenter<IBaseView, IBaseView>{

    /**
     * These tags are used both to build the observer and to label the reply for the view.
     */
    public static final String ADD_VOUCHER = "add_voucher";
    public static final String GET_VOUCHER = "get_voucher";
    public static final String DELETE_VOUCHER = "delete_voucher";
    public static final String UPDATE_VOUCHER = "update_voucher";

    public VoucherPresenter(IBaseView view, IBaseView otherView) {
        super(view, otherView);
    }
    public void saveVoucher(NewVoucherBean saveBean){

        try {
            Gson gson = new Gson();
            // Default Gson leaves out null fields, so unset bean properties are missing from the
            // body rather than sent as null.
            String voucherJson = gson.toJson(saveBean);
            // The full JSON is written to the debug log before sending.
            LogUtils.d("TAG","提交的数据"+voucherJson);
            RequestBody voucherBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    voucherJson);
            HttpRxObserver httpRxObserver = getHttpRxObserver(ADD_VOUCHER);
            if (httpRxObserver != null) {
                HttpRxObservable.getObservables(ApiUtils.getVoucherApi().saveVoucher(voucherBody)).subscribe(httpRxObserver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * All five arguments are forwarded to getVoucher unchanged; the reply comes back under
     * GET_VOUCHER.
     */
    public void getVoucher(int id,int currPage,String name,int type,int meid){

        HttpRxObserver httpRxObserver = getHttpRxObserver(GET_VOUCHER);
        if (httpRxObserver != null) {
            HttpRxObservable.getObservables(ApiUtils.getVoucherApi().getVoucher(id,currPage,name,type,meid)).subscribe(httpRxObserver);
        }

    }
    public void deleteVoucher(int id){

        HttpRxObserver httpRxObserver =getHttpRxObserver(DELETE_VOUCHER);
        if (httpRxObserver != null) {
            HttpRxObservable.getObservables(ApiUtils.getVoucherApi().deleteVoucher(id)).subscribe(httpRxObserver);
        }

    }

    /**
     * Same steps as saveVoucher, but with a ChangeNewVoucherBean sent to updataVoucher under
     * UPDATE_VOUCHER.
     */
    public void changeVoucher(ChangeNewVoucherBean changeBean){

        try {
            Gson gson = new Gson();
            String voucherJson = gson.toJson(changeBean);
            LogUtils.d("TAG","提交的数据"+voucherJson);
            RequestBody voucherBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    voucherJson);
            HttpRxObserver httpRxObserver = getHttpRxObserver(UPDATE_VOUCHER);
            if (httpRxObserver != null) {
                HttpRxObservable.getObservables(ApiUtils.getVoucherApi().updataVoucher(voucherBody)).subscribe(httpRxObserver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    protected void onStartHttp(Disposable d, String tag) {

    }

    @Override
    protected void onSuccessHttp(Object t, String tag) {
        try {
            switch (tag) {
                case ADD_VOUCHER:
                    // An empty body is skipped without telling the view; a null t throws on
                    // toString and is caught below.
                    if(!TextUtils.isEmpty(t.toString())) {
                        getView().showResult(t.toString(), ADD_VOUCHER);
                    }
                    break;
                case GET_VOUCHER:
                    if(!TextUtils.isEmpty(t.toString())) {
                        getView().showResult(t.toString(), GET_VOUCHER);
                    }
                    break;
                case DELETE_VOUCHER:
                    if(!TextUtils.isEmpty(t.toString())) {
                        getView().showResult(t.toString(), DELETE_VOUCHER);
                    }
                    break;

                case UPDATE_VOUCHER:
                    if(!TextUtils.isEmpty(t.toString())) {
                        getView().showResult(t.toString(), UPDATE_VOUCHER);
                    }
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    @Override
    protected void onErrorHttp(ApiException e, String tag) {
        // Every tag's failure reaches the view, while the success path drops empty bodies.
        getView().showError(e, tag);
    }
}
