/*
 * Fetches one restaurant's details by the id of the activity's restaurant while a loading dialog
 * is up, then stores the result as restaurantDetail and fills the comment list and header views
 * from it. The dialog is shown in onPrepare and dismissed in onResult whatever the outcome; a
 * failed response only shows its message as a toast.
 */
package com.quavalia.bulter.more.activity;

import android.net.Uri;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quavalia.bulter.R;
import com.quavalia.bulter.more.bean.RestaurantBean;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.LogUtils;

import common.AppUtils;

final class RestaurantDetailTask extends BackgroundTask {

    private RestaurantDetailActivity activity;
    private SweetAlertDialog dialog;

    RestaurantDetailTask(RestaurantDetailActivity activity, SweetAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;//加载框
    }

    @Override
    protected final void onPrepare() {
        dialog.setTitleText(activity.getString(R.string.common_pre_init_title));
        // Touching outside cannot close the dialog, so it stays up until onResult dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected final void onResult(Object data) {

        ResponseBean response = (ResponseBean) data;

        dialog.dismiss();

        if (response.isSuccess()) {//成功

            activity.restaurantDetail = (RestaurantBean) response.getData();
            LogUtils.debug("beanDetail" + activity.restaurantDetail.toString());

            // Cleared before adding, so each load replaces the previous comments instead of
            // appending, and showCommentList then redraws them.
            activity.commentList.clear();
            activity.commentList.addAll(activity.restaurantDetail.getFoodTimeBeans());
            RestaurantDetailActivity.showCommentList(activity);

            // The cover URI is the bean's image value appended to a fixed base address.
            activity.coverImage.setImageURI(Uri.parse("http://files.example/" + activity.restaurantDetail.getImg()));
            activity.nameView.setText(activity.restaurantDetail.getName());
            // The phone text comes from the restaurant_phone format string with the ticket phone
            // filled in.
            activity.phoneView.setText(String.format(activity.getString(R.string.restaurant_phone),activity.restaurantDetail.getTicketPhone()));
            activity.hoursView.setText(activity.restaurantDetail.getLocation());
            activity.priceView.setText(activity.restaurantDetail.getBizPhone());
            activity.rateView.setText(activity.restaurantDetail.getOrderInformation());

        } else {

            AppUtils.showToast(activity, response.getInfo());
        }
    }

    @Override
    protected final Object doInBackground() {
        return activity.restaurantRequest.getRestaurantDetail(activity.restaurant.getRestaurantId());//获取商家ｉｄ
    }
}
