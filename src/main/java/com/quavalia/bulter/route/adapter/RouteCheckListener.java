/*
 * Checkbox listener for one row of IndexedRouteAdapter that keeps the row's MemberBean checked
 * flag, the static SendNoteActivity.selectedItems map keyed by member phone, and the adapter's
 * handler in step. Every change posts 4 first.
 */
package com.quavalia.bulter.route.adapter;

import android.widget.CompoundButton;

import com.quavalia.bulter.route.activity.SendNoteActivity;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.route.view.SendNoteTabView;
import com.quavalia.bulter.system.util.LogUtils;

import common.AppUtils;

final class RouteCheckListener implements CompoundButton.OnCheckedChangeListener {

    private IndexedRouteAdapter adapter;

    private int position;

    RouteCheckListener(IndexedRouteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppUtils.sendMessage(this.adapter.handler, 4);
        if (isChecked) {
            ((MemberBean)this.adapter.items.get(this.position)).setChecked(true);
            // Tested after the bean is marked, so checking the last unchecked row makes this true
            // and posts 5.
            if (this.adapter.isAllSelected())
                AppUtils.sendMessage(this.adapter.handler, 5);
            else {
                AppUtils.sendMessage(this.adapter.handler, 6);
            }
            LogUtils.debug("isSelectAll===>" + this.adapter.isAllSelected());
            String phone = ((MemberBean)this.adapter.items.get(this.position)).getMemberPhone();
            // The phone is both key and value, so two members who share a phone share one entry,
            // and unchecking either one removes it.
            if (!SendNoteActivity.selectedItems.containsKey(phone))
                SendNoteActivity.selectedItems.put(phone, phone);
        }
        else {
            // Unchecking always clears SendNoteTabView.allSelected and posts 6.
            SendNoteTabView.allSelected = false;
            AppUtils.sendMessage(this.adapter.handler, 6);
            ((MemberBean)this.adapter.items.get(this.position)).setChecked(false);
            // Removal goes by phone, so it also drops the entry of any other checked member with
            // the same phone.
            String phone = ((MemberBean)this.adapter.items.get(this.position)).getMemberPhone();
            if (SendNoteActivity.selectedItems.containsKey(phone))
                SendNoteActivity.selectedItems.remove(phone);
            LogUtils.debug("isSelectAll2===>" + this.adapter.isAllSelected());
        }
    }
}
