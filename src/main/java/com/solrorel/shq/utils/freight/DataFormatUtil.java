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

    /** A seller score as stars: half the score ("8" gives 4), or 0 when it is not a number. */
    public static float scoreStars(String score) {
        try {
            return Float.valueOf(score) / 2f;
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /** A part of a picked city: null or the literal string "null" becomes empty. */
    public static String cityPart(String s) {
        return s == null || "null".equals(s) ? "" : s;
    }
}
