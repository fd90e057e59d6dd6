package com.solrorel.shq.baiye.base.iface;

import com.solrorel.shq.baiye.http.exception.ApiException;

/**
 * 基础UI层接口代理
 */

public interface IBaseView {

    /**
     * 展示错误信息
     *
     * @param tag
     */
    void showError(ApiException e, String tag);

    /**
     * 展示返回信息
     *
     * @param obj 返回的实体类
     * @param tag 返回类型(因为由很多接口的返回数据都是一样的，只能区分不了要展示什么数据，例如，里面有个User类，返回的是一个表单，但是又有另一个表单也是返回这个User实体类，这样子，
     *            如果只传User obj进行解析显示的话就没办法区分这返回值是哪个表单的，所以需要进行标志(tag))
     */
    void showResult(Object obj, String tag);

}
