/*
 * Uploads a visitor group name with the current route id through ApiService in the background.
 * onResult shows the server's info as a toast only on failure and logs every response; a success
 * gives the user no message.
 */
package com.quavalia.bulter.route.activity;

/**
 * 访客分组上传任务 — 调用 API 上传访客分组到服务器
 */
final class VisitorGroupUploadTask extends com.quavalia.bulter.system.util.BackgroundTask {
    private ListManagementActivity activity;
    private String groupName;

    VisitorGroupUploadTask(ListManagementActivity activity, String groupName) {
        this.activity = activity;
        this.groupName = groupName;
    }

    @Override
    protected final void onPrepare() {
    }

    @Override
    protected final void onResult(Object result) {
        com.quavalia.bulter.system.bean.ResponseBean response =
            (com.quavalia.bulter.system.bean.ResponseBean) result;
        if (!response.isSuccess()) {
            common.AppUtils.showToast(activity, response.getInfo());
        }
        com.quavalia.bulter.system.util.LogUtils.debug("uploadVisitoerGroup" + response.toString());
    }

    @Override
    protected final Object doInBackground() {
        new com.quavalia.bulter.system.api.ApiService();
        return com.quavalia.bulter.system.api.ApiService.uploadVisitorGroup(groupName,
            com.quavalia.bulter.system.interf.TApplication.routeManager.getRouteId());
    }
}
