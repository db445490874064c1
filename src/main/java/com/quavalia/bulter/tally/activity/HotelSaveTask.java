/*
 * Background task that writes the activity's editingRecord through TallyDao.updateReportAccount.
 * In onResult it either closes HotelsAddActivity with RESULT_OK plus flag_subject "5", or keeps it
 * open with a failure toast.
 */
package com.quavalia.bulter.tally.activity;

import android.content.Intent;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.tally.data.TallyDao;

import common.AppUtils;

import java.util.concurrent.ExecutorService;

final class HotelSaveTask extends BackgroundTask
{
    
    private HotelsAddActivity activity;
    
    HotelSaveTask(HotelsAddActivity hotelsAddActivity, ExecutorService executorService)
    {
        super(executorService);
        this.activity = hotelsAddActivity;
    }
    
    @Override
    protected final void onPrepare()
    {
        return;
    }
    
    @Override
    protected final void onResult(Object object)
    {
        // The DAO result must be a non-null Boolean; unboxing a null here throws.
        if (true == (Boolean) object)
        {
            Intent intent = new Intent();
            intent.putExtra(activity.getString(R.string.flag_subject), "5");
            // setResult has to come before finish() for the caller to receive the intent; the
            // toast follows and uses the activity as its context.
            activity.setResult( -1, intent);
            activity.finish();
            AppUtils.showToast(activity, activity.getString(R.string.reportaccount_transformsuccess));
        }
        else
        {
            AppUtils.showToast(activity, activity.getString(R.string.reportaccount_transformfail));
        }
    }
    
    @Override
    protected final Object doInBackground()
    {
        TallyDao tallyDao = new TallyDao();
        return TallyDao.updateReportAccount(activity.editingRecord);
    }
}
