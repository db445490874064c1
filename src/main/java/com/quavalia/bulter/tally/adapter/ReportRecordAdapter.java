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

/**
 * Swipeable list of report results. getItem returns null and getItemId returns 0, so callers read
 * items directly.
 */
public final class ReportRecordAdapter extends com.daimajia.swipe.adapters.BaseSwipeAdapter {
	Context context;	
	ArrayList<ReportAccountResultBean> items;

	public ReportRecordAdapter(Context context, ArrayList<ReportAccountResultBean> items) {
		this.context = context;
		this.items = items;
	}

	// id of the SwipeLayout inside the item layout
	@Override
	public final int getSwipeLayoutResourceId(int position) {
		return 0x7f0e038d;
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
		ReportHolder holder = new ReportHolder(this, (byte)0);
		holder.titleView = (TextView) view.findViewById(0x7f0e019b);
		holder.iconView = (ImageView) view.findViewById(0x7f0e039b);
		holder.categoryView = (TextView) view.findViewById(0x7f0e019c);
		holder.timeView = (TextView) view.findViewById(0x7f0e0163);
		holder.accountView = (TextView) view.findViewById(0x7f0e039d);
		holder.noteView = (TextView) view.findViewById(0x7f0e0162);
		holder.amountView = (TextView) view.findViewById(0x7f0e0086);
		holder.clickView = (TextView) view.findViewById(0x7f0e0394);
		holder.swipeLayout = (SwipeLayout) view.findViewById(0x7f0e038d);
		holder.contentLayout = (LinearLayout) view.findViewById(0x7f0e039a);		
		
		ReportAccountResultBean item = items.get(i);
		holder.titleView.setText(item.getGroupNumber());
		String s="";
		if("1".equals(item.getState())){
			s=context.getString(0x7f07035c);
			holder.swipeLayout.setSwipeEnabled(false);
			holder.iconView.setBackgroundResource(0x7f030041);
		}else if("2".equals(item.getState())){
			s=context.getString(0x7f07035b);
			holder.swipeLayout.setSwipeEnabled(false);
			holder.iconView.setBackgroundResource(0x7f030043);
		}else if("5".equals(item.getState())){
			s=context.getString(0x7f070359);
			holder.swipeLayout.setSwipeEnabled(false);
			holder.iconView.setBackgroundResource(0x7f030043);
		}else if("6".equals(item.getState())){
			s=context.getString(0x7f07035a);
			holder.swipeLayout.setSwipeEnabled(false);
			holder.iconView.setBackgroundResource(0x7f030042);
		}		
		holder.categoryView.setText(s);
		holder.timeView.setText(item.getStartTime());
		holder.accountView.setText(item.getEndTime());
		holder.noteView.setText(item.getCompanyName());
		holder.amountView.setText(item.getVisitorsNum());
		// clickView only calls e() on this row's swipe layout. Tapping contentLayout opens
		// details, but only for states 2, 5 and 6.
		holder.clickView.setOnClickListener(new ReportCloseClickListener(this,holder));
		holder.contentLayout.setOnClickListener(new ReportDetailClickListener(this,i));
	}

}
