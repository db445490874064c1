/*
 * Scroll handler that hides an OtherListView's add bar once the end of the list is in view and
 * shows it otherwise.
 */
package com.quavalia.bulter.tally.view;

import android.view.View;
import android.widget.AbsListView;

final class ListScrollListener implements AbsListView.OnScrollListener
{
    private OtherListView fragment;


    ListScrollListener(OtherListView fragment)
    {
        this.fragment = fragment;
    }


    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState)
    {
    }


    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // True when the last item is visible: with 20 items and 5 visible, a firstVisibleItem of
        // 15 hides the bar, while 14 shows it.
        if (firstVisibleItem == totalItemCount - visibleItemCount)
            fragment.addBar.setVisibility(View.GONE);
        else
            fragment.addBar.setVisibility(View.VISIBLE);
    }
}
