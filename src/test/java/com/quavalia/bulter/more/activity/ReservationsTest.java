/*
 * Drives the app under Robolectric through restaurant and scenic-ticket listings, their order
 * forms, the my-reservations pages and the store screens, checking shown text, toasts and the
 * orders the services return afterwards. The private helpers all act on app.current(): tap and row
 * click a view or list row and return what app.follow yields, type and choose fill fields and
 * dialog lists, submit returns the toast a click produced, and day sets a form's date relative to
 * today. Most tests begin with main(), which logs in and locates a city; the form tests instead
 * start an order screen directly with a fetched bean whose slots are renamed so that one is
 * already past today.
 */
package com.quavalia.bulter.more.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavalia.bulter.AppDriver;
import com.quavalia.bulter.R;
import com.quavalia.bulter.more.api.RestaurantService;
import com.quavalia.bulter.more.api.ScenicService;
import com.quavalia.bulter.more.bean.OrderInfoBean;
import com.quavalia.bulter.more.bean.RestaurantBean;
import com.quavalia.bulter.more.bean.ScenicBean;
import com.quavalia.bulter.more.list.ReserveListFragment;
import com.quavalia.bulter.more.list.ReserveRecordFragment;
import com.quavalia.bulter.store.activity.AffirmOrderActivity;
import com.quavalia.bulter.store.activity.EditGoodsAddressActivity;
import com.quavalia.bulter.store.activity.GoodsDetailsActivity;
import com.quavalia.bulter.store.activity.MyConversionActivity;
import com.quavalia.bulter.store.activity.OrderInfoActivity;
import com.quavalia.bulter.store.activity.StoreActivity;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.service.LocationService;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.system.view.widget.CityPicker;
import com.quavalia.bulter.system.widgets.pullview.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;

/** Restaurants, scenic tickets, their order forms, my reservations and the store screens. */
@RunWith(RobolectricTestRunner.class)
public class ReservationsTest {
    /**
     * Application context, used to read the string resources that expected toasts and labels are
     * compared with and to build intents for screens started directly.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every helper acts on app.current(), so each step works on whichever screen the previous
     * click or start left in front.
     */
    private final AppDriver app = new AppDriver();

    /** A saved login of the seeded guide reaches MainActivity; the location service then locates 杭州市. */
    private void main() throws Exception {
        app.startAtMain("13800000000");
        // The location service is built and run by hand so its city lookup happens inside the
        // test; the settle after it gives that work time to land before any screen is tapped.
        Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        app.settle(500);
    }

    /**
     * Clicks a view on the current screen and returns the activity app.follow(5000) gives back,
     * which callers cast to the screen the click is meant to open.
     */
    private Activity tap(int id) throws Exception {
        app.current().findViewById(id).performClick();
        return app.follow(5000);
    }

    private ListView list(int id) {
        Object view = app.current().findViewById(id);
        // A PullToRefreshListView wraps its ListView, so it is unwrapped before use; any other id
        // is cast straight to ListView and fails with ClassCastException if it names a different
        // widget.
        return view instanceof PullToRefreshListView ? ((PullToRefreshListView) view).getRefreshableView() : (ListView) view;
    }

    private Activity row(int listId, int position) throws Exception {
        // The wait comes first so rows loaded asynchronously exist before the click; position is
        // the adapter position handed to performItemClick.
        app.settle(1500);
        list(listId).performItemClick(null, position, 0);
        return app.follow(5000);
    }

