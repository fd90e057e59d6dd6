/*
 * Reports how an order exception was handled: a status code, plus a DataBean with a type
 * description and a handling result.
 */
package com.solrorel.shq.bean.freight;

/**
 * 订单异常处理结果
 */
public class FreightOrderAbnormalBean {
    private int code;
    private String codeDesc;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String abnormalTypeDesc;
        /**
         * handleResult is kept as a String, not as a code.
         */
        private String handleResult;

        public String getAbnormalTypeDesc() {
            return abnormalTypeDesc;
        }

        public String getHandleResult() {
            return handleResult;
        }
    }
}
