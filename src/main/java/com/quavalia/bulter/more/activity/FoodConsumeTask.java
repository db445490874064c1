package com.quavalia.bulter.more.activity;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.LogUtils;

import common.AppUtils;

/**
 * Submits a food order. On success it shows a toast and closes the screen; otherwise it shows the
 * server's message.
 */
final class FoodConsumeTask extends BackgroundTask {

    private OrderFoodHandleActivity activity;

    FoodConsumeTask(OrderFoodHandleActivity foodHandleActivity) {
        activity = foodHandleActivity;
    }

    @Override
    protected final void onPrepare() {
    }

    @Override
    protected final void onResult(Object object) {
        ResponseBean responseBean = (ResponseBean) object;
        if (responseBean.isSuccess()) {
            AppUtils.showToast(activity, activity.getString(R.string.order_success));
            activity.finish();
        } else {
            AppUtils.showToast(activity, responseBean.getInfo());
        }
    }

    @Override
    protected final Object doInBackground() {
        // Refreshes foodOrder from the form first, so the request sends the current values.
        activity.updateContent();
        LogUtils.debug("requestFoodConsume-->" + activity.foodOrder.toString());
        // The arguments are positional and must stay in the order requestFoodConsume expects.
        return activity.orderService.requestFoodConsume(
                activity.foodOrder.getRestaurantId(),
                activity.foodOrder.getFoodId(),
                activity.foodOrder.getFoodCount(),
                activity.foodOrder.getTotalPrice(),
                activity.foodOrder.getUserId(),
                activity.foodOrder.getDiningType(),
                activity.foodOrder.getDiningTime(),
                activity.foodOrder.getAddress(),
                activity.foodOrder.getOrderId(),
                activity.foodOrder.getContactName(),
                activity.foodOrder.getContactPhone()
        );
    }
}
