/*
 * Caches the views of one regain card row for RegainCardAdapter and its listeners. The ids match
 * AllotViewHolder because both adapters inflate item_regain_card.
 */
package com.quavalia.bulter.route.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.view.CaculSizeListView;

final class RegainViewHolder extends RecyclerView.ViewHolder {

	TextView titleView;
	Button actionButton;
	CaculSizeListView memberList;
	RelativeLayout container;
	ImageView expandIcon;

	public RegainViewHolder(View itemView) {
		super(itemView);
		titleView = (TextView) itemView.findViewById(R.id.tv_card_title);
		// The action button reuses btn_open_input; RegainCardAdapter relabels it for removal.
		actionButton = (Button) itemView.findViewById(R.id.btn_open_input);
		memberList = (CaculSizeListView) itemView.findViewById(R.id.lv_passengers);
		container = (RelativeLayout) itemView.findViewById(R.id.layout_title);
		expandIcon = (ImageView) itemView.findViewById(R.id.iv_expand);
	}

}
