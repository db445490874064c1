/*
 * Binds ReportAccountResultBean records to swipeable report rows. fillValues looks up the row's
 * views, shows the group number, start and end times, company name and visitor count, and maps the
 * record state to a status label and flag icon. The action view closes the swipe through
 * ReportCloseClickListener. Tapping the content opens details through ReportDetailClickListener,
 * which acts only on some states.
 */
package com.quavalia.bulter.tally.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.quavalia.bulter.R;
import com.quavalia.bulter.tally.bean.ReportAccountResultBean;

import java.util.ArrayList;

public final class ReportRecordAdapter extends com.daimajia.swipe.adapters.BaseSwipeAdapter {
	Context context;	
	/**
	 * items is package-visible because ReportDetailClickListener reads records from it by
	 * position.
	 */
	ArrayList<ReportAccountResultBean> items;

	public ReportRecordAdapter(Context context, ArrayList<ReportAccountResultBean> items) {
		this.context = context;
		this.items = items;
	}

	// id of the SwipeLayout inside the item layout
	@Override
	public final int getSwipeLayoutResourceId(int position) {
		return R.id.render_swipe;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int i) {
		return null;
	}

	@Override
	public final long getItemId(int i) {
		return 0L;
	}

	@Override
	public final View generateView(int position, android.view.ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_report_account_result, null);
		return view;
	}

	@Override
	public final void fillValues(int i, View view) {
		// A new holder is filled on every call instead of being cached in the view's tag, so the
		// view lookups repeat on each fill.
		ReportHolder holder = new ReportHolder(this, (byte)0);
		holder.titleView = (TextView) view.findViewById(R.id.txt_route_no);
		holder.iconView = (ImageView) view.findViewById(R.id.acount_result_img_status);
		holder.categoryView = (TextView) view.findViewById(R.id.txt_route_status);
		holder.timeView = (TextView) view.findViewById(R.id.txt_group_time);
		holder.accountView = (TextView) view.findViewById(R.id.txt_send_group_time);
		holder.noteView = (TextView) view.findViewById(R.id.txt_tourist_bureau);
		holder.amountView = (TextView) view.findViewById(R.id.txt_route_num);
		holder.clickView = (TextView) view.findViewById(R.id.item_report_acount_result_tv_delete);
		holder.swipeLayout = (SwipeLayout) view.findViewById(R.id.render_swipe);
		holder.contentLayout = (LinearLayout) view.findViewById(R.id.item_sesult_linear_content);		
		
		ReportAccountResultBean item = items.get(i);
		holder.titleView.setText(item.getGroupNumber());
		// State "1" gets the wait-verify label and a blue flag. "2" gets wait-enter with orange,
		// "5" entered with orange, and "6" system-entered with gray. Each of these turns swiping
		// off. Any other state leaves the label empty and changes neither swipe enabling nor the
		// icon.
		String s="";
		if("1".equals(item.getState())){
			s=context.getString(R.string.status_wait_verify);
			holder.swipeLayout.setSwipeEnabled(false);
			holder.iconView.setBackgroundResource(R.mipmap.globle_flag_blue);
		}else if("2".equals(item.getState())){
			s=context.getString(R.string.status_wait_enter);
			holder.swipeLayout.setSwipeEnabled(false);
			holder.iconView.setBackgroundResource(R.mipmap.globle_flag_orange);
		}else if("5".equals(item.getState())){
			s=context.getString(R.string.status_enter);
			holder.swipeLayout.setSwipeEnabled(false);
			holder.iconView.setBackgroundResource(R.mipmap.globle_flag_orange);
		}else if("6".equals(item.getState())){
			s=context.getString(R.string.status_system_enter);
			holder.swipeLayout.setSwipeEnabled(false);
			holder.iconView.setBackgroundResource(R.mipmap.globle_flag_gray);
		}		
		holder.categoryView.setText(s);
		holder.timeView.setText(item.getStartTime());
		holder.accountView.setText(item.getEndTime());
		holder.noteView.setText(item.getCompanyName());
		holder.amountView.setText(item.getVisitorsNum());
		// Both listeners are created fresh on each fill, so they always refer to this row's holder
		// and position.
		holder.clickView.setOnClickListener(new ReportCloseClickListener(this,holder));
		holder.contentLayout.setOnClickListener(new ReportDetailClickListener(this,i));
	}

}
