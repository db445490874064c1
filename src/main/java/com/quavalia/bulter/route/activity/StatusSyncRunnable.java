/*
 * Writes a roll-call status for the selected visitors off the UI thread, then sends message 4 to
 * the activity's handler. Both the full visitor list and the selection come from the owner
 * listener's activity.
 */
package com.quavalia.bulter.route.activity;

/**
 * 状态同步任务 — 按动作更新选中项的状态后通知刷新
 */
final class StatusSyncRunnable implements java.lang.Runnable {
    private CallTheRollDialogListener owner;
    private int action;

    StatusSyncRunnable(CallTheRollDialogListener listener, int action) {
        this.owner = listener;
        this.action = action;
    }

    @Override
    public final void run() {
        // Action to status code: 0 writes "1", 1 writes "2" and 2 writes "0". Any other action
        // writes nothing but still sends message 4.
        switch (action) {
            case 0:
                com.quavalia.bulter.system.util.TableDao.updateRollCallStatus(
                        owner.activity.allVisitors, owner.activity.selectedVisitors, "1");
                break;
            case 1:
                com.quavalia.bulter.system.util.TableDao.updateRollCallStatus(
                        owner.activity.allVisitors, owner.activity.selectedVisitors, "2");
                break;
            case 2:
                com.quavalia.bulter.system.util.TableDao.updateRollCallStatus(
                        owner.activity.allVisitors, owner.activity.selectedVisitors, "0");
                break;
        }
        common.AppUtils.sendMessage(owner.activity.handler, 4);
    }
}
