package com.quavalia.bulter.route.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import android.app.Instrumentation;

import com.quavalia.bulter.AppDriver;
import com.quavalia.bulter.R;
import com.quavalia.bulter.system.activity.MainActivity;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.widgets.pullview.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Route jobs I from the app's start: select and import a route, visitors, groups, roll call (route 302 of stubs/). */
@RunWith(RobolectricTestRunner.class)
public class RouteVisitorsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppDriver app = new AppDriver();

    /** A saved login reaches MainActivity. */
    private MainActivity main() throws Exception {
        context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE).edit()
                .putBoolean("is_first", false).putString(context.getString(R.string.user_name), "13800000000")
                .putString(context.getString(R.string.password), "123456")
                .putBoolean(context.getString(R.string.auto_save_login), true)
                .putBoolean(context.getString(R.string.remember_password), true).commit();
        app.launch();
        return (MainActivity) app.follow(10000);
    }

    private static ListView routeList(SelectRouteActivity select, int tab) {
        return ((PullToRefreshListView) select.fragments.get(tab).getView()).getRefreshableView();
    }

    /** The texts a view shows, its children's included. */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** Presses the letter of the index bar ('@' is its "#"). */
    static void touchLetter(View index, char letter) {
        int y = (letter - '@') * (index.getHeight() / 27);
        index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
    }

    /** The list row that shows the text, or -1. */
    static int rowOf(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (texts(list.getAdapter().getView(i, null, list)).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /** Main, drawer "select route", tap the route, confirm the import; Main is shown again. */
    private MainActivity importRoute(String routeId) throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.select_route).performClick();
        SelectRouteActivity select = (SelectRouteActivity) app.follow(3000);
        app.settle(1500);
        ListView list = routeList(select, 0);
        int row = rowOf(list, "ZJ-" + routeId);
        list.performItemClick(null, row, row);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_btn).performClick();
        app.settle(3500);
        assertTrue(select.isFinishing());
        new Instrumentation().callActivityOnResume(main);
        app.settle(1000);
        return main;
    }

    @Test
    public void selectRouteListsTabsPagesAndImportsARoute() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.select_route).performClick();
        SelectRouteActivity select = (SelectRouteActivity) app.follow(3000);
        app.settle(1500);
        ListView all = routeList(select, 0);
        assertEquals(10, all.getAdapter().getCount() - 1);
        all.getAdapter().getView(all.getAdapter().getCount() - 1, null, all).performClick();
        app.settle(1500);
        assertEquals(15, all.getAdapter().getCount() - 1);
        // a finished route opens its details
        int finished = rowOf(all, "ZJ-303");
        all.performItemClick(null, finished, finished);
        assertEquals(RouteInfoActivity.class.getName(),
                shadowOf(select).getNextStartedActivity().getComponent().getClassName());
        // the tab "unclaimed" loads on selection and holds route 302 only
        ((ViewPager) select.findViewById(R.id.viewPager)).setCurrentItem(2);
        app.settle(1500);
        ListView unclaimed = routeList(select, 2);
        assertEquals(1, unclaimed.getAdapter().getCount() - 1);
        unclaimed.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_btn).performClick();
        app.settle(3500);
        assertTrue(select.isFinishing());
        new Instrumentation().callActivityOnResume(main);
        app.settle(1000);
        assertEquals("302", TApplication.routeManager.getRouteId());
        assertTrue(TApplication.initialized);
        assertEquals(context.getString(R.string.route_title) + " 团队",
                ((TextView) main.findViewById(R.id.route_plan)).getText().toString());
    }

    @Test
    public void rosterSortsByPinyinWithLetterIndexAndConfirmOpensSms() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.select_route).performClick();
        SelectRouteActivity select = (SelectRouteActivity) app.follow(3000);
        app.settle(1500);
        ListView all = routeList(select, 0);
        int finished = rowOf(all, "ZJ-303");
        all.performItemClick(null, finished, finished);
        Activity info = app.follow(3000);
        app.settle(1000);
        info.findViewById(R.id.route_info_roster).performClick();
        RouteRosterActivity roster = (RouteRosterActivity) app.follow(3000);
        app.settle(1500);
        assertEquals("郭燕|胡斌|朱琳", roster.rosterItems.get(0).getMemberCode() + "|"
                + roster.rosterItems.get(1).getMemberCode() + "|" + roster.rosterItems.get(2).getMemberCode());
        String row = texts(roster.listView.getAdapter().getView(0, null, roster.listView));
        assertTrue(row, row.contains("|G|郭燕|"));
        touchLetter(roster.findViewById(R.id.letter_index), 'Z');
        assertEquals("Z", roster.letterHint.getText().toString());
        assertEquals(2, roster.listView.getSelectedItemPosition());
        roster.findViewById(R.id.route_confirm).performClick();
        assertEquals(MsmEditActivity.class, app.follow(3000).getClass());
        assertEquals(3, TApplication.routeList.size());
    }
}
