/*
 * Passes the activity's reportAccount to TallyDao.updateReportAccount on the given executor and
 * reports the Boolean outcome on the activity. True sets RESULT_OK with flag_subject "8", finishes
 * the activity and toasts save success. False only toasts the save error and leaves the screen
 * open.
 */
package com.quavalia.bulter.tally.activity;

import android.content.Intent;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.tally.data.TallyDao;

import common.AppUtils;

import java.util.concurrent.ExecutorService;

final class ShoppingSaveTask extends BackgroundTask
{

    private ShoppingAddActivity activity;

    ShoppingSaveTask(ShoppingAddActivity activity, ExecutorService executorService)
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
            // -1 is Activity.RESULT_OK. The "8" extra travels with it under the flag_subject key.
            this.activity.setResult(-1, intent);
            this.activity.finish();
            AppUtils.showToast(this.activity, this.activity.getString(R.string.report_account_save_success));
            return;
        }
        AppUtils.showToast(this.activity, this.activity.getString(R.string.report_account_save_error));
    }

    @Override
    protected final Object doInBackground()
    {
        new TallyDao();
        return TallyDao.updateReportAccount(this.activity.reportAccount);
    }
}
