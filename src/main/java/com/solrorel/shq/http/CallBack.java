/*
 * Result callbacks for requests. Each result method receives the requestId, so one implementation
 * can tell requests apart, and any method may throw.
 */
package com.solrorel.shq.http;

/**接口
 */
public interface CallBack extends BaseCallback {
    public void onExecuteSSuccess(int requestId,String response) throws Exception ;//请求成功回调

    public void onOkhttpFail( int requestId,String msg) throws Exception;//请求失败回调

    public void onExecuteFail(int requestId,String msg)throws Exception;

    public void onDownloading(int progress)throws Exception;
}
