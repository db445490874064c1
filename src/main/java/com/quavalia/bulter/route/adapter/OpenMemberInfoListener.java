/*
 * Opens MemberInfoActivity for the tapped roll-call row, passing the member at the captured
 * position and a false flag.
 */
package com.quavalia.bulter.route.adapter;

import android.os.Bundle;
import android.view.View;

import com.quavalia.bulter.R;
import common.AppUtils;
import com.quavalia.bulter.route.activity.MemberInfoActivity;

import java.io.Serializable;

final class OpenMemberInfoListener implements View.OnClickListener
{
	private int					position;
	private RollCallAdapter	adapter;

	OpenMemberInfoListener(RollCallAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view)
	{
		Bundle l_BundledMemberAdd = new Bundle();
		// The member is cast to Serializable and stored under the key read from the
		// intent_key_data string resource.
		l_BundledMemberAdd.putSerializable(adapter.context.getString(R.string.intent_key_data), (Serializable) adapter.members.get(position));
		// The boolean extra is always false from this screen.
		l_BundledMemberAdd.putBoolean(adapter.context.getString(R.string.intent_key_boolean), false);
		AppUtils.startActivity(adapter.context, MemberInfoActivity.class, l_BundledMemberAdd);
	}
}
