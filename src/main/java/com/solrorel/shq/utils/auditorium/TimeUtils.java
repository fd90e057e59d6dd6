/*
 * Formats time as text: a millisecond-precise stamp for file names and an elapsed-time clock for
 * recordings.
 */
package com.solrorel.shq.utils.auditorium;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具（文件命名、录音计时）
 */
public class TimeUtils {

    /**
     * 当前时间，用于文件名，如 20180101120000123
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
    }

    /**
     * 毫秒数转为 "分:秒"，如 65000 为 01:05
     */
    public static String long2String(long time) {
        // Minutes are not capped, so 3,725,000 ms gives 62:05.
        long seconds = time / 1000;
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }
}
