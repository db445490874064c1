/*
 * Starts deleting a member row by closing the row's swipe menu and showing a confirmation dialog.
 * Its confirm callback, DeleteConfirmListener, runs the delete.
 */
package com.quavalia.bulter.route.adapter;

import android.view.View;

import com.quavalia.bulter.R;

import common.AppUtils;

final class DeleteClickListener implements View.OnClickListener {
	  private MemberViewHolder holder;
	  /**
	   * Package-visible and final so that DeleteConfirmListener can read the adapter and row index
	   * after the dialog returns.
	   */
	  final MemberListAdapter owner;
	  final int position;
	  DeleteClickListener(MemberListAdapter owner, MemberViewHolder holder, int position) {
	    this.owner = owner;
	    this.holder=holder;
	    this.position = position;
	  }

	  @Override
	  public final void onClick(View view){
	    this.holder.swipeLayout.close();
	    AppUtils.showDialog(owner.context, owner.context.getString(R.string.confirm_delete),owner.context.getString(R.string.cancel_str),owner.context.getString(R.string.send_ok_str),owner.context.getString(R.string.commit_str), new DeleteConfirmListener(this));
	  }
}
