/*
 * Logging entry points: debug, warn and debugWithTag have empty bodies, and log and print only
 * forward to debug.
 */
package com.quavalia.bulter.system.util;

/**
 * 
 * 日志工具类，当前不输出任何日志
 * 
 *
 */
public final class LogUtils {
	
	private static boolean enabled = false;
	private static String tag = "paladin =====> ";

	public static void debug(String debug) {
	}
	
	public static void warn(String warn){
	}
	
	public static void debugWithTag(String tagPrefix,String debug) {
	}
	
	public static void log(String log) {
		debug(log);
	}
	
	public static void print(String print) {
		debug(print);
	}
	

}
