package com.solrorel.shq.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for order times. A time given as text may be a millisecond timestamp or a date
 * in "yyyy-MM-dd HH:mm:ss" form (seconds, or minutes and seconds, may be missing).
 */
public class TimeUtil {

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * Midnight (00:00:00.000) of the day that holds the given moment.
     */
    public static long getDateTime(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static String getMinTime(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    public static String getMinTime(String time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    public static String getSecTime(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getDayTimeyyyyMMddHHmm(long millis) {
        return format(millis, "yyyyMMddHHmm");
    }

    public static String getDateTimeHHmmss(String time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static String times(long millis) {
        return format(millis, "MM-dd HH:mm");
    }

    public static String times(String time) {
        return format(time, "MM-dd HH:mm");
    }

    /**
     * The moment a time text stands for, in milliseconds; 0 when the text is empty or unreadable.
     */
    public static long string2Time(String time) {
        if (time == null) {
            return 0;
        }
        String t = time.trim();
        if (t.matches("\\d{9,}")) {
            return Long.parseLong(t);
        }
        for (String pattern : PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(t).getTime();
            } catch (ParseException ignored) {
                // try the next, shorter form
            }
        }
        return 0;
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * An unreadable text is returned unchanged (null as "").
     */
    private static String format(String time, String pattern) {
        long millis = string2Time(time);
        if (millis == 0) {
            return time == null ? "" : time;
        }
        return format(millis, pattern);
    }
}
