package com.quavalia.bulter.route.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.AppUtils;
import com.quavalia.bulter.route.bean.MemberBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Member list with group headers: a header shows only on the first row that carries each group
 * name.
 */
public final class RollCallAdapter extends BaseAdapter
{
	/**
	 * Selects the field updateLetters groups by: 0 member code, 1 emergency contact, 2 relation
	 * note; other values change nothing.
	 */
	public int				checkedMode	= 0;

	/**
	 * Group name to first position; must be rebuilt after the list or group names change, or
	 * headers land on wrong rows.
	 */
	private HashMap<String, Integer>	indexMap	= new HashMap<String, Integer>();

	/**
	 * When not 0, UpdateRollCallTask removes the row after its status changes.
	 */
	int						mode		= -1;

	private Bitmap			offIcon		= null;

	private Bitmap			onIcon		= null;

	public PopupWindow		popup;

	View					popupView;

	/**
	 * -1 means no row is picked; ItemMoreClickListener sets it before the status popup opens.
	 */
	public int				selectedPosition	= -1;

	Context					context;

	ArrayList<MemberBean>	members;

	Handler					handler;

	public RollCallAdapter(Context context, ListView listView, ArrayList<MemberBean> members, Handler handler, int mode)
	{
		super();
		this.context = context;
		this.members = members;
		this.handler = handler;
		this.mode = mode;
		onIcon = BitmapFactory.decodeResource(context.getResources(), 2130903234);
		offIcon = BitmapFactory.decodeResource(context.getResources(), 2130903235);
		popupView = LayoutInflater.from(context).inflate(2130968833, null);
		buildIndex();
	}

	// Remembers the first position of every group name
	private void buildIndex()
	{
		// Cleared first so removed groups or shifted positions leave no stale entries. Example:
		// names A, A, B give A→0, B→2.
		indexMap.clear();
		int i = 0;
		while (i < members.size())
		{
			if (!indexMap.containsKey(members.get(i).getGroupName()))
				indexMap.put(members.get(i).getGroupName(), i);
			i += 1;
		}
	}

	@Override
	public final int getCount()
	{
		return members.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return members.get(position);
	}

	public final HashMap<String, Integer> getIndexMap()
	{
		return indexMap;
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		boolean isGroupHeader = false;
		RollCallViewHolder oFlagView;
		if (convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(2130968736, null);
			oFlagView = new RollCallViewHolder(this);
			oFlagView.nameView = (TextView) convertView.findViewById(2131624882);
			oFlagView.phoneView = (TextView) convertView.findViewById(2131624884);
			oFlagView.roomView = (TextView) convertView.findViewById(2131624886);
			oFlagView.avatarView = (ImageView) convertView.findViewById(2131624885);
			convertView.findViewById(2131624883);
			oFlagView.rootLayout = (RelativeLayout) convertView.findViewById(2131624750);
			oFlagView.statusLayout = (RelativeLayout) convertView.findViewById(2131624887);
			oFlagView.statusView = (TextView) convertView.findViewById(2131624888);
			convertView.setTag(oFlagView);
		}
		else
		{
			oFlagView = (RollCallViewHolder) convertView.getTag();
		}

		// Every field is set on each bind because convertView may come from another row.
		oFlagView.statusLayout.setVisibility(View.VISIBLE);
		oFlagView.phoneView.setText(members.get(position).getMemberCode());
		oFlagView.roomView.setText(members.get(position).getEmergencyContact());
		// "1" shows onIcon; "0", any other value and null show offIcon, since equals is called on
		// the literal.
		if ("1".equals(members.get(position).getMemberDept())) {
			oFlagView.avatarView.setVisibility(View.VISIBLE);
			oFlagView.avatarView.setImageBitmap(this.onIcon);
		}
		else {
			if ("0".equals(members.get(position).getMemberDept())) {
				oFlagView.avatarView.setVisibility(View.VISIBLE);
				oFlagView.avatarView.setImageBitmap(this.offIcon);
			}
			else {
				oFlagView.avatarView.setImageBitmap(this.offIcon);
				oFlagView.avatarView.setVisibility(View.VISIBLE);
			}
		}

		oFlagView.roomView.setVisibility(View.GONE);
		// The roll call status lives in memberCity: "0" and "1" each get their own style, every
		// other value the third. It must not be null here.
		if (members.get(position).getMemberCity().equals("0")) {
			oFlagView.statusView.setBackgroundResource(2130903072);
			oFlagView.statusView.setTextColor(context.getResources().getColor(2131492960));
			oFlagView.statusView.setText(context.getString(2131165246));
		}
		else {
			if (members.get(position).getMemberCity().equals("1")) {
				oFlagView.statusView.setBackgroundResource(2130903054);
				oFlagView.statusView.setTextColor(context.getResources().getColor(2131492895));
				oFlagView.statusView.setText(context.getString(2131165249));
			}
			else {
				if (!members.get(position).getMemberCity().equals("2")) {
					members.get(position).getMemberCity().equals("-1");
				}

				oFlagView.statusView.setBackgroundResource(2130903064);
				oFlagView.statusView.setTextColor(context.getResources().getColor(2131492948));
				oFlagView.statusView.setText(context.getString(2131165248));
			}
		}

		String s = members.get(position).getGroupName();
		// Header only when this row is the first with its group name, which relies on indexMap
		// being current.
		if ((this.indexMap.containsKey(s)) && (this.indexMap.get(s).intValue() == position)) {
			isGroupHeader = true;
		}

		if (isGroupHeader) {
			oFlagView.rootLayout.setVisibility(View.VISIBLE);
			oFlagView.nameView.setVisibility(View.VISIBLE);
			oFlagView.nameView.setText(members.get(position).getGroupName());
		}
		else {
			oFlagView.rootLayout.setVisibility(View.GONE);
			oFlagView.nameView.setVisibility(View.GONE);
		}

		// Listeners are recreated on each bind so they carry this row's position.
		oFlagView.statusLayout.setOnClickListener(new ItemMoreClickListener(this, oFlagView, position));
		convertView.setOnClickListener(new OpenMemberInfoListener(this, position));
		return convertView;
	}

