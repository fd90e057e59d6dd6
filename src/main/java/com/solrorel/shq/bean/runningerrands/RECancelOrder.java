package com.solrorel.shq.bean.runningerrands;

/**
 * Answer to a cancelled order: data, when present, says how many cancellations are left this month.
 */
public class RECancelOrder {

    private int code;
    private String codeDesc;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getCodeDesc() {
        return codeDesc;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int expressCancelNumber;

        public int getExpressCancelNumber() {
            return expressCancelNumber;
        }
    }
}
