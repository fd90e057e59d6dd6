// Stand-in for the ChinaUMS UnifyPay SDK's Common: small string helpers.
package com.chinaums.pppay.util;

public class Common {
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
