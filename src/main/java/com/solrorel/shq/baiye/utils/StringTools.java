package com.solrorel.shq.baiye.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * String and number helpers of the baiye screens.
 */
public class StringTools {

    /**
     * True for null, "" and text of blanks only.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * A millisecond time as a date, e.g. 2019-03-08.
     */
    public static String convertData1(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /**
     * A millisecond time as a dotted date, e.g. 2019.03.08 (card validity).
     */
    public static String convertData2(long time) {
        return new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(new Date(time));
    }

    /**
     * The number in the text, or 0 when the text is empty or not a number.
     */
    public static double strToDouble(String str) {
        if (isEmpty(str)) {
            return 0;
        }
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Drops trailing zeros of a decimal and the dot they leave: "5.50" gives "5.5", "8.0" gives "8".
     */
    public static String subZeroAndDot(String s) {
        if (s != null && s.indexOf('.') > 0) {
            s = s.replaceAll("0+$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }
}
