package com.quavalia.bulter.tally.ui;

import android.widget.ListView;

import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.tally.bean.ReportAccountResultBean;
import com.quavalia.bulter.tally.service.ApiService;

import java.util.ArrayList;

/**
 * Background task used by the tally list to load the current page of records.
 */
final class TallyLoadTask extends BackgroundTask {

    private TallyListFragment owner;
    private String routeId;

	/**
	 * Creates a task for the current tally load request.
	 *
	 * @param owner fragment that owns the loader
	 * @param routeID route whose tallies should be loaded
	 */
	TallyLoadTask(TallyListFragment owner, String routeID) {
        this.owner = owner;
        this.routeId = routeID;
    }

	/**
	 * Nothing to prepare before the load starts.
	 */
	@Override
    protected final void onPrepare() {
		// nothing to do
    }

	/**
	 * Appends new data and updates pagination state.
	 *
	 * @param result response payload from the background thread
	 */
	@SuppressWarnings("unchecked")
	@Override
    protected final void onResult(Object result) {
        ResponseBean res = (ResponseBean) result;
        if (res.isSuccess()) {
            // On the first page, previous rows are dropped so a refresh replaces the list instead
            // of extending it.
            if (this.owner.page == 1) {
                this.owner.items.clear();
            }
            // lastCount is recorded before the append so the check below can tell that nothing new
            // arrived.
            this.owner.lastCount = this.owner.items.size();
            this.owner.items.addAll((ArrayList<ReportAccountResultBean>) res.getData());
            // Paging stops when the total list is below 10 or the load added nothing. For example,
            // 7 rows on page 1 gives 7 < 10, so page stays 1. With 10 rows shown, a load of 0
            // leaves size equal to lastCount (10), so paging also stops.
            if (this.owner.items.size() < Integer.valueOf("10") || this.owner.items.size() == this.owner.lastCount) {
                this.owner.listView.showNoMoreData();
			} else {
				this.owner.page++;
            }
            this.owner.adapter.notifyDataSetChanged();
            this.owner.listView.onRefreshComplete();
            // page is still 1 only when the first load was also the last, so the list jumps to the
            // top only then.
            if (this.owner.page == 1) {
                ((ListView) this.owner.listView.getRefreshableView()).setSelection(0);
            }
		} else {
			// Only a token-invalid failure reports a failed load; other failures leave the list
			// untouched and only end the refresh.
			if (res.isTokenInvalid()) {
				this.owner.listView.onLoadFailed();
			} else {
				this.owner.listView.onRefreshComplete();
			}
        }
    }

	/**
	 * Loads the tallies of the route.
	 */
	@Override
    protected final Object doInBackground() {
        ApiService service = new ApiService();
        String routeID = this.routeId;
        return service.listReportAccounts(routeID, new StringBuilder().append(this.owner.page).toString());
    }
}
