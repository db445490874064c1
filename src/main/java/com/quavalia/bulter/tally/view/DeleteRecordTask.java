/*
 * Background task that deletes one record by id through TallyDao. On success it removes that
 * record's row from an OtherListView, refreshes the adapter and summary, and shows a toast; on
 * failure it only shows a toast.
 */
package com.quavalia.bulter.tally.view;

import java.util.concurrent.ExecutorService;

import common.AppUtils;
import com.quavalia.bulter.R;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.tally.data.TallyDao;

//删除一条记账记录
final class DeleteRecordTask extends BackgroundTask
{
    private OtherListView fragment;
    //需要删除的项在列表中的位置
    private Object item;
    //需要删除的项的id
    private String recordId;


    DeleteRecordTask(OtherListView fragment, ExecutorService executorService, String recordId, int position)
    {
        super(executorService);
        this.fragment = fragment;
        this.recordId = recordId;
        // Looks up the row object now, by position, so position must be valid for fragment.items
        // when the task is built, or get throws IndexOutOfBoundsException.
        item = fragment.items.get(position);
    }


    @Override
    protected final void onPrepare()
    {
    }


    @Override
    protected final Object doInBackground()
    {
        TallyDao tallyDao = new TallyDao();
        return tallyDao.deleteReportAccount(recordId);
    }


    @Override
    protected final void onResult(Object result)
    {
        if ((Boolean) result)
        {
            // Removes the row taken when the task was built, even if the list changed meanwhile.
            fragment.items.remove(item);
            fragment.adapter.notifyDataSetChanged();
            // The summary is refreshed after the row is removed, so it reflects the shortened
            // list.
            fragment.refreshSummary();
            AppUtils.showToast(fragment.context, fragment.context.getString(R.string.tally_detail_delete_success));
        }
        else
        {
            AppUtils.showToast(fragment.context, fragment.context.getString(R.string.tally_detail_delete_fail));
        }
    }
}
