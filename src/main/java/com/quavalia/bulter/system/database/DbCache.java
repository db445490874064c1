/*
 * Wraps another MemoryCacheAware and forwards every call to it. The exception is put, which first
 * removes an existing key that the comparator rates equal to the new one. The class also holds a
 * static DatabaseHelper, built by initDatabase and replaced by reopenDatabase.
 */
package com.quavalia.bulter.system.database;

import android.database.sqlite.SQLiteDatabase;

import com.nostra13.universalimageloader.cache.memory.MemoryCacheAware;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.DatabaseHelper;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

/**
 * 数据库缓存
 * @param <K>
 * @param <V>
 */
public class DbCache<K, V> implements MemoryCacheAware<K, V> {
	
	/**
	 * Delegate that actually stores the entries; it is also the lock used in put.
	 */
	private MemoryCacheAware<K, V> cache;
	/**
	 * 数据库操作
	 */
	private static DatabaseHelper dbHelper;
	private Comparator<K> comparator;
	
	public DbCache(MemoryCacheAware<K, V> cache, Comparator<K> comparator) {
		this.cache = cache;
		this.comparator = comparator;
	}
	
	/**
	 * 初始化数据库
	 * @param databaseName 数据库名称
	 */
	public static void initDatabase(String databaseName) {
		// Opens the database writable, calls the helper's onCreate on it, then closes it again.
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
		// The name is fixed and no callback is passed, so initDatabase must be given this same
		// name for both helpers to reach one database file.
		dbHelper = new DatabaseHelper(TApplication.appContext, "guideBoxDataBase", 3);
		return dbHelper;
	}
	
	/**
	 * 获取缓存
	 * @param k
	 * @return
	 */
	@Override
	public V get(K k) {
		return cache.get(k);
	}
	
	@Override
	public Collection<K> keys() {
		return cache.keys();
	}
	
	/**
	 * 缓存数据，先移除与该键比较相等的旧键
	 * @param k
	 * @param v
	 * @return
	 */
	@Override
	public boolean put(K k, V v) {
		// The scan is linear in the number of keys, and at most the first matching key is removed.
		// Example: with a case-insensitive comparator, putting "A" when "a" is cached removes "a",
		// then stores "A".
		synchronized (cache) {
			K k1 = null;
			Iterator<K> iterator = this.cache.keys().iterator();
			while (iterator.hasNext()) {
				K k2 = iterator.next();
				if (comparator.compare(k, k2) == 0) {
					k1 = k2;
					break;
				}
			}
			if (k1 != null) {
				this.cache.remove(k1);
			}
		}
		return cache.put(k, v);
	}
	
	/**
	 * 清除缓存
	 * @param k
	 */
	@Override
	public void remove(K k) {
		this.cache.remove(k);
	}
	
	@Override
	public void clear() {
		this.cache.clear();
	}
	
}
