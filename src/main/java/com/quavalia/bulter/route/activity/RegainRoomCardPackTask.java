/*
 * Loads every member map from TableDao.getMemberMaps in the background, packs the list into one
 * JSON array string, and passes it to activity.startRegainTask. The string is cleaned the same way
 * as in RegainRoomCardListTask: every backslash is removed, and the text_quotation_mark string is
 * dropped just before each { and just after each }. A null result skips all of this, and a
 * JSONException is printed without starting the task.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.TableDao;
import com.quavalia.util.json.OperationJson;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;

final class RegainRoomCardPackTask extends BackgroundTask {

    private RegainRoomCardActivity activity;

    RegainRoomCardPackTask(RegainRoomCardActivity roomCardActivity,
            ExecutorService backService) {
        super(backService);
        this.activity = roomCardActivity;
    }

    @Override
    protected final void onPrepare() {

    }

    @Override
    protected final void onResult(Object result) {
        if (result != null) {
            try {
                ArrayList<Map<String, String>> roomCardsMaps = (ArrayList<Map<String, String>>) result;

                String allString = OperationJson
                        .packageJsonArray(roomCardsMaps);
                // The replacements run in order, so backslashes are gone before the quotation-mark
                // and brace pairs are matched.
                allString = allString
                        .replace("\\", "")
                        .replace(
                                TApplication.appContext
                                        .getString(R.string.text_quotation_mark)
                                        + "{", "{")
                        .replace(
                                "}"
                                        + TApplication.appContext
                                                .getString(R.string.text_quotation_mark),
                                "}");
                activity.startRegainTask(allString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected final Object doInBackground() {
        return TableDao.getMemberMaps();
    }

}
