/*
 * Background task that marks every record shown in a TallyRecordView as deleted through TallyDao.
 * It then updates that view's layouts and lists according to whether the call succeeded.
 */
package com.quavalia.bulter.tally.view;

import java.util.concurrent.ExecutorService;

import android.view.View;

import common.AppUtils;
import com.quavalia.bulter.R;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.tally.data.TallyDao;

//清除当前显示的所有记账记录
final class ClearRecordsTask extends BackgroundTask
{
    private TallyRecordView owner;


    ClearRecordsTask(TallyRecordView owner, ExecutorService executorService)
    {
        super(executorService);
        this.owner = owner;
    }


    @Override
    protected final void onPrepare()
    {
    }


    @Override
    protected final Object doInBackground()
    {
        TallyDao dao = new TallyDao();
        // Passes the view's own records list. onResult casts the returned value to Boolean, so a
        // non-Boolean result would fail there.
        return dao.markReportAccountsDeleted(owner.records);
    }


    @Override
    protected final void onResult(Object result)
    {
        if (((Boolean) result))
        {
            owner.swipeLayout.close();
            owner.swipeLayout.setVisibility(View.GONE);
            owner.contentLayout.setVisibility(View.GONE);
            owner.emptyLayout.setVisibility(View.VISIBLE);
            // Both lists are emptied only after a success, so a failed clear leaves them as they
            // were and only shows a toast.
            owner.items.clear();
            owner.records.clear();
        }
        else
        {
            AppUtils.showToast(owner.context, owner.context.getString(R.string.tally_detail_clear_unsuccess));
        }
    }
}
