package com.solrorel.shq.http;

/**接口
 */
public interface CallBack extends BaseCallback {
    public void onExecuteSSuccess(int t,String response) throws Exception ;//请求成功回调

    public void onOkhttpFail( int t,String msg) throws Exception;//请求失败回调

    public void onExecuteFail(int t,String e)throws Exception;

    public void onDownloading(int a)throws Exception;
}
