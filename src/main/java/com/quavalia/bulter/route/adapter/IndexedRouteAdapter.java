/*
 * List adapter for a checkable member list split into named groups. sortItems gives every
 * MemberBean a group name taken from a pinyin of the field chosen by sortMode, rebuildLetterIndex
 * records the first position of each group name, and getView shows a header only on that row.
 * Check changes go through RouteCheckListener, which updates the bean's checked flag, a static map
 * of selected phones and the handler; row clicks go to CheckClickListener. The index holds
 * positions, so refreshIndex has to run after sortItems or any change to items before the list is
 * redrawn.
 */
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.util.LogUtils;

import common.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class IndexedRouteAdapter extends BaseAdapter {
    private Context context;
    /**
     * Package-visible so RouteCheckListener can read beans and set their checked flag through it.
     */
    ArrayList<MemberBean> items;
    /**
     * Chooses the field sortItems groups by: 0 member code, 1 emergency contact, 2 relation note;
     * any other value leaves every bean unchanged.
     */
    public int sortMode = 0;
    /**
     * Receives the what codes 4, 5 and 6 that RouteCheckListener posts on check changes.
     */
    Handler handler;

    // First list position of each group letter
    private HashMap<String, Integer> letterPositions = new HashMap();

    /**
     * Decoded once in the constructor and shared by all rows; getView shows this one for member
     * dept "1" and the other for "0".
     */
    private Bitmap selectedIcon = null;
    private Bitmap unselectedIcon = null;

    /**
     * The index is built from whatever group names items already carry; listView is not stored.
     */
    public IndexedRouteAdapter(Context context, ListView listView, ArrayList<MemberBean> items, Handler handler, int sortMode) {
        new HashMap<>();
        this.context = context;
        this.items = items;
        this.handler = handler;

        // Decoding happens here rather than in getView, so binding a row never decodes a bitmap.
        this.selectedIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.image_icon_sex_man);
        this.unselectedIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.image_icon_sex_woman);

        LayoutInflater.from(context).inflate(R.layout.popup_roll_call_status, null);

        // Built once here; later changes to items or their group names need refreshIndex.
        rebuildLetterIndex();
    }

    /**
     * Scans in list order and keeps only the first index of each group name, e.g. names A,A,B,B
     * give A at 0 and B at 2; an A that reappears after B still maps to 0, so each group's header
     * assumes its rows sit together.
     */
    private void rebuildLetterIndex() {
        // Cleared first so entries for removed or renamed groups do not linger.
        this.letterPositions.clear();
        for (int i = 0; i < this.items.size(); i++)
            if (!this.letterPositions.containsKey(this.items.get(i).getGroupName()))
                this.letterPositions.put(this.items.get(i).getGroupName(), Integer.valueOf(i));
    }

    /**
     * Does not reorder items: it overwrites each bean's idCardNumber with the uppercased pinyin of
     * the field picked by sortMode and derives groupName from that pinyin's first character.
     */
    public final void sortItems()
    {
        switch (this.sortMode) {
            case 0:
                // Mode 0 groups by one letter, e.g. a pinyin of "ZHANG" gives "Z"; a first
                // character outside A to Z, such as a digit, gives "#".
                for (MemberBean memberBean : this.items) {
                    memberBean.setIdCardNumber(AppUtils.getPinyin(memberBean.getMemberCode()).toUpperCase());
                    AppUtils.getPinyinInitials(memberBean.getMemberCode()).toUpperCase();
                    // Tested before charAt(0), so an empty pinyin falls back to "#" instead of
                    // throwing StringIndexOutOfBoundsException.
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

    /**
     * Returns false at the first unchecked bean and true otherwise, which includes an empty list;
     * it scans the whole list on each call.
     */
    public final boolean isAllSelected()
    {
        boolean isSelectAll = false;

        for (int i = 0; i < this.items.size(); i++) {
            if (!this.items.get(i).isChecked()) {
                return isSelectAll;
            }
        }
        isSelectAll = true;
        return isSelectAll;
    }

    /**
     * Public entry point for rebuilding the position index after items or their group names
     * change.
     */
    public final void refreshIndex()
    {
        rebuildLetterIndex();
    }

    /**
     * Returns the live map itself, so callers see later rebuilds, and anything they change affects
     * which rows show headers.
     */
    public final HashMap<String, Integer> getLetterPositions()
    {
        return this.letterPositions;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int index) {
        return this.items.get(index);
    }

    @Override
    public final long getItemId(int index) {
        // The position doubles as the id.
        return index;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CheckItemViewHolder holder;

        // A recycled row reuses the CheckItemViewHolder kept in its tag; only a new row is
        // inflated and has its views looked up.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_send_note, null);
            holder = new CheckItemViewHolder(this, (byte) 0);
            holder.titleView = ((TextView)convertView.findViewById(R.id.item_send_note_txt_headchar));
            holder.subtitleView = ((TextView)convertView.findViewById(R.id.item_send_note_txt_name));
            holder.countView = ((TextView)convertView.findViewById(R.id.item_send_note_txt_travel));
            holder.iconView = ((ImageView)convertView.findViewById(R.id.item_send_note_img_sex));
            convertView.findViewById(R.id.item_send_note_view_item);
            holder.rowLayout = ((RelativeLayout)convertView.findViewById(R.id.relative_headchar));
            holder.labelView = ((TextView)convertView.findViewById(R.id.item_send_note_txt_phone));
            holder.checkBox = ((CheckBox)convertView.findViewById(R.id.item_send_note_cb_select));
            convertView.setTag(holder);
        } else {
            holder = (CheckItemViewHolder)convertView.getTag();
        }

        // trim() is called on the member code, so it must be non-null here.
        holder.subtitleView.setText(this.items.get(position).getMemberCode().trim());
        // The detail line is the postcode, with the emergency phone formatted through
        // member_bean_info_position appended when present; it is hidden only when both are empty.
        holder.countView.setText(this.items.get(position).getPostcode());

        if (!AppUtils.isEmpty(this.items.get(position).getEmergencyPhone())) {
            holder.countView.append(String.format(this.context.getString(R.string.member_bean_info_position), this.items.get(position).getEmergencyPhone()));
        }

        if ((AppUtils.isEmpty(this.items.get(position).getPostcode())) && (AppUtils.isEmpty(this.items.get(position).getEmergencyPhone()))) {
            holder.countView.setVisibility(View.GONE);
        }
        else {
            holder.countView.setVisibility(View.VISIBLE);
        }

        // The label is hidden when country is empty, but its text is set either way so a recycled
        // row never keeps the previous member's value.
        if (AppUtils.isEmpty(this.items.get(position).getMemberCountry()))
            holder.labelView.setVisibility(View.GONE);
        else {
            holder.labelView.setVisibility(View.VISIBLE);
        }

        holder.labelView.setText(this.items.get(position).getMemberCountry());

        LogUtils.debug("true===>" + this.items.get(position).isChecked());
        // The old listener is removed first so that restoring this row's check state does not fire
        // the previous position's RouteCheckListener and change its bean, the selection map or the
        // handler.
        holder.checkBox.setOnCheckedChangeListener(null);
        if (this.items.get(position).isChecked())
            holder.checkBox.setChecked(true);
        else {
            holder.checkBox.setChecked(false);
        }

        // Member dept "1" shows the first bitmap and "0" the second; any other value makes the
        // icon invisible while it still takes up space.
        if ("1".equals(this.items.get(position).getMemberDept())) {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.iconView.setImageBitmap(this.selectedIcon);
        } else if ("0".equals(this.items.get(position).getMemberDept())) {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.iconView.setImageBitmap(this.unselectedIcon);
        }
        else {
            holder.iconView.setVisibility(View.INVISIBLE);
        }

        // Attached only after the check state is restored, so only user changes reach it.
        holder.checkBox.setOnCheckedChangeListener(new RouteCheckListener(this, position));

        // Show the group header only on the first row of each letter
        String letterString = this.items.get(position).getGroupName();
        // E.g. with the index holding A at 0 and B at 2, rows 0 and 2 show a header and rows 1 and
        // 3 do not.
        boolean isShowLetter = (this.letterPositions.containsKey(letterString)) && (((Integer)this.letterPositions.get(letterString)).intValue() == position);
        if (isShowLetter) {
            holder.rowLayout.setVisibility(View.VISIBLE);
            holder.titleView.setText(this.items.get(position).getGroupName());
        } else {
            holder.rowLayout.setVisibility(View.GONE);
        }

        // A new CheckClickListener for each bind takes this position and holder, replacing the one
        // left from the view's earlier position.
        convertView.setOnClickListener(new CheckClickListener(this, position, holder));
        return convertView;
    }
}
