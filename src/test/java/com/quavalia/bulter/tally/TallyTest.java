/*
 * Exercises the tally features on Robolectric: the notes list reached from the user screen, and
 * the expense entry screen RenderAccountActivity with its seven tabs, their add screens, the date
 * picker and the paper bill photos. Most tests first import and start route 301 from the route
 * selection drawer, then open the entry from the home tile. Screens are crossed with open, which
 * clicks and follows the started activity, and back, which waits for a child to finish and hands
 * its result to the parent. One test checks the list views' totals directly from records built by
 * items; another destroys the entry while the thread pool is held busy.
 */
package com.quavalia.bulter.tally;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.database.*;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.widget.*;

import com.quavalia.bulter.AppDriver;
import com.quavalia.bulter.R;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.system.widgets.CalendarCardView;
import com.quavalia.bulter.tally.activity.*;
import com.quavalia.bulter.tally.bean.ReportAccountBean;
import com.quavalia.bulter.tally.data.TallyDao;
import com.quavalia.bulter.tally.view.*;

import java.io.*;
import java.util.*;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** The tally jobs from the app's start: notes, expense entry and its add screens. */
@RunWith(RobolectricTestRunner.class)
public class TallyTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One driver per test; its startAtMain, follow and settle carry the screens between the
     * helpers below.
     */
    private final AppDriver app = new AppDriver();
    /**
     * Set by openEntry; tab and save read it, so they work only after openEntry in the same test.
     */
    private RenderAccountActivity entry;

    /**
     * A started route in the app's SQLite, as the guide imports it: the drawer's select route,
     * the row of route 301 (state 1) in the list of all routes, import.
     */
    private Activity withStartedRoute() throws Exception {
        Activity main = app.startAtMain("13800000000");
        Activity select = open(main.findViewById(R.id.select_route));
        app.settle(1500);
        // The route list is the first shown ListView in the select screen's view tree.
        ListView list = findRouteList(select.getWindow().getDecorView());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView no = row.findViewById(R.id.txt_route_no);
            // Clicks each row whose number reads ZJ-301; rows without a number view are passed
            // over.
            if (no != null && "ZJ-301".equals(no.getText().toString())) {
                list.performItemClick(row, list.getPositionForView(row), 0);
            }
        }
        // After the import is confirmed and settled, the app must be initialized with route 301
        // loaded.
        clickDialogButton(R.id.dialog_confirm_btn);
        app.settle(3000);
        assertTrue(TApplication.initialized);
        assertEquals("301", TApplication.routeManager.getRouteId());
        return main;
    }

    /**
     * Depth-first search in child index order for a ListView that isShown; returns null when none
     * is found.
     */
    private static ListView findRouteList(View view) {
        if (view instanceof ListView && view.isShown()) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findRouteList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view and starts the activity that the click started. */
    private Activity open(View view) throws Exception {
        view.performClick();
        return app.follow(3000);
    }

    /** Hands the finished child's result back to the parent that started it for a result. */
    private void back(Activity parent, Activity child) throws Exception {
        // Waits at most 50 settle steps for the child to finish, then asserts that it did.
        for (int i = 0; i < 50 && !child.isFinishing(); i++) {
            app.settle(100);
        }
        assertTrue(child.isFinishing());
        // receiveResult matches the child's start intent to the request the parent made and calls
        // the parent's onActivityResult with the child's result code and data.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        app.settle(500);
    }

    private static TitleView title(Activity activity, int id) {
        return (TitleView) activity.findViewById(id);
    }

    /** Picks the item of the latest choice dialog. */
    private static void choose(int position) {
        // The choice dialog's list has the id R.id.list; a row view is built from the adapter so
        // performItemClick has a view, and the position doubles as the item id.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static void clickDialogButton(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** The expense entry from the home tile "account", on the imported, started route. */
    private RenderAccountActivity openEntry() throws Exception {
        Activity main = withStartedRoute();
        entry = (RenderAccountActivity) open(main.findViewById(R.id.account));
        app.settle(500);
        return entry;
    }

    /** Selects the tab and gives its page. */
    private View tab(int index, Class<?> type) throws Exception {
        // The page is matched by type among the pager's children rather than by index after the
        // pager is switched and settled.
        ViewPager pager = entry.findViewById(R.id.render_account_content);
        pager.setCurrentItem(index);
        app.settle(300);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (type.isInstance(pager.getChildAt(i))) {
                return pager.getChildAt(i);
            }
        }
        // Reached when no child of that type is attached to the pager.
        throw new AssertionError("no page " + type);
    }

    /** Saves the add screen by its save button, then hands its result to the entry. */
    private void save(Activity add, int saveId) throws Exception {
        // The save click must pass validation, since back asserts the add screen finished; callers
        // fill every required field first.
        add.findViewById(saveId).performClick();
        app.settle(500);
        back(entry, add);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private void toast(int id) {
        assertEquals(context.getString(id), ShadowToast.getTextOfLatestToast());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static int count(ListView list) {
        // The adapter's count includes any header and footer rows, so both are subtracted to count
        // data rows only.
        return list.getAdapter().getCount() - list.getFooterViewsCount() - list.getHeaderViewsCount();
    }

    private String format(int id, Object value) {
        // The expected text is built from the same string resource used as a format pattern.
        return String.format(context.getString(id), value);
    }

    @Test
    public void expenseEntryHasSevenTabsAndKeepsTheHeadCounts() throws Exception {
        // The head counts typed here must survive leaving the entry: it is finished after a tab
        // switch and restarted from the same intent, which must show 20, 3 and 1 again.
        openEntry();
        assertEquals(7, ((TabLayout) entry.findViewById(R.id.render_tabs)).getTabCount());
        type(entry, R.id.number_text_adult, "20");
        type(entry, R.id.number_text_children, "3");
        type(entry, R.id.number_text_free, "1");
        tab(1, SceneriesListView.class);
        app.settle(300);

        entry.finish();
        RenderAccountActivity again = (RenderAccountActivity) app.start(entry.getIntent());
        app.settle(500);
        assertEquals("20", text(again, R.id.number_text_adult));
        assertEquals("3", text(again, R.id.number_text_children));
        assertEquals("1", text(again, R.id.number_text_free));
    }

    @Test
    public void scenicTicketIsAddedEditedAndDeleted() throws Exception {
        openEntry();
        View page = tab(1, SceneriesListView.class);
        Activity add = open(page.findViewById(R.id.add_button));
        type(add, R.id.scenery_adult_counts, "10");
        type(add, R.id.scenery_adult_price, "50");
        type(add, R.id.scenery_child_counts, "2");
        type(add, R.id.scenery_child_price, "25");
        // Head total 10 + 2 = 12; subtotal 10 x 50 + 2 x 25 = 500 + 50 = 550.
        assertEquals("12", text(add, R.id.scenery_total_text));
        assertEquals("550", text(add, R.id.scenery_subtotal_text));
        // Saving without a name shows name_empty and keeps the screen open.
        click(add, R.id.scenery_btn_layout);
        toast(R.string.name_empty);
        type(add, R.id.scenery_name, "West Lake boat");
        save(add, R.id.scenery_btn_layout);
        ListView list = (ListView) page.findViewById(R.id.scenery_list_view);
        assertEquals(1, count(list));
        assertEquals(format(R.string.amount, "550"), text(page, R.id.scenery_total_amount));

        View row = list.getAdapter().getView(0, null, list);
        // The row's content opens that record for editing: 8 x 50 + 3 x 12.5 = 400 + 37.5 = 437.5
        // replaces the single row rather than adding a second.
        Activity edit = open(row.findViewById(R.id.item_linear_content));
        assertEquals("West Lake boat", text(edit, R.id.scenery_name));
        type(edit, R.id.scenery_adult_counts, "8");
        type(edit, R.id.scenery_child_counts, "3");
        // A lone "." goes through the price field before the real value.
        type(edit, R.id.scenery_child_price, ".");
        type(edit, R.id.scenery_child_price, "12.5");
        save(edit, R.id.scenery_btn_layout);
        assertEquals(1, count(list));
        assertEquals(format(R.string.amount, "437.5"), text(page, R.id.scenery_total_amount));

        // Delete asks for confirmation; once confirmed the list has no rows.
        list.getAdapter().getView(0, null, list).findViewById(R.id.item_render_acount_tv_delete).performClick();
        clickDialogButton(R.id.dialog_confirm_btn);
        app.settle(500);
        assertEquals(0, count(list));
    }

    @Test
    public void hotelStayIsAdded() throws Exception {
        openEntry();
        View page = tab(2, HotelsListView.class);
        Activity add = open(page.findViewById(R.id.bar_add));
        type(add, R.id.acc_hotel_name, "Lake Hotel");
        type(add, R.id.acc_hotel_amount, "4");
        type(add, R.id.acc_hotel_count, "1");
        // The summary adds the two fields: 4 + 1 = 5.
        assertEquals("5", text(add, R.id.acc_hotel_summary));
        click(add, R.id.acc_btn_save);
        // Saving without a room number shows name_room_no; the settlement text then shows the 300
        // typed into acc_room_no.
        toast(R.string.name_room_no);
        type(add, R.id.acc_room_no, "300");
        save(add, R.id.acc_btn_save);
        ListView list = (ListView) page.findViewById(R.id.list_hotels_list);
        assertEquals(1, count(list));
        assertEquals("Lake Hotel", text(list.getAdapter().getView(0, null, list), R.id.item_render_acount_txt_name));
        assertEquals(format(R.string.settlement_price_prefix2, "300"), text(page, R.id.text_settlement_price));
    }

    @Test
    public void restaurantMealIsAdded() throws Exception {
        openEntry();
        View page = tab(3, RestaurantListView.class);
        Activity add = open(page.findViewById(R.id.add_button));
        type(add, R.id.diningroom_name, "Lou Wai Lou");
        type(add, R.id.diningroom_child_price, "30");
        type(add, R.id.diningroom_adult_counts, "10");
        type(add, R.id.diningroom_child_counts, "2");
        // Saving without diningroom_giro_edit shows diningroom_no_gathering; the page total is
        // then the 360 typed there, not 30 x 2 = 60 from the child price and count.
        click(add, R.id.diningroom_btn_layout);
        toast(R.string.diningroom_no_gathering);
        type(add, R.id.diningroom_giro_edit, "360");
        save(add, R.id.diningroom_btn_layout);
        ListView list = (ListView) page.findViewById(R.id.list_view);
        assertEquals(1, count(list));
        assertEquals(format(R.string.amount, "360"), text(page, R.id.total_amount));
    }

    @Test
    public void shoppingIsAdded() throws Exception {
        openEntry();
        View page = tab(4, AccountListView.class);
        Activity add = open(page.findViewById(R.id.bar_add));
        type(add, R.id.shopping_counts, "10");
        type(add, R.id.shopping_average, "120");
        // Head total 10 x 120 = 1200; the page total is the 96 typed into shopping_amount, with
        // the pay type taken as the dialog's second item.
        assertEquals("1200", text(add, R.id.shopping_total_text));
        click(add, R.id.shopping_btn_layout);
        toast(R.string.name_empty);
        type(add, R.id.shopping_name, "Silk shop");
        type(add, R.id.shopping_amount, "96");
        click(add, R.id.shopping_paytype);
        choose(1);
        save(add, R.id.shopping_btn_layout);
        ListView list = (ListView) page.findViewById(R.id.list_account_listview);
        assertEquals(1, count(list));
        assertEquals(format(R.string.settlement_price_prefix, "96"), text(page, R.id.text_shopping_total));
    }

    @Test
    public void otherCostIsAdded() throws Exception {
        openEntry();
        View page = tab(5, OtherListView.class);
        Activity add = open(page.findViewById(R.id.bar_add));
        type(add, R.id.others_name_edit, "Parking");
        click(add, R.id.save_layout);
        toast(R.string.hint_others_counts);
        type(add, R.id.count_edit, "1");
        type(add, R.id.sign_num_edit, "40");
        save(add, R.id.save_layout);
        // a refund handed up is left out of the total
        add = open(page.findViewById(R.id.bar_add));
        // The second record takes the category dialog's second item and the route dialog's first;
        // both rows are listed but the total stays 40 from the first record.
        click(add, R.id.category_button);
        choose(1);
        click(add, R.id.route_button);
        choose(0);
        type(add, R.id.others_name_edit, "Hotel refund");
        type(add, R.id.count_edit, "1");
        type(add, R.id.sign_num_edit, "25");
        save(add, R.id.save_layout);
        ListView list = (ListView) page.findViewById(R.id.list_income_list);
        assertEquals(2, count(list));
        assertEquals(format(R.string.settlement_price_prefix, "40"), text(page, R.id.text_other_total));
    }

    @Test
    public void datePickerGoesThroughMonthsAndReturnsAPastDay() throws Exception {
        openEntry();
        Activity add = open(tab(1, SceneriesListView.class).findViewById(R.id.add_button));
        // The picker opens on the current month with next hidden, so no later month can be
        // reached.
        Activity picker = open(add.findViewById(R.id.scenery_date));
        CalendarCardView calendar = picker.findViewById(R.id.calendar_view);
        Calendar today = Calendar.getInstance();
        String month = text(picker, R.id.txt_month);
        assertEquals(View.GONE, picker.findViewById(R.id.next_button).getVisibility());
        // A later day of this month is refused with a toast; skipped on the month's last day,
        // which has no later day.
        if (today.get(Calendar.DAY_OF_MONTH) < today.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            tapDay(calendar, today.get(Calendar.DAY_OF_MONTH) + 1);
            toast(R.string.toast_othersadd_datecheck);
            assertFalse(picker.isFinishing());
        }
        // Back one month shows next; forward again returns to the starting month and hides it.
        click(picker, R.id.prev_button);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.next_button).getVisibility());
        click(picker, R.id.next_button);
        assertEquals(month, text(picker, R.id.txt_month));
        assertEquals(View.GONE, picker.findViewById(R.id.next_button).getVisibility());
        click(picker, R.id.prev_button);
        // Day 1 of the previous month is picked; with today in March the expected text is that
        // year followed by -02-01, and in January Calendar.add moves the year back too.
        tapDay(calendar, 1);
        back(add, picker);
        today.add(Calendar.MONTH, -1);
        assertEquals(String.format("%d-%02d-01", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1),
                text(add, R.id.scenery_date));
    }

    /** Taps the day's cell of the month the calendar shows. */
    private static void tapDay(CalendarCardView calendar, int day) {
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(CalendarCardView.getCurrentDate().year, CalendarCardView.getCurrentDate().month - 1, 1);
        // Cells count from the top left of a Sunday-first grid: the first of the month sits at
        // DAY_OF_WEEK - 1 (Sunday 0 to Saturday 6) and day d is d - 1 cells later; the month from
        // getCurrentDate is 1-based, hence the - 1 above. A month starting on a Wednesday puts day
        // 10 at cell 12, row 1, column 5.
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
        // The tap lands in the cell's centre, the width split into 7 columns and the height into 6
        // rows; only an ACTION_UP is sent.
        float x = (cell % 7 + 0.5f) * calendar.getWidth() / 7f;
        float y = (cell / 7 + 0.5f) * calendar.getHeight() / 6f;
        calendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Records of the type, each "category,paytype,handup,amount". */
    private static ArrayList<ReportAccountBean> items(String type, String... records) {
        ArrayList<ReportAccountBean> list = new ArrayList<>();
        for (String record : records) {
            // The -1 limit keeps empty fields, so ",Cash,,100" gives four fields with the category
            // and handup empty.
            String[] f = record.split(",", -1);
            ReportAccountBean bean = new ReportAccountBean();
            bean.setDataType(type);
            bean.setCategory(f[0]);
            bean.setPaytype(f[1]);
            bean.setIshandup(f[2]);
            bean.setAmount(f[3]);
            list.add(bean);
        }
        return list;
    }

    @Test
    public void listTotalsSumByTheirPayTypesAndCategories() throws Exception {
        Activity host = Robolectric.buildActivity(RenderAccountActivity.class).get();
        SceneriesListView scenic = new SceneriesListView(host);
        // Scenic counts every pay type: 100 + 50 + 30 = 180.
        scenic.setItems(items("4", ",Cash,,100", ",Card,,50", ",On account,,30"));
        assertEquals(format(R.string.amount, "180"), text(scenic, R.id.scenery_total_amount));
        assertEquals(180, scenic.getTotal(), 0);

        AccountListView shopping = new AccountListView(host);
        // Shopping shows only the rebate to settle, 96, not 96 + 40.
        shopping.setItems(items("8", ",Rebate to settle,,96", ",Rebate received,,40"));
        assertEquals(format(R.string.settlement_price_prefix, "96"), text(shopping, R.id.text_shopping_total));

        HotelsListView hotels = new HotelsListView(host);
        // Hotels count every pay type: 300 + 0 + 120 = 420.
        hotels.setItems(items("5", ",Paid,,300", ",Free,,0", ",Discount,,120"));
        assertEquals(format(R.string.settlement_price_prefix2, "420"), text(hotels, R.id.text_settlement_price));

        // a refund not handed up is taken off, handed up it is left out; a shopping rebate counts
        // only when paid; the guide fee is left out; others add up
        OtherListView others = new OtherListView(host);
        // Traced: -50 for the refund not handed up, 0 for the one handed up, +70 for the paid
        // rebate, 0 for the kept one, 0 for the guide fee, +80 for meals: -50 + 70 + 80 = 100.
        others.setItems(items("7", "Refund,,,50", "Refund,,Handed up,20", "Shopping rebate,Rebate paid,,70",
                "Shopping rebate,Rebate kept,,10", "Guide fee,,,30", "Meals,Standard price,,80"));
        assertEquals(format(R.string.settlement_price_prefix, "100"), text(others, R.id.text_other_total));
    }

    @Test
    public void leavingTheEntryBeforeItsRecordsLoadKeepsTheStoredCounts() throws Exception {
        withStartedRoute();
        // The submitted task holds a pool thread until the latch opens, so the pool is busy while
        // the entry is built and destroyed; after release and settling, route 301 must have no
        // stored records.
        CountDownLatch busy = new CountDownLatch(1);
        TApplication.threadPool.submit(() -> {
            busy.await();
            return null;
        });
        Robolectric.buildActivity(RenderAccountActivity.class).setup().destroy();
        busy.countDown();
        app.settle(500);
        assertEquals(0, TallyDao.getReportAccounts("301").size());
    }

    /** A JPEG as the camera or the gallery leaves it on the device. */
    private static String photo(String path) throws Exception {
        // Creates the parent folders, then writes a blank 640 x 480 bitmap as JPEG at quality 90,
        // returning the path so calls can be nested.
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return path;
    }

    /** The host's media store, listing the images as id, path, album. */
    private static final class MediaImages extends ContentProvider {
        /**
         * Every query returns this same cursor whatever the uri, projection or selection; insert,
         * delete and update change nothing.
         */
        private final MatrixCursor rows = new MatrixCursor(new String[] {"_id", "_data", "bucket_display_name"});

        MediaImages(String[]... images) {
            for (String[] image : images) {
                rows.addRow(image);
            }
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return rows; }
        @Override public String getType(Uri u) { return "image/jpeg"; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void paperBillsTakePhotosFromCameraAndAlbumAndAreSaved() throws Exception {
        openEntry();
        View page = tab(6, TallyRecordView.class);
        page.findViewById(R.id.tally_record_view_empty).performClick();
        // The empty view's choice item 0 opens the paper screen, which starts the camera; the test
        // writes a photo at the app's temp camera path and returns RESULT_OK with no data.
        choose(0);
        Activity paper = app.follow(3000);
        Intent camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        photo(TApplication.tempCameraPath);
        shadowOf(paper).receiveResult(camera, Activity.RESULT_OK, null);
        Activity preview = app.follow(3000);
        app.settle(1000);
        click(preview, R.id.btn_right);
        back(paper, preview);
        GridView grid = paper.findViewById(R.id.image_gridview);
        // The grid shows the photos plus one further cell: 1 + 1 = 2 here, 3 + 1 = 4 after the
        // album adds two, and 2 + 1 = 3 after one is deleted, matching the two bills saved.
        assertEquals(2, grid.getAdapter().getCount());

        String dir = Environment.getExternalStorageDirectory() + "/DCIM/trip/";
        // Registers the media store under MediaStore.AUTHORITY with two images, both in the album
        // trip.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaImages(
                new String[] {"1", photo(dir + "a.jpg"), "trip"}, new String[] {"2", photo(dir + "b.jpg"), "trip"}));
        // Position 1 is the cell after the one photo; the dialog's second item opens the album
        // screen.
        grid.performItemClick(null, 1, 1);
        choose(1);
        Activity album = app.follow(3000);
        app.settle(500);
        ListView albums = album.findViewById(R.id.lv_ph_album);
        albums.performItemClick(null, 0, 0);
        Activity select = app.follow(3000);
        app.settle(500);
        // Confirming with nothing selected shows select_photo_dialog_title; with both photos
        // selected, the result passes back through select and album to the paper screen.
        title(select, R.id.title_view).getRightButton().performClick();
        toast(R.string.select_photo_dialog_title);
        GridView photos = select.findViewById(R.id.photo_grid);
        photos.getAdapter().getView(0, null, photos).performClick();
        photos.getAdapter().getView(1, null, photos).performClick();
        title(select, R.id.title_view).getRightButton().performClick();
        app.settle(1500);
        back(album, select);
        back(paper, album);
        assertEquals(4, grid.getAdapter().getCount());

        grid.performItemClick(null, 0, 0);
        Activity browse = app.follow(3000);
        // The browse screen deletes the shown photo after the dialog's first item is chosen, and
        // the back press returns to the paper screen.
        click(browse, R.id.delete_button);
        choose(0);
        browse.onBackPressed();
        back(paper, browse);
        assertEquals(3, grid.getAdapter().getCount());

        // Saving without a name shows paper_name_empty_hint.
        click(paper, R.id.paper_layout);
        toast(R.string.paper_name_empty_hint);
        type(paper, R.id.paper_edit, "Day 1 tickets");
        type(paper, R.id.note_edit, "entrance receipts");
        save(paper, R.id.paper_layout);
        assertEquals("Day 1 tickets", text(page, R.id.tally_record_view_title));
        ArrayList<ReportAccountBean> bills = paperBills();
        assertEquals(2, bills.size());
        for (ReportAccountBean bill : bills) {
            // Each stored bill's paper path is an existing file distinct from its local path.
            assertTrue(new File(bill.getPaperPaths()).isFile());
            assertNotEquals(bill.getLocalPath(), bill.getPaperPaths());
        }

        // The clear action removes all of route 301's paper bills.
        page.findViewById(R.id.tally_record_view_clear_action).performClick();
        app.settle(500);
        assertEquals(0, paperBills().size());
    }

    private static ArrayList<ReportAccountBean> paperBills() {
        ArrayList<ReportAccountBean> bills = new ArrayList<>();
        for (ReportAccountBean bill : TallyDao.getReportAccounts("301")) {
            // Paper bills are the route's records with data type "9".
            if ("9".equals(bill.getDataType())) {
                bills.add(bill);
            }
        }
        return bills;
    }

    @Test
    public void notesAreAddedEditedAndDeleted() throws Exception {
        // Notes need no imported route; they are reached from the title's right icon through the
        // user screen.
        Activity main = app.startAtMain("13800000000");
        Activity mine = open(title(main, R.id.title_view).getRightIconButton());
        Activity tally = open(mine.findViewById(R.id.rl_tally));
        ListView list = tally.findViewById(R.id.list_tally);
        assertEquals(0, list.getAdapter().getCount());

        Activity add = open(title(tally, R.id.tally_title_view).getRightButton());
        // Saving empty content shows report_auto_hint and adds nothing.
        title(add, R.id.tally_compile_title).getRightButton().performClick();
        toast(R.string.report_auto_hint);
        ((EditText) add.findViewById(R.id.edit_tally_compile_content)).setText("bus parking 20");
        title(add, R.id.tally_compile_title).getRightButton().performClick();
        app.settle(500);
        back(tally, add);
        assertEquals(1, list.getAdapter().getCount());

        View row = list.getAdapter().getView(0, null, list);
        Activity edit = open(row.findViewById(R.id.item_relateve_content));
        EditText content = edit.findViewById(R.id.edit_tally_compile_content);
        assertEquals("bus parking 20", content.getText().toString());
        content.setText("bus parking 25");
        title(edit, R.id.tally_compile_title).getRightButton().performClick();
        app.settle(500);
        back(tally, edit);
        // The row is rebuilt from the adapter, since the earlier view still holds the old text.
        row = list.getAdapter().getView(0, null, list);
        assertEquals("bus parking 25", ((TextView) row.findViewById(R.id.item_booking_txt_content)).getText().toString());

        row.findViewById(R.id.item_booking_tv_delete).performClick();
        clickDialogButton(R.id.dialog_confirm_btn);
        app.settle(500);
        assertEquals(0, list.getAdapter().getCount());
    }
}
