/*
 * Handles the delete view of a TallyItemAdapter row by closing its swipe and showing a prompt with
 * cancel and confirm buttons.
 */
package com.quavalia.bulter.tally.adapter;

import android.view.View;

import com.quavalia.bulter.R;
import common.AppUtils;

final class ItemDeleteClickListener
    implements android.view.View.OnClickListener
{
	/**
	 * adapter and position are package-visible so ItemDeleteCallback can read them after the user
	 * confirms.
	 */
	final TallyItemAdapter adapter;
    final int position;
    private SwipeItemHolder holder;

    ItemDeleteClickListener(TallyItemAdapter swipeadapter, SwipeItemHolder swipeitemholder, int i)
    {
        adapter = swipeadapter;
        holder = swipeitemholder;
        position = i;
    }

    public final void onClick(View view)
    {
    	holder.swipeLayout.close();
        AppUtils.showMessageWithButtons(adapter.context, adapter.context.getString(R.string.prompt), adapter.context.getString(R.string.delete_hint), adapter.context.getString(R.string.cancel), adapter.context.getString(R.string.confirm), new ItemDeleteCallback(this));
    }
}