	public final void refreshIndex()
	{
		buildIndex();
	}

	/**
	 * Writes upper-cased initials into idCardNumber and a group into groupName for every member.
	 * Call refreshIndex afterwards, since headers read indexMap.
	 */
	public final void updateLetters()
	{
		switch (checkedMode)
		{
		case 0:
			for (MemberBean member : members)
			{
				// Upper-casing makes the A–Z test below work on the first initial.
				member.setIdCardNumber(AppUtils.getPinyinInitials(member.getMemberCode()).toUpperCase());
				String s = AppUtils.getPinyin(member.getMemberCode()).toUpperCase();
				// Empty initials always fall into "#".
				if (TextUtils.isEmpty(member.getIdCardNumber())) member.setGroupName("#");
				else
				{
					char target = member.getIdCardNumber().charAt(0);
					// 分组索引依据
					if ((target >= 'A') && (target <= 'Z'))
						s = String.valueOf(target);
					else
						s = "#";
					// Mode 0 groups by first initial: "Z…" gives "Z", a digit or other symbol
					// gives "#".
					member.setGroupName(s);
				}
			}
			break;
		case 1:
			for (MemberBean member : members)
			{
				// Mode 1 groups by the whole emergency contact value, not by its initial.
				member.setIdCardNumber(AppUtils.getPinyinInitials(member.getEmergencyContact()).toUpperCase());
				String s = AppUtils.getPinyin(member.getEmergencyContact()).toUpperCase();
				if (TextUtils.isEmpty(member.getIdCardNumber())) member.setGroupName("#");
				else
				{
					char target = member.getIdCardNumber().charAt(0);
					// 分组索引依据
					if ((target >= 'A') && (target <= 'Z'))
						member.setGroupName(member.getEmergencyContact());
					else
						member.setGroupName("#");
				}
			}
			break;
		case 2:
			for (MemberBean member : members)
			{
				// Mode 2 groups by relation note plus relation id, so equal notes with different
				// ids form separate groups.
				member.setIdCardNumber(AppUtils.getPinyinInitials(member.getRelationNote()).toUpperCase());
				String s = AppUtils.getPinyin(member.getRelationNote()).toUpperCase();
				if (TextUtils.isEmpty(member.getIdCardNumber()))
					member.setGroupName("#");
				else
				{
					char target = member.getIdCardNumber().charAt(0);
					// 分组索引依据
					if ((target >= 'A') && (target <= 'Z'))
						member.setGroupName(member.getRelationNote() + member.getRelationId());
					else
						member.setGroupName("#");
				}
			}
			break;
		default:
			break;
		}
	}
}
