package com.quavalia.bulter.system.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quavalia.bulter.system.interf.DatabaseUpgradeCallback;

/**
 * Caches one database handle and the last query cursor. close() releases both, so cursors from
 * query() must be read before close() is called.
 */
public final class DatabaseHelper extends SQLiteOpenHelper
{
  private Cursor cursor;
  private SQLiteDatabase database;
  private DatabaseUpgradeCallback schemaHandler;

  public DatabaseHelper(Context paramContext, String paramString, int paramInt)
  {
    // The schema version is fixed at 3. onUpgrade runs when an existing file has a lower version.
    super(paramContext, paramString, null, 3);
  }

  public DatabaseHelper(Context paramContext, String paramString, int paramInt, DatabaseUpgradeCallback paramDatabaseUpgradeCallback)
  {
    super(paramContext, paramString, null, 3);
    this.schemaHandler = paramDatabaseUpgradeCallback;
  }

  private SQLiteDatabase getWritableDb()
  {
    // Opens a writable handle only when none is cached or the cached one is read-only, so a
    // reusable handle is kept.
    if ((this.database == null) || (this.database.isReadOnly()))
      this.database = getWritableDatabase();
    return this.database;
  }

  @Override
  public final void close()
  {
    // This also closes the cursor that query() last returned.
    if ((this.cursor != null) && (!this.cursor.isClosed()))
      this.cursor.close();
    if ((this.database != null) && (this.database.isOpen()))
    {
      this.database.close();
      this.database = null;
    }
    super.close();
  }

  public final void delete2(boolean paramBoolean, String paramString1, String paramString2, String[] paramArrayOfString)
  {
    getWritableDb().delete(paramString1, paramString2, paramArrayOfString);
  }

  public final boolean insert2(boolean paramBoolean, String paramString, String[] paramArrayOfString1, String[] paramArrayOfString2)
  {
    boolean bool = false;
    // Nothing is written and false is returned when the column and value arrays differ in length.
    if (paramArrayOfString1.length == paramArrayOfString2.length)
    {
      ContentValues localContentValues = new ContentValues();
      for (int i = 0; i < paramArrayOfString1.length; i++)
        localContentValues.put(paramArrayOfString1[i], paramArrayOfString2[i]);
      getWritableDb().insert(paramString, null, localContentValues);
      // Passing true closes the database and the last query cursor once the insert is done.
      if (paramBoolean)
        close();
      bool = true;
    }
    return bool;
  }

  @Override
  public final void onCreate(SQLiteDatabase paramSQLiteDatabase)
  {
    this.schemaHandler.onCreate(paramSQLiteDatabase);
  }

  @Override
  public final void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2)
  {
    this.schemaHandler.onUpgrade(paramSQLiteDatabase, paramInt1, paramInt2);
  }

  public final Cursor query(String paramString1, String[] paramArrayOfString1, String paramString2, String[] paramArrayOfString2, String paramString3, String paramString4, String paramString5, String paramString6)
  {
    // A readable handle is fetched unless the cached one is already read-only.
    if ((this.database == null) || (!this.database.isReadOnly()))
      this.database = getReadableDatabase();
    this.cursor = this.database.query(paramString1, paramArrayOfString1, paramString2, paramArrayOfString2, null, null, paramString5, paramString6);
    return this.cursor;
  }

  public final boolean update2(boolean paramBoolean, String paramString1, String[] paramArrayOfString1, String[] paramArrayOfString2, String paramString2, String[] paramArrayOfString3)
  {
    boolean bool = false;
    // As in insert2, mismatched column and value arrays skip the update and return false.
    if (paramArrayOfString1.length == paramArrayOfString2.length)
    {
      ContentValues localContentValues = new ContentValues();
      for (int i = 0; i < paramArrayOfString1.length; i++)
        localContentValues.put(paramArrayOfString1[i], paramArrayOfString2[i]);
      getWritableDb().update(paramString1, localContentValues, paramString2, paramArrayOfString3);
      if (paramBoolean)
        close();
      bool = true;
    }
    return bool;
  }
}
