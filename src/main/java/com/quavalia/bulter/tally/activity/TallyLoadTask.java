/*
 * Loads the current guide's tally rows from the local database on the given executor and appends
 * them to TallyActivity.records. doInBackground queries table_tally for the guide's rows and maps
 * each into a GenericStringBean. onResult appends that list and refreshes the adapter.
 */
package com.quavalia.bulter.tally.activity;

import android.database.Cursor;

import com.quavalia.bulter.system.database.DbCache;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.DatabaseHelper;
import com.quavalia.bulter.tally.bean.GenericStringBean;
import com.quavalia.bulter.tally.data.TallyDao;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

final class TallyLoadTask extends BackgroundTask
{

    private TallyActivity activity;

    TallyLoadTask(TallyActivity activity, ExecutorService executorService)
    {
        super(executorService);
        this.activity = activity;
    }

    @Override
    protected final void onPrepare()
    {
    }

    @Override
    protected final void onResult(Object obj)
    {
        ArrayList<GenericStringBean> arrayList = (ArrayList) obj;
        // This appends rather than replaces, which is why TallyActivity clears records before each
        // reload.
        activity.records.addAll(arrayList);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    protected final Object doInBackground()
    {
        new TallyDao();
        DatabaseHelper dbHelper = DbCache.reopenDatabase();
        ArrayList<GenericStringBean> data = new ArrayList();
        // Only rows whose guide_id equals the current guide's id are read, in ascending id order.
        Cursor cursor = dbHelper.query("table_tally", new String[]{"*"}, "guide_id=?   ", new String[]{TApplication.locationInfo.getGuideId()}, null, null, "id asc", null);
        while (cursor.moveToNext())
        {
            GenericStringBean genericStringBean = new GenericStringBean();
            // Column mapping matches the edit screen's use of the bean: first is id, second
            // guide_id, third time, fourth message_content.
            genericStringBean.setFirstValue(cursor.getString(cursor.getColumnIndex("id")));
            genericStringBean.setFourthValue(cursor.getString(cursor.getColumnIndex("message_content")));
            genericStringBean.setSecondValue(cursor.getString(cursor.getColumnIndex("guide_id")));
            genericStringBean.setThirdValue(cursor.getString(cursor.getColumnIndex("time")));
            data.add(genericStringBean);
        }

        // The cursor is closed before its database helper.
        cursor.close();
        dbHelper.close();
        return data;
    }
}
