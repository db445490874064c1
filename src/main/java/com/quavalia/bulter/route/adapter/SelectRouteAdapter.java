/*
 * Lists routes with number, state flag and label, start and end times, company name and plan
 * count. On a bind of row 0 that meets several conditions, including TApplication.state being 1
 * and TApplication.errorCount being 3, it shows a tutorial overlay anchored to that row and keeps
 * it in dialog so only one is made. dismissDialog closes it, sets errorCount to 4 so the show
 * condition no longer matches, and queues a TallyDeleteTask with the state and count as strings.
 */
package com.quavalia.bulter.route.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quavalia.bulter.R;
import com.quavalia.bulter.route.activity.SelectRouteActivity;
import com.quavalia.bulter.route.bean.RouteBean;
import com.quavalia.bulter.system.executor.TaskExecutor;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.view.style.OverlayConfig;
import com.quavalia.bulter.system.view.style.PopupConfig;
import com.quavalia.bulter.system.view.style.TutorialOverlay;

import java.util.ArrayList;

public final class SelectRouteAdapter extends BaseAdapter
{
	/**
	 * Non-null only while the overlay is shown; it stops rebinds of row 0 from creating a second
	 * overlay.
	 */
	private TutorialOverlay				dialog;

	private Context						context;

	private ArrayList<RouteBean>		routes;

	public SelectRouteAdapter(Context context, ArrayList<RouteBean> routes)
	{
		super();
		this.context = context;
		this.routes = routes;
	}

	/**
	 * Does nothing when no overlay is showing, so repeated calls send only one task.
	 */
	public final void dismissDialog()
	{
		if (dialog != null)
		{
			dialog.dismiss();
			dialog = null;
			// 4 no longer equals the 3 the show condition needs.
			TApplication.errorCount = 4;
			// Both values become strings, e.g. state 1 and count 4 give the pair "1" and "4".
			String state = new StringBuilder().append(TApplication.state).toString();
			String errorCount = new StringBuilder().append(TApplication.errorCount).toString();
			String[] statusAndSteps = {state, errorCount};
			TaskExecutor.execute(new TallyDeleteTask(this, statusAndSteps));
		}
	}

	@Override
	public final int getCount()
	{
		return routes.size();
	}

	@Override
	public final Object getItem(int position)
	{
		// getItem returns null and getItemId returns 0 for every row.
		return null;
	}

	@Override
	public final long getItemId(int position)
	{
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		DetailViewHolder holder;
		if (convertView == null)
		{
			// New rows look up their views once; recycled rows reuse the holder from the tag.
			holder = new DetailViewHolder(this, (byte) 0);
			convertView = View.inflate(context, R.layout.item_select_route, null);
			holder.statusView = (TextView) convertView.findViewById(R.id.txt_route_no);
			holder.avatarView = (SimpleDraweeView) convertView.findViewById(R.id.simpledraweeview);
			holder.remarkView = (TextView) convertView.findViewById(R.id.txt_route_status);
			holder.nameView = (TextView) convertView.findViewById(R.id.txt_group_time);
			holder.dateView = (TextView) convertView.findViewById(R.id.txt_send_group_time);
			holder.amountView = (TextView) convertView.findViewById(R.id.txt_tourist_bureau);
			holder.countView = (TextView) convertView.findViewById(R.id.txt_route_num);
			convertView.setTag(holder);
		}
		else
		{
			holder = (DetailViewHolder) convertView.getTag();
		}

		holder.statusView.setText(routes.get(position).getRouteNo());
		// State codes "0" to "4" each pick a flag and label; any other value leaves the flag and
		// label from a recycled row.
		if (routes.get(position).getState().equals("0"))
		{
			holder.avatarView.setImageURI(Uri.parse("res:///" + R.mipmap.globle_flag_orange));
			holder.remarkView.setText(context.getString(R.string.journey_Unclaimed));
		}
		else if (routes.get(position).getState().equals("1"))
		{
			holder.avatarView.setImageURI(Uri.parse("res:///" + R.mipmap.globle_flag_blue));
			holder.remarkView.setText(context.getString(R.string.journey_underway));
		}
		else if (routes.get(position).getState().equals("2"))
		{
			holder.remarkView.setText(context.getString(R.string.journey_finish));
			holder.avatarView.setImageURI(Uri.parse("res:///" + R.mipmap.globle_flag_gray));
		}
		else if (routes.get(position).getState().equals("3"))
		{
			holder.remarkView.setText(context.getString(R.string.journey_reimbursement));
			holder.avatarView.setImageURI(Uri.parse("res:///" + R.mipmap.globle_flag_orange));
		}
		else if (routes.get(position).getState().equals("4"))
		{
			holder.avatarView.setImageURI(Uri.parse("res:///" + R.mipmap.globle_flag_gray));
			holder.remarkView.setText(context.getString(R.string.journey_completed));
		}

		holder.countView.setText(this.routes.get(position).getPlanNum());
		holder.nameView.setText(this.routes.get(position).getStartTime());
		holder.dateView.setText(this.routes.get(position).getEndTime());
		holder.amountView.setText(this.routes.get(position).getCompanyName());
		// True only for row 0 whose company code is "1", whose state is "0" or "1", and only while
		// the app-wide state is 1 and errorCount is 3.
		boolean show = position == 0
				&& TextUtils.equals("1", this.routes.get(position).getCompanyCode())
				&& (this.routes.get(position).getState().equals("0") || this.routes.get(position).getState().equals("1"))
				&& TApplication.state == 1
				&& TApplication.errorCount == 3;

		// Guide overlay shown once over the first route
		if (show && this.dialog == null)
		{
			PopupConfig config = new PopupConfig();
			config.title = "";
			config.message = "";
			config.gravity = 80;
			// This field is given a drawable resource id, not a color value.
			config.backgroundColor = R.mipmap.icon_duide_part_3;

			OverlayConfig overlayConfig = new OverlayConfig();
			// Black with alpha 0xcc, about 80 percent opaque.
			overlayConfig.maskColor = Color.parseColor("#cc000000");
			overlayConfig.outsideDismiss = true;
			overlayConfig.animationStyle = 2;

			TutorialOverlay popupOverlay = TutorialOverlay.create((SelectRouteActivity) context).setStyle(1);
			popupOverlay.handleListener = null;
			popupOverlay.popupConfig = config;
			popupOverlay.overlayConfig = overlayConfig;
			// show anchors the overlay to this row's view; storing the result blocks later binds
			// from showing it again.
			this.dialog = popupOverlay.show(convertView);
		}
		return convertView;
	}
}
