/*
 * Works like RoomListFetchTask, but for routeManager's whole route hotel. The member maps are
 * packed into a JSON string and sent to runCardAllotTask with 1.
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

final class RoomListLoadTask extends BackgroundTask {
    private AllotRoomCardActivity activity;

    RoomListLoadTask(AllotRoomCardActivity activity, ExecutorService threadPool) {
        super(threadPool);
        this.activity = activity;
    }

    @Override
    protected final void onPrepare() {

    }

    @Override
    protected final void onResult(Object o) {
        // o is used as is, not copied, and must be an ArrayList. On JSONException the stack trace
        // is printed and no allot task starts.
        ArrayList members = (ArrayList) o;
        try {
            // Same backslash and brace cleanup as in RoomListFetchTask.
            String jsonString = OperationJson.packageJsonArray(members).replace("\\", "");
            jsonString = jsonString.replace(TApplication.appContext.getString(R.string.double_quote) + "{", "{")
                    .replace("}" + TApplication.appContext.getString(R.string.double_quote), "}");
            activity.runCardAllotTask(jsonString, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final Object doInBackground() {
        TableDao tableDao = new TableDao();
        return tableDao.getMemberMapsWithHotel(TApplication.routeManager.getRouteHotelId());
    }
}
