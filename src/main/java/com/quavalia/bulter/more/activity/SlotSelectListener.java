/*
 * Handles a pick in the slot dialog of the food order screen: it shows the slot name, makes the
 * slot current, refreshes the price hints and closes the dialog.
 */
package com.quavalia.bulter.more.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

/**
 * 时段子项选择器回调
 */
final class SlotSelectListener implements OnDialogItemClickListener {

    //<editor-fold desc="变量定义区域">
    private OrderFoodHandleActivity activity;
    //</editor-fold>

    /**
     * 创建一个监听
     */
    SlotSelectListener(OrderFoodHandleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClicked(PopupDialog owner, int position, Object value) {
        //更新选择显示和变量
        activity.slotText.setText(activity.slotNames[position]);
        // The position indexes the current period's norm list, because SessionSelectListener built
        // slotNames in that same order.
        activity.currentSlot = activity.currentPeriod.getNormList().get(position);
        activity.updateHints();
        owner.dismiss();
    }
}
