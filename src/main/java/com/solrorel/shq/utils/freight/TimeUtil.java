/*
 * Formats and parses server times that come as millisecond counts or as DEFAULT_PATTERN text;
 * toMillis turns either form into milliseconds, or -1, and both getTime and string2Long fall back
 * on it.
 */
package com.solrorel.shq.utils.freight;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 货运的时间格式化: 服务端的时间为毫秒数(数字或数字字符串)或 "yyyy-MM-dd HH:mm:ss" 格式的字符串
 */
public class TimeUtil {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 把毫秒数或日期字符串格式化为 pattern 格式, 无法识别时原样返回
     */
    public static String getTime(String time, String pattern) {
        // Empty input and the literal text "null" both give an empty string.
        if (TextUtils.isEmpty(time) || "null".equals(time)) {
            return "";
        }
        long millis = toMillis(time);
        // -1 means unrecognised, so "soon" is returned unchanged, while "123" is formatted as 123
        // ms after the epoch.
        return millis < 0 ? time : getTime(millis, pattern);
    }

    public static String getTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * 列表中显示的时间, 如 "01-26 11:02"
     */
    public static String getToDateTime(String time) {
        return getTime(time, "MM-dd HH:mm");
    }

    /**
     * 按月分组的标题, 如 "2018年01月"
     */
    public static String getMonth(long time) {
        return getTime(time, "yyyy年MM月");
    }

    /**
     * 按 format 解析为毫秒数, 解析失败返回 0
     */
    public static long string2Long(String time, String format) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            // When format does not fit, digit strings or DEFAULT_PATTERN text are still accepted;
            // anything else gives 0.
            long millis = toMillis(time);
            return millis < 0 ? 0 : millis;
        }
    }

    private static long toMillis(String time) {
        String text = time.trim();
        // After trimming, a string of digits only is read directly as milliseconds.
        if (text.matches("\\d+")) {
            return Long.parseLong(text);
        }
        try {
            return new SimpleDateFormat(DEFAULT_PATTERN, Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}
