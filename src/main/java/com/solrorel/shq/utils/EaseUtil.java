/*
 * Registers the logged-in user with a messaging account service. registerHX posts the stored seq
 * and password as JSON. On status "200" the response handler registers the same credentials
 * through EmLoginUtil. The handler reads the activity and seq that registerHX saved in fields, so
 * a second call before the first response arrives replaces them.
 */
package com.solrorel.shq.utils;

import android.app.Activity;

import com.google.gson.Gson;
import com.solrorel.shq.bean.LoginBean;
import com.solrorel.shq.http.ApiContext;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.hxease.utils.EmLoginUtil;
import com.solrorel.shq.inters.EmLoginInterface;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 环信注册帮助类
 */
public class EaseUtil {

    //回调
    private ResponseHandler handler = new ResponseHandler(new CallBack() {
        // Status is compared as the string "200". A missing status key or malformed JSON throws
        // inside the try and is only printed, with no toast.
        @Override
        public void onExecuteSSuccess(int requestWhat, String result) throws Exception {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String status = jsonObject.getString("status");
                if ("200".equals(status)) {// 注册成功
                    // Both listener methods are empty, so the outcome of the follow-up
                    // registration is not reported anywhere.
                    EmLoginUtil emLoginUtil = new EmLoginUtil(new EmLoginInterface() {

                        @Override
                        public void onSuccessListener() {
                        }

                        @Override
                        public void onFailListener(int errorCode) {
                        }
                    });
                    emLoginUtil.register(mActivity, mSeq, SharedPreferencesHelper.load(mActivity, LoginBean.DataBean.class).getPwd());
                } else {
                    ToastUtils.makeText(mActivity, "服务器或网络异常,请稍后再试");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Request failures and network errors are ignored here, so the user sees no message for
        // them.
        @Override
        public void onExecuteFail(int requestWhat, String msg) throws Exception {

        }

        @Override
        public void onOkhttpFail(int requestWhat, String msg) throws Exception {

        }

        @Override
        public void onDownloading(int progress) throws Exception {

        }
    });
    private String mSeq;
    private Activity mActivity;

    public void registerHX(Activity mActivity) {
        try {
            this.mActivity = mActivity;
            mSeq = LoginUtil.getSeq(mActivity);
            String url = ApiContext.REGISTERED_RING_LETTER;
            Map<String, String> parameter = new HashMap<>();
            parameter.put("username", mSeq);
            parameter.put("password", SharedPreferencesHelper.load(mActivity, LoginBean.DataBean.class).getPwd());
            //转成json格式字符串
            Gson gson = new Gson();
            String jsonStr = gson.toJson(parameter);
            // Request code 2 reaches the handler as requestWhat, which the callbacks receive but
            // do not check.
            OkhttpHelper.getInstance().postString(2, url, jsonStr, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
