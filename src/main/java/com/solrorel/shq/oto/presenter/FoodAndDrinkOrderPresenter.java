/*
 * Handles the user's food-and-drink orders: it fetches a page of orders, cancels an order and
 * deletes one. Each request method builds a small JSON body and sends it with the caller's token.
 * It tags the observer with ORDERLIST, SETMEALCANCEL or SETMEALCANCELdELETE so that onSuccessHttp
 * knows how to decode the reply. The list decodes to OrderListBean, and cancel and delete both
 * decode to BaseResultBean. No reply is checked for a 200 code here, so the view gets failed
 * replies as well as successful ones. Loading and error feedback use the activity's prompt dialog
 * and a toast.
 */
package com.solrorel.shq.oto.presenter;

import com.google.gson.Gson;
import com.solrorel.shq.baiye.base.activity.BaseFragmentActivity;
import com.solrorel.shq.baiye.base.iface.IBaseView;
import com.solrorel.shq.baiye.base.presenter.BasePresenter;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.http.observer.HttpRxObservable;
import com.solrorel.shq.baiye.http.observer.HttpRxObserver;
import com.solrorel.shq.oto.api.ApiUtils;
import com.solrorel.shq.oto.bean.BaseResultBean;
import com.solrorel.shq.oto.bean.OrderListBean;

import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FoodAndDrinkOrderPresenter extends BasePresenter<IBaseView, BaseFragmentActivity> {
    private static final String TAG="FoodAndDrinkOrderPresen";

    public FoodAndDrinkOrderPresenter(IBaseView iBaseView, BaseFragmentActivity activity) {
        super(iBaseView, activity);
    }

    public static final String ORDERLIST="orderList";
    public static final String SETMEALCANCEL="setMealCancel";
    /**
     * This tag differs from SETMEALCANCEL, so a delete reply reaches the view under its own
     * requestApi even though both decode to BaseResultBean.
     */
    public static final String SETMEALCANCELdELETE="setMealCancelDelet";

    @Override
    protected void onStartHttp(Disposable d, String requestApi) {
        if (getActivity() != null) {
            getActivity().promptDialog.showLoading("正在加载数据");
        }
    }

    @Override
    protected void onErrorHttp(ApiException exception, String requestApi) {
        if (getActivity() != null) {
            // A failure closes the dialog and shows a generic toast; the view gets no callback.
            getActivity().promptDialog.dismiss();
            getActivity().showToast("加载失败，稍后重试。");
        }
    }

    @Override
    protected void onSuccessHttp(Object result, String requestApi) {
        if (getActivity() != null) {
            getActivity().promptDialog.dismiss();
        }

        if(getView()!=null){
            switch (requestApi){
                case ORDERLIST:
                    // The parsed list goes to showResult whatever its code, and the tag tells the
                    // view which of the three requests it answers.
                    OrderListBean orderListBean = new Gson().fromJson(result.toString(), OrderListBean.class);
                    getView().showResult(orderListBean,requestApi);
                    break;

                case SETMEALCANCEL:
                    BaseResultBean baseResultBean = new Gson().fromJson(result.toString(), BaseResultBean.class);
                    getView().showResult(baseResultBean,requestApi);
                    break;

                case SETMEALCANCELdELETE:
                    BaseResultBean baseResultBean0 = new Gson().fromJson(result.toString(), BaseResultBean.class);
                    getView().showResult(baseResultBean0,requestApi);
                    break;

            }
        }

    }


    /**
     * 获取订单列表
     * @param pageNum  页码
     * @param orderStatusBar  筛选状态
     * @param userSeq  用户ID
     */
    public void getGoodsRecommendList(int pageNum,int orderStatusBar,String userSeq,String token) {
        //创建一个JSON数据对象
        JSONObject paObject = new JSONObject();
        // Requests one page of orders. The body carries the page number, a fixed page size of 20,
        // the status filter and userSeq, and it is posted to the orderList call.
        try {
            paObject.put("pageNum", pageNum);
            paObject.put("pageSize", 20);
            paObject.put("orderStatusBar", orderStatusBar);
            paObject.put("userSeq", userSeq);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // token does not go into the body; it is a separate argument to the API call.
        RequestBody requestBodyOne = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paObject.toString());
        HttpRxObserver object=getHttpRxObserver(ORDERLIST);
        if(object!=null){
            HttpRxObservable
                    .getObservables(ApiUtils.getFoodAndDrinkApi().orderList(requestBodyOne,token))
                    .subscribe(object);
        }

    }
    /**
     *订单取消
     * @param orderSn  订单编号
     */
    public void setMealCancel(String orderSn,String token) {
        //创建一个JSON数据对象
        JSONObject paObject = new JSONObject();
        try {
            // The order is identified only by its order number. Cancel and delete use different
            // API calls, setMealCancel and setMealDelete, but build their bodies the same way.
            paObject.put("orderSn", orderSn);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBodyOne = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paObject.toString());
        HttpRxObserver object=getHttpRxObserver(SETMEALCANCEL);
        if(object!=null){
            HttpRxObservable
                    .getObservables(ApiUtils.getFoodAndDrinkApi().setMealCancel(requestBodyOne,token))
                    .subscribe(object);
        }

    }
    /**
     *订单删除
     * @param orderSn  订单编号
     * @param type  删除类型
     */
    public void setMealCancelDelet(String orderSn,String token,int type) {
        //创建一个JSON数据对象
        JSONObject paObject = new JSONObject();
        try {
            paObject.put("orderSn", orderSn);
            // type is sent exactly as given; the presenter does not check its range.
            paObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBodyOne = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paObject.toString());
        HttpRxObserver object=getHttpRxObserver(SETMEALCANCELdELETE);
        if(object!=null){
            HttpRxObservable
                    .getObservables(ApiUtils.getFoodAndDrinkApi().setMealDelete(requestBodyOne,token))
                    .subscribe(object);
        }

    }
}
