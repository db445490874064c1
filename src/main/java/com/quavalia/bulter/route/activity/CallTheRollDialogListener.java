/*
 * Handles a choice in the roll-call popup dialog. The dialog is closed first, then the chosen
 * position and this listener are passed to a StatusSyncRunnable, which TaskExecutor runs.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.system.executor.TaskExecutor;
import com.quavalia.bulter.system.widgets.OnDialogItemClickListener;
import com.quavalia.bulter.system.widgets.PopupDialog;

final class CallTheRollDialogListener implements OnDialogItemClickListener {

    final CallTheRollActivity activity;

    CallTheRollDialogListener(CallTheRollActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClicked(PopupDialog dialog, int position, Object tag) {
        dialog.dismiss();
        TaskExecutor.execute(new StatusSyncRunnable(this, position));
    }
    
}
