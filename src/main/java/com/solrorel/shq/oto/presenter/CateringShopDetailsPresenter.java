/*
 * Sends the catering shop-detail screen's five requests: package details, user comments, collect
 * toggle, voucher list and voucher claim. It then routes each JSON reply back to the view. Each
 * public method gets an observer from getHttpRxObserver for one of the tag constants and
 * subscribes it to the matching food-and-drink API call; when no observer comes back, nothing is
 * sent. The overridden callbacks show the activity's loading dialog when a request starts and
 * dismiss it on error or success. onSuccessHttp uses the request tag to choose the bean class, and
 * a reply reaches showResult only when its code is 200; otherwise the server's message is shown as
 * a toast.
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
import com.solrorel.shq.oto.bean.BaseResultBean;
import com.solrorel.shq.oto.bean.shopdetails.CatePartDetailsBean;
import com.solrorel.shq.oto.bean.shopdetails.MerVoucherBean;
import com.solrorel.shq.oto.bean.shopdetails.ShopDetailsCommentBean;
import com.solrorel.shq.utils.LogUtils;

import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CateringShopDetailsPresenter extends BasePresenter<IBaseView, BaseActivity> {
    private static final String TAG="CateringShopDetailsPres";

    public CateringShopDetailsPresenter(IBaseView iBaseView, BaseActivity activity) {
        super(iBaseView, activity);
    }

    /**
     * Request tags. Each method passes one tag to getHttpRxObserver, and onSuccessHttp matches the
     * same tag against requestApi to choose the bean type. Each value must stay unique, or two
     * replies would land in the same case.
     */
    public static final String SELECTDETAILS="selectCatePartDetails";
    public static final String USERCOMMENT="userCommentList";
    public static final String ISCOLLOCT="collectOrNoCollect";
    public static final String VOUCHERLIST="voucherList";
    public static final String GETVOUCHER="getVoucher";

    @Override
    protected void onStartHttp(Disposable d, String requestApi) {
        // The dialog ("loading data") is shown only when getActivity() returns an activity, so a
        // callback that arrives without one does nothing.
        if (getActivity() != null) {
            getActivity().promptDialog.showLoading("正在加载数据");
        }
    }

    @Override
    protected void onErrorHttp(ApiException exception, String requestApi) {
        // On failure the dialog is closed and a generic "load failed, try again later" toast is
        // shown. The view itself is not told about the failure here.
        if (getActivity() != null) {
            getActivity().promptDialog.dismiss();
            getActivity().showToast("加载失败，稍后重试。");
        }
    }

    @Override
    protected void onSuccessHttp(Object result, String requestApi) {
        // The dialog is dismissed before the view check, so it closes even when getView() is null
        // and the reply is dropped.
        if (getActivity() != null) {
            getActivity().promptDialog.dismiss();
        }

        if(getView()!=null){
            // A switch on a String compares by content. A requestApi that matches no case is
            // ignored once the dialog has closed.
            switch (requestApi){
                //套餐详情
                case SELECTDETAILS:
                    // Gson parses result.toString(), so result must print as the JSON text of the
                    // reply. A code of 200 is the only success value; for example, a reply with
                    // code 500 shows its message as a toast and never reaches the view.
                    CatePartDetailsBean catePartDetailsBean = new Gson().fromJson(result.toString(), CatePartDetailsBean.class);
                    if(catePartDetailsBean.getCode()==200){
                        getView().showResult(catePartDetailsBean,requestApi);
                    }else {
                        ToastUtils.makeText(mActivity,catePartDetailsBean.getMessage());
                    }

                    break;
                    //用户评论
                case USERCOMMENT:
                    ShopDetailsCommentBean shopDetailsCommentBean = new Gson().fromJson(result.toString(), ShopDetailsCommentBean.class);
                    if(shopDetailsCommentBean.getCode()==200){
                        getView().showResult(shopDetailsCommentBean,requestApi);
                    }else {
                        ToastUtils.makeText(mActivity,shopDetailsCommentBean.getMessage());
                    }
                    break;
                    //收藏
                case ISCOLLOCT:
                    LogUtils.e("收藏", "response="+result.toString());
                    // The collect toggle and the voucher claim both decode to the plain
                    // BaseResultBean. The view gets the same bean type for both and tells them
                    // apart by requestApi.
                    BaseResultBean baseResultBean = new Gson().fromJson(result.toString(), BaseResultBean.class);
                    if(baseResultBean.getCode()==200){
                        getView().showResult(baseResultBean,requestApi);
                    }else {
                        ToastUtils.makeText(mActivity,baseResultBean.getMessage());
                    }
                    break;
                    //券列表
                case VOUCHERLIST:
                    LogUtils.e("券列表", "response="+result.toString());
                    // The voucher list and the voucher claim are logged in full before parsing, so
                    // the raw reply is visible even when the code is not 200.
                    MerVoucherBean merVoucherBean = new Gson().fromJson(result.toString(), MerVoucherBean.class);
                    if(merVoucherBean.getCode()==200){
                        getView().showResult(merVoucherBean,requestApi);
                    }else {
                        ToastUtils.makeText(mActivity,merVoucherBean.getMessage());
                    }

                    break;
                //领券
                case GETVOUCHER:
                    LogUtils.e("领券", "response="+result.toString());
                    BaseResultBean baseResultBean1 = new Gson().fromJson(result.toString(), BaseResultBean.class);
                    if(baseResultBean1.getCode()==200){
                        getView().showResult(baseResultBean1,requestApi);
                    }else {
                        ToastUtils.makeText(mActivity,baseResultBean1.getMessage());
                    }

                    break;
            }
        }

    }


    /**
     * 查询餐饮商家套餐详情
     * @param merchantId  商家ID
     */
    public void selectCatePartDetails(int merchantId,int goodId) {
        // The merchant and goods ids go to the API call as plain arguments, not inside a JSON
        // body.
        HttpRxObserver object=getHttpRxObserver(SELECTDETAILS);
        if(object!=null){
            HttpRxObservable
                    .getObservables(ApiUtils.getFoodAndDrinkApi().selectCatePartDetails(merchantId,goodId))
                    .subscribe(object);
        }
    }
    //券列表
    public void voucherList(int merchantId,int source){
        // source is passed through to voucherList unchanged; this presenter gives it no meaning.
        HttpRxObserver object=getHttpRxObserver(VOUCHERLIST);
        if(object!=null){
            HttpRxObservable
                    .getObservables(ApiUtils.getFoodAndDrinkApi().voucherList(merchantId,source))
                    .subscribe(object);
        }
    }



    /**
     * 查询商家用户评论列表
     * @param merchantId  商家ID
     */
    public void userCommentList(int merchantId) {
        // This always loads the first page of 20 comments with page type 0. CommentListPresenter
        // offers the same call with the page type and page number chosen by the caller.
        HttpRxObserver object=getHttpRxObserver(USERCOMMENT);
        if (object != null) {
            HttpRxObservable
                    .getObservables(ApiUtils.getFoodAndDrinkApi().userCommentList(merchantId,0,1,20))
                    .subscribe(object);
        }
    }

    public void collectOrNoCollect(int merchantId,int userId,boolean isColloct){
        LogUtils.e("收藏", "merchantId="+merchantId+",userId="+userId+",isColloct="+isColloct
        );
        // JSONException can only come from a null key here, and all keys are literals, so the
        // catch just prints the stack trace and the body is still sent.
        JSONObject paObject = new JSONObject();
        try {
            paObject.put("merchantId", merchantId);
            paObject.put("userId", userId);
            paObject.put("isColloct", isColloct);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.e("收藏", "json=" + paObject);
        // The body is sent as UTF-8 JSON text. isColloct goes to the server as a JSON boolean
        // exactly as the caller passes it.
        RequestBody requestBodyOne = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paObject.toString());
        HttpRxObserver object=getHttpRxObserver(ISCOLLOCT);
        if(object!=null){
            HttpRxObservable
                    .getObservables(ApiUtils.getFoodAndDrinkApi().collectOrNoCollect(requestBodyOne))
                    .subscribe(object);
        }
    }

    public void getVoucher(int voucherId,int userId,String token){
        LogUtils.e("领券", "voucherId="+voucherId+",userId="+userId
        );
        // Only voucherId and userId go into the body. token is a separate argument to the
        // getVoucher API call, next to the body.
        JSONObject paObject = new JSONObject();
        try {
            paObject.put("voucherId", voucherId);
            paObject.put("userId", userId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.e("确认订单", "json=" + paObject);
        RequestBody requestBodyOne = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paObject.toString());
        // As in the other methods, the claim goes out only if an observer is returned for the
        // GETVOUCHER tag.
        HttpRxObserver object=getHttpRxObserver(GETVOUCHER);
        if(object!=null){
            HttpRxObservable
                    .getObservables(ApiUtils.getFoodAndDrinkApi().getVoucher(requestBodyOne,token))
                    .subscribe(object);
        }
    }
}
