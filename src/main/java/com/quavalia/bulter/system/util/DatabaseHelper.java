/*
 * Wraps one SQLite database for simple table writes and queries, caching the open SQLiteDatabase
 * handle and the most recent Cursor in fields so close() can release both. Writes go through
 * getWritableDb(), which reuses the cached handle, while query() swaps in a handle from
 * getReadableDatabase(). Table creation and migration are handed to a DatabaseUpgradeCallback. A
 * cursor returned by query() is closed by any later close(), including one triggered by closeAfter
 * on insert2 or update2, so callers must finish reading it first.
 */
package com.quavalia.bulter.system.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quavalia.bulter.system.interf.DatabaseUpgradeCallback;

public final class DatabaseHelper extends SQLiteOpenHelper
{
  /**
   * Last cursor returned by query(); only this one is closed by close().
   */
  private Cursor cursor;
  private SQLiteDatabase database;
  private DatabaseUpgradeCallback schemaHandler;

  public DatabaseHelper(Context context, String name, int version)
  {
    super(context, name, null, 3);
  }

  public DatabaseHelper(Context context, String name, int version, DatabaseUpgradeCallback schemaHandler)
  {
    super(context, name, null, 3);
    this.schemaHandler = schemaHandler;
  }

  /**
   * Reuses the cached handle unless it is missing or read-only, in which case it asks
   * SQLiteOpenHelper for a writable one and caches that.
   */
  private SQLiteDatabase getWritableDb()
  {
    if ((this.database == null) || (this.database.isReadOnly()))
      this.database = getWritableDatabase();
    return this.database;
  }

  @Override
  public final void close()
  {
    if ((this.cursor != null) && (!this.cursor.isClosed()))
      this.cursor.close();
    if ((this.database != null) && (this.database.isOpen()))
    {
      this.database.close();
      this.database = null;
    }
    super.close();
  }

  public final void delete2(boolean closeAfter, String table, String whereClause, String[] whereArgs)
  {
    getWritableDb().delete(table, whereClause, whereArgs);
  }

  /**
   * Pairs columns[i] with values[i]; with mismatched array lengths nothing is written and false is
   * returned, otherwise true once the insert call has been made.
   */
  public final boolean insert2(boolean closeAfter, String table, String[] columns, String[] values)
  {
    boolean inserted = false;
    if (columns.length == values.length)
    {
      ContentValues contentValues = new ContentValues();
      for (int i = 0; i < columns.length; i++)
        contentValues.put(columns[i], values[i]);
      getWritableDb().insert(table, null, contentValues);
      if (closeAfter)
        close();
      inserted = true;
    }
    return inserted;
  }

  @Override
  public final void onCreate(SQLiteDatabase db)
  {
    // Delegated to the callback passed to the four-argument constructor.
    this.schemaHandler.onCreate(db);
  }

  @Override
  public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
  {
    this.schemaHandler.onUpgrade(db, oldVersion, newVersion);
  }

  public final Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit)
  {
    if ((this.database == null) || (!this.database.isReadOnly()))
      this.database = getReadableDatabase();
    this.cursor = this.database.query(table, columns, selection, selectionArgs, null, null, orderBy, limit);
    return this.cursor;
  }

  public final boolean update2(boolean closeAfter, String table, String[] columns, String[] values, String whereClause, String[] whereArgs)
  {
    boolean updated = false;
    if (columns.length == values.length)
    {
      ContentValues contentValues = new ContentValues();
      for (int i = 0; i < columns.length; i++)
        contentValues.put(columns[i], values[i]);
      getWritableDb().update(table, contentValues, whereClause, whereArgs);
      if (closeAfter)
        close();
      updated = true;
    }
    return updated;
  }
}
