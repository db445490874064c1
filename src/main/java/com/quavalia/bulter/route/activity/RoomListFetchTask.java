/*
 * Reads member maps for one room id from TableDao on the given thread pool. It turns them into a
 * JSON array string and passes that to runCardAllotTask with 0.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.TableDao;
import com.quavalia.util.json.OperationJson;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;

final class RoomListFetchTask extends BackgroundTask {
    private AllotRoomCardActivity activity;
    private String roomId;

    RoomListFetchTask(AllotRoomCardActivity activity, ExecutorService threadPool, String roomId) {
        super(threadPool);
        this.activity = activity;
        this.roomId = roomId;
    }

    @Override
    protected final void onPrepare() {
    }

    @Override
    protected final void onResult(Object o) {
        // The result is copied into a new raw list, so o must be a non-null ArrayList. A
        // JSONException is printed, and runCardAllotTask is then skipped.
        ArrayList members = new ArrayList<>();
        members.addAll((ArrayList) o);
        try {
            // Every backslash is stripped. The double_quote resource text is then removed wherever
            // it directly touches an opening or closing brace.
            String jsonString = OperationJson.packageJsonArray(members).replace("\\", "");

            jsonString = jsonString.replace(TApplication.appContext.getString(R.string.double_quote) + "{", "{")
                    .replace("}" + TApplication.appContext.getString(R.string.double_quote), "}");
            activity.runCardAllotTask(jsonString, 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final Object doInBackground() {
        TableDao tableDao = new TableDao();
        return tableDao.getMemberMapsWithHotel(roomId);
    }
}
