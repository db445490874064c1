/*
 * Handles the confirming choice of the dialog opened by ReportPreviewDeleteListener. It builds a
 * progress dialog and a ReportSubmitTask from the preview activity's plan content and plan money,
 * then closes the confirm dialog.
 */
package com.quavalia.bulter.tally.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class ReportPreviewConfirmListener implements OnDialogItemClickListener
{

    private ReportPreviewDeleteListener listener;

    ReportPreviewConfirmListener(ReportPreviewDeleteListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void onItemClicked(PopupDialog dialog, int position, Object obj)
    {
        ReportPreviewActivity activity = listener.activity;
        String content = listener.activity.planContent;
        String cost = listener.activity.planMoney;
        SweetAlertDialog dialog1 = new SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE);
        // Only the task is constructed here. ReportSubmitTask shows dialog1 in its onPrepare, and
        // the argument order matches its constructor: content, then money.
        new ReportSubmitTask(activity, dialog1, content, cost);
        dialog.dismiss();
    }
}
