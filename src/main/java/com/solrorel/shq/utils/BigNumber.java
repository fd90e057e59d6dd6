package com.solrorel.shq.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Turns a price text into a decimal rounded half up to two places. Empty or unparsable text
 * counts as 0.
 */
public class BigNumber {

    public static BigDecimal toBigDecimal(String value) {
        BigDecimal decimal;
        try {
            decimal = new BigDecimal(value.trim());
        } catch (RuntimeException e) {
            decimal = BigDecimal.ZERO;
        }
        return decimal.setScale(2, RoundingMode.HALF_UP);
    }
}
