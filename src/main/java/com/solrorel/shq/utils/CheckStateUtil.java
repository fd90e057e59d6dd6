/*
 * Fetches the current user's info over HTTP and reports its Passstateyn value to a listener.
 * checkState sends a GET request carrying the login seq. The ResponseHandler parses the JSON into
 * UserInfoBean and, on status 200, passes the data's Passstateyn to successCheckStateCallBack.
 * Network failures, execution failures and any other status set Passstateyn to "3" and call
 * errorCheckStateCallBack. The listener must be assigned through CheckStateCallBack(...) before
 * the response arrives, because every branch calls it.
 */
package com.solrorel.shq.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.solrorel.shq.bean.myBean.UserInfoBean;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;

public class CheckStateUtil {

    private String Passstateyn;
    private ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int event, String url) throws Exception {
            Passstateyn = "3";
            CheckStateCallBack.errorCheckStateCallBack(Passstateyn);
        }

        @Override
        public void onExecuteFail(int event, String errorMSG) throws Exception {
            Passstateyn = "3";
            CheckStateCallBack.errorCheckStateCallBack(Passstateyn);
        }

        @Override
        public void onDownloading(int progress) throws Exception {

        }

        @Override
        public void onExecuteSSuccess(int event, String data) throws Exception {
            Gson gson = new Gson();
            UserInfoBean userInfoBean = gson.fromJson(data, UserInfoBean.class);
            // Only status 200 counts as success; any other status is reported as "3" without
            // reading the data.
            if (userInfoBean.getStatus() == 200) {
                UserInfoBean.DataBean dataBean = userInfoBean.getData();
                Passstateyn = dataBean.getPassstateyn();
                System.out.println("-------onExecuteSSuccess--------" + Passstateyn);
                CheckStateCallBack.successCheckStateCallBack(Passstateyn);
            } else {
                Passstateyn = "3";
                CheckStateCallBack.errorCheckStateCallBack(Passstateyn);
            }
        }
    });
    public void checkState(Context mContext){
        String urlBasicInfor = "http://user.example:90/rest/shopper/userInfo.json?seq=" + LoginUtil.getSeq(mContext);

        LogUtils.e("-----url基本信息-------","url=" + urlBasicInfor);
        // Event id 1 is handed to OkhttpHelper together with the handler.
        OkhttpHelper.getInstance().doGetRequest(1,urlBasicInfor, handler);
    }
    private CheckStateCallBack CheckStateCallBack;
    /**
     * Replaces any earlier listener; the field has the same name as the interface.
     */
    public void CheckStateCallBack(CheckStateCallBack checkStateCallBack){
        this.CheckStateCallBack = checkStateCallBack;
    }
    public interface CheckStateCallBack{
        void successCheckStateCallBack(String Passstateyn);
        void errorCheckStateCallBack(String Passstateyn);
    }

}
