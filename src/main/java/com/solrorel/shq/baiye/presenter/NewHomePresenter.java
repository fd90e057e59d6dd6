/*
 * Loads the home page with a SharedPreferences cache as fallback: with a network, it requests
 * fresh data; without one, or when a request fails, it shows the last cached model. The version
 * check compares the server's result number with the one stored under newShqHomeCode. A changed
 * number calls NewShqHomeFragment.setData, an equal one shows cached data, and the new number is
 * stored either way. Each NEW_HOME reply with code 200 is shown and written back to the cache,
 * which is the only source gettingLocalData reads. The agent login request only logs its reply.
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
import com.solrorel.shq.baiye.utils.DetermineNetworkStatus;
import com.solrorel.shq.baiye.utils.SharedPreferencesHelper;
import com.solrorel.shq.bean.NewHomePost;
import com.solrorel.shq.bean.NewShqHomeModel;
import com.solrorel.shq.bean.SYVersionCodeBean;
import com.solrorel.shq.ui.MainActivity;
import com.solrorel.shq.ui.fragment.NewShqHomeFragment;

import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class NewHomePresenter extends BasePresenter<IBaseView, MainActivity> {

    public static final String NEW_HOME = "newHome";
    public static final String VERSIONCODE = "versioncode";
    public static final String GETLOGINDL = "getLoginDl";
    Thread thread = null;
    /**
     * Context used for the network check and for the preferences obtained for this class.
     */
    private Context mmContext;
    public NewHomePresenter(IBaseView iBaseView, MainActivity mainActivity, Context context) {
        super(iBaseView, mainActivity);
        mmContext = context;
    }

    /**
     * The network test happens before sending, so offline calls go straight to the cache and never
     * reach onErrorHttp.
     */
    public void getHomeData(NewHomePost post) {
        if (DetermineNetworkStatus.getInforDetermineNetwork().isNetworkConnected(mmContext)) {
            //有网络
            HttpRxObserver httpRxObserver = getHttpRxObserver(NEW_HOME);
            HttpRxObservable.getObservables(ApiUtils.getNewHomeApi().lifeHomeModule(post))
                    .subscribe(httpRxObserver);
        } else {
            //加载本地数据
            gettingLocalData();
        }
    }

    /**
     * With no network, the version comparison is skipped and cached home data is shown directly.
     */
    public void getVersionCode(){
        if (DetermineNetworkStatus.getInforDetermineNetwork().isNetworkConnected(mmContext)) {
            //有网络
            HttpRxObserver httpRxObserver = getHttpRxObserver(VERSIONCODE);
            HttpRxObservable.getObservables(ApiUtils.getNewHomeApi().getVersionCode())
                    .subscribe(httpRxObserver);
        } else {
            //加载本地数据
            gettingLocalData();
        }
    }

    public void getLoginDl(String username,String key) {
        Log.e("代理商入口","username="+username);
        HttpRxObserver httpRxObserver = getHttpRxObserver(GETLOGINDL);
        // Its reply is only logged in onSuccessHttp; nothing reaches the view.
        HttpRxObservable.getObservables(ApiUtils.getAgentApi().LoginDl(username,key))
                .subscribe(httpRxObserver);
    }


    @Override
    protected void onStartHttp(Disposable d, String tag) {
        switch (tag) {
            case VERSIONCODE:

                break;
        }
    }

    @Override
    protected void onErrorHttp(ApiException e, String tag) {
        // The version check and the home request both fall back to cached data on failure; a
        // failed agent login is ignored.
        switch (tag) {
            case VERSIONCODE:
                gettingLocalData();
                break;
            case NEW_HOME:
                gettingLocalData();
                break;
        }
    }

    @Override
    protected void onSuccessHttp(Object t, String tag) {
        switch (tag) {
            case VERSIONCODE:
                try {
                    JSONObject jsonObject = new JSONObject(t.toString());
                    // getInt throws JSONException if code is missing or not a number; the catch
                    // below only logs it, so neither fresh nor cached data is shown.
                    if (jsonObject.getInt("code") == 200) {
                        SYVersionCodeBean newShqHomeModel = new Gson().fromJson(t.toString(),
                                SYVersionCodeBean.class);
                        if (getView() != null) {
                            getView().showResult(newShqHomeModel, tag);
                        }
                        Integer result = newShqHomeModel.getResult();
                        Log.e("首页更新版本号","result="+result);
                        // The stored value defaults to 0 on first run. So a server result of 5
                        // differs and triggers setData, and 5 is then stored; the next reply of 5
                        // matches and takes the cache path instead.
                        if (!Integer.valueOf(SharedPreferencesHelper.getSharedPreferences(mmContext, NewHomePresenter.class)
                                .getInt("newShqHomeCode", 0)).equals(result)) {
                            //云端版本已改变重新加载
                            NewShqHomeFragment.setData();
                        }else {
                            gettingLocalData();
                        }
                        //缓存版本号
                        SharedPreferences.Editor edit = SharedPreferencesHelper.getSharedPreferences(mmContext, NewHomePresenter.class)
                                .edit();
                        // The new number is written after the comparison, so each check compares
                        // against the previous reply's number.
                        edit.putInt("newShqHomeCode", result);
                        // commit writes synchronously on the calling thread before returning.
                        edit.commit();
                    } else {
                        gettingLocalData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case NEW_HOME:
                Log.e("首页数据","response="+t.toString());
                try {
                    JSONObject jsonObject = new JSONObject(t.toString());
                    if (jsonObject.getInt("code") == 200) {
                        NewShqHomeModel newShqHomeModel = new Gson().fromJson(t.toString(), NewShqHomeModel.class);
                        if (getView() != null) {
                            getView().showResult(newShqHomeModel, tag);
                        }
                        //缓存本次网络数据
                        SharedPreferences.Editor edit = SharedPreferencesHelper.getSharedPreferences(mmContext, NewHomePresenter.class)
                                .edit();
                        // The bean is re-serialised rather than storing t, so the cache holds only
                        // the fields NewShqHomeModel maps.
                        edit.putString("newShqHomeModel", new Gson().toJson(newShqHomeModel));
                        edit.commit();
                    } else {
                        // A reply with a code other than 200 is treated like a failure and shows
                        // the cache instead.
                        gettingLocalData();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }



                break;
            case GETLOGINDL:
                Log.e("代理商入口","result="+t.toString());
                break;

        }
    }


    /**
     * Reads the cached JSON and shows it as a NEW_HOME result. An empty or absent cache shows
     * nothing, and a parse failure is swallowed silently.
     */
    private void gettingLocalData(){
        String newShqHomeModel = SharedPreferencesHelper.getSharedPreferences(mmContext, NewHomePresenter.class)
                .getString("newShqHomeModel", "");
        if (!TextUtils.isEmpty(newShqHomeModel)) {
            try {
                NewShqHomeModel newShqHomeModels = new Gson().fromJson(newShqHomeModel, NewShqHomeModel.class);
                if (newShqHomeModels != null && getView() != null) {
                    getView().showResult(newShqHomeModels, NEW_HOME);
                }
            } catch (Exception e) {
            }

        }
    }

}
