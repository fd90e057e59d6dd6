/*
 * Loads the food-and-drink home screen for a fragment: top banner images, second-level merchant
 * categories, recommended shops and recommended set meals. Each public method puts its parameters
 * in a JSON object and logs it. It then gets an observer from getHttpRxObserver for its tag and
 * subscribes it to the matching API call. onSuccessHttp parses the reply and calls showResult when
 * the view is present and the code is 200. Otherwise it shows a toast through the fragment's
 * activity, with either the server's message or a generic network failure text. No loading dialog
 * is used, and errors go straight to the view's showError.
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
import com.solrorel.shq.oto.bean.BysunessSuperBean;
import com.solrorel.shq.oto.bean.GoodsRecommendListBean;
import com.solrorel.shq.oto.bean.QueryCategoryTwoListBean;
import com.solrorel.shq.oto.bean.RecommendListBean;

import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FoodAndDrinkPresenter extends BasePresenter<IBaseView, BaseFragment> {
    /**
     * Request tags: the same constant is passed to getHttpRxObserver and matched in onSuccessHttp,
     * so each value must be unique among the four.
     */
    public static final String GETBUSINESSSUPER="getBusinessSuper";
    public static final String GETQUERYCATEGORYTWOLIST="getQueryCategoryTwoList";
    public static final String GETRECOMMENDLIST="getRecommendList";
    public static final String GETGOODSRECOMMENDLIST="getGoodsRecommendList";

    public FoodAndDrinkPresenter(IBaseView iBaseView, BaseFragment baseFragment) {
        super(iBaseView, baseFragment);
    }


    /**
     * Left empty, so the home screen shows no loading dialog while a request runs.
     */
    @Override
    protected void onStartHttp(Disposable d, String requestApi) {

    }

    @Override
    protected void onErrorHttp(ApiException exception, String requestApi) {
        // Errors go to the view together with their tag, so each of the four sections can handle
        // its own failure.
        getView().showError(exception,requestApi);
    }

    @Override
    protected void onSuccessHttp(Object result, String requestApi) {
        // One Gson instance is created per reply and used by whichever case runs.
        Gson gson = new Gson();
        switch (requestApi){
            case GETBUSINESSSUPER:
                LogUtil.e("餐饮首页bnner图","response="+ result);
                BysunessSuperBean bysunessSuperBean = gson.fromJson(result.toString(), BysunessSuperBean.class);
                // Two cases share the else branch: a missing view, or a null bean (Gson returns
                // null for empty input), gives the generic "network request failed" toast. A
                // parsed reply with any code other than 200 shows its own message instead; for
                // example, code 404 shows its message and an empty reply shows the generic text.
                if(getView()!=null&& bysunessSuperBean !=null){
                    if(bysunessSuperBean.getCode()==200){
                        getView().showResult(bysunessSuperBean,requestApi);
                    }else {
                        // mActivity holds the fragment, so getActivity() supplies the activity
                        // that the toast is shown on.
                        ToastUtils.makeText(mActivity.getActivity(),bysunessSuperBean.getMessage());
                    }
                }else {
                    ToastUtils.makeText(mActivity.getActivity(),"网络请求失败");
                }

                break;
            case GETQUERYCATEGORYTWOLIST:
                LogUtil.e("餐饮首页分类","response="+ result);
                // Categories, shops and set meals follow the same three-way pattern as the banner
                // case; only the bean class and the log label change.
                QueryCategoryTwoListBean queryCategoryTwoListBean = gson.fromJson(result.toString(), QueryCategoryTwoListBean.class);
                if(getView()!=null&&queryCategoryTwoListBean!=null){
                    if(queryCategoryTwoListBean.getCode()==200){
                        getView().showResult(queryCategoryTwoListBean,requestApi);
                    }else {
                        ToastUtils.makeText(mActivity.getActivity(),queryCategoryTwoListBean.getMessage());
                    }
                }else {
                    ToastUtils.makeText(mActivity.getActivity(),"网络请求失败");
                }

                break;
            case GETRECOMMENDLIST:
                LogUtil.e("餐饮首页推荐店铺","response="+ result);
                // A recommended-shop page with code 200 goes to showResult under GETRECOMMENDLIST,
                // so the view can add it to the shop list rather than the set-meal list.
                RecommendListBean recommendListBean = gson.fromJson(result.toString(), RecommendListBean.class);
                if(getView()!=null&& recommendListBean !=null){
                    if(recommendListBean.getCode()==200){
                        getView().showResult(recommendListBean,requestApi);
                    }else {
                        ToastUtils.makeText(mActivity.getActivity(),recommendListBean.getMessage());
                    }
                }else {
                    ToastUtils.makeText(mActivity.getActivity(),"网络请求失败");
                }

                break;

            case GETGOODSRECOMMENDLIST:
                LogUtil.e("餐饮首页推荐套餐","response="+ result);
                GoodsRecommendListBean goodsRecommendListBean = gson.fromJson(result.toString(), GoodsRecommendListBean.class);
                if(getView()!=null&& goodsRecommendListBean !=null){
                    if(goodsRecommendListBean.getCode()==200){
                        getView().showResult(goodsRecommendListBean,requestApi);
                    }else {
                        ToastUtils.makeText(mActivity.getActivity(),goodsRecommendListBean.getMessage());
                    }
                }else {
                    ToastUtils.makeText(mActivity.getActivity(),"网络请求失败");
                }

                break;

        }

    }

    /**
     * 获取当前置顶图片
     * @param category  图片类别
     */
    public void getBusinessSuper(int category,int source) {
        //创建一个JSON数据对象
        JSONObject paObject = new JSONObject();
        // category and source make up the whole body of the banner request.
        try {
            paObject.put("category", category);
            paObject.put("source", source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.e("餐饮首页bnner图", "json=" + paObject);
        RequestBody requestBodyOne = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paObject.toString());
        HttpRxObserver object=getHttpRxObserver(GETBUSINESSSUPER);
        // As in every method here, nothing is sent when getHttpRxObserver returns null.
        if(object!=null){
           HttpRxObservable
                    .getObservables(ApiUtils.getFoodAndDrinkApi().businessSuper(requestBodyOne))
                    .subscribe(object);
        }

    }

    /**
     * 获取商家分类信息
     * @param categoryId  商家大类ID
     */
    public void getQueryCategoryTwoList(int categoryId,int source) {
        //创建一个JSON数据对象
        JSONObject paObject = new JSONObject();
        try {
            // categoryId picks the top-level category whose second-level categories are loaded,
            // and source is passed through unchanged.
            paObject.put("categoryId", categoryId);
            paObject.put("source", source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.e("餐饮首页分类", "json=" + paObject);
        RequestBody requestBodyOne = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paObject.toString());
        HttpRxObserver object=getHttpRxObserver(GETQUERYCATEGORYTWOLIST);
        if(object!=null){
            HttpRxObservable
                    .getObservables(ApiUtils.getFoodAndDrinkApi().queryCategoryTwoList(categoryId,source))
                    .subscribe(object);
        }

    }
    /**
     * 获取餐饮商家推荐列表
     * @param pageNum  页码
     * @param pageSize  每页条数
     * @param lat  位置
     * @param lng  位置
     * @param category  分类
     */
    public void getRecommendList(int pageNum,int pageSize,String lat,String lng,int category) {
        //创建一个JSON数据对象
        JSONObject paObject = new JSONObject();
        // lat and lng are sent as strings, exactly as the caller gives them. pageSize also comes
        // from the caller, unlike the fixed 20 used by the order and comment presenters.
        try {
            paObject.put("pageNum", pageNum);
            paObject.put("pageSize", pageSize);
            paObject.put("lat", lat);
            paObject.put("lng", lng);
            paObject.put("category", category);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.e("餐饮首页推荐店铺", "json=" + paObject);
        RequestBody requestBodyOne = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paObject.toString());
        HttpRxObserver object=getHttpRxObserver(GETRECOMMENDLIST);
        // The reply comes back under GETRECOMMENDLIST and is decoded as RecommendListBean.
        if(object!=null){
            HttpRxObservable
                    .getObservables(ApiUtils.getFoodAndDrinkApi().recommendList(requestBodyOne))
                    .subscribe(object);
        }

    }

    /**
     * 获取餐饮推荐套餐列表
     * @param pageNum  页码
     * @param pageSize  每页条数
     * @param lat  位置
     * @param lng  位置
     * @param category  分类
     */
    public void getGoodsRecommendList(int pageNum,int pageSize,String lat,String lng,int category) {
        //创建一个JSON数据对象
        JSONObject paObject = new JSONObject();
        // The body is built the same way as in getRecommendList but posted to goodsRecommendList.
        // A caller can therefore page shops and set meals with identical parameters and tell the
        // replies apart by tag.
        try {
            paObject.put("pageNum", pageNum);
            paObject.put("pageSize", pageSize);
            paObject.put("lat", lat);
            paObject.put("lng", lng);
            paObject.put("category", category);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.e("餐饮首页推荐套餐", "json=" + paObject);
        RequestBody requestBodyOne = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paObject.toString());
        HttpRxObserver object=getHttpRxObserver(GETGOODSRECOMMENDLIST);
        // The reply comes back under GETGOODSRECOMMENDLIST and is decoded as
        // GoodsRecommendListBean, with the same code check as the other three cases.
        if(object!=null){
            HttpRxObservable
                    .getObservables(ApiUtils.getFoodAndDrinkApi().goodsRecommendList(requestBodyOne))
                    .subscribe(object);
        }

    }

}