    private String text(int id) {
        // Throws ClassCastException if the id is not a TextView or a subclass of it.
        return ((TextView) app.current().findViewById(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((EditText) app.current().findViewById(id)).setText(text);
    }

    private void choose(int position) {
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).performItemClick(null, position, 0);
    }

    private String submit(int id) throws Exception {
        // Toasts are reset first so the text returned belongs to this click alone and not to an
        // earlier step.
        ShadowToast.reset();
        app.current().findViewById(id).performClick();
        app.settle(1000);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks a day in the form's date dialog, counted from today. */
    private void day(int offset, int row, int picker, int confirm) {
        // Clicking the date row opens the dialog that getLatestDialog then finds, so the click has
        // to come before the lookup.
        app.current().findViewById(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls month and year over, so an offset of 1 on the last day of a year
        // gives the first day of the next; the month goes to updateDate zero-based, as DatePicker
        // expects.
        day.add(Calendar.DATE, offset);
        ((DatePicker) dialog.findViewById(picker)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH),
                day.get(Calendar.DATE));
        dialog.findViewById(confirm).performClick();
    }

    /** Today's slots on a form: all but the last (23:58-23:59) past, a past one picked is refused, the third item is all day. */
    private void onlyTodaysLastSlotIsOpen(Map<String, String> disabled, int row, int shown, int allDay) {
        // The map is keyed by slot index: "[0]" means only the first slot, renamed 00:00-00:01 by
        // foodForm or ticketForm, is blocked, so the form opens on slot 1.
        assertEquals("[0]", disabled.keySet().toString());
        assertEquals("23:58-23:59", text(shown));
        app.current().findViewById(row).performClick();
        // Picking the blocked slot 0 leaves the shown slot unchanged, which the next assertion
        // checks.
        choose(0);
        assertEquals("23:58-23:59", text(shown));
        choose(2);
        assertEquals(context.getString(allDay), text(shown));
    }

    private static String tomorrow() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 1);
        // %tF formats the calendar as year-month-day, the date part that stored arrival times
        // start with.
        return String.format("%tF", day);
    }

    private static OrderInfoBean newest(ResponseBean response) {
        // Unchecked cast: assumes the data is a list of orders with the newest first; an empty
        // list throws IndexOutOfBoundsException.
        return ((ArrayList<OrderInfoBean>) response.getData()).get(0);
    }

    @Test
    public void restaurantsOfTheCityByDistrictAndCityThenDetail() throws Exception {
        main();
        RestaurantListActivity screen = (RestaurantListActivity) tap(R.id.restaurant);
        app.settle(1500);
        assertEquals(3, screen.restaurants.size());
        // Opens the district popup; item 2 of its list narrows the three restaurants of the
        // located city down to one.
        screen.findViewById(R.id.layoutSelector).performClick();
        ((ListView) screen.popupWindow.getContentView().findViewById(R.id.list)).performItemClick(null, 2, 0);
        app.settle(1500);
        assertEquals("灵隐寺", text(R.id.textSelected));
        assertEquals(1, screen.restaurants.size());

        // The title's right button opens the city picker, which the screen keeps in its
        // progressDialog field.
        screen.titleView.getRightButton().performClick();
        ((CityPicker) screen.progressDialog.findViewById(R.id.city_picker)).setDefaultSelection("浙江", "宁波市");
        screen.progressDialog.findViewById(R.id.confirm_button).performClick();
        app.settle(2000);
        assertEquals("宁波市", screen.titleView.getRightButton().getText().toString());

        row(R.id.listRestaurant, 0);
        app.settle(1500);
        assertEquals("宁波老味道", text(R.id.tv_name_bar));
        assertTrue(app.screenTexts().containsAll(Arrays.asList("11:00-13:00", "17:00-19:00")));
    }

    @Test
    public void orderFoodIsRefusedWithoutCountsThenFoundInMyReservations() throws Exception {
        main();
        tap(R.id.restaurant);
        row(R.id.listRestaurant, 0);
        app.settle(1500);
        tap(R.id.bg_info_bar);
        // Tomorrow is chosen so that no period of the day can already be past when the test runs.
        day(1, R.id.rl_order_date, R.id.datepicker, R.id.pb_confirm);
        assertEquals(context.getString(R.string.reserve_number_error), submit(R.id.srl_btn_confirm_reservation));
        type(R.id.et_first_count, "2");
        type(R.id.et_third_count, "1");
        type(R.id.et_consumer_name, "王五");
        // Two in the first field show 60, so that item costs 30; the stored total of 75 then
        // leaves 15 for the single item counted in the third field.
        assertEquals("60", text(R.id.tv_first));
        assertEquals(context.getString(R.string.order_success), submit(R.id.srl_btn_confirm_reservation));
        assertTrue(app.current().isFinishing());

        // Reads the orders back through the service itself rather than the screen, so the check
        // does not depend on any list screen refreshing.
        OrderInfoBean order = newest(new RestaurantService().getRestaurantConsumeList("1001", "1", "0"));
        assertEquals("楼外楼", order.getName());
        assertEquals(tomorrow() + " 11:00:00", order.getArrivedTime());
        assertEquals("75", order.getTotal());
    }

