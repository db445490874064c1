/*
 * Scroll listener for RollTabView's list. On every scroll callback it dismisses the
 * RollCallAdapter popup when both the adapter and the popup exist. The adapter stays null until
 * setMembers runs, which is why it is checked. Changes in scroll state are ignored.
 */
package com.quavalia.bulter.route.view;

import android.widget.AbsListView;

import com.quavalia.bulter.route.adapter.RollCallAdapter;

final class ListScrollListener implements AbsListView.OnScrollListener {

    private RollTabView owner;
    
    ListScrollListener(RollTabView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 拖动list时，就把popupwindow给关闭掉
        if (this.owner.adapter != null) {
            RollCallAdapter adapter = this.owner.adapter;
            if (adapter.popup != null) {
                adapter.popup.dismiss();
            }
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
