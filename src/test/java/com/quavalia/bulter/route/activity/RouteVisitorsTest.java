/*
 * Drives the app under Robolectric through route 302's screens (route selection and import,
 * roster, visitor list, visitor form, details, deletion, groups and roll call) and checks the
 * screens, the local tables through TableDao, and the backend through api. Most tests reach their
 * screen through importRoute or tile, which chain selectRoute and importFrom and leave the started
 * MainActivity in main. The helpers texts, rowOf and row find list rows by their joined text. Most
 * tests that add visitors on the server delete them in finally blocks. The last two tests set
 * their state through setLocal rather than the backend and start their screens directly.
 */
package com.quavalia.bulter.route.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quavalia.bulter.AppDriver;
import com.quavalia.bulter.R;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.activity.MainActivity;
import com.quavalia.bulter.system.api.ApiClient;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.TableDao;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.system.widgets.pullview.PullToRefreshListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Route jobs I from the app's start on route 302 of stubs/; visitors added or grouped are the tests' own. */
@RunWith(RobolectricTestRunner.class)
public class RouteVisitorsTest {
    /**
     * Application context, used to start activities by Intent and to read the string resources
     * that expected texts are built from.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppDriver app = new AppDriver();
    /**
     * Set by selectRoute; importFrom resumes it after the selection screen closes, so selectRoute
     * must run before importFrom.
     */
    private MainActivity main;

    /** A saved login, MainActivity, its drawer entry "select route". */
    private SelectRouteActivity selectRoute() throws Exception {
        main = (MainActivity) app.startAtMain("13800000000");
        main.findViewById(R.id.select_route).performClick();
        // The cast holds only if the drawer entry started SelectRouteActivity; settling lets the
        // first page of routes load before callers count rows.
        SelectRouteActivity select = (SelectRouteActivity) app.follow(3000);
        app.settle(1500);
        return select;
    }

    private static ListView routeList(SelectRouteActivity select, int tab) {
        // Each tab is a fragment whose root view is the pull-to-refresh wrapper, and the inner
        // ListView holds the rows. The fragment's view must already exist, which is why a test
        // shows and settles a page before reading its tab.
        return ((PullToRefreshListView) select.fragments.get(tab).getView()).getRefreshableView();
    }

