// Stand-in for the ChinaUMS UnifyPay SDK's WXPayResultListener: told the outcome of a WeChat payment.
package com.chinaums.pppay.unify;

public interface WXPayResultListener {
}
