/*
 * Passes the activity's reportAccount to TallyDao.insertReportAccount on the given executor and
 * reports the Boolean outcome on the activity. True sets RESULT_OK with flag_subject "8", finishes
 * the activity and toasts update success. False toasts the update error and keeps the screen open.
 */
package com.quavalia.bulter.tally.activity;

import android.content.Intent;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.tally.data.TallyDao;

import common.AppUtils;

import java.util.concurrent.ExecutorService;

final class ShoppingUpdateTask extends BackgroundTask
{

    private ShoppingAddActivity activity;

    ShoppingUpdateTask(ShoppingAddActivity activity, ExecutorService executorService)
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
        // doInBackground's value is unboxed here, so it must be a non-null Boolean.
        if (true == ((Boolean) obj).booleanValue())
        {
            Intent intent = new Intent();
            intent.putExtra(this.activity.getString(R.string.flag_subject), "8");
            // -1 is Activity.RESULT_OK, returned together with the "8" flag_subject extra.
            this.activity.setResult(-1, intent);
            this.activity.finish();
            AppUtils.showToast(this.activity, this.activity.getString(R.string.report_account_save_update_success));
            return;
        }
        AppUtils.showToast(this.activity, this.activity.getString(R.string.report_account_save_update_error));
    }

    @Override
    protected final Object doInBackground()
    {
        new TallyDao();
        return TallyDao.insertReportAccount(this.activity.reportAccount);
    }
}
