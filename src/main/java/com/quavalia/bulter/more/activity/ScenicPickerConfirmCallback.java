/*
 * Applies a city chosen in the scenic picker: cityId comes from the scenics entry at the same
 * index, paging restarts, the list reloads and the label shows the chosen name.
 */
package com.quavalia.bulter.more.activity;

import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class ScenicPickerConfirmCallback implements OnDialogItemClickListener {//弹出风格对话框点击事件回调

    private ScenicPickerClickListener owner;

    ScenicPickerConfirmCallback(ScenicPickerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClicked(PopupDialog dialog, int which, Object data) {

        // The comparison only decides the debug log; the list reloads even when the same city is
        // picked again.
        if (!owner.activity.emptyText.getText().toString().equals(owner.activity.cityNames[which])) {

            LogUtils.debug("requestGetScenicList------>请求列表");
        }

        // The picked name's category type id; cityNames follows the order of scenics.
        owner.activity.cityId = owner.activity.scenics.get(which).getCategoryTypeId();
        // With pageIndex back at 1, ScenicListTask replaces the old rows instead of appending to
        // them.
        owner.activity.pageIndex = 1;
        owner.activity.pageCount = 0;
        owner.activity.loadScenics();
        owner.activity.emptyText.setText(owner.activity.cityNames[which]);//对照城市列表经行选择
        dialog.dismiss();
    }
}
