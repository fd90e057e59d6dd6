/*
 * Serves the personal account screen: each public method sends one request to the mine API under a
 * tag constant, and onSuccessHttp parses the reply by that tag. The view then receives either a
 * bean or just the msg string. The start and error callbacks are empty, so failed requests reach
 * neither the view nor the user from this class. Each request is sent only when getHttpRxObserver
 * returns a non-null observer.
 */
package com.solrorel.shq.baiye.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrorel.shq.baiye.base.iface.IBaseView;
import com.solrorel.shq.baiye.base.presenter.BasePresenter;
import com.solrorel.shq.baiye.bean.SendLoginBean;
import com.solrorel.shq.baiye.bean.UpdradeBean;
import com.solrorel.shq.baiye.bean.UserDataBean;
import com.solrorel.shq.baiye.http.api.ApiUtils;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.http.observer.HttpRxObservable;
import com.solrorel.shq.baiye.http.observer.HttpRxObserver;
import com.solrorel.shq.baiye.utils.LogUtils;

import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MinePresenter extends BasePresenter<IBaseView, IBaseView> {
    public static final String CHANGENAME = "changeName";
    public static final String UPGRADE = "upgrade";
    public static final String SENDLOGINMSG = "sendLoginMsg";
    public static final String CONVERSIONVOUCHER = "conversionVoucher";
    public static final String GETUSERDATA = "getUserData";


    public MinePresenter(IBaseView iBaseView, IBaseView activity) {
        super(iBaseView, activity);
    }

    @Override
    protected void onStartHttp(Disposable d, String tag) {

    }

    @Override
    protected void onErrorHttp(ApiException e, String tag) {

    }

    public void getUserData(String userid, String token) {
        HttpRxObserver httpRxObserver = getHttpRxObserver(GETUSERDATA);
        if (httpRxObserver != null) {
            HttpRxObservable.getObservables(ApiUtils.getMineApi().getUserData(userid, token)).
                    subscribe(httpRxObserver);
        }
    }

    public void conversionVoucher(int userId) {
        HttpRxObserver httpRxObserver = getHttpRxObserver(CONVERSIONVOUCHER);
        if (httpRxObserver != null) {
            HttpRxObservable.getObservables(ApiUtils.getMineApi().conversionVoucher(userId)).
                    subscribe(httpRxObserver);
        }
    }

    public void sendLogin(int userId) {
        HttpRxObserver httpRxObserver = getHttpRxObserver(SENDLOGINMSG);
        if (httpRxObserver != null) {
            HttpRxObservable.getObservables(ApiUtils.getMineApi().sendLoginMsg(userId)).
                    subscribe(httpRxObserver);
        }
    }

    public void upgrade(int userId) {
        HttpRxObserver httpRxObserver = getHttpRxObserver(UPGRADE);
        if (httpRxObserver != null) {
            HttpRxObservable.getObservables(ApiUtils.getMineApi().upgrade(userId)).
                    subscribe(httpRxObserver);
        }
    }

    /**
     * Sends the new nickname as a JSON body holding id and nickname; id is put as a string because
     * userid is a String. If building the JSON throws, the trace is printed and no request is
     * sent.
     */
    public void changeName(String userid,String nickName){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id",userid);
            jsonObject.put("nickname",nickName);
            // The body is labelled as UTF-8 JSON for the changeName endpoint.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            HttpRxObserver httpRxObserver = getHttpRxObserver(CHANGENAME);
            if (httpRxObserver != null) {
                HttpRxObservable.getObservables(ApiUtils.getMineApi().changeName(body)).
                        subscribe(httpRxObserver);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onSuccessHttp(Object t, String tag) {
        Gson gson = new Gson();
        // Unknown tags are ignored. The null checks after fromJson cover only an empty body;
        // malformed JSON throws out of this method because there is no catch here.
        switch (tag) {
            case GETUSERDATA:
                LogUtils.d("devuser",t.toString());
                UserDataBean userDataBean = gson.fromJson(t.toString(), UserDataBean.class);
                if (userDataBean != null) {
                    getView().showResult(userDataBean, GETUSERDATA);
                }
                break;
            case CONVERSIONVOUCHER:
                // Only the msg field of the reply is passed on, as a string. If msg is absent, get
                // returns null and getAsString throws.
                JsonParser parser = new JsonParser();  //创建JSON解析器
                // The cast assumes the body is a JSON object; an array or primitive reply raises
                // ClassCastException.
                JsonObject object = (JsonObject) parser.parse(t.toString());  //创建JsonObject对象
                if (object != null) {
                    getView().showResult(object.get("msg").getAsString(), CONVERSIONVOUCHER);
                }
                break;

            case SENDLOGINMSG:
                SendLoginBean sendLoginBean = gson.fromJson(t.toString(), SendLoginBean.class);
                if (sendLoginBean != null) {
                    getView().showResult(sendLoginBean, SENDLOGINMSG);
                }
                break;
            case UPGRADE:
                UpdradeBean updradeBean = gson.fromJson(t.toString(), UpdradeBean.class);
                if (updradeBean!=null){
                    getView().showResult(updradeBean, UPGRADE);
                }
                break;
            case CHANGENAME:
                // Unlike the other cases, t is cast to String rather than converted with toString,
                // so this reply must arrive as a String instance.
                String s = ((String) t);
                JsonParser jsonParser = new JsonParser();
                JsonObject jsonObject = (JsonObject) jsonParser.parse(s);
                if (jsonObject!=null){
                    getView().showResult(jsonObject.get("msg").getAsString(), CHANGENAME);

                }
                break;
        }
    }
}
