/*
 * Reads visitor group logs from TableDao on the executor pool. onResult packages them into a JSON
 * array string, strips backslashes and the guide_member text next to braces, and passes the result
 * to ListManagementActivity.queryMembers. The cleaning is the same as in AccommodationExportTask;
 * only the query and the receiver differ.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.R;

/**
 * 成员 JSON 导出任务 — 查询访客分组日志，转换为 JSON 后交给 activity
 */
final class MemberJsonExportTask extends com.quavalia.bulter.system.util.BackgroundTask {
    private ListManagementActivity activity;

    MemberJsonExportTask(ListManagementActivity activity, java.util.concurrent.ExecutorService pool) {
        super(pool);
        this.activity = activity;
    }

    @Override
    protected final void onPrepare() {
        com.quavalia.bulter.system.util.LogUtils.debug("getLoadLog");
    }

    @Override
    protected final void onResult(Object result) {
        java.util.ArrayList list = new java.util.ArrayList<>();
        list.addAll((java.util.ArrayList) result);
        try {
            String json = com.quavalia.util.json.OperationJson.packageJsonArray(list);
            // The replacements run in order: backslashes, then the guide_member text before an
            // opening brace, then after a closing brace. Each replace covers every occurrence.
            json = json.replace("\\", "")
                .replace(com.quavalia.bulter.system.interf.TApplication.appContext.getString(R.string.guide_member) + "{", "{")
                .replace("}" + com.quavalia.bulter.system.interf.TApplication.appContext.getString(R.string.guide_member), "}");
            ListManagementActivity.queryMembers(activity, json);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final Object doInBackground() {
        com.quavalia.bulter.system.util.TableDao tableDao = new com.quavalia.bulter.system.util.TableDao();
        return com.quavalia.bulter.system.util.TableDao.getVisitorGroupLogs();
    }
}
