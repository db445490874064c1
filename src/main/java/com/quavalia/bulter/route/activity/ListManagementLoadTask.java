/*
 * Loads guide members from TableDao on the executor pool behind a progress dialog. onPrepare shows
 * the dialog before the read starts. onResult replaces the activity's members list, sorts it with
 * MemberNameComparator, rebuilds the adapter's index, regroups with buildGroups, refreshes the
 * list and closes the dialog.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.system.util.MemberNameComparator;

/**
 * 成员列表加载任务 — 显示加载弹窗，在后台线程读取成员，结果返回后排序并刷新列表
 */
final class ListManagementLoadTask extends com.quavalia.bulter.system.util.BackgroundTask {
    private ListManagementActivity activity;
    private cn.pedant.SweetAlert.SweetAlertDialog dialog;

    ListManagementLoadTask(ListManagementActivity activity, java.util.concurrent.ExecutorService pool,
                        cn.pedant.SweetAlert.SweetAlertDialog dialog) {
        super(pool);
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    protected final void onPrepare() {
        dialog.show();
    }

    @Override
    protected final void onResult(Object result) {
        java.util.ArrayList data = (java.util.ArrayList) result;
        activity.members.clear();
        activity.members.addAll(data);
        // rebuildIndex and buildGroups run after this sort, so they see the final order; the
        // letter positions stored in indexMap are later used by SearchResultListener to jump the
        // list.
        java.util.Collections.sort(activity.members, new MemberNameComparator());
        com.quavalia.bulter.system.util.LogUtils.debug("lists" + activity.members.size());
        com.quavalia.bulter.system.util.LogUtils.debug("memberBeans++" + data.size());
        activity.memberAdapter.rebuildIndex();
        ListManagementActivity.buildGroups(activity);
        activity.memberAdapter.notifyDataSetChanged();
        dialog.dismiss();
    }

    @Override
    protected final Object doInBackground() {
        com.quavalia.bulter.system.util.TableDao tableDao = new com.quavalia.bulter.system.util.TableDao();
        return com.quavalia.bulter.system.util.TableDao.getGuideMembers();
    }
}
