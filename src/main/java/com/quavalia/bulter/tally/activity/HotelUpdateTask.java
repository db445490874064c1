/*
 * Background task that passes the activity's editingRecord to TallyDao.insertReportAccount. A true
 * result closes HotelsAddActivity with RESULT_OK, flag_subject "5" and the othertransform success
 * toast; a false result leaves it open with the matching failure toast.
 */
package com.quavalia.bulter.tally.activity;

import android.content.Intent;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.tally.data.TallyDao;

import common.AppUtils;

import java.util.concurrent.ExecutorService;

final class HotelUpdateTask extends BackgroundTask
{
    
    private HotelsAddActivity activity;
    
    HotelUpdateTask(HotelsAddActivity hotelsAddActivity, ExecutorService executorService)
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
        // A null result would throw when unboxed, so the DAO call must yield a Boolean.
        if (true == (Boolean) object)
        {
            Intent intent = new Intent();
            intent.putExtra(activity.getString(R.string.flag_subject), "5");
            // setResult must precede finish() or the caller gets no result data.
            activity.setResult( -1, intent);
            activity.finish();
            AppUtils.showToast(activity, activity.getString(R.string.reportaccount_othertransformsuccess));
        }
        else
        {
            AppUtils.showToast(activity, activity.getString(R.string.reportaccount_othertransformfail));
        }
    }
    
    @Override
    protected final Object doInBackground()
    {
        TallyDao tallyDao = new TallyDao();
        return TallyDao.insertReportAccount(activity.editingRecord);
    }
}
