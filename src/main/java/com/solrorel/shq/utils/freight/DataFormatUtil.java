package com.solrorel.shq.utils.freight;

import java.math.BigDecimal;

/**
 * 金额、距离保留两位小数显示
 */
public class DataFormatUtil {

    public static String formatDouble(double value) {
        return formatBigDecimal(BigDecimal.valueOf(value));
    }

    public static String formatBigDecimal(double value) {
        return formatDouble(value);
    }

    public static String formatBigDecimal(BigDecimal value) {
        if (value == null) {
            return "0.00";
        }
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
