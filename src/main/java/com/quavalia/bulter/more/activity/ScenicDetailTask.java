/*
 * Fetches a scenic spot's ticket details by the ticket info id and scenic spot id of the
 * activity's scenic while a loading dialog is up. On success the result becomes scenicDetail, its
 * session list replaces ticketItems, the text and cover views are filled and the ticket views are
 * rebuilt. On failure only the server message is shown.
 */
package com.quavalia.bulter.more.activity;

import android.net.Uri;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quavalia.bulter.R;
import com.quavalia.bulter.more.bean.ScenicBean;
import com.quavalia.bulter.more.bean.TicketTimeBean;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.util.BackgroundTask;

import common.AppUtils;

import java.util.ArrayList;

final class ScenicDetailTask extends BackgroundTask {

    private ScenicDetailActivity activity;
    private SweetAlertDialog dialog;

    ScenicDetailTask(ScenicDetailActivity activity, SweetAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;//加载框
    }

    @Override
    protected final void onPrepare() {
        dialog.setTitleText(activity.getString(R.string.common_pre_init_title));
        // Outside touches cannot close the dialog, so it stays up until onResult dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected final void onResult(Object data) {

        ResponseBean response = (ResponseBean) data;
        // Dismissed before the result is checked, so the dialog closes on success and on failure
        // alike.
        dialog.dismiss();//关闭加载框

        if (response.isSuccess()) {

            activity.scenicDetail = (ScenicBean) response.getData();
            ArrayList<TicketTimeBean> timeList = activity.scenicDetail.getSessionList();

            // Cleared before adding so a reload replaces the tickets rather than appending;
            // ScenicOrderClickListener refuses to order while this list is empty.
            activity.ticketItems.clear();
            activity.ticketItems.addAll(timeList);

            activity.nameText.setText(activity.scenicDetail.getTicketInfoName());
            // The cover URI is the bean's image path appended to a fixed base address.
            activity.coverImage.setImageURI(Uri.parse("http://files.example/" + activity.scenicDetail.getTicketInfoImgUrl()));
            activity.priceText.setText(activity.scenicDetail.getTicketInfoMoney());
            activity.timeText.setText(activity.scenicDetail.getTicketInfoOpenTime());
            activity.addressText.setText(String.format(activity.getString(R.string.scenic_address), activity.scenicDetail.getScenicSpotLocation()));
            activity.introText.setText(activity.scenicDetail.getTicketInformation());

            // Old ticket views are removed before showTicketList, so a reload does not stack a
            // second set.
            activity.ticketContainer.removeAllViews();//渲染票
            activity.showTicketList();

        } else {

            AppUtils.showToast(activity, response.getInfo());
        }
    }

    @Override
    protected final Object doInBackground() {
        return activity.dataManager.getScenicTicketDetail(activity.scenic.getTicketInfoId(),
                                                      activity.scenic.getScenicSpotId());
    }
}
