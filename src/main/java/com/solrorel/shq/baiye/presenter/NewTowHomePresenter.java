/*
 * Loads the home page for NewTowShqHomeModel. getHomeData always sends the request, with no
 * network check. The cache is read only when the request fails, when the reply's code is not 200,
 * or when a caller asks through getLocalData. Each reply with code 200 is shown, then cached as
 * JSON under newShqHomeModel in the preferences obtained for this class.
 */
package com.solrorel.shq.baiye.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.solrorel.shq.baiye.base.iface.IBaseView;
import com.solrorel.shq.baiye.base.presenter.BasePresenter;
import com.solrorel.shq.baiye.http.api.ApiUtils;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.http.observer.HttpRxObservable;
import com.solrorel.shq.baiye.http.observer.HttpRxObserver;
import com.solrorel.shq.baiye.utils.SharedPreferencesHelper;
import com.solrorel.shq.bean.NewHomePost;
import com.solrorel.shq.bean.NewTowShqHomeModel;
import com.solrorel.shq.ui.MainActivity;

import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class NewTowHomePresenter extends BasePresenter<IBaseView, MainActivity> {

    public static final String NEW_HOME = "newHome";
    Thread thread = null;
    private Context mmContext;

    public NewTowHomePresenter(IBaseView iBaseView, MainActivity mainActivity, Context context) {
        super(iBaseView, mainActivity);
        mmContext = context;
    }

    /**
     * Unlike NewHomePresenter, there is no connectivity test, so an offline call fails through
     * onErrorHttp, which then shows the cache.
     */
    public void getHomeData(NewHomePost post) {
        //获取数据
        HttpRxObserver httpRxObserver = getHttpRxObserver(NEW_HOME);
        HttpRxObservable.getObservables(ApiUtils.getNewHomeApi().lifeHomeModule(post))
                .subscribe(httpRxObserver);
    }

    /**
     * Shows the cached model without sending any request.
     */
    public void getLocalData() {
        gettingLocalData();
    }


    @Override
    protected void onStartHttp(Disposable d, String tag) {
        switch (tag) {
        }
    }

    @Override
    protected void onErrorHttp(ApiException e, String tag) {
        // Only NEW_HOME has a fallback; other tags are ignored.
        switch (tag) {
            case NEW_HOME:
                gettingLocalData();
                break;
        }
    }

    @Override
    protected void onSuccessHttp(Object t, String tag) {
        switch (tag) {
            case NEW_HOME:
                Log.e("首页数据", "response=" + t.toString());
                try {
                    JSONObject jsonObject = new JSONObject(t.toString());
                    // A missing or non-numeric code throws JSONException, which is only logged, so
                    // in that case neither fresh nor cached data is shown.
                    if (jsonObject.getInt("code") == 200) {
                        NewTowShqHomeModel newShqHomeModel = new Gson().fromJson(t.toString(), NewTowShqHomeModel.class);
                        if (getView() != null) {
                            getView().showResult(newShqHomeModel, tag);
                        }
                        //缓存本次网络数据
                        SharedPreferences.Editor edit = SharedPreferencesHelper.getSharedPreferences(mmContext, NewTowHomePresenter.class)
                                .edit();
                        // Stores the re-serialised bean, which gettingLocalData later parses back
                        // into the same type.
                        edit.putString("newShqHomeModel", new Gson().toJson(newShqHomeModel));
                        edit.commit();
                    } else {
                        gettingLocalData();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
        }
    }


    /**
     * An empty or absent cache shows nothing, and a cache that fails to parse is ignored without
     * logging.
     */
    private void gettingLocalData() {
        String newShqHomeModel = SharedPreferencesHelper.getSharedPreferences(mmContext, NewTowHomePresenter.class)
                .getString("newShqHomeModel", "");
        if (!TextUtils.isEmpty(newShqHomeModel)) {
            try {
                NewTowShqHomeModel newShqHomeModels = new Gson().fromJson(newShqHomeModel, NewTowShqHomeModel.class);
                if (newShqHomeModels != null && getView() != null) {
                    getView().showResult(newShqHomeModels, NEW_HOME);
                }
            } catch (Exception e) {
            }

        }
    }

}
