/*
 * Reads member records with hotel data from TableDao on the executor pool, using the json string
 * given at construction. It then turns them into a cleaned JSON array string and passes it to the
 * activity's runHotelTask. The calls follow BackgroundTask's order: onPrepare does nothing,
 * doInBackground runs the query, and onResult packages and cleans the list.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.R;

/**
 * 住宿导出任务 — 查询成员住宿信息，转换为 JSON 后交给 activity
 */
final class AccommodationExportTask extends com.quavalia.bulter.system.util.BackgroundTask {
    private AccommodationActivity activity;
    private String json;

    AccommodationExportTask(AccommodationActivity activity, java.util.concurrent.ExecutorService pool, String json) {
        super(pool);
        this.activity = activity;
        this.json = json;
    }

    @Override
    protected final void onPrepare() {
    }

    @Override
    protected final void onResult(Object result) {
        // The result is copied into a fresh list so packageJsonArray gets its own ArrayList; the
        // cast requires doInBackground to have returned an ArrayList.
        java.util.ArrayList list = new java.util.ArrayList<>();
        list.addAll((java.util.ArrayList) result);
        try {
            String memberJson = com.quavalia.util.json.OperationJson.packageJsonArray(list);
            // Every backslash is removed first. The next two replacements then drop the
            // guide_member resource text wherever it sits directly before an opening brace or
            // after a closing brace, leaving bare objects.
            memberJson = memberJson.replace("\\", "");
            memberJson = memberJson.replace(com.quavalia.bulter.system.interf.TApplication.appContext.getString(R.string.guide_member) + "{", "{");
            memberJson = memberJson.replace("}" + com.quavalia.bulter.system.interf.TApplication.appContext.getString(R.string.guide_member), "}");
            activity.runHotelTask(memberJson);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final Object doInBackground() {
        com.quavalia.bulter.system.util.TableDao tableDao = new com.quavalia.bulter.system.util.TableDao();
        return com.quavalia.bulter.system.util.TableDao.getMemberMapsWithHotel(json);
    }
}
