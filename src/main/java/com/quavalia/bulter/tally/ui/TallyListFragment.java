package com.quavalia.bulter.tally.ui;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.widgets.pullview.OnRefreshListener;
import com.quavalia.bulter.system.widgets.pullview.PullToRefreshListView;
import com.quavalia.bulter.tally.adapter.ReportRecordAdapter;
import com.quavalia.bulter.tally.bean.ReportAccountResultBean;

import java.util.ArrayList;

/**
 * List fragment that displays saved tally records and supports refresh/load-more.
 */
public final class TallyListFragment extends Fragment implements OnRefreshListener {

    private Context context;
    /**
     * These fields are package-private because TallyLoadTask reads and writes them. page starts at
     * 1. lastCount is the list size just before the most recent append.
     */
    int page = 1, lastCount = 0;
    PullToRefreshListView listView;
    private String routeId;// 行程id
    ReportRecordAdapter adapter;

    ArrayList<ReportAccountResultBean> items;

	/**
	 * No-arg constructor required by the fragment manager.
	 */
	public TallyListFragment() {
		// nothing to do
	}

	/**
	 * Creates the fragment with route context.
	 *
	 * @param context host context used for construction
	 * @param routeID route identifier whose tallies should be shown
	 */
	@SuppressLint("ValidFragment")
	public TallyListFragment(Context context, String routeID) {
        // If the system recreates the fragment through the no-arg constructor, routeId stays null
        // and context falls back to the host activity in onActivityCreated.
        this.context = context;
        this.routeId = routeID;
    }

	/**
	 * Starts loading the tallies of a route in the background.
	 *
	 * @param routeID route whose tallies should be loaded
	 */
	private void loadTallies(String routeID) {
        new TallyLoadTask(this, routeID);
    }

	/**
	 * Removes a tally from the current list.
	 *
	 * @param item tally to remove
	 */
	public final void removeItem(ReportAccountResultBean item) {
        // items is null until onActivityCreated, so earlier calls do nothing. Only the first entry
        // with a matching id is removed.
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (TextUtils.equals(item.getId(), (items.get(i)).getId())) {
                    items.remove(i);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

	/**
	 * Sets the state of the matching tally in the list to "5".
	 *
	 * @param item tally to mark
	 */
	public final void markItemCancelled(ReportAccountResultBean item) {
        // Only the first entry with a matching id is changed; the list is still ignored before
        // onActivityCreated.
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (TextUtils.equals(item.getId(), (items.get(i)).getId())) {
                    items.get(i).setState("5");
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

	/**
	 * Appends a tally to the current list.
	 *
	 * @param item tally to add
	 */
	public final void addItem(ReportAccountResultBean item) {
        if (items != null) {
            // The item is appended without touching page or lastCount.
            items.add(item);
            adapter.notifyDataSetChanged();
        }
    }

	/**
	 * Resets pagination and reloads the first page.
	 */
	@Override
    public final void onPullToDownRefresh() {
        // With page back at 1, the next successful result clears the list before appending.
        page = 1;
        lastCount = 0;
        loadTallies(routeId);
    }

	/**
	 * Loads the next page when the list reaches the end.
	 */
	@Override
    public final void onPullToUpRefresh() {
		// page is not changed here; a successful load already advanced it unless no more data was
		// shown.
		loadTallies(routeId);
    }

	/**
	 * Initializes the adapter and the first load after view creation.
	 *
	 * @param savedInstanceState previously saved fragment state
	 */
	@Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (context == null) {
            context = getActivity();
        }
        // listView is set by this point because onCreateView runs before onActivityCreated.
        items = new ArrayList<ReportAccountResultBean>();
        adapter = new ReportRecordAdapter(context, items);
        ((ListView) listView.getRefreshableView()).setAdapter(adapter);
		listView.setOnRefreshListener(this);
		new SweetAlertDialog(context, 5);
		((ListView) listView.getRefreshableView()).setOnItemClickListener(new TallyItemClickListener(this));
		loadTallies(routeId);
    }

	/**
	 * Creates the pull-to-refresh list shell for tallies.
	 *
	 * @param inflater layout inflater
	 * @param container parent view group
	 * @param savedInstanceState restored fragment state
	 * @return created root view
	 */
	@Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        this.listView = (PullToRefreshListView) inflater.inflate(R.layout.layout_common_pull_list, container, false);
		return this.listView;
    }
}
