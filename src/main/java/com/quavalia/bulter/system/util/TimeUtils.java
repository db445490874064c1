/*
 * Date and time helpers built on SimpleDateFormat and Calendar, using the default time zone and
 * locale. They cover current date parts, parsing to epoch millis and formatting millis. They also
 * reformat and compare "yyyy-MM-dd HH:mm:ss" strings and render a duration as days, hours and
 * minutes with the unit fields.
 */
package com.quavalia.bulter.system.util;

import android.text.TextUtils;

import common.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 
 * 时间工具类
 * 
 *
 */
public final class TimeUtils {
	/** 分钟单位 **/
	private static String minuteUnit = "分";
	/** 小时单位 **/
	private static String hourUnit = "小时";
	/** 天单位 **/
	private static String dayUnit = "天";
	/**
	 * 获取当前时间戳
	 * @return 当前时间戳
	 */
	public static long now(){
		return System.currentTimeMillis();
	}
	
	public static long parseToMillis(String timeStr ,String pattern) throws ParseException{
		   // Empty input returns the current time instead of parsing.
		   if(AppUtils.isEmpty(timeStr)){
			   return System.currentTimeMillis();
		   }
		   // A new formatter per call, since SimpleDateFormat instances are not thread-safe.
		   SimpleDateFormat format = new SimpleDateFormat(pattern);
		   Date date = format.parse(timeStr);
		   return date.getTime();
	}
	
	public static String formatDuration(long start , long end){
		// Truncates to whole seconds and drops leftover seconds; e.g. 90,061,000 ms gives interval
		// 90061, hours 25, day 1, hour 1 and minutes (90061-90000)/60 = 1, so 1天1小时1分.
		long interval = (end-start)/1000;
		int hours = (int)interval / 3600;
		int day = hours / 24;
		int minutes = (int)((interval - hours*3600)/60);
		int hour = hours %24;
		return day+dayUnit+hour+hourUnit+minutes+minuteUnit;
	}
	
	/**
	 * 格式化时间戳
	 * @param stamp 时间戳
	 * @param pattern 格式化模式
	 * @return 格式化之后的时间
	 */
	public static String formatMillis(long stamp, String pattern) {
		SimpleDateFormat formatter = new SimpleDateFormat(pattern);
		String targetDate = formatter.format(new Date(stamp));
		return targetDate;
	}
	
	/**
	 * 返回当前时间字符串
	 * @param pattern 格式
	 * @return 当前时间字符串
	 */
	public static String formatNow(String pattern){
		return formatMillis(now(),pattern);
	}
	
	/**
	 * 当前年
	 */
	public static int currentYear(){
		 Calendar calendar = Calendar.getInstance();
		 return calendar.get(Calendar.YEAR);
	}
	
	/**
	 * Gives the same result as formatMillis.
	 */
	public static String formatTimestamp(long timestamp,String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		return format.format(new Date(timestamp));
	}

	/**
	 * 字符转换格式，解析失败时返回原字符串
	 */
	public static String reformatDateTime(String source, String pattern) {
		String result;
		if(TextUtils.isEmpty(source)){
			// Empty or null source returns this fixed date text without parsing.
			result = "1970-01-01";
		}else{
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				// parse reads from the start of source, so the text must begin in yyyy-MM-dd
				// HH:mm:ss form; anything after a full match is ignored.
				long time = sdf.parse(source).getTime();
				sdf = new SimpleDateFormat(pattern);
				result = sdf.format(time);
			} catch (ParseException e) {
				result = source;
				e.printStackTrace();
			}
		}
		return result;
	}

	
	/**
	 * 当前月 (1^12月)
	 */
	public static int currentMonth() {
		Calendar calendar = Calendar.getInstance();
		// Calendar.MONTH is zero-based, so January's 0 becomes 1.
		int month = calendar.get(Calendar.MONTH)+1;
		return month;
	}
	
	/**
	 * 比较两个时间大小
	 */
	public static int compareDateTimes(String time1,String time2){
		// Stays -1 when either string fails to parse, the same value as when time1 is earlier than
		// time2.
		int result = -1;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date del = sdf.parse(time1);
			sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date dbb = sdf.parse(time2);
			long tl = del.getTime();
			long bb = dbb.getTime();
			if(tl==bb){
				result  = 0; 
			}else if(tl > bb){
				result  = 1;
			}else{
				result  = -1;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return result;
		
	}

	/**
	 * 当前日
	 */
	public static int currentDay() {
		 Calendar calendar = Calendar.getInstance();
		 int day = calendar.get(Calendar.DATE);
		return day;
	}


	
}
