/*
 * Builds label lists for a date-and-time picker. It gives seven day labels starting today in the
 * GMT+8 zone, the 24 hours of a day behind an immediate-use entry, and minutes in ten-minute
 * steps. The three static methods are independent, and each returns a new list.
 */
package com.solrorel.shq.utils.freight;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public final class GetTimeAndDate {
    /**
     * @return 得到从今天起7天的日期
     */
    public static List<String> getTitles() {
        List<String> mDatas = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // The zone is set before any field is read, so day, month and year come from GMT+8 and not
        // from the device zone.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // 获取当前时间
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        // 在日历中循环加一天
        for (int i = 0; i < 7; i++) {
            // Clearing resets every field, including the time of day, so each pass starts again
            // from the same base date instead of adding to the last result.
            calendar.clear();
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            calendar.set(Calendar.YEAR, year);
            // add carries into month and year. For example, a base of 30 December plus i = 3 gives
            // 2 January of the next year.
            calendar.add(Calendar.DAY_OF_MONTH, i);

            String date = (calendar.get(Calendar.MONTH) + 1) + "" + "月"
                    + calendar.get(Calendar.DAY_OF_MONTH) + "" + "日";
            String _date = calendar.get(Calendar.MONTH) + 1
                    + "-" + calendar.get(Calendar.DAY_OF_MONTH) + "-"
                    + calendar.get(Calendar.YEAR);
            // Index 0 and index 1 get fixed labels. From index 2 on, the M月D日 text is used.
            if (0 == i) {
                mDatas.add("今天");
            } else if (1 == i) {
                mDatas.add("明天");
            } else {
                mDatas.add(date);
            }
        }
        return mDatas;
    }

    /**
     * @return 得到一天24小时
     */

    public static List<String> getToDay() {
        List<String> mDatas = new ArrayList<>();
        mDatas.add("立即用车");
        // The list holds 25 entries. The immediate option sits at index 0 and hours 0–23 sit at
        // indexes 1–24, so the hour equals the index minus one.
        for (int i = 0; i < 24; i++) {
            mDatas.add(i + "点");
        }
        return mDatas;
    }

    /**
     * @return 跟在整点后面的分钟
     */
    public static List<String> getToDayBranch() {
        List<String> mDatas = new ArrayList<>();
        mDatas.add("0分");
        mDatas.add("10分");
        mDatas.add("20分");
        mDatas.add("30分");
        mDatas.add("40分");
        mDatas.add("50分");
        return mDatas;
    }
}