    @Test
    public void scenicTicketsByTypeThenDetail() throws Exception {
        main();
        tap(R.id.ticket);
        // Row 0 of the category list opens the scenic list of the first ticket type.
        ScenicListActivity scenics = (ScenicListActivity) row(R.id.listCategory, 0);
        app.settle(1500);
        assertTrue(app.screenTexts().containsAll(Arrays.asList("西湖游船", "灵隐寺门票")));
        ((TitleView) scenics.findViewById(R.id.titleView)).getRightIconButton().performClick();
        choose(1);
        app.settle(1500);
        assertEquals(1, scenics.scenicItems.size());
        assertTrue(app.screenTexts().contains("西湖夜游演出"));
        scenics.findViewById(R.id.layoutScenicHeader).performClick();
        app.settle(1500);
        assertEquals(3, scenics.scenicItems.size());

        ScenicDetailActivity detail = (ScenicDetailActivity) row(R.id.listScenic, 1);
        app.settle(1500);
        assertEquals("灵隐寺门票", text(R.id.textScenicName));
        assertEquals("80", text(R.id.textScenicPrice));
        assertEquals("08:00-17:00", text(R.id.textScenicTime));
        assertEquals(3, detail.ticketContainer.getChildCount());
    }

    @Test
    public void orderTicketsNeedsTheIdCardThenFoundInMyReservations() throws Exception {
        main();
        tap(R.id.ticket);
        row(R.id.listCategory, 0);
        row(R.id.listScenic, 1);
        app.settle(1500);
        OrderTicketHandleActivity form = (OrderTicketHandleActivity) tap(R.id.layoutScenicOrder);
        day(1, R.id.rl_date, R.id.dp_date_picker, R.id.bg_confirm_date);
        type(R.id.et_first_input, "2");
        type(R.id.et_third_input, "1");
        // Choice 1 of the picker makes the ID card field required, as the refusal that follows
        // shows.
        form.findViewById(R.id.rl_picker).performClick();
        choose(1);
        assertEquals(context.getString(R.string.message_id_card_empty), submit(R.id.bg_submit_button));
        // This number and the one refused in the ticket-count test differ only in the last
        // character, so the form's check covers that character.
        type(R.id.et_id_card_bar, "33010219800101123X");
        assertEquals(context.getString(R.string.common_operate_success), submit(R.id.bg_submit_button));
        // The form reports success to its caller through the result code as well as the toast.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        OrderInfoBean order = newest(new ScenicService().getScenicTicketConsumeList("1001", "1", "0"));
        assertEquals("灵隐寺门票", order.getName());
        assertEquals(tomorrow() + " 08:00:00", order.getArrivedTime());
        assertEquals("200", order.getTotal());
        assertEquals("200", order.getPrice());
    }