    /** Taps the route's row, confirms the import; Main is shown again. */
    private void importFrom(SelectRouteActivity select, ListView list, String routeId) throws Exception {
        // Routes are shown as "ZJ-" plus their id, so "302" finds the row containing "ZJ-302"; the
        // row must be present for the click to hit a real position.
        int i = rowOf(list, "ZJ-" + routeId);
        // A null view, with the position doubling as the row id, is enough for the list's
        // item-click listener.
        list.performItemClick(null, i, i);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_btn).performClick();
        app.settle(3500);
        assertTrue(select.isFinishing());
        // Robolectric does not bring MainActivity back to the foreground on its own, so its resume
        // is called directly and it shows the imported route.
        new Instrumentation().callActivityOnResume(main);
        app.settle(1000);
    }

    private MainActivity importRoute() throws Exception {
        SelectRouteActivity select = selectRoute();
        // Tab 0 is the full route list.
        importFrom(select, routeList(select, 0), "302");
        return main;
    }

    private Activity tile(int id) throws Exception {
        // id is a tile on MainActivity; the activity it starts is returned after settling, so its
        // list has loaded.
        importRoute().findViewById(id).performClick();
        Activity next = app.follow(3000);
        app.settle(1000);
        return next;
    }

    /**
     * Collects the text of every TextView under view, depth first in child order, each followed by
     * "|". A row with TextViews "G" and "郭燕" yields "G|郭燕|", which the roster's letter-header
     * check relies on.
     */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder out = new StringBuilder();
        // The instanceof test in the loop condition ends the loop at once for a plain View, so
        // such a view adds "".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /**
     * Builds every row fresh through the adapter, with no recycled view, and returns the first
     * position whose joined text contains text, or -1. ListView.getAdapter includes header rows
     * when there are any, so positions match the list's own.
     */
    static int rowOf(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (texts(list.getAdapter().getView(i, null, list)).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /** A new view of the row showing the visitor's name. */
    static View row(ListView list, String name) {
        // Wrapping the name in bars matches a whole TextView text, so a name is not found inside a
        // longer one. The returned view is detached, but its buttons carry the listeners the
        // adapter set, so clicking them acts on the list. The name must be on some row.
        return list.getAdapter().getView(rowOf(list, "|" + name + "|"), null, list);
    }

    /** Presses a letter of the index bar. */
    static void touchLetter(View index, char letter) {
        // '@' is the character just before 'A', so 'A' gives band 1 and 'Z' band 26 of 27 equal
        // bands. With a height of 540 each band is 20 pixels and 'Z' is pressed at y = 520.
        // Integer division drops any remainder, and a view of zero height gets y = 0.
        int y = (letter - '@') * (index.getHeight() / 27);
        // Only a down event is sent, at x = 5, with no following up event.
        index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
    }

    static TitleView title(Activity activity, int id) {
        return activity.findViewById(id);
    }

    static void result(Activity to, Activity from) {
        // Passing from's starting intent lets Robolectric find the request code that to used when
        // it started from, and then hand from's result code and data to to's onActivityResult.
        // This means from must have been started for result by to.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    static String names(List<MemberBean> members) {
        StringBuilder out = new StringBuilder();
        for (MemberBean member : members) {
            // The member code holds the visitor's name here, so a list comes out space-separated,
            // as in "马超 孙丽", and an empty list gives "".
            out.append(member.getMemberCode()).append(' ');
        }
        return out.toString().trim();
    }

    /** A visitor method of the backend on route 302; returns the reply's data. */
    static String api(String method, String... keyValues) {
        // Every call names a method of the visitor-list service and is scoped to route 302.
        // keyValues are read as alternating keys and values, so they must come in pairs.
        HashMap<String, String> params = ApiClient.buildBaseParams("niutu.visitorList.RouteVisitorsListService." + method);
        params.put("route_id", "302");
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        ResponseBean reply = ApiClient.sendPostRequest(params);
        // A failing reply fails the test, with the server's info text as the message.
        assertTrue(reply.getInfo(), reply.isSuccess());
        // String.valueOf turns missing data into "null", which the JSON parsing in callers
        // rejects.
        return String.valueOf(reply.getData());
    }

    static String addVisitor(String name) throws Exception {
        // Creates the visitor on the backend with sex "1" under guide company 201 and returns the
        // id from the reply's data. The app sees the visitor only once importRoute fetches the
        // route.
        return new JSONObject(api("visitorAdd", "name", name, "sex", "1", "guide_company_id", "201")).getString("id");
    }

    /** The server's row of the visitor, or null. */
    static JSONObject visitor(String id) throws Exception {
        // Fetches the route's whole visitor list with an empty hotelId and scans it for n_id, so
        // each call is a new request.
        JSONArray rows = new JSONObject(api("guideRouteListDetail", "hotelId", "")).getJSONArray("datalist");
        for (int i = 0; i < rows.length(); i++) {
            if (id.equals(rows.getJSONObject(i).getString("n_id"))) {
                return rows.getJSONObject(i);
            }
        }
        return null;
    }

    static String group(String id) throws Exception {
        // Two lookups give "group_id:group_name", such as "1:甲组", or "0:" for a visitor the tests
        // expect in no group. The visitor must exist, because a null row throws.
        return visitor(id).getString("group_id") + ":" + visitor(id).getString("group_name");
    }

    @Test
    public void selectRouteListsTabsPagesAndImportsARoute() throws Exception {
        SelectRouteActivity select = selectRoute();
        ListView all = routeList(select, 0);
        // The first page shows ten routes plus one extra row; clicking that row brings five more.
        assertEquals(10 + 1, all.getAdapter().getCount());
        all.getAdapter().getView(10, null, all).performClick();
        app.settle(1500);
        assertEquals(15 + 1, all.getAdapter().getCount());
        int finished = rowOf(all, "ZJ-303");
        // Tapping ZJ-303 opens its details instead of offering an import.
        all.performItemClick(null, finished, finished);
        assertEquals(RouteInfoActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
        ((ViewPager) select.findViewById(R.id.viewPager)).setCurrentItem(2);
        app.settle(1500);
        assertEquals(1 + 1, routeList(select, 2).getAdapter().getCount());
        importFrom(select, routeList(select, 2), "302");
        assertEquals("302", TApplication.routeManager.getRouteId());
        // After the import, MainActivity titles the plan with the route-title string plus " 团队".
        assertEquals(context.getString(R.string.route_title) + " 团队", ((TextView) main.findViewById(R.id.route_plan)).getText().toString());
    }

    @Test
    public void rosterSortsByPinyinWithLetterIndexAndConfirmOpensSms() throws Exception {
        ListView all = routeList(selectRoute(), 0);
        int finished = rowOf(all, "ZJ-303");
        all.performItemClick(null, finished, finished);
        // The route info screen of ZJ-303 leads to the roster.
        app.follow(3000).findViewById(R.id.route_info_roster).performClick();
        RouteRosterActivity roster = (RouteRosterActivity) app.follow(3000);
        app.settle(1500);
        // Sorted by pinyin: Guo, Hu, Zhu.
        assertEquals("郭燕 胡斌 朱琳", names(roster.rosterItems));
        // The first row of a letter carries that letter before the name.
        assertTrue(texts(row(roster.listView, "郭燕")).contains("|G|郭燕|"));
        touchLetter(roster.findViewById(R.id.letter_index), 'Z');
        assertEquals("Z", roster.letterHint.getText().toString());
        // Z selects 朱琳 at position 2, the first name under Z.
        assertEquals(2, roster.listView.getSelectedItemPosition());
        roster.findViewById(R.id.route_confirm).performClick();
        assertEquals(MsmEditActivity.class, app.follow(3000).getClass());
        // Confirming puts every roster member, all three, into the SMS recipients.
        assertEquals(3, TApplication.routeList.size());
    }

    @Test
    public void visitorListShowsSortedVisitorsWithLetterIndexAndSwipeActions() throws Exception {
        ListManagementActivity list = (ListManagementActivity) tile(R.id.list_management);
        // Pinyin order: Ma, Sun, Wu, Xu, Zhou.
        assertEquals("马超 孙丽 吴霞 徐明 周杰", names(list.members));
        touchLetter(list.findViewById(R.id.view_letter_index), 'X');
        assertEquals("X", list.emptyText.getText().toString());
        // X selects 徐明, index 3 of members, shifted by the list's header rows.
        assertEquals(3 + list.listView.getHeaderViewsCount(), list.listView.getSelectedItemPosition());
        // A row's add button opens the visitor form filled with that visitor.
        row(list.listView, "吴霞").findViewById(R.id.add).performClick();
        assertEquals("吴霞", ((TextView) app.follow(3000).findViewById(R.id.edit_name)).getText().toString());
        list.findViewById(R.id.panel_add).performClick();
        assertEquals(MsmEditActivity.class, app.follow(3000).getClass());
        // The add panel sends all five visitors to the SMS screen.
        assertEquals(5, TApplication.routeList.size());
    }

    @Test
    public void addAndEditAVisitorRefusesAMissingName() throws Exception {
        ListManagementActivity list = (ListManagementActivity) tile(R.id.list_management);
        title(list, R.id.title_view).getRightIconButton().performClick();
        // Menu item 0 opens the visitor form, and item 1 opens the group form.
        list.popupMenu.performItemClick(0);
        MemberAddActivity add = (MemberAddActivity) app.follow(3000);
        // Saving with an empty name only shows a toast.
        add.findViewById(R.id.button_save).performClick();
        assertEquals(context.getString(R.string.str_member_empty_name), ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.edit_name)).setText("测试乙");
        ((RadioButton) add.findViewById(R.id.radio_male)).setChecked(true);
        ((TextView) add.findViewById(R.id.edit_id)).setText("13700000002");
        ((TextView) add.findViewById(R.id.edit_remark)).setText("素食");
        ((TextView) add.findViewById(R.id.view_id_back).findViewById(R.id.item_key_edit)).setText("定金");
        ((TextView) add.findViewById(R.id.view_id_back).findViewById(R.id.item_value_edit)).setText("500");
        // The key/value pair typed into view_id_back is committed by this button; the server then
        // stores it as a JSON array in account_paid.
        add.findViewById(R.id.button_id_back).performClick();
        add.findViewById(R.id.button_save).performClick();
        app.settle(2000);
        // The list started the form for result and takes the new visitor from it.
        result(list, add);
        // 测 is Ce in pinyin, so the new visitor sorts before 马超 (Ma).
        assertEquals("测试乙 马超 孙丽 吴霞 徐明 周杰", names(list.members));
        // getMemberEmail carries the id the server knows as n_id, which the lookup below relies
        // on.
        String id = list.members.get(0).getMemberEmail();
        try {
            JSONObject server = visitor(id);
            assertEquals("测试乙 1 13700000002 素食 [{\"key\":\"定金\",\"value\":\"500\"}]", server.getString("name") + " "
                    + server.getString("sex") + " " + server.getString("telephone") + " " + server.getString("note")
                    + " " + server.getString("account_paid"));
            // The save also wrote the visitor to the local table: 5 plus 1.
            assertEquals(6, TableDao.getGuideMembers().size());
            row(list.listView, "测试乙").findViewById(R.id.add).performClick();
            MemberAddActivity edit = (MemberAddActivity) app.follow(3000);
            assertEquals("13700000002", ((TextView) edit.findViewById(R.id.edit_id)).getText().toString());
            ((TextView) edit.findViewById(R.id.edit_name)).setText("测试丙");
            edit.findViewById(R.id.button_save).performClick();
            app.settle(2000);
            result(list, edit);
            assertEquals("测试丙 马超 孙丽 吴霞 徐明 周杰", names(list.members));
            assertEquals("测试丙", visitor(id).getString("name"));
            // The rename reaches the list, the server and the local table.
            assertEquals("测试丙 马超 孙丽 吴霞 徐明 周杰", names(TableDao.getGuideMembers()));
        } finally {
            // Runs even when a check fails, so later tests see only the route's own visitors.
            api("visitorDelete", "n_id", id);
        }
    }

    @Test
    public void visitorDetailShowsFieldsDialsSendsSmsAndEdits() throws Exception {
        ListManagementActivity list = (ListManagementActivity) tile(R.id.list_management);
        // info_layout opens the details, unlike the add button, which opens the form.
        row(list.listView, "吴霞").findViewById(R.id.info_layout).performClick();
        MemberInfoActivity info = (MemberInfoActivity) app.follow(3000);
        // The decor view's texts hold every field shown on the screen.
        String shown = texts(info.getWindow().getDecorView());
        assertTrue(shown, shown.contains("|吴霞|") && shown.contains("|13500000710|") && shown.contains("|示例科技有限公司|"));
        info.findViewById(R.id.panel_call).performClick();
        Intent dial = shadowOf(info).getNextStartedActivity();
        // The call panel dials rather than calls: ACTION_DIAL with a tel: URI.
        assertEquals(Intent.ACTION_DIAL + " tel:13500000710", dial.getAction() + " " + dial.getData());
        info.findViewById(R.id.panel_edit).performClick();
        app.settle(1000);
        assertEquals(MsmEditActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        // The detail screen appends its visitor to the SMS screen's static selected members.
        assertEquals("吴霞", MsmEditActivity.selectedMembers.get(MsmEditActivity.selectedMembers.size() - 1).getMemberCode());
        title(info, R.id.title_view).getRightButton().performClick();
        // The right title button opens the form with the phone filled in.
        assertEquals("13500000710", ((TextView) app.follow(3000).findViewById(R.id.edit_id)).getText().toString());
    }

    @Test
    public void deleteAVisitorBySwipe() throws Exception {
        // Added on the server before importRoute, so the imported list holds six.
        String id = addVisitor("测试丁");
        ListManagementActivity list = (ListManagementActivity) tile(R.id.list_management);
        assertEquals(6, list.members.size());
        row(list.listView, "测试丁").findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_btn).performClick();
        app.settle(2000);
        assertEquals("马超 孙丽 吴霞 徐明 周杰", names(list.members));
        // The route's visitor count is a String and drops back to "5".
        assertEquals("5", TApplication.routeManager.getVisitorsNum());
        assertEquals(5, TableDao.getGuideMembers().size());
        // The delete reached the server, so no cleanup is needed here.
        assertEquals(null, visitor(id));
    }

    @Test
    public void groupsAreCreatedRenamedChangedAndDeletedOnTheServer() throws Exception {
        String a = addVisitor("测试戊");
        String b = addVisitor("测试己");
        String c = addVisitor("测试庚");
        try {
            ListManagementActivity list = (ListManagementActivity) tile(R.id.list_management);
            title(list, R.id.title_view).getRightIconButton().performClick();
            list.popupMenu.performItemClick(1);
            AddVisitorGroupActivity add = (AddVisitorGroupActivity) app.follow(3000);
            app.settle(1000);
            // layout_action toggles a visitor into the new group, so only 测试戊 and 测试己 are chosen.
            row(add.findViewById(R.id.visitor_group_list), "测试戊").findViewById(R.id.layout_action).performClick();
            row(add.findViewById(R.id.visitor_group_list), "测试己").findViewById(R.id.layout_action).performClick();
            TextView name = add.findViewById(R.id.group_search_edit);
            // A blank name is refused and the form stays open.
            name.setText(" ");
            title(add, R.id.toptitle_accommodation).getRightButton().performClick();
            assertFalse(add.isFinishing());
            name.setText("甲组");
            title(add, R.id.toptitle_accommodation).getRightButton().performClick();
            app.settle(2000);
            // Saving uploads the group: the server gives it id 1 and leaves 测试庚 ungrouped.
            assertEquals("1:甲组 1:甲组 0:", group(a) + " " + group(b) + " " + group(c));
            result(list, add);
            app.settle(1000);
            // Row 0 of the visitor list is itself a ListView of groups, each row showing the name
            // and then the member count, hence "|甲组|2".
            ListView groups = (ListView) list.listView.getAdapter().getView(0, null, list.listView);
            assertTrue(texts(groups).contains("|甲组|2"));

            // open it: rename, take one out, SMS the group, add one
            groups.getAdapter().getView(0, null, groups).findViewById(R.id.relateve_content).performClick();
            VisitorGroupActivity open = (VisitorGroupActivity) app.follow(3000);
            // The first editIcon click makes the name editable, and the second takes the typed
            // name.
            open.findViewById(R.id.editIcon).performClick();
            ((TextView) open.findViewById(R.id.nameEdit)).setText("乙组");
            open.findViewById(R.id.editIcon).performClick();
            // Removing 测试己 leaves 测试戊 as the group's only SMS recipient, as checked below.
            row(open.memberList, "测试己").findViewById(R.id.delete).performClick();
            open.findViewById(R.id.editLayout).performClick();
            assertEquals(MsmEditActivity.class.getName(), shadowOf(open).getNextStartedActivity().getComponent().getClassName());
            assertEquals("测试戊", names(TApplication.routeList));
            title(open, R.id.titleView).getRightButton().performClick();
            AppendVisitorGroupActivity append = (AppendVisitorGroupActivity) app.follow(3000);
            app.settle(1000);
            row(append.listView, "测试庚").findViewById(R.id.adapter_visitor_selection_row_layout).performClick();
            title(append, R.id.view_bar_title).getRightButton().performClick();
            app.settle(1000);
            result(open, append);
            // The appended 测试庚 joins the group and sorts before 测试戊 by pinyin (Geng before Wu).
            assertEquals("测试庚 测试戊", names(open.group.getBeanList()));
            open.finish();
            // The group's edits reach the server only once the screen is destroyed. The next check
            // shows the rename and both member changes there, with the id still 1.
            new Instrumentation().callActivityOnDestroy(open);
            app.settle(2000);
            assertEquals("1:乙组 0: 1:乙组", group(a) + " " + group(b) + " " + group(c));

            // Delivers an OK result with no data for the group screen's intent, as that screen's
            // return to the list would.
            shadowOf(list).receiveResult(open.getIntent(), Activity.RESULT_OK, null);
            app.settle(1000);
            // Deleting from the group row empties the list's groups and clears every member's
            // group on the server.
            groups.getAdapter().getView(0, null, groups).findViewById(R.id.txt_group_tv_delete).performClick();
            app.settle(2000);
            assertEquals(0, list.groups.size());
            assertEquals("0: 0: 0:", group(a) + " " + group(b) + " " + group(c));
        } finally {
            // Each added visitor is deleted even if a check fails.
            api("visitorDelete", "n_id", a);
            api("visitorDelete", "n_id", b);
            api("visitorDelete", "n_id", c);
        }
    }

    /** The counts on the arrived / not arrived / absent buttons. */
    private String counts(CallTheRollActivity roll) {
        // The three count buttons are TextViews, so texts gives each one's text plus "|". Removing
        // the three status labels leaves only the numbers, such as "5|0|1|".
        return (texts(roll.findViewById(R.id.rb_doing_cout)) + texts(roll.findViewById(R.id.rb_other_cout))
                + texts(roll.findViewById(R.id.rb_done_cout))).replace(context.getString(R.string.activity_rollcall_onarrival), "")
                .replace(context.getString(R.string.activity_rollcall_noarrival), "")
                .replace(context.getString(R.string.activity_rollcall_absent), "");
    }

    /** Opens the status popup of the visitor's row on the "all" page and presses one of its buttons. */
    private static void setStatus(CallTheRollActivity roll, String name, int button) {
        // The status control sits in the row of the "all" page's inner list; clicking it opens the
        // adapter's popup, whose button is then pressed.
        row(roll.allListView.findViewById(R.id.lv_get_roommeber), name).findViewById(R.id.item_rollcall_relative_status).performClick();
        roll.allListView.adapter.popup.getContentView().findViewById(button).performClick();
    }

    @Test
    public void rollCallSetsStatusesSortsBatchesAndUploadsOnLeaving() throws Exception {
        String id = addVisitor("测试辛");
        try {
            CallTheRollActivity roll = (CallTheRollActivity) tile(R.id.call_the_roll);
            // The five route visitors count in the first button and the new 测试辛 in the third;
            // marking it not arrived moves it to the second.
            assertEquals("5|0|1|", counts(roll));
            setStatus(roll, "测试辛", R.id.view_rollcall_popu_btn_nonarrival);
            app.settle(1000);
            assertEquals("5|1|0|", counts(roll));
            // The changed visitor moves to the top of the all list.
            assertEquals("测试辛", roll.allVisitors.get(0).getMemberCode());
            ((TabLayout) roll.findViewById(R.id.tabLayout)).getTabAt(1).select();
            app.settle(500);
            // After switching tabs it is last, at index 5 of six.
            assertEquals("测试辛", roll.allVisitors.get(5).getMemberCode());
            ((RadioButton) roll.findViewById(R.id.rb_other_cout)).setChecked(true);
            title(roll, R.id.view_bar_title).getRightButton().performClick();
            ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).performItemClick(null, 0, 0);
            app.settle(1000);
            assertEquals("6|0|0|", counts(roll));
            // Leaving through the back icon uploads the statuses: the server's sign_in becomes "1"
            // and the local route is marked as called.
            title(roll, R.id.view_bar_title).getLeftIconButton().performClick();
            app.settle(2000);
            assertTrue(roll.isFinishing());
            assertEquals("1", visitor(id).getString("sign_in"));
            assertTrue(TableDao.getRouteBean(TApplication.locationInfo.getGuideId()).isRollCalled());
        } finally {
            api("visitorDelete", "n_id", id);
        }
    }

    /** Local only (nothing is uploaded): sets the imported visitors' roll-call status or group. */
    private static void setLocal(String names, String status, String groupId, String groupName) {
        // names is matched by substring, so "马超 孙丽" selects both.
        ArrayList<MemberBean> chosen = new ArrayList<>();
        for (MemberBean member : TableDao.getGuideMembers()) {
            if (names.contains(member.getMemberCode())) {
                // Every chosen member gets the group id and name through selectStatus and remark;
                // both are null when only a status is set.
                member.setSelectStatus(groupId);
                member.setRemark(groupName);
                chosen.add(member);
            }
        }
        // A given status selects the roll-call update, with the chosen list passed as both
        // arguments; without a status the group update runs.
        if (status != null) {
            TableDao.updateRollCallStatus(chosen, chosen, status);
        } else {
            TableDao.updateVisitorGroup(chosen);
        }
    }

    @Test
    public void rollCallStatusRules() throws Exception {
        importRoute();
        // 徐明 and 周杰 keep the states the route came with.
        setLocal("马超", "-1", null, null);
        setLocal("孙丽", "2", null, null);
        setLocal("吴霞", "0", null, null);
        CallTheRollActivity roll = (CallTheRollActivity) app.start(new Intent(context, CallTheRollActivity.class));
        app.settle(1000);
        assertEquals("2|2|1|", counts(roll));
        setStatus(roll, "吴霞", R.id.view_rollcall_popu_btn_onarrival);
        app.settle(500);
        assertTrue(texts(row(roll.allListView.findViewById(R.id.lv_get_roommeber), "吴霞"))
                .contains(context.getString(R.string.activity_rollcall_onarrival)));
        setStatus(roll, "马超", R.id.view_rollcall_popu_btn_absent);
        app.settle(500);
        // Pressing arrived for 吴霞 and absent for 马超 moves one visitor into the first count: 2|2|1
        // becomes 3|1|1.
        assertEquals("3|1|1|", counts(roll));
        for (MemberBean member : TableDao.getGuideMembers()) {
            String name = member.getMemberCode();
            // Absent is stored as "0" and arrived as "1", while 孙丽 keeps "2".
            assertEquals(name, name.equals("马超") ? "0" : "吴霞 徐明 周杰".contains(name) ? "1" : "2", member.getCallState());
        }
    }

    @Test
    public void groupingRules() throws Exception {
        importRoute();
        // Group ids 2 and 5 are set only locally.
        setLocal("马超 孙丽", null, "2", "甲组");
        setLocal("吴霞", null, "5", "乙组");
        ListManagementActivity list = (ListManagementActivity) app.start(new Intent(context, ListManagementActivity.class));
        // Two distinct group ids make two groups, and both names reach TApplication.groupNames.
        assertEquals(2, list.groups.size());
        assertTrue(TApplication.groupNames.containsAll(java.util.Arrays.asList("甲组", "乙组")));
        AddVisitorGroupActivity add = (AddVisitorGroupActivity) app.start(new Intent(context, AddVisitorGroupActivity.class));
        app.settle(1000);
        // the next id is the highest plus one; grouped visitors can't be chosen; a name in use is refused
        TextView name = add.findViewById(R.id.group_search_edit);
        // Ids 2 and 5 are in use, so the proposed name ends in 5 + 1 = 6.
        assertEquals(context.getString(R.string.visitor_group) + "6", name.getText().toString());
        ListView rows = add.findViewById(R.id.visitor_group_list);
        // 吴霞 is in 乙组 and 徐明 is in no group.
        assertFalse(row(rows, "吴霞").findViewById(R.id.layout_action).isEnabled());
        assertTrue(row(rows, "徐明").findViewById(R.id.layout_action).isEnabled());
        name.setText("乙组");
        title(add, R.id.toptitle_accommodation).getRightButton().performClick();
        assertEquals(context.getString(R.string.group_name_already_existing), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }
}
