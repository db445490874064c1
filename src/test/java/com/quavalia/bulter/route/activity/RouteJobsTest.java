/*
 * Drives the route screens under Robolectric after route 301 has been imported: route details,
 * journey hotels and drivers, accommodation and room allotment, room cards, card regain and SMS.
 * importedMain logs in and imports the route; the tests then open screens through app.follow and
 * close them with closed, which destroys the child and hands its result to the caller the way the
 * system would. Some checks read shared static state (TApplication.routeManager,
 * TApplication.initialized, MsmEditActivity.selectedMembers), and serverRooms reads visitor rooms
 * straight from the server. Names carry a tag taken from System.nanoTime so rows added in earlier
 * runs do not match.
 */
package com.quavalia.bulter.route.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.system.util.TableDao;
import com.quavalia.bulter.system.view.TitleView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.android.controller.ActivityController;

import com.quavalia.bulter.AppDriver;
import com.quavalia.bulter.R;
import com.quavalia.bulter.system.activity.MainActivity;
import com.quavalia.bulter.system.interf.TApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RouteJobsTest {
    /**
     * Application context, used for string resources, the clipboard service and intents.
     */
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Tracks the current activity; closed reads its private "current" field through reflection.
     */
    final AppDriver app = new AppDriver();

    /** A saved login reaches MainActivity; then the drawer's select route imports route 301. */
    Activity importedMain() throws Exception {
        // Logs in with a saved login and returns MainActivity, which later tests tap from after
        // the import.
        Activity main = app.startAtMain("13800000000");
        main.findViewById(R.id.select_route).performClick();
        Activity select = app.follow(3000);
        app.settle(2000);
        // The first ListView found depth-first under the select screen's decor view holds the
        // routes.
        ListView list = find(select.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView(i, null, list) builds a fresh row for every adapter position, so rows not
            // laid out on screen are searched too; every row containing ZJ-301 is clicked.
            if (texts(list.getAdapter().getView(i, null, list)).contains("ZJ-301")) {
                list.performItemClick(null, i, i);
            }
        }
        // The import runs only after its confirm dialog; the wait lets it finish before select
        // should be finishing and the app initialized.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_btn).performClick();
        app.settle(4000);
        assertTrue(select.isFinishing());
        assertTrue(TApplication.initialized);
        return main;
    }

    static String texts(View view) {
        // A TextView, which includes buttons and edit fields, gives its text plus a space; a
        // ViewGroup gives its children's texts depth-first and any other view gives "". Two labels
        // "A" and "B" give "A B ".
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder b = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) b.append(texts(g.getChildAt(i)));
        }
        return b.toString();
    }

    static <T> T find(View view, Class<T> type) {
        // Depth-first, checking the view before its children; returns null when nothing matches.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = find(g.getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The row of an adapter view that shows the given text. */
    static View row(android.widget.AdapterView<?> list, String text) {
        // Substring match on each row's texts; returns the first match or null. The view returned
        // is newly built by the adapter, not the one on screen.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).contains(text)) return row;
        }
        return null;
    }

    /** Fills the latest input dialog's fields (null leaves one as it is) and confirms. */
    static void input(String first, String second, String third) {
        Dialog d = ShadowDialog.getLatestDialog();
        int[] ids = {R.id.dialog_input_first, R.id.dialog_input_second, R.id.dialog_input_third};
        String[] values = {first, second, third};
        for (int i = 0; i < 3; i++) {
            // A null value leaves its field as typed before, while "" clears it; the confirm is
            // clicked in every case.
            if (values[i] != null) ((EditText) d.findViewById(ids[i])).setText(values[i]);
        }
        d.findViewById(R.id.dialog_confirm_btn).performClick();
    }

    /** The row just added (name + tag) renamed by tapping it (name + "改" + tag), then deleted by its delete button. */
    void renameThenDelete(ListView list, String name, String tag, int edit, int delete) throws Exception {
        app.settle(1500);
        // After the rename no row may still contain name + tag; "酒店改" + tag does not contain "酒店"
        // + tag, so the check cannot hit the renamed row.
        row(list, name + tag).findViewById(edit).performClick();
        input(name + "改" + tag, null, null);
        app.settle(1500);
        assertNull(row(list, name + tag));
        row(list, name + "改" + tag).findViewById(delete).performClick();
        app.settle(1500);
        assertNull(row(list, name + "改" + tag));
    }

    String nextDial() {
        // getNextStartedActivity removes the intent it returns, so every call looks at the next
        // one; the result is action plus data URI, or null when nothing was started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getAction() + " " + next.getData();
    }

    @Test
    public void routeDetailsFromSelectRoute() throws Exception {
        Activity main = importedMain();
        main.findViewById(R.id.select_route).performClick();
        Activity select = app.follow(3000);
        app.settle(1500);
        ListView list = find(select.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (texts(list.getAdapter().getView(i, null, list)).contains("ZJ-304")) list.performItemClick(null, i, i);
        }
        // The select screen opened for ZJ-304 shows that route's hotel and driver, with phones
        // that dial.
        Activity info = app.follow(3000);
        app.settle(2000);
        String shown = app.screenTexts().toString();
        assertTrue(shown, shown.contains("ZJ-304") && shown.contains("望湖宾馆") && shown.contains("周师傅"));
        info.findViewById(R.id.item_hotel_phone).performClick();
        assertEquals("android.intent.action.DIAL tel:0571-80000405", nextDial());
        info.findViewById(R.id.item_driver_phone).performClick();
        assertEquals("android.intent.action.DIAL tel:13700000004", nextDial());
        info.findViewById(R.id.route_info_roster).performClick();
        assertEquals("RouteRosterActivity", nextStarted());
        info.findViewById(R.id.route_info_bills).performClick();
        assertEquals("PreviewBillsActivity", nextStarted());

        // The same select list is used again; for ZJ-303 the bills button asks for confirmation
        // before opening its screen.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (texts(list.getAdapter().getView(i, null, list)).contains("ZJ-303")) list.performItemClick(null, i, i);
        }
        info = app.follow(3000);
        app.settle(1500);
        info.findViewById(R.id.route_info_bills).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_btn).performClick();
        assertEquals("RenderAccountActivity", nextStarted());
    }

    String nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The greedy regex keeps only the text after the last dot, so
        // ".route.activity.RouteRosterActivity" gives "RouteRosterActivity"; throws
        // NullPointerException if nothing was started.
        return next.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void journeyHotelsAndDrivers() throws Exception {
        Activity main = importedMain();
        main.findViewById(R.id.journey).performClick();
        Activity journey = app.follow(3000);
        app.settle(2500);
        String shown = app.screenTexts().toString();
        assertTrue(shown, shown.contains("西湖国宾馆") && shown.contains("王师傅") && shown.contains("行程计划.pdf"));
        ListView hotels = journey.findViewById(R.id.list_member);
        ListView drivers = journey.findViewById(R.id.list_guides);
        // The last five digits of nanoTime make names that differ between runs against the same
        // server.
        String tag = String.valueOf(System.nanoTime() % 100000);

        journey.findViewById(R.id.panel_add_member).performClick();
        // With the name left empty the dialog stays and shows a toast; the next call fills only
        // the name and keeps the phone already typed.
        input("", "0571-1" + tag, null);
        assertEquals(context.getString(R.string.input_hotel_name), ShadowToast.getTextOfLatestToast());
        input("酒店" + tag, null, null);
        renameThenDelete(hotels, "酒店", tag, R.id.hotel_item_layout, R.id.hotel_item_delete);

        journey.findViewById(R.id.panel_add_guide).performClick();
        input("司机" + tag, "1390000" + tag, "浙A" + tag);
        renameThenDelete(drivers, "司机", tag, R.id.adapter_driver_swipe_row_layout, R.id.adapter_driver_swipe_delete_button);

        Dialog last = ShadowDialog.getLatestDialog();
        row(drivers, "王师傅").findViewById(R.id.adapter_driver_swipe_row_layout).performClick();
        // Tapping a seeded driver's row opens no new dialog: the latest dialog is still the one
        // from before.
        assertSame(last, ShadowDialog.getLatestDialog());
        row(drivers, "王师傅").findViewById(R.id.adapter_driver_swipe_phone).performClick();
        assertEquals("android.intent.action.DIAL tel:13700000001", nextDial());

        journey.findViewById(R.id.text_attach_name).performClick();
        app.settle(2000);
        // Opening the attachment hands a file URI to another activity; the file at that path must
        // not be empty.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(new java.io.File(view.getData().getPath()).length() > 0);
    }

    /** The accommodation tile on an imported route, switched to a hotel added here (a room list of its own). */
    AccommodationActivity accommodationOnNewHotel() throws Exception {
        Activity main = importedMain();
        main.findViewById(R.id.accommodation).performClick();
        AccommodationActivity room = (AccommodationActivity) app.follow(3000);
        app.settle(2500);
        room.roomPopup.show();
        // The last popup item opens the add-hotel dialog, held in the loadingDialog field.
        room.roomPopup.performItemClick(room.roomTypeMaps.size() - 1);
        View input = room.loadingDialog.findViewById(R.id.confirm_btn);
        // Confirming while the fields are empty shows the HotelManagerActivity_023 toast; the
        // second confirm, with a name and phone filled, adds the hotel.
        input.performClick();
        assertEquals(context.getString(R.string.HotelManagerActivity_023), ShadowToast.getTextOfLatestToast());
        ((EditText) room.loadingDialog.findViewById(R.id.key_edit)).setText("宾馆" + System.nanoTime() % 100000);
        ((EditText) room.loadingDialog.findViewById(R.id.value_edit)).setText("0571-1");
        input.performClick();
        app.settle(3000);
        return room;
    }

    /** The visitors of a hotel of route 301 as the server holds them: n_id to room_num/real_roomnum/acc_roomcard. */
    static Map<String, String> serverRooms(String hotelId) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://api.example/router/rest").openConnection();
        c.setDoOutput(true);
        // Form-encoded POST; token_id takes TApplication.currentCityName as it stands.
        c.getOutputStream().write(("method=niutu.visitorList.RouteVisitorsListService.guideRouteListDetail&app_key=10&v=1.0"
                + "&route_id=301&token_id=" + TApplication.currentCityName + "&route_hotel_id=" + hotelId).getBytes());
        JSONObject reply = new JSONObject(new String(c.getInputStream().readAllBytes(), "UTF-8"));
        Object data = reply.get("data");
        // data arrives either as a nested JSON string or as an object, and both are read into
        // body.
        JSONObject body = data instanceof String ? new JSONObject((String) data) : (JSONObject) data;
        JSONArray rows = body.getJSONArray("datalist");
        Map<String, String> rooms = new TreeMap<>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            // Values are room_num/real_roomnum/acc_roomcard with "" for a missing key, so a
            // visitor with room 0 and no card gives "0//"; the TreeMap keeps rows sorted by n_id.
            rooms.put(row.getString("n_id"), row.optString("room_num") + "/" + row.optString("real_roomnum") + "/" + row.optString("acc_roomcard"));
        }
        return rooms;
    }

    /** The finished child is destroyed as the system would, and its result goes to the caller. */
    void closed(Activity child, Activity caller) throws Exception {
        assertTrue(child.isFinishing());
        java.lang.reflect.Field current = AppDriver.class.getDeclaredField("current");
        current.setAccessible(true);
        ActivityController<?> controller = (ActivityController<?>) current.get(app);
        // Only the controller AppDriver currently holds is paused, stopped and destroyed, so
        // teardown code such as clearing static selections runs.
        if (controller.get() == child) controller.pause().stop().destroy();
        // The child's own intent goes back as the request, next to its result code and data.
        shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        app.settle(2500);
    }

    @Test
    public void accommodationAddsAHotelAndLoadsItsVisitors() throws Exception {
        AccommodationActivity room = accommodationOnNewHotel();
        String hotel = TApplication.routeManager.getSelectHotelId();
        // The new hotel has eight rooms and none allotted, and the server lists all eight visitors
        // with room 0.
        assertEquals("8", room.totalRoomView.getText().toString());
        assertEquals("0", room.allottedRoomView.getText().toString());
        assertEquals(8, serverRooms(hotel).values().stream().filter(v -> v.startsWith("0/")).count());
        room.roomPopup.show();
        room.roomPopup.performItemClick(0);
        app.settle(2500);
        // Popup item 0 switches the selection to hotel 401, whose name and four allotted rooms are
        // then shown.
        assertEquals("401", TApplication.routeManager.getSelectHotelId());
        assertEquals("西湖国宾馆", room.roomNameView.getText().toString());
        assertEquals("4", room.allottedRoomView.getText().toString());
    }

    @Test
    public void allotRooms() throws Exception {
        AccommodationActivity room = accommodationOnNewHotel();
        String hotel = TApplication.routeManager.getSelectHotelId();
        // Without the roll call the allot panel shows only a toast; with it set, the allot screen
        // opens.
        TApplication.routeManager.setRollCalled(false);
        room.findViewById(R.id.room_allot_data_show_panel).performClick();
        assertEquals(context.getString(R.string.guide_sync_room_guest), ShadowToast.getTextOfLatestToast());
        TApplication.routeManager.setRollCalled(true);
        room.findViewById(R.id.room_allot_data_show_panel).performClick();
        AllotRoomActivity allot = (AllotRoomActivity) app.follow(3000);
        app.settle(1500);
        ListView members = allot.findViewById(R.id.member_listview);
        assertEquals(8, members.getAdapter().getCount());
        members.performItemClick(null, 0, 0);
        // Two taps on row 0 select two members, and allotting them takes the list from 8 to 6.
        members.performItemClick(null, 0, 0);
        allot.findViewById(R.id.allot_btn).performClick();
        app.settle(500);
        assertEquals(6, members.getAdapter().getCount());
        // The title's right button with its confirm dialog allots everyone left, emptying the
        // list.
        allot.titleBar.getRightButton().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_btn).performClick();
        app.settle(1000);
        assertEquals(0, members.getAdapter().getCount());
        allot.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, KeyEvent.KEYCODE_BACK));
        closed(allot, room);
        // After the back key and closed, no visitor on the server is left with room 0.
        assertEquals(0, serverRooms(hotel).values().stream().filter(v -> v.startsWith("0/")).count());
        assertTrue(room.cardAllottedView.getText().toString().startsWith("8 "));
    }

    /** A new hotel whose eight visitors were put into rooms automatically; back on the accommodation screen. */
    AccommodationActivity allottedNewHotel() throws Exception {
        AccommodationActivity room = accommodationOnNewHotel();
        TApplication.routeManager.setRollCalled(true);
        room.findViewById(R.id.room_allot_data_show_panel).performClick();
        AllotRoomActivity allot = (AllotRoomActivity) app.follow(3000);
        app.settle(1500);
        allot.titleBar.getRightButton().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_btn).performClick();
        app.settle(500);
        // saveAndExit finishes the screen, which closed then requires.
        allot.saveAndExit();
        closed(allot, room);
        return room;
    }

    /** The action button of the first row of a card page. */
    static View firstRowButton(View page) {
        // Needs a laid-out RecyclerView with at least one child; otherwise getChildAt(0) is null
        // and the call throws.
        RecyclerView list = find(page, RecyclerView.class);
        return list.getChildAt(0).findViewById(R.id.btn_open_input);
    }

    @Test
    public void roomCards() throws Exception {
        AccommodationActivity room = allottedNewHotel();
        String hotel = TApplication.routeManager.getSelectHotelId();
        room.findViewById(R.id.room_allot_card_show_panel).performClick();
        AllotRoomCardActivity cards = (AllotRoomCardActivity) app.follow(3000);
        app.settle(1500);
        firstRowButton(cards.roomPage).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        input.findViewById(R.id.btn_confirm).performClick();
        // An empty card number is refused with a toast and the dialog stays open for the number
        // typed next.
        assertEquals(context.getString(R.string.text_empty_card_number), ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.et_input)).setText("8101");
        input.findViewById(R.id.btn_confirm).performClick();
        app.settle(1000);
        cards.findViewById(R.id.rb_card_allot).performClick();
        app.settle(1000);
        assertTrue(app.screenTexts().toString(), app.screenTexts().contains(context.getString(R.string.text_remove_card)));
        ((TitleView) cards.findViewById(R.id.toptitle_accommodation)).getRightButton().performClick();
        app.settle(3000);
        Dialog serial = ShadowDialog.getLatestDialog();
        // The serial dialog's text is captured before confirming, because confirming copies its
        // serial to the clipboard, which must be part of that text.
        String shown = texts(serial.getWindow().getDecorView());
        serial.findViewById(R.id.dialog_confirm_btn).performClick();
        android.content.ClipboardManager clip = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(shown, clip.getText().length() > 0 && shown.contains(clip.getText()));
        // "/8101/" matches the middle field, real_roomnum: two visitors share the first row's room
        // and both get the card.
        assertEquals(2, serverRooms(hotel).values().stream().filter(v -> v.contains("/8101/")).count());
        cards.saveAndExit();
        closed(cards, room);
        assertEquals("1 " + context.getString(R.string.room_card_has_allot), room.occupiedView.getText().toString());
    }

    @Test
    public void regainRoomCards() throws Exception {
        AccommodationActivity room = allottedNewHotel();
        String hotel = TApplication.routeManager.getSelectHotelId();
        room.findViewById(R.id.room_allot_card_show_panel).performClick();
        AllotRoomCardActivity cards = (AllotRoomCardActivity) app.follow(3000);
        app.settle(1500);
        firstRowButton(cards.roomPage).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).setText("8102");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        app.settle(500);
        cards.saveAndExit();
        closed(cards, room);

        room.findViewById(R.id.room_regain_card_show_panel).performClick();
        RegainRoomCardActivity regain = (RegainRoomCardActivity) app.follow(3000);
        app.settle(1500);
        // One card is counted as selected on the regain screen; tapping the first row's button
        // marks one as regained.
        assertTrue(app.screenTexts().contains("1" + context.getString(R.string.route_selected)));
        firstRowButton(regain.firstPage).performClick();
        app.settle(500);
        assertTrue(app.screenTexts().contains("1" + context.getString(R.string.route_regain)));
        ((TitleView) regain.findViewById(R.id.titleView)).getLeftIconButton().performClick();
        closed(regain, room);
        // "/8102/1" ending means real_roomnum 8102 and acc_roomcard 1 for both visitors of that
        // room.
        assertEquals(2, serverRooms(hotel).values().stream().filter(v -> v.endsWith("/8102/1")).count());
    }

    @Test
    public void smsToAllVisitors() throws Exception {
        // the selection is static and is cleared when its screen is destroyed: an earlier test
        // in this JVM may have left an SMS screen open
        MsmEditActivity.selectedMembers.clear();
        Activity main = importedMain();
        main.findViewById(R.id.dispatch).performClick();
        MsmEditActivity sms = (MsmEditActivity) app.follow(3000);
        TitleView title = sms.findViewById(R.id.titleView);
        title.getRightButton().performClick();
        // Sending with nobody selected shows a toast and starts nothing.
        assertEquals(context.getString(R.string.msg_rollcall_notselected), ShadowToast.getTextOfLatestToast());
        sms.findViewById(R.id.clear).performClick();
        SendNoteActivity note = (SendNoteActivity) app.follow(3000);
        app.settle(500);
        note.selectAllBox.performClick();
        ((TitleView) note.findViewById(R.id.titleView)).getRightButton().performClick();
        closed(note, sms);
        assertEquals(8, MsmEditActivity.selectedMembers.size());
        // A 250-character text is cut to 200, so the field has a length cap.
        sms.phoneEdit.setText(new String(new char[250]).replace('\0', '字'));
        assertEquals(200, sms.phoneEdit.getText().length());
        sms.phoneEdit.setText("明天8点酒店大堂集合");
        title.getRightButton().performClick();
        Intent start;
        // Started services are drained until the SMS service's intent turns up; if none was
        // started the loop ends on a null and throws NullPointerException.
        do start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!"com.quavalia.bulter.route.service.MsmService".equals(start.getAction()));
        org.robolectric.Robolectric.buildService(com.quavalia.bulter.route.service.MsmService.class, start).create().startCommand(0, 1);
        // The wait gives the service's own thread time to send before the last message is read.
        Thread.sleep(500);
        org.robolectric.shadows.ShadowSmsManager.TextSmsParams sent = shadowOf(android.telephony.SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("明天8点酒店大堂集合", sent.getText());
        // The last message goes to the eighth selected member, read through getMemberCountry.
        assertEquals(MsmEditActivity.selectedMembers.get(7).getMemberCountry(), sent.getDestinationAddress());
    }

    @Test
    public void smsTemplates() throws Exception {
        Activity main = importedMain();
        main.findViewById(R.id.dispatch).performClick();
        MsmEditActivity sms = (MsmEditActivity) app.follow(3000);
        sms.findViewById(R.id.add).performClick();
        SmsLibraryActivity library = (SmsLibraryActivity) app.follow(3000);
        app.settle(500);
        ((TitleView) library.findViewById(R.id.titleView)).getRightButton().performClick();
        SmsCompileActivity compile = (SmsCompileActivity) app.follow(3000);
        TitleView title = compile.findViewById(R.id.titleView);
        // Saving an empty template is refused with the SmsCompileActivity_023 toast.
        title.getRightButton().performClick();
        assertEquals(context.getString(R.string.SmsCompileActivity_023), ShadowToast.getTextOfLatestToast());
        compile.contentEdit.setText("请带好证件");
        title.getRightButton().performClick();
        app.settle(500);
        closed(compile, library);
        ListView list = library.findViewById(R.id.smsList);
        row(list, "请带好证件").findViewById(R.id.tv_edit).performClick();
        compile = (SmsCompileActivity) app.follow(3000);
        assertEquals("请带好证件", compile.contentEdit.getText().toString());
        compile.contentEdit.setText("请带好身份证");
        ((TitleView) compile.findViewById(R.id.titleView)).getRightButton().performClick();
        app.settle(500);
        closed(compile, library);
        assertNull(row(list, "请带好证件"));
        // Tapping a template row finishes the library and puts its text in the SMS field.
        row(list, "请带好身份证").findViewById(R.id.layout_sms_row).performClick();
        closed(library, sms);
        assertEquals("请带好身份证", sms.phoneEdit.getText().toString());
    }

    static MemberBean visitor(String id, String sex, String relation, String oneRoom, String room) {
        MemberBean m = new MemberBean();
        m.setPhoneNumber("1001");
        m.setMemberEmail(id);
        m.setMemberCode("v" + id);
        m.setMemberDept(sex);
        m.setRelationId(relation);
        m.setMemberSex(oneRoom);
        m.setSortOrder(room);
        // room "0" means not yet in a room, which sets the room number field to "0"; any other
        // room sets it to "1".
        m.setRoomNumber(room.equals("0") ? "0" : "1");
        return m;
    }

    /**
     * Automatic allotment: a relation whose first member may share ("0") gets its own room, a lone
     * member of one goes back to the pool, other relations go back whole; then men and women are
     * paired apart, each leftover gets a room alone, and room numbers go on from the last room.
     */
    @Test
    public void autoAllotCountingRules() throws Exception {
        app.startAtMain("13800000000");
        ArrayList<MemberBean> all = new ArrayList<>(Arrays.asList(
                visitor("1", "0", "r1", "0", "0"), visitor("2", "1", "r1", "0", "0"),
                visitor("3", "1", "r2", "1", "0"), visitor("4", "1", "r2", "1", "0"), visitor("5", "1", "0", "0", "0"),
                visitor("6", "0", "0", "0", "0"), visitor("7", "0", "0", "0", "0"), visitor("8", "0", "r3", "0", "0"),
                visitor("9", "1", "0", "0", "3"), visitor("10", "0", "0", "0", "3")));
        assertTrue(TableDao.saveMembers(all));
        AllotRoomActivity allot = (AllotRoomActivity) app.start(new Intent(context, AllotRoomActivity.class));
        app.settle(1000);
        // Visitors 9 and 10 already share room 3, so only the other eight are listed for
        // allotment.
        assertEquals(8, ((ListView) allot.findViewById(R.id.member_listview)).getAdapter().getCount());
        allot.titleBar.getRightButton().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_btn).performClick();
        app.settle(1000);
        Map<String, List<String>> rooms = new TreeMap<>();
        for (MemberBean m : TableDao.getGuideMembers()) {
            // Each room maps to sex digit plus id, so visitor 1 (sex "0") gives "01" and visitor 2
            // gives "12".
            rooms.computeIfAbsent(m.getSortOrder(), k -> new ArrayList<>()).add(m.getMemberDept() + m.getMemberEmail());
        }
        rooms.values().forEach(Collections::sort);
        assertEquals("[3, 4, 5, 6, 7, 8]", rooms.keySet().toString());
        // Room 4 holds the r1 pair, whose first member may share, though the sexes differ.
        assertEquals(Arrays.asList("01", "12"), rooms.get("4"));
        List<String> sizes = new ArrayList<>();
        for (List<String> r : rooms.values()) {
            sizes.add(r.size() + (r.stream().map(v -> v.charAt(0)).distinct().count() == 1 ? "" : "mixed"));
        }
        // Rooms 3 and 4 are mixed; the pool then holds 3, 4, 5 of sex "1" (r2 returned whole) and
        // 6, 7, 8 of sex "0" (8 the lone r3 member), giving two same-sex pairs and two single
        // rooms.
        assertEquals("[2mixed, 2mixed, 2, 2, 1, 1]", sizes.toString());
        assertEquals("0" + context.getString(R.string.room_allotted_count), allot.roomRadio.getText().toString());
    }
}
