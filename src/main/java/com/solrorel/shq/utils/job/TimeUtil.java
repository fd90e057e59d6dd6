/*
 * Static date helpers built on SimpleDateFormat with the yyyy-MM-dd and yyyy-MM-dd HH:mm:ss
 * patterns in the default time zone. Timestamp strings become formatted text, and their length
 * decides the unit: 13 characters means milliseconds, anything else means seconds. Day strings are
 * parsed to epoch milliseconds for comparison, and failures map to 0 or null. Every call builds
 * its own formatter.
 */
package com.solrorel.shq.utils.job;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期、时间的处理
 */
public class TimeUtil {

	public static String getCurrentTime(){

		SimpleDateFormat sdff = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date(System.currentTimeMillis());
		return sdff.format(date);
	}

	/**
	 * 日期转字符串
	 * @param date
	 * @return
	 */
	public static String data2String(Date date){

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(date);
	}

	/**
	 * 时间戳转日期
	 *
	 * @param time
	 *            13位为毫秒，否则按秒处理
	 * @return 日期 字符串
	 */
	public static String timedate(String time) {
		SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String times;
		// For example, "1500000000" has 10 characters and is multiplied by 1000. Text that cannot
		// be parsed becomes 0, so it formats as the epoch start in the local zone.
		if (time.length() == 13) {
			times = sdr.format(new Date(stringParselong(time)));

		} else {
			times = sdr.format(new Date(stringParselong(time) * 1000));
		}
		return times;
	}

	/**
	 * 字符串转长整形
	 *
	 */
	public static long stringParselong(String strings) {
		// Any parse failure is swallowed and gives 0, so callers cannot tell 0 apart from bad
		// input.
		try {
			// 转换类型
			Long longlege = Long.parseLong(strings);
			return longlege;
		} catch (Exception e) {
		}
		return 0;// 失败返回值
	}

	/**
	 * 按 yyyy-MM-dd 格式解析日期字符串
	 *
	 * @return 解析失败返回0
	 */
	public static long string2Long(String time) {
		String parrent = "yyyy-MM-dd";
		Date date = string2Date(time, parrent);
		// A null date means string2Date could not parse the text. It maps to 0 here.
		if (date == null) {
			return 0;
		}
		return date.getTime();
	}

	/**
	 * 时间戳转日期
	 *
	 * @param time
	 *            13位为毫秒，否则按秒处理
	 * @return 日期
	 */
	public static String timesTwo(String time) {
		SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
		String times;
		if (time.length() == 13) {
			times = sdr.format(new Date(stringParselong(time)));

		} else {
			times = sdr.format(new Date(stringParselong(time) * 1000));
		}
		return times;
	}

	/**
	 * 字符串按给定格式转日期，解析失败返回null
	 */
	public static Date string2Date(String dateStr, String parrent) {
		SimpleDateFormat format = new SimpleDateFormat(parrent);
		Date date = null;
		try {
			// A ParseException is logged and leaves date null, so every caller must check for
			// null.
			date = format.parse(dateStr);
		}  catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * 第一个日期不晚于第二个日期时返回true
	 *
	 */
	public static boolean compareDate(String dateOne, String dateTwo) {

		Long times = string2Long(dateOne);
		Long timesTwo = string2Long(dateTwo);
		// Both failed parses give 0. Two invalid strings therefore compare true, and an invalid
		// first string counts as no later than any valid date on or after 1970.
		if (times <= timesTwo) {

			return true;
		} else {
			return false;
		}
	}
}
