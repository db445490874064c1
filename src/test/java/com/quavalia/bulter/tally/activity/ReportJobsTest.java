/*
 * Robolectric tests that drive the guide app from its start through the expense report flows:
 * previewing a report built from locally saved records, submitting it, listing report results by
 * state, and opening a route's bill page. Each test uses AppDriver to open screens and wait for
 * them, and reads the route and guide ids from TApplication after a route import. Records go into
 * TallyDao directly, so any test that saves records must import a route first. The HTML each
 * screen shows is fetched over HTTP by page(), from the URL a WebView loaded or posted, and
 * checked for the expected texts and sums.
 */
package com.quavalia.bulter.tally.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavalia.bulter.AppDriver;
import com.quavalia.bulter.R;
import com.quavalia.bulter.system.activity.LoginActivity;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.system.widgets.pullview.PullToRefreshListView;
import com.quavalia.bulter.tally.bean.ReportAccountBean;
import com.quavalia.bulter.tally.bean.ReportAccountResultBean;
import com.quavalia.bulter.tally.data.TallyDao;
import com.quavalia.bulter.tally.service.ApiService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Report preview and submit, report results, route bill preview: from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReportJobsTest.PostedWebView.class)
public class ReportJobsTest {
    /**
     * The Robolectric application context, used to read string resources and to build the test's
     * intents and cache files.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppDriver app = new AppDriver();

    /** Keeps what a WebView posts (Robolectric's WebView loads nothing). */
    @Implements(WebView.class)
    public static class PostedWebView extends ShadowWebView {
        /**
         * Static, so it holds only the latest post and carries over between tests; a test should
         * read it right after the post it expects.
         */
        static String url;
        static byte[] body;

        /**
         * postUrl is recorded and not forwarded, so no page load takes place; page() later replays
         * the request over HTTP.
         */
        @Implementation
        protected void postUrl(String u, byte[] b) {
            url = u;
            body = b;
        }
    }

    /** The drawer's select route: the list of the guide's routes. */
    private ListView routes(Activity main) throws Exception {
        // The select-route screen is opened from the main screen's drawer entry and waited for,
        // and then its first visible ListView is returned.
        main.findViewById(R.id.select_route).performClick();
        Activity select = app.follow(3000);
        app.settle(1500);
        return find(select.getWindow().getDecorView(), ListView.class);
    }

    /** The list position of the route's row. */
    private static int row(ListView list, String routeNo) {
        // Header and footer rows are skipped, so the index returned can be passed to
        // performItemClick and to the import task as it stands.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            // Passing a null convertView makes the adapter build a fresh row view, so rows that
            // are not on screen can be read too.
            if (routeNo.equals(text(list.getAdapter().getView(i, null, list), R.id.txt_route_no))) {
                return i;
            }
        }
        // When no row matches, the test fails right away and does not go on to work with a wrong
        // position.
        throw new AssertionError("no route " + routeNo);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The route's row in select route, then the import step that its confirm dialog runs. */
    private void importRoute(Activity main, String routeNo) throws Exception {
        ListView list = routes(main);
        // The click listener keeps its owning fragment in a field named fragment; reflection reads
        // it because the task's constructor needs it as its outer instance.
        Field fragment = list.getOnItemClickListener().getClass().getDeclaredField("fragment");
        fragment.setAccessible(true);
        Object owner = fragment.get(list.getOnItemClickListener());
        Constructor<?> task = Class.forName("com.quavalia.bulter.route.rollcall.RouteDetailTask")
                .getDeclaredConstructor(owner.getClass(), int.class);
        task.setAccessible(true);
        // Building the task with the row's position is what runs the import here, without going
        // through the confirm dialog; settle then waits for it to finish.
        task.newInstance(owner, row(list, routeNo));
        app.settle(3000);
        // For example, "ZJ-301".substring(3) gives "301", which must now be the current route id.
        assertEquals(routeNo.substring(3), TApplication.routeManager.getRouteId());
    }

    /**
     * A depth-first search that returns the first view of the given type that is shown. isShown is
     * false if the view or any of its ancestors is hidden, so hidden pages are passed over. It
     * returns null when nothing matches.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A record of the imported route, saved as the add screens save theirs. */
    private static void record(String type, String name, String amount, String paytype, String category) {
        // The insert must report success; otherwise a later sum would fail for a reason far from
        // its cause.
        assertTrue(TallyDao.insertReportAccount(bean(type, name, amount, paytype, category)));
    }

    private static ReportAccountBean bean(String type, String name, String amount, String paytype, String category) {
        ReportAccountBean bean = new ReportAccountBean();
        bean.setDataType(type);
        // The route and guide ids come from the app's current state, so importRoute must already
        // have run; otherwise the record belongs to no imported route.
        bean.setRouteId(TApplication.routeManager.getRouteId());
        bean.setGuideId(TApplication.locationInfo.getGuideId());
        bean.setName(name);
        bean.setAmount(amount);
        bean.setPaytype(paytype);
        bean.setCategory(category);
        bean.setIshandup("");
        return bean;
    }

