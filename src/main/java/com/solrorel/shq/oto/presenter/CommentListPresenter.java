/*
 * Loads one page of a merchant's user comments for a paged comment list and passes the parsed
 * reply to the view. userCommentList gets an observer for the USERCOMMENT tag and subscribes it to
 * the API call with a fixed page size of 20. The overridden callbacks manage the activity's
 * loading dialog, and failures also reach the view through showError.
 */
package com.solrorel.shq.oto.presenter;

import com.google.gson.Gson;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.base.iface.IBaseView;
import com.solrorel.shq.baiye.base.presenter.BasePresenter;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.http.observer.HttpRxObservable;
import com.solrorel.shq.baiye.http.observer.HttpRxObserver;
import com.solrorel.shq.oto.api.ApiUtils;
import com.solrorel.shq.oto.bean.shopdetails.ShopDetailsCommentBean;

import io.reactivex.disposables.Disposable;

public class CommentListPresenter extends BasePresenter<IBaseView, BaseActivity> {
    public CommentListPresenter(IBaseView iBaseView, BaseActivity activity) {
        super(iBaseView, activity);
    }

    public static final String USERCOMMENT="userCommentList";
    @Override
    protected void onStartHttp(Disposable d, String requestApi) {
        if (getActivity() != null) {
            getActivity().promptDialog.showLoading("正在加载数据");
        }
    }

    @Override
    protected void onErrorHttp(ApiException exception, String requestApi) {
        if (getActivity() != null) {
            getActivity().promptDialog.dismiss();
            getActivity().showToast("加载失败，稍后重试。");
            // Besides the dialog and toast, the failure is passed to the view with its tag, so the
            // list screen can respond to a page that failed.
            getView().showError(exception,requestApi);
        }
    }

    @Override
    protected void onSuccessHttp(Object result, String requestApi) {
        if (getActivity() != null) {
            getActivity().promptDialog.dismiss();
        }

        if(getView()!=null){
            switch (requestApi){
                case USERCOMMENT:
                    ShopDetailsCommentBean shopDetailsCommentBean = new Gson().fromJson(result.toString(), ShopDetailsCommentBean.class);
                    // The code is not checked here: every parsed reply goes to showResult, so the
                    // view gets error replies as well.
                    getView().showResult(shopDetailsCommentBean,requestApi);
                    break;
            }
        }

    }

    /**
     * 查询商家用户评论列表
     * @param merchantId  商家ID
     */
    public void userCommentList(int merchantId,int pageType,int pageNum) {
        // pageType and pageNum come from the caller while the page size is fixed at 20. pageType 0
        // with pageNum 1 gives the same request that CateringShopDetailsPresenter sends.
        HttpRxObserver object=getHttpRxObserver(USERCOMMENT);
        if (object != null) {
            HttpRxObservable
                    .getObservables(ApiUtils.getFoodAndDrinkApi().userCommentList(merchantId,pageType,pageNum,20))
                    .subscribe(object);
        }
    }
}
