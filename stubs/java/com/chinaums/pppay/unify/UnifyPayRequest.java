// Stand-in for the ChinaUMS UnifyPay SDK's UnifyPayRequest: the channel ("01" WeChat, "02" Alipay, ...) and the order data.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
