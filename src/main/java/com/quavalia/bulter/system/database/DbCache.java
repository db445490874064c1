package com.quavalia.bulter.system.database;

import android.database.sqlite.SQLiteDatabase;

import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.DatabaseHelper;

/**
 * 数据库缓存
 * @param <K>
 * @param <V>
 */
public class DbCache<K, V> {
	/**
	 * 数据库操作
	 */
	private static DatabaseHelper dbHelper;
	
	/**
	 * 初始化数据库
	 * @param databaseName 数据库名称
	 */
	public static void initDatabase(String databaseName) {
		// Opens at version 3 with the upgrade callback, then calls onCreate directly so every
		// "create table if not exists" also runs on an existing database. The helper is closed
		// afterwards.
		dbHelper = new DatabaseHelper(TApplication.appContext, databaseName, 3, new DatabaseOpenCallback());
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		dbHelper.onCreate(database);
		dbHelper.close();
	}
	
	public static DatabaseHelper reopenDatabase() {
		if (dbHelper != null) {
			dbHelper.close();
			dbHelper = null;
		}
		// Always opens the fixed name "guideBoxDataBase", whatever name initDatabase was given,
		// and passes no upgrade callback. Any earlier helper is closed first.
		dbHelper = new DatabaseHelper(TApplication.appContext, "guideBoxDataBase", 3);
		return dbHelper;
	}
	
}
