/*
 * Writes an edited tally record's time and content to table_tally on the given executor, matching
 * the row by the record's first value as id. On true the task toasts success, sets RESULT_OK and
 * finishes, which lets TallyActivity reload its list. On false it toasts the update error and
 * stays on screen.
 */
package com.quavalia.bulter.tally.activity;

import android.app.Activity;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.database.DbCache;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.DatabaseHelper;
import com.quavalia.bulter.tally.bean.GenericStringBean;
import com.quavalia.bulter.tally.data.TallyDao;

import common.AppUtils;

import java.util.concurrent.ExecutorService;

final class TallyUpdateTask extends BackgroundTask
{

    private TallyCompileActivity activity;
    private GenericStringBean record;

    TallyUpdateTask(TallyCompileActivity activity, ExecutorService executorService, GenericStringBean record)
    {
        super(executorService);
        this.activity = activity;
        this.record = record;
    }

    @Override
    protected final void onPrepare()
    {
    }

    @Override
    protected final void onResult(Object obj)
    {
        if (((Boolean) obj).booleanValue())
        {
            AppUtils.showToast(activity, activity.getString(R.string.auto_account_tip_update_success));
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
        else
        {
            AppUtils.showToast(activity, activity.getString(R.string.auto_account_tip_update_error));
        }
    }

    @Override
    protected final Object doInBackground()
    {
        new TallyDao();
        GenericStringBean genericStringBean = this.record;
        DatabaseHelper dbHelper = DbCache.reopenDatabase();
        // Column names and values are parallel arrays: time is paired with the third value and
        // message_content with the fourth. guide_id is not written.
        boolean ret = dbHelper.update2(false, "table_tally", new String[]{"time", "message_content"}, new String[]{genericStringBean.getThirdValue(), genericStringBean.getFourthValue()}, "id =? ", new String[]{genericStringBean.getFirstValue()});
        dbHelper.close();
        return Boolean.valueOf(ret);
    }
}
