/*
 * Background step run before saving account papers: off the UI thread it asks TallyDao to mark the
 * rows in the activity's accountListCopy as deleted. Back on the result side, true hands off to
 * AddAccountPaperActivity.startSaveTask, while false leaves the screen open with a failure toast.
 */
package com.quavalia.bulter.tally.activity;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.tally.data.TallyDao;

import common.AppUtils;

import java.util.concurrent.ExecutorService;

final class AccountPaperCheckTask extends BackgroundTask
{
    
    private AddAccountPaperActivity activity;
    
    AccountPaperCheckTask(AddAccountPaperActivity addAccountPaperActivity, ExecutorService executor)
    {
        super(executor);
        this.activity = addAccountPaperActivity;
    }
    
    @Override
    protected final void onPrepare()
    {
        
    }
    
    @Override
    protected final void onResult(Object object)
    {
        // The result must be a non-null Boolean, since the cast and unboxing throw otherwise.
        boolean isDeled = (Boolean) object;
        if (isDeled)
        {
            AddAccountPaperActivity.startSaveTask(activity);
        }
        else
        {
            // mode 0 selects the account wording of the failure text; every other mode value gets
            // the report wording.
            if (activity.mode == 0)
            {
                AppUtils.showToast(activity, activity.getString(R.string.reportaccount_transformfail));
            }
            else
            {
                AppUtils.showToast(activity, activity.getString(R.string.report_transformfail));
            }
        }
    }
    
    @Override
    protected final Object doInBackground()
    {
        TallyDao tallyDao = new TallyDao();
        
        return TallyDao.markReportAccountsDeleted(activity.accountListCopy);
    }
}
