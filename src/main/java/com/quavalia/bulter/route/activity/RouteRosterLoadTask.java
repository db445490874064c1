/*
 * Loads the route's staff and visitor roster from the server and fills RouteRosterActivity's list.
 * On success, the returned items are appended to rosterItems, the whole list is sorted with
 * RouteSorter(0), and the adapter rebuilds its index before being told the data changed. A 403
 * status clears the stored login, shows the expired notice, and starts LoginActivity with the
 * activities above it cleared. Any other failure shows the server's info text.
 */
package com.quavalia.bulter.route.activity;

import com.quavalia.bulter.R;
import com.quavalia.bulter.route.api.RouteService;
import com.quavalia.bulter.system.activity.LoginActivity;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.BackgroundTask;
import com.quavalia.bulter.system.util.RouteSorter;
import common.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 查询接口:获取行程服务人员和旅客信息
 */
final class RouteRosterLoadTask extends BackgroundTask {

    private RouteRosterActivity activity;

    RouteRosterLoadTask(RouteRosterActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final void onPrepare() {
    }

    @Override
    protected final void onResult(Object result) {
        ResponseBean response = (ResponseBean) result;

        if (response.isSuccess()) {
            ArrayList data = (ArrayList) response.getData();
            // Items are appended rather than replaced, so running this task twice on the same
            // activity adds the roster again.
            activity.rosterItems.addAll(data);
            Comparator comp = new RouteSorter(0);
            Collections.sort(activity.rosterItems, comp);
            // rebuildIndex must come after the sort, because the search bar's letter jump uses the
            // index positions, which refer to the sorted order.
            activity.rosterAdapter.rebuildIndex();
            activity.rosterAdapter.notifyDataSetChanged();
        } else if (response.getStatus() == 403) {
            TApplication.clearLoginData(activity);
            AppUtils.showToast(activity,
                    activity.getString(R.string.text_losecyc));
            AppUtils.startActivityClearTop(activity, LoginActivity.class);
        } else {
            AppUtils.showToast(activity, response.getInfo());
        }
    }

    @Override
    protected final Object doInBackground() {
        RouteService routeService = new RouteService();
        // The second argument is null and the fourth is empty. Both the guide id and
        // currentCityName are sent.
        Object obj = routeService.getRouteVisitors(activity.routeId,
                null,
                TApplication.locationInfo.getGuideId(),
                "",
                TApplication.currentCityName);
        return obj;
    }

}
