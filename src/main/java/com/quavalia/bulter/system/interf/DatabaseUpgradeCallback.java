package com.quavalia.bulter.system.interf;

import android.database.sqlite.SQLiteDatabase;

/**
 * 数据库升级与初始化回调接口
 */
public abstract interface DatabaseUpgradeCallback
{
  /**
   * 数据库创建回调方法
   */
  public abstract void onCreate(SQLiteDatabase db);
  
  /**
   * 数据库更新回调方法
   */
  public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
