/*
 * Read-only member list adapter with group badges that groups members the same way
 * IndexedRouteAdapter does, but without checkboxes. sortItems writes each MemberBean's group name
 * from a pinyin of the field chosen by sortMode, rebuildLetterIndex records each group name's
 * first position in the public letterPositions map, and getView shows a badge only at that
 * position. The index is built once in the constructor, so callers run sortItems and then
 * rebuildLetterIndex before refreshing the list.
 */
package com.quavalia.bulter.route.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.util.LogUtils;

import common.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class SortableRouteAdapter extends BaseAdapter implements View.OnClickListener
{
    /**
     * Public; 0 groups by member code, 1 by emergency contact, 2 by relation note, and any other
     * value makes sortItems leave every bean unchanged.
     */
    public int sortMode = 0;
    // First list position of each group letter
    public HashMap<String, Integer> letterPositions = new HashMap<String, Integer>();
    private Context context;
    private ArrayList<MemberBean> items;

    public SortableRouteAdapter(Context context, ArrayList<MemberBean> items)
    {
        this.context = context;
        this.items = items;
        // Built from the group names items already carry when the adapter is created.
        rebuildLetterIndex();
    }

    /**
     * Public; keeps the first index of each group name, e.g. names #,A,A,B give # at 0, A at 1 and
     * B at 3.
     */
    public final void rebuildLetterIndex() {
        // Cleared first so entries for removed or renamed groups do not linger.
        this.letterPositions.clear();
        for (int i = 0; i < this.items.size(); i++) {
            if (!this.letterPositions.containsKey(this.items.get(i).getGroupName())) {
                this.letterPositions.put(this.items.get(i).getGroupName(), Integer.valueOf(i));
            }

        }

    }

    /**
     * Does not reorder items: it overwrites each bean's idCardNumber with the uppercased pinyin of
     * the selected field and sets groupName from it.
     */
    public final void sortItems() {
        switch (this.sortMode) {
            case 0:
                for (MemberBean memberBean : this.items) {
                    // Mode 0 takes one letter, e.g. a pinyin of "LI" gives group "L"; a first
                    // character outside A to Z gives "#".
                    memberBean.setIdCardNumber(AppUtils.getPinyin(memberBean.getMemberCode()).toUpperCase());
                    AppUtils.getPinyinInitials(memberBean.getMemberCode()).toUpperCase();
                    // Tested before charAt(0), so an empty pinyin becomes "#" instead of throwing
                    // StringIndexOutOfBoundsException.
                    if (TextUtils.isEmpty(memberBean.getIdCardNumber()))
                        memberBean.setGroupName("#");
                    else {
                        char c = memberBean.getIdCardNumber().charAt(0);
                        if ((c < 'A') || (c > 'Z')) {
                            c = '#';
                        }
                        memberBean.setGroupName(c + "");
                    }
                }

                break;
            case 1:
                // Mode 1 uses the whole emergency contact value as the group name when its pinyin
                // starts with A to Z, and "#" otherwise.
                for (MemberBean memberBean : this.items) {
                    memberBean.setIdCardNumber(AppUtils.getPinyin(memberBean.getEmergencyContact()).toUpperCase());
                    AppUtils.getPinyinInitials(memberBean.getEmergencyContact()).toUpperCase();
                    if (TextUtils.isEmpty(memberBean.getIdCardNumber()))
                        memberBean.setGroupName("#");
                    else {
                        char c = memberBean.getIdCardNumber().charAt(0);
                        if ((c >= 'A') && (c <= 'Z')) {
                            memberBean.setGroupName(memberBean.getEmergencyContact());
                        }
                        else {
                            memberBean.setGroupName("#" + "");
                        }
                    }
                }

                break;
            case 2:
                // Mode 2 joins the relation note with the relation id when the pinyin starts with
                // A to Z, so equal notes with different ids form separate groups; otherwise "#".
                for (MemberBean memberBean : this.items) {
                    memberBean.setIdCardNumber(AppUtils.getPinyin(memberBean.getRelationNote()).toUpperCase());
                    AppUtils.getPinyinInitials(memberBean.getRelationNote()).toUpperCase();
                    if (TextUtils.isEmpty(memberBean.getIdCardNumber()))
                        memberBean.setGroupName("#");
                    else {
                        char c = memberBean.getIdCardNumber().charAt(0);
                        if ((c >= 'A') && (c <= 'Z'))
                            memberBean.setGroupName(memberBean.getRelationNote() + memberBean.getRelationId());
                        else {
                            memberBean.setGroupName("#" + "");
                        }
                    }
                }

                break;
        }
    }

    @Override
    public final int getCount()
    {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return null;
    }

    @Override
    public final long getItemId(int position)
    {
        // The position doubles as the id.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        SortableRouteItemHolder holder = null;
        // Only a new view is inflated and given a holder; a recycled view reuses the holder in its
        // tag.
        if (convertView == null) {
            convertView = View.inflate(this.context, R.layout.item_allot_member_sortable, null);
            holder = new SortableRouteItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SortableRouteItemHolder)convertView.getTag();
        }
        // The detail line is hidden only when both postcode and emergency phone are empty.
        if ((AppUtils.isEmpty(this.items.get(position).getPostcode())) && (AppUtils.isEmpty(this.items.get(position).getEmergencyPhone())))
            holder.detailView.setVisibility(View.GONE);
        else {
            holder.detailView.setVisibility(View.VISIBLE);
        }
        if (AppUtils.isEmpty(this.items.get(position).getMemberCountry()))
            holder.subtitleView.setVisibility(View.GONE);
        else {
            holder.subtitleView.setVisibility(View.VISIBLE);
        }
        // Show the letter badge only on the first row of each group
        String groupName = this.items.get(position).getGroupName();
        // E.g. with L at 0 and W at 3 in the map, rows 0 and 3 show a badge and rows 1 and 2 do
        // not; a map left stale after items change misplaces badges.
        boolean firstOfGroup = (this.letterPositions.containsKey(groupName)) && (((Integer)this.letterPositions.get(groupName)).intValue() == position);
        if (firstOfGroup) {
            holder.badgeView.setVisibility(View.VISIBLE);
            holder.badgeView.setText(this.items.get(position).getGroupName());
        } else {
            holder.badgeView.setVisibility(View.GONE);
        }
        // equals is called on the dept, so a null dept throws; any value other than "1" gets the
        // second icon.
        if (this.items.get(position).getMemberDept().equals("1"))
            holder.iconView.setBackgroundResource(R.mipmap.image_icon_sex_man);
        else {
            holder.iconView.setBackgroundResource(R.mipmap.image_icon_sex_woman);
        }
        holder.titleView.setText(this.items.get(position).getMemberCode());
        holder.subtitleView.setText(this.items.get(position).getMemberCountry());
        // setText clears text left from a recycled row before the formatted emergency phone is
        // appended.
        holder.detailView.setText(this.items.get(position).getPostcode());
        if (!AppUtils.isEmpty(this.items.get(position).getEmergencyPhone())) {
            holder.detailView.append(String.format(this.context.getString(R.string.member_bean_info_position), this.items.get(position).getEmergencyPhone()));
        }
        LogUtils.debug(this.items.get(position).getGroupName());
        return convertView;
    }

    @Override
    public final void onClick(View view)
    {
    }
}
