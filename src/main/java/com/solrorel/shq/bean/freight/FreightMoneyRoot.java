/*
 * Holds a balance as text inside Data, so callers must parse it before doing any arithmetic.
 */
package com.solrorel.shq.bean.freight;

/**
 * 余额
 */
public class FreightMoneyRoot {
    private int code;
    private String codeDesc;
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String balance;

        public String getBalance() {
            return balance;
        }
    }
}