    /**
     * A GET when post is null. Otherwise setDoOutput makes it a POST with the given bytes as the
     * body. The whole reply is read and decoded as UTF-8 so that Chinese text can be matched.
     */
    private static String page(String url, byte[] post) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (post != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(post);
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    /** The expense entry's save: the preview with the report JSON of all records and its sum. */
    private ReportPreviewActivity preview() throws Exception {
        // Saving from the expense entry screen (its title's right button) opens the report
        // preview, which follow waits for.
        RenderAccountActivity entry = (RenderAccountActivity) app.start(new Intent(context, RenderAccountActivity.class));
        app.settle(500);
        ((TitleView) entry.findViewById(R.id.activity_title)).getRightButton().performClick();
        app.settle(500);
        return (ReportPreviewActivity) app.follow(3000);
    }

    private void confirm(View button) throws Exception {
        // The click must open a dialog: getLatestDialog returns the newest one, and its confirm
        // button is what carries out the action.
        button.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_btn).performClick();
        app.settle(3000);
    }

    /** The texts of a list's rows, one string a row. */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Each row becomes "route number, space, status text", the form the results test
            // matches against.
            rows.add(text(row, R.id.txt_route_no) + " " + text(row, R.id.txt_route_status));
        }
        return rows;
    }

    @Test
    public void previewShowsTheReportOfAllRecordsWithItsSum() throws Exception {
        // The route is imported before any record is saved, because bean() reads the imported
        // route's id.
        importRoute(app.startAtMain("13800000000"), "ZJ-301");
        // Shopping and bill kinds are taken from resources by index, so these records match what
        // the add screens store.
        String[] shopping = context.getResources().getStringArray(R.array.shopping_purchase_type);
        String[] others = context.getResources().getStringArray(R.array.bill_types);
        record("4", "西湖游船", "240", "", "");
        record("5", "望湖宾馆", "800", "", "");
        record("6", "楼外楼", "120", "", "");
        record("8", "丝绸店", "100", shopping[1], "");
        record("8", "茶叶店", "50", shopping[0], "");
        record("7", "退款", "30", "", others[1]);
        record("7", "停车费", "40", "", others[0]);

        ReportPreviewActivity preview = preview();
        JSONObject report = new JSONObject(preview.planContent);
        // Both type 8 records go into shoppingInfo, and the one type 5 record's amount is the
        // first hotel's money.
        assertEquals(2, report.getJSONArray("shoppingInfo").length());
        assertEquals("800", report.getJSONArray("hotelsInfo").getJSONObject(0).getString("money"));
        // The test expects 1270: 240, 800 and 120 add; of the two type 8 records only the one with
        // shopping[1] (100) is counted, not the 50; of the type 7 records the one with others[1]
        // takes away 30 and the one with others[0] adds 40.
        assertEquals(240 + 800 + 120 + 100 - 30 + 40, Double.parseDouble(preview.planMoney), 0.001);
        // The preview's WebView posted its request, and it is sent again here to read the HTML the
        // page would show.
        String html = page(PostedWebView.url, PostedWebView.body);
        assertTrue(html, html.contains("报账预览") && html.contains("丝绸店") && html.contains("1270"));
    }

    @Test
    public void submitUploadsTheBillsAddsTheReportAndAnExpiredLoginGoesToLogin() throws Exception {
        importRoute(app.startAtMain("13800000000"), "ZJ-306");
        // A small real JPEG on disk, so that the paper bill's path points to a file the submit can
        // upload.
        File bill = new File(context.getCacheDir(), "bill-306.jpg");
        try (FileOutputStream out = new FileOutputStream(bill)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        record("5", "北山宾馆", "600", "", "");
        // A type 9 record with an empty amount carries the paper bill: its remarks and the path of
        // the image.
        ReportAccountBean paper = bean("9", "住宿发票", "", "", "");
        paper.setRemarks("两晚");
        paper.setPaperPaths(bill.getPath());
        assertTrue(TallyDao.insertReportAccount(paper));
        ReportPreviewActivity preview = preview();
        View submit = ((TitleView) preview.findViewById(R.id.activity_title)).getRightButton();

        // The old value is kept so that it can be put back for the second, successful submit.
        String token = TApplication.currentCityName;
        // With currentCityName set to "expired", the submit must fail as an expired login, and the
        // next activity started must be LoginActivity.
        TApplication.currentCityName = "expired";
        confirm(submit);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        TApplication.currentCityName = token;
        confirm(submit);
        assertEquals(context.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());
        // After a successful submit, the route's commit flag is "1".
        assertEquals("1", TApplication.routeManager.getIsCommit());
        ReportAccountResultBean sent = null;
        // The server's list of reports is searched for route ZJ-306; if there are several matches,
        // the last one is kept.
        for (ReportAccountResultBean r : (ArrayList<ReportAccountResultBean>) new ApiService().listReportAccounts("1", "1").getData()) {
            sent = "ZJ-306".equals(r.getGroupNumber()) ? r : sent;
        }
        String html = page("http://report.example/bulter-manage/reportAccount/reportShow.do?reportId=" + sent.getId(), null);
        // The report page must show the hotel record, the paper bill's name and remarks joined by
        // a space, and an uploaded image.
        assertTrue(html, html.contains("北山宾馆") && html.contains("住宿发票 两晚") && html.contains("<img src=\"http://images.example/"));
    }

    @Test
    public void reportResultsListFiveStatesAndAReportWaitingForEntryIsTakenBack() throws Exception {
        Activity main = app.startAtMain("13800000000");
        ((TitleView) main.findViewById(R.id.title_view)).getRightIconButton().performClick();
        // From the title's right icon, the user info entry leads to the report results screen.
        app.follow(3000).findViewById(R.id.rl_user_info).performClick();
        Activity results = app.follow(3000);
        app.settle(1000);
        ViewPager pager = results.findViewById(R.id.report_results_viewpager);
        assertEquals(5, ((TabLayout) results.findViewById(R.id.report_results_tabs)).getTabCount());
        ListView[] tabs = new ListView[5];
        for (int i = 0; i < 5; i++) {
            // Each tab is selected and given time to load. instantiateItem then returns that
            // page's pull-to-refresh view, whose inner ListView holds the rows.
            pager.setCurrentItem(i);
            app.settle(800);
            tabs[i] = ((PullToRefreshListView) pager.getAdapter().instantiateItem(pager, i)).getRefreshableView();
        }
        // each state tab lists its state's reports: "1" wait verify, "2" wait entry, "5" entered, "6" system
        String[] states = {"", context.getString(R.string.status_wait_verify), context.getString(R.string.status_wait_enter),
                context.getString(R.string.status_enter), context.getString(R.string.status_system_enter)};
        // Tab 0 is the list of all states, so it is checked separately below; tabs 1 to 4 may only
        // hold their own state.
        for (int i = 1; i < 5; i++) {
            for (String row : rows(tabs[i])) {
                assertTrue(row, row.endsWith(" " + states[i]));
            }
        }
        assertTrue(rows(tabs[0]).containsAll(Arrays.asList("ZJ-304 " + states[1], "ZJ-305 " + states[2], "ZJ-305 " + states[3])));
        assertTrue(rows(tabs[1]).contains("ZJ-304 " + states[1]));
        assertEquals(Arrays.asList("ZJ-305 " + states[2]), rows(tabs[2]));
        assertEquals(Arrays.asList("ZJ-305 " + states[3]), rows(tabs[3]));

        // a report waiting for verification opens nothing
        tabs[1].getAdapter().getView(tabs[1].getHeaderViewsCount(), null, tabs[1]).findViewById(R.id.item_sesult_linear_content).performClick();
        // A null next started activity shows that the click on the state "1" row opened no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        tabs[2].getAdapter().getView(tabs[2].getHeaderViewsCount(), null, tabs[2]).findViewById(R.id.item_sesult_linear_content).performClick();
        Activity info = app.follow(3000);
        // The info screen's WebView only records the URL it was given, so the page is fetched
        // again to check its numbers.
        String html = page(shadowOf((WebView) info.findViewById(R.id.report_result_item_webView)).getLastLoadedUrl(), null);
        assertTrue(html, html.contains("1102") && html.contains("1500"));
        confirm(((TitleView) info.findViewById(R.id.activity_title)).getRightButton());
        // Confirming closes the info screen with a result.
        assertTrue(info.isFinishing());
        // The finished screen's result is passed back to the results screen by hand, which makes
        // it reload its lists.
        shadowOf(results).receiveResult(info.getIntent(), shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        // the report moves from the "2" tab to the "5" tab, here and on the server
        assertEquals(0, rows(tabs[2]).size());
        assertEquals(Arrays.asList("ZJ-305 " + states[3], "ZJ-305 " + states[3]), rows(tabs[3]));
        // The server must now list two reports in state "5", which shows the confirm reached it
        // and was not only a change on screen.
        assertEquals(2, ((ArrayList<?>) new ApiService().listReportAccounts("5", "1").getData()).size());
    }

    @Test
    public void routeBillsShowTheRoutesReportAndARouteWithoutOneOffersToEnterBills() throws Exception {
        Activity main = app.startAtMain("13800000000");
        ListView list = routes(main);
        // Clicking a route opens its info screen. ZJ-303 is the route without a report.
        list.performItemClick(null, row(list, "ZJ-303"), 0);
        Activity info = app.follow(3000);
        app.settle(1000);
        info.findViewById(R.id.route_info_bills).performClick();
        // For a route with no report, the bills button only opens a dialog offering to add bills;
        // no activity is started.
        assertEquals(context.getString(R.string.route_info_addbills),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_btn)).getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        list = routes(main);
        list.performItemClick(null, row(list, "ZJ-304"), 0);
        info = app.follow(3000);
        app.settle(1000);
        info.findViewById(R.id.route_info_bills).performClick();
        Activity bills = app.follow(3000);
        // For ZJ-304 the bills screen opens, and its WebView's page must name the bill, the amount
        // and the route number.
        String html = page(shadowOf((WebView) bills.findViewById(R.id.tallyWebView)).getLastLoadedUrl(), null);
        assertTrue(html, html.contains("报账单") && html.contains("1101") && html.contains("ZJ-304"));
    }
}