    /** Opens my order from the open page's rows, checks the info screen and cancels it there. */
    private void showAndCancel(MyReserveActivity reserve, Class<?> pages, String name) throws Exception {
        app.settle(2000);
        ListView rows = null;
        // Only the first fragment of the requested class is used, because rows is set once and
        // kept.
        for (Fragment page : reserve.getFragmentManager().getFragments()) {
            if (rows == null && pages.isInstance(page)) {
                rows = ((PullToRefreshListView) page.getView()).getRefreshableView();
            }
        }
        assertEquals(name, ((OrderInfoBean) rows.getAdapter().getItem(0)).getName());
        rows.performItemClick(null, 0, 0);
        // The row starts the info screen for a result; Robolectric only records that intent, so
        // app.start launches it, and the same intent later comes back with the result.
        Intent open = shadowOf(reserve).getNextStartedActivityForResult().intent;
        ReserveInfoActivity info = (ReserveInfoActivity) app.start(open);
        assertEquals(name, text(R.id.tv_reserve_name));
        assertNotNull(((BitmapDrawable) ((ImageView) info.findViewById(R.id.iv_qr_bar)).getDrawable()).getBitmap());
        info.findViewById(R.id.tv_reserve_phone).performClick();
        // Tapping the phone number starts a dial intent rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, shadowOf(info).getNextStartedActivity().getAction());

        info.findViewById(R.id.ll_cancel_bar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_btn).performClick();
        app.settle(1500);
        assertTrue(info.isFinishing());
        // The cancelled screen's result is handed to the reservations screen by hand so it reloads
        // its rows, after which the first row's status reads "4".
        shadowOf(reserve).receiveResult(open, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        app.settle(1500);
        assertEquals("4", ((OrderInfoBean) rows.getAdapter().getItem(0)).getStatus());
    }

    @Test
    public void myReservationsShowInfoWithQrCodeAndCancelEachKind() throws Exception {
        main();
        // One restaurant order and one ticket order are placed directly through the services, so
        // each reservations page has a fresh newest row to open.
        RestaurantBean restaurant = (RestaurantBean) new RestaurantService().getRestaurantDetail("1202").getData();
        new RestaurantService().addRestaurantConsume(restaurant.getFoodTimeBeans().get(0).getNormList().get(0).getId(),
                "0", tomorrow() + " 11:00:00", "30", "", "4", "0", "0", "1202", "王五", "");
        ScenicBean ticket = (ScenicBean) new ScenicService().getScenicTicketDetail("1704", "2403").getData();
        new ScenicService().addScenicTicketConsume(ticket.getSessionList().get(0).getTicketTimeId(), "2", "0", "2403",
                tomorrow() + " 08:00:00", "0", "", "80", "40", "40", "40", "0", "2", "0", "0", "0", "0", "160");

        ((TitleView) app.current().findViewById(R.id.title_view)).getRightIconButton().performClick();
        // Follows the screen opened by the title's right icon; rl_reserve is tapped on that
        // screen.
        app.follow(5000);
        MyReserveActivity reserve = (MyReserveActivity) tap(R.id.rl_reserve);
        showAndCancel(reserve, ReserveListFragment.class, "知味观");
        // The second tab shows the ticket orders, kept in a ReserveRecordFragment.
        reserve.findViewById(R.id.rb_second).performClick();
        showAndCancel(reserve, ReserveRecordFragment.class, "天一阁门票");
    }

    /** The order form of restaurant 1203, its periods renamed: past today, later today and all day. */
    private OrderFoodHandleActivity foodForm() throws Exception {
        RestaurantBean restaurant = (RestaurantBean) new RestaurantService().getRestaurantDetail("1203").getData();
        // Renaming periods 0 and 1 makes the first already past and the second still ahead at
        // almost any time of day; the third period is left as the all-day choice.
        restaurant.getFoodTimeBeans().get(0).setOpenTime("00:00-00:01");
        restaurant.getFoodTimeBeans().get(1).setOpenTime("23:58-23:59");
        // Starting the form with the bean as an extra skips the list and detail screens.
        return (OrderFoodHandleActivity) app.start(new Intent(context, OrderFoodHandleActivity.class)
                .putExtra(context.getString(R.string.restaurant_flag), restaurant));
    }

    /** The order form of ticket 1702, its sessions renamed: past today, later today and unlimited. */
    private OrderTicketHandleActivity ticketForm() throws Exception {
        // The two ids are passed to the service as the ticket's detail query; sessions 0 and 1 are
        // renamed in the same way as foodForm's periods.
        ScenicBean ticket = (ScenicBean) new ScenicService().getScenicTicketDetail("1702", "2402").getData();
        ticket.getSessionList().get(0).setTicketTimeName("00:00-00:01");
        ticket.getSessionList().get(1).setTicketTimeName("23:58-23:59");
        return (OrderTicketHandleActivity) app.start(new Intent(context, OrderTicketHandleActivity.class)
                .putExtra(context.getString(R.string.order_sight_ticket_data_tag), ticket));
    }

    @Test
    public void foodFormCountsNeedOneGuestAValidNameAndAnAddressForDelivery() throws Exception {
        foodForm();
        assertEquals(context.getString(R.string.reserve_number_error), submit(R.id.srl_btn_confirm_reservation));
        type(R.id.et_second_count, "3");
        type(R.id.et_third_count, "2");
        // Three in the second field show 60 and two in the third show 30, so those items cost 20
        // and 15 each.
        assertEquals("60", text(R.id.tv_second));
        assertEquals("30", text(R.id.tv_third));
        type(R.id.et_consumer_name, "王");
        assertEquals(context.getString(R.string.name_error), submit(R.id.srl_btn_confirm_reservation));
        // An empty name passes the name check, since the next refusal is about the address.
        type(R.id.et_consumer_name, "");
        app.current().findViewById(R.id.rl_consume_type).performClick();
        // Choice 1 of the consume type shows the address row, and with it empty the form asks for
        // an address.
        choose(1);
        assertTrue(app.current().findViewById(R.id.rl_order_address).isShown());
        assertEquals(context.getString(R.string.need_address), submit(R.id.srl_btn_confirm_reservation));
    }

    @Test
    public void foodFormDisablesPastPeriodsOfTodayOnly() throws Exception {
        OrderFoodHandleActivity form = foodForm();
        onlyTodaysLastSlotIsOpen(form.disabledPeriods, R.id.rl_order_period, R.id.tv_order_period, R.string.all_day);
        // With today's 23:58-23:59 slot selected, the built order date ends in 23:59:00.
        OrderFoodHandleActivity.buildOrderTicket(form);
        assertTrue(form.orderTicket.getOrderDate().endsWith(" 23:59:00"));

        // A date before today is refused with a toast and the form keeps its state.
        day(-1, R.id.rl_order_date, R.id.datepicker, R.id.pb_confirm);
        assertEquals(context.getString(R.string.wrong_date), ShadowToast.getTextOfLatestToast());
        day(1, R.id.rl_order_date, R.id.datepicker, R.id.pb_confirm);
        // Moving to tomorrow clears the blocked slots and resets the shown period to the first
        // one.
        assertTrue(form.disabledPeriods.isEmpty());
        assertEquals("00:00-00:01", text(R.id.tv_order_period));
        OrderFoodHandleActivity.buildOrderTicket(form);
        // With tomorrow's 00:00-00:01 slot, the built order date is tomorrow at 00:00:00.
        assertEquals(tomorrow() + " 00:00:00", form.orderTicket.getOrderDate());
    }

    @Test
    public void ticketFormCountsStayWithinTheSessionAndTheIdCardIsChecked() throws Exception {
        OrderTicketHandleActivity form = ticketForm();
        assertEquals(context.getString(R.string.message_ticket_count_empty), submit(R.id.bg_submit_button));
        // The seats left in the selected session; left - 1 adult tickets plus 2 more go one over,
        // for example 9 + 2 = 11 against 10 left.
        int left = Integer.parseInt(form.selectedSession.getTicketTimeCount());
        type(R.id.et_first_input, String.valueOf(left - 1));
        type(R.id.et_fifth_input, "2");
        assertEquals(context.getString(R.string.message_ticket_count_over), submit(R.id.bg_submit_button));
        form.findViewById(R.id.rl_picker).performClick();
        choose(1);
        type(R.id.et_id_card_bar, "330102198001011234");
        assertEquals(context.getString(R.string.message_id_card_illegal), submit(R.id.bg_submit_button));
    }

    @Test
    public void ticketFormDisablesExpiredSessionsOfTodayOnly() throws Exception {
        OrderTicketHandleActivity form = ticketForm();
        onlyTodaysLastSlotIsOpen(form.unavailableSessions, R.id.rl_session, R.id.tv_session_bar, R.string.order_ticket_unlimited_time);
        day(1, R.id.rl_date, R.id.dp_date_picker, R.id.bg_confirm_date);
        // As with the food form, the next day's sessions are all open again and the first one is
        // shown.
        assertTrue(form.unavailableSessions.isEmpty());
        assertEquals("00:00-00:01", text(R.id.tv_session_bar));
    }

    @Test
    public void storeScreensOpenWithTheirLayouts() throws Exception {
        for (Class<?> type : new Class<?>[] {StoreActivity.class, GoodsDetailsActivity.class, AffirmOrderActivity.class,
                EditGoodsAddressActivity.class, MyConversionActivity.class, OrderInfoActivity.class}) {
            // Each store screen is started with a bare intent carrying no extras and must still
            // lay out a TitleView under R.id.titleView.
            Activity screen = app.start(new Intent(context, type));
            assertTrue(screen.findViewById(R.id.titleView) instanceof TitleView);
        }
    }
}
