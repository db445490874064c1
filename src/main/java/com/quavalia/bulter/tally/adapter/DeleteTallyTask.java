/*
 * Deletes one tally and updates TallyItemAdapter with the outcome. The constructor captures the
 * row object at the given index at once, and doInBackground calls TallyDao.deleteTally with the
 * id. On success, onResult removes that captured object from the adapter's list, refreshes the
 * list and shows a success toast; otherwise it shows an error toast.
 */
package com.quavalia.bulter.tally.adapter;

import com.quavalia.bulter.R;
import common.AppUtils;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.tally.data.TallyDao;

import java.util.concurrent.ExecutorService;

final class DeleteTallyTask
    extends BackgroundTask
{
	private TallyItemAdapter adapter;
	private Object item;
    private String tallyId;
    
    DeleteTallyTask(TallyItemAdapter tallyitemadapter, ExecutorService executorservice, String s, int i)
    {
        super(executorservice);
        adapter = tallyitemadapter;
        tallyId = s;
        // Keeping the object rather than the index means the removal in onResult finds the same
        // record even if the list shifted before the result came back.
        item = adapter.items.get(i);
    }

	@Override
	protected final Object doInBackground() {
		new TallyDao();
		return TallyDao.deleteTally(tallyId);
	}
	
	@Override
	protected final void onPrepare() {}

	@Override
	protected final void onResult(Object obj) {
		// The result is unboxed as a Boolean, so doInBackground must return a non-null Boolean.
		boolean flag=((Boolean)obj).booleanValue();
		if(flag){
			adapter.items.remove(item);
			adapter.notifyDataSetChanged();
			AppUtils.showToast(adapter.context, adapter.context.getString(R.string.hint_delete_tally_succeed));
		}else{
			AppUtils.showToast(adapter.context, adapter.context.getString(R.string.hint_delete_tally_error));
		}
	}
}
