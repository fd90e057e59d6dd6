/*
 * Carries a numeric code, its text codeDesc and a nested Data with one count, all read through
 * getters only; a new instance has code 0 and null data.
 */
package com.solrorel.shq.bean.freight;

/**
 * 取消订单 / 查询本月可取消次数的返回
 */
public class CancelOrderRoot {
    private int code;
    private String codeDesc;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getCodeDesc() {
        return codeDesc;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * 本月还可取消的次数
         */
        private int cancelNumber;

        public int getCancelNumber() {
            return cancelNumber;
        }
    }
}
