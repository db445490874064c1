/*
 * Holds the views of one room card, looked up once in the constructor when RoomCardAdapter creates
 * the holder, so that binding only sets values and listeners. The header layout takes the expand
 * click and the button takes the remove click.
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

final class RoomCardViewHolder extends RecyclerView.ViewHolder{
	TextView titleView;
	Button actionButton;
	CaculSizeListView memberList;
	ImageView arrowView;
	RelativeLayout headerLayout;
	public RoomCardViewHolder(View itemView) {
		super(itemView);
		titleView=(TextView) itemView.findViewById(R.id.room_card);
		actionButton=(Button) itemView.findViewById(R.id.remove_card);
		memberList=(CaculSizeListView) itemView.findViewById(R.id.member_list);
		headerLayout=(RelativeLayout) itemView.findViewById(R.id.rl);
		arrowView=(ImageView) itemView.findViewById(R.id.ic_arrow);
	}

}
