/*
 * Sends a restaurant consumption order for OrderFoodHandleActivity in the background and reports
 * the outcome. doInBackground rebuilds the activity's orderTicket from the form, then passes its
 * fields to orderService.addRestaurantConsume. onResult receives that returned value as a
 * ResponseBean. A success shows the order_success toast and closes the activity. A failure shows
 * the server's info text and leaves the form open.
 */
package com.quavalia.bulter.more.activity;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.LogUtils;

import common.AppUtils;

final class FoodConsumeTask extends BackgroundTask {

    /**
     * Shared activity whose orderTicket, orderService and finish() this task uses; the constructor
     * only stores it and starts nothing.
     */
    private OrderFoodHandleActivity activity;

    FoodConsumeTask(OrderFoodHandleActivity foodHandleActivity) {
        activity = foodHandleActivity;
    }

    /**
     * Nothing is shown or changed before the request runs.
     */
    @Override
    protected final void onPrepare() {
    }

    @Override
    protected final void onResult(Object object) {
        // The value comes from doInBackground and must be a ResponseBean for this cast to succeed.
        ResponseBean responseBean = (ResponseBean) object;
        if (responseBean.isSuccess()) {
            AppUtils.showToast(activity, activity.getString(R.string.order_success));
            // Finishing only on success keeps the user's input on screen when the request fails.
            activity.finish();
        } else {
            AppUtils.showToast(activity, responseBean.getInfo());
        }
    }

    @Override
    protected final Object doInBackground() {
        // Refreshes orderTicket from the form first, so the request sends the current values.
        OrderFoodHandleActivity.buildOrderTicket(activity);
        LogUtils.debug("requestFoodConsume-->" + activity.orderTicket.toString());
        // The arguments are positional and must stay in the order addRestaurantConsume expects.
        return activity.orderService.addRestaurantConsume(
                activity.orderTicket.getTimeId(),
                activity.orderTicket.getConsumeType(),
                activity.orderTicket.getOrderDate(),
                activity.orderTicket.getStartMoney(),
                activity.orderTicket.getFromLocation(),
                activity.orderTicket.getAdultNum(),
                activity.orderTicket.getTeacherNum(),
                activity.orderTicket.getChildrenNum(),
                activity.orderTicket.getRestaurantId(),
                activity.orderTicket.getTicketCollector(),
                activity.orderTicket.getCollectorPhone()
        );
    }
}
