/*
 * Keeps one static SharedPreferences handle, and every static getter and setter reads through
 * get(). getInstance replaces that handle, so one call to it sends all later reads and writes from
 * any caller to the named file. Until then, get() opens the user file lazily. Writes use
 * edit().commit(), which writes synchronously on the calling thread.
 */
package com.base.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.interf.TApplication;

/**
 * SharedPreferences 读写。getInstance 打开指定的文件；未打开时使用用户配置文件(spkey_file_user)
 */
public final class PreferenceUtils
{

	/**
	 * Shared by all callers; null until getInstance or the first get() fills it.
	 */
	private static SharedPreferences preferences;

	private PreferenceUtils()
	{
	}

	public static PreferenceUtils getInstance(String fileName, int mode)
	{
		preferences = TApplication.appContext.getSharedPreferences(fileName, mode);
		// The returned object holds no state; reassigning the static handle is the call's only
		// effect.
		return new PreferenceUtils();
	}

	private static SharedPreferences get()
	{
		// Opens a file only when none is open yet, so a file chosen earlier through getInstance is
		// kept.
		if (null == preferences)
		{
			preferences = TApplication.appContext.getSharedPreferences(
					TApplication.appContext.getString(R.string.spkey_file_user), Context.MODE_PRIVATE);
		}
		return preferences;
	}

	public static boolean getBoolean(String key, boolean defValue)
	{
		return get().getBoolean(key, defValue);
	}

	public static String getString(String key, String defValue)
	{
		return get().getString(key, defValue);
	}

	public static void putBoolean(String key, boolean value)
	{
		get().edit().putBoolean(key, value).commit();
	}

	public static void putString(String key, String value)
	{
		get().edit().putString(key, value).commit();
	}

	public static void putInt(String key, int value)
	{
		get().edit().putInt(key, value).commit();
	}

	/**
	 * put and the saveX methods forward to the putX methods, so they also write to whichever file
	 * is currently open.
	 */
	public static void put(String key, String value)
	{
		putString(key, value);
	}

	public static void put(String key, boolean value)
	{
		putBoolean(key, value);
	}

	public static void saveInt(String key, int value)
	{
		putInt(key, value);
	}

	public static void saveString(String key, String value)
	{
		putString(key, value);
	}

	/**
	 * Writes one int into the named file, leaving the open file as it is.
	 */
	public static void saveInt(Context context, String fileName, int mode, String key, int value)
	{
		context.getSharedPreferences(fileName, mode).edit().putInt(key, value).commit();
	}
}
