// Stand-in for the ChinaUMS UnifyPay SDK's UnifyPayListener: told the result code and message of a payment.
package com.chinaums.pppay.unify;

public interface UnifyPayListener {
    void onResult(String resultCode, String resultInfo);
}
