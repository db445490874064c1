/*
 * Opens TallyCompileActivity for one tally row. It closes the row's swipe, puts the adapter's item
 * at the stored position into a Bundle under intent_key_content, and starts the screen for a
 * result with TallyActivity.REQUEST_EDIT.
 */
package com.quavalia.bulter.tally.adapter;

import android.os.Bundle;
import android.view.View;

import com.quavalia.bulter.R;
import common.AppUtils;
import com.quavalia.bulter.tally.activity.TallyActivity;
import com.quavalia.bulter.tally.activity.TallyCompileActivity;

import java.io.Serializable;

final class ItemCompileClickListener
    implements android.view.View.OnClickListener
{
	private TallyItemAdapter adapter;
    private SwipeItemHolder holder;
    private int position;

    ItemCompileClickListener(TallyItemAdapter swipeadapter, SwipeItemHolder swipeitemholder, int i)
    {
        adapter = swipeadapter;
        holder = swipeitemholder;
        position = i;
    }

    public final void onClick(View view)
    {    	
    	holder.swipeLayout.close();
        Bundle bundle = new Bundle();
        // The position was fixed when the row was filled, so this reads whatever item is at that
        // index now. The item must also be Serializable, or the cast throws ClassCastException.
        bundle.putSerializable(adapter.context.getString(R.string.intent_key_content), (Serializable)adapter.items.get(position));
        AppUtils.startActivityForResult(adapter.context, TallyCompileActivity.class, bundle, TallyActivity.REQUEST_EDIT);
    }
}
