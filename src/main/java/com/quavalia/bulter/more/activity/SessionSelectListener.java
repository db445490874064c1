/*
 * Handles a pick in the period dialog of the food order screen. Periods listed in disabledPeriods
 * are ignored. For any other period, the period and its first slot become current, the price hints
 * are refreshed, slotNames is rebuilt for the slot dialog, and the dialog closes.
 */
package com.quavalia.bulter.more.activity;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;
import common.AppUtils;

/**
 * 时段选择监听
 */
final class SessionSelectListener implements OnDialogItemClickListener {

    //<editor-fold desc="变量定义区域">
    private OrderFoodHandleActivity activity;
    //</editor-fold>

    /**
     * 创建一个监听
     */
    SessionSelectListener(OrderFoodHandleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClicked(PopupDialog owner, int position, Object value) {

        // disabledPeriods is keyed by the position as a string. Tapping a disabled entry does
        // nothing, and the dialog stays open.
        if (AppUtils.isEmpty(activity.disabledPeriods.get("" + position))) {
            //更新选择显示和变量
            activity.selectedPeriod = activity.periodNames[position];
            activity.periodText.setText(activity.periodNames[position]);
            activity.currentPeriod = activity.periods.get(position);
            // Defaults to the first slot, so the period's norm list must not be empty.
            activity.currentSlot = activity.currentPeriod.getNormList().get(0);
            activity.slotText.setText(activity.currentSlot.getMoney());
            //刷新输入提示
            activity.updateHints();
            //生成所有可选时段名称
            activity.slotNames = new String[activity.currentPeriod.getNormList().size()];
            for (int i = 0; i < activity.currentPeriod.getNormList().size(); i++) {
                activity.slotNames[i] = activity.currentPeriod.getNormList().get(i).getMoney();
            }
            owner.dismiss();
        }
    }
}
