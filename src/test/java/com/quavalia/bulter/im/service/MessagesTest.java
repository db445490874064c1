/*
 * Runs the app's IM work against a local XMPP server. Each test first goes through startLoggedIn:
 * a saved login, the launch to Main, and then IMService built from the start request it queued.
 * Between them, connection() reads XmppManager's static connection and unread() reads the guide's
 * unread rows on TApplication.threadPool. push logs in a second account, g1002, and sends messages
 * shaped like the backend's, with a type code in the subject and a JSON body. Polling helpers
 * settle the looper in 100 ms steps until the expected state appears. The After hook destroys the
 * service and closes the peer connection.
 */
package com.quavalia.bulter.im.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.quavalia.bulter.AppDriver;
import com.quavalia.bulter.R;
import com.quavalia.bulter.system.activity.LoginActivity;
import com.quavalia.bulter.system.activity.MainActivity;
import com.quavalia.bulter.system.activity.MessageBoxActivity;
import com.quavalia.bulter.system.activity.MessageDetailActivity;
import com.quavalia.bulter.system.adapter.MessageSwipeAdapter;
import com.quavalia.bulter.system.bean.InfoBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.TableDao;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.system.widgets.pullview.PullToRefreshListView;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Message;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;

/** IM jobs against the local prosody: login, pushed messages, message box, logged in elsewhere. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * The guide account's bare JID. After login the app's full user is this plus the resource
     * "/Bulter".
     */
    private static final String GUIDE_JID = "g1001@xmpp.messaging-host.example";
    private final Application context = RuntimeEnvironment.getApplication();
    private final AppDriver app = new AppDriver();
    /**
     * Filled by startLoggedIn; the tests pause and stop it, or read its views.
     */
    private ActivityController<MainActivity> main;
    private ServiceController<IMService> im;
    /**
     * Second XMPP client, created lazily by push or directly by the login-elsewhere test, and
     * disconnected in stop.
     */
    private XMPPConnection peer;

    @After
    public void stop() {
        // Each guard skips tests that failed before the service or peer existed.
        if (im != null) {
            im.destroy();
        }
        if (peer != null) {
            peer.disconnect();
        }
    }

    /** Saved login from the start to Main, then the IMService that the start asked for. */
    private void startLoggedIn() throws Exception {
        // Storing the login first makes the launch route straight to Main instead of the guide or
        // Login.
        AppDriver.saveLogin("13800000000");
        app.launch();
        // Up to 100 steps of 100 ms, so Main must be started within about 10 s.
        Intent next = nextStarted(100);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Building Main from the very intent the start produced keeps its extras.
        main = Robolectric.buildActivity(MainActivity.class, next).setup();
        Intent service;
        // Started services are queued in order. The loop throws away every one whose action is not
        // IMService's until that one is reached.
        do {
            service = shadowOf(context).getNextStartedService();
        } while (!"com.quavalia.bulter.im.service.IMService".equals(service.getAction()));
        // create then startCommand with flags 0 and start id 1, as the system would deliver a
        // first start.
        im = Robolectric.buildService(IMService.class, service).create().startCommand(0, 1);
        // connected, and the connect cycle has ended (ConnectTask checks again after 5 s)
        for (int i = 0; i < 100 && (connection() == null || im.get().reconnecting); i++) {
            app.settle(100);
        }
        assertEquals(GUIDE_JID + "/Bulter", connection().getUser());
    }

    /** The next activity started within the given number of 100 ms steps, or null. */
    private Intent nextStarted(int steps) throws Exception {
        Intent next = null;
        // Stops at the first activity intent found; with steps 50 the wait is about 5 s.
        for (int i = 0; i < steps && next == null; i++) {
            app.settle(100);
            next = shadowOf(context).getNextStartedActivity();
        }
        return next;
    }

    private static Field field(Class<?> type, String name) throws Exception {
        // setAccessible lets the tests read private fields such as the app's connection, socket
        // and badge.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** The app's XMPP connection once it is logged in, else null. */
    private static XMPPConnection connection() throws Exception {
        // get(null) works only because connection is a static field of XmppManager.
        XMPPConnection connection = (XMPPConnection) field(XmppManager.class, "connection").get(null);
        // An unauthenticated connection counts as none, so callers wait until the login has
        // finished, not just the TCP connect.
        return connection != null && connection.isAuthenticated() ? connection : null;
    }

    private static XMPPConnection login(String user) throws Exception {
        XMPPConnection connection = new XMPPConnection(new ConnectionConfiguration("xmpp.messaging-host.example", 5222));
        connection.connect();
        // Resource "Bulter" matches the one the app's own login uses.
        connection.login(user, "123456", "Bulter");
        return connection;
    }

    /** Sends the guide a pushed message as the backend would, from the chat peer g1002. */
    private void push(String subject, String id, String title) throws Exception {
        // One peer connection is reused for every push in a test.
        if (peer == null) {
            peer = login("g1002");
        }
        Message message = new Message(GUIDE_JID);
        // The subject carries the message type: the tests expect 309 to be stored and 299 to be
        // dropped.
        message.setSubject(subject);
        // The body is JSON. message_id ends up in getValue3 and message_title in getValue7, as the
        // assertions below read them. The content is "body of " plus the title, so the detail
        // screen can be checked.
        message.setBody("{\"message_id\":\"" + id + "\",\"message_title\":\"" + title
                + "\",\"message_content\":\"body of " + title
                + "\",\"message_create_time\":\"2025-05-01 08:30:00\",\"message_from\":\"g1002\"}");
        peer.sendPacket(message);
    }

    /** The guide's unread rows, read on the app's own database thread. */
    private static ArrayList<InfoBean> unread() throws Exception {
        // Blocks until the pool's task returns, so the read runs in turn after any pending writes
        // on that executor.
        return TApplication.threadPool.submit(TableDao::getUnreadMessages).get();
    }

    private ArrayList<InfoBean> waitUnread(int count) throws Exception {
        // Polls up to 50 × 100 ms. It returns the last read even if fewer than count rows arrived,
        // leaving the shortfall to the caller's assertion.
        ArrayList<InfoBean> unread = unread();
        for (int i = 0; i < 50 && unread.size() < count; i++) {
            app.settle(100);
            unread = unread();
        }
        return unread;
    }

    @Test
    public void imLoginTakesMessagesAndReconnectsAfterTheConnectionDrops() throws Exception {
        startLoggedIn();
        XMPPConnection first = connection();
        ((Socket) field(XMPPConnection.class, "socket").get(first)).close();
        // Waits for a new authenticated connection object that differs from the first and for the
        // reconnect flag to clear.
        for (int i = 0; i < 100 && (connection() == null || connection() == first || im.get().reconnecting); i++) {
            app.settle(100);
        }
        assertNotSame(first, connection());
        push("300", "m-reconnect", "after the drop");
        // A message pushed after the reconnect still lands in the unread table, which shows the
        // listener is set up on the new connection.
        assertEquals("after the drop", waitUnread(1).get(0).getValue7());
    }

    private NotificationManager notifications() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void pushedMessageIsStoredCountedAndNotifiedInTheBackground() throws Exception {
        startLoggedIn();
        // The badge is read before Main is stopped, while its title view is still reachable.
        View badge = (View) field(TitleView.class, "badgeView").get(main.get().findViewById(R.id.title_view));
        // Pausing and stopping Main puts the app in the background, which is when a notification
        // is expected.
        main.pause().stop();
        push("309", "m-push", "route changed");
        push("299", "m-other", "not a push type");
        ArrayList<InfoBean> unread = waitUnread(1);
        // The extra second gives the 299 message time to be stored if it were going to be. The
        // next assertion then proves it was dropped.
        app.settle(1000);
        assertEquals(1, unread().size());
        assertEquals("m-push", unread.get(0).getValue3());
        assertEquals(View.VISIBLE, badge.getVisibility());

        // Looks up the notification by the id the app posts it under. Its content intent is then
        // replayed.
        Notification notification = shadowOf(notifications()).getNotification(19900123);
        Intent transit = shadowOf(notification.contentIntent).getSavedIntent();
        app.start(transit);
        // The replayed intent leads, through the activity it names, to the message box, which must
        // list the pushed title.
        Activity box = app.follow(3000);
        assertEquals(MessageBoxActivity.class, box.getClass());
        assertTrue(app.screenTexts().contains("route changed"));
    }

    @Test
    public void messageBoxPagesFiltersOpensAndDeletes() throws Exception {
        startLoggedIn();
        // Eleven messages, one more than a page, so paging can be tested.
        for (int i = 1; i <= 11; i++) {
            push("309", "m" + i, "title " + i);
        }
        assertEquals(11, waitUnread(11).size());
        // With Main in front, the message is stored but no notification is posted.
        assertNull(shadowOf(notifications()).getNotification(19900123)); // app in front: no notification
        ((TitleView) main.get().findViewById(R.id.title_view)).getRightIconButton().performClick();
        Activity mine = app.follow(3000);
        ((TitleView) mine.findViewById(R.id.title)).getRightIconButton().performClick();
        MessageBoxActivity box = (MessageBoxActivity) app.follow(3000);
        app.settle(500);
        ListView list = ((PullToRefreshListView) box.findViewById(R.id.message_list)).getRefreshableView();
        // The pull-to-refresh list wraps its adapter for the header views, so the message adapter
        // is taken from inside.
        MessageSwipeAdapter adapter = (MessageSwipeAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // The first page holds 10 rows, newest first: title 11 on top, title 1 left for the next
        // page.
        assertEquals(10, adapter.getCount());
        assertEquals("title 11", ((InfoBean) adapter.getItem(0)).getValue7());
        // Pulling up loads the next page, adding the 11th row.
        box.onPullToUpRefresh();
        app.settle(500);
        assertEquals(11, adapter.getCount());
        // The system filter reloads from page one, so the count drops back to 10.
        box.findViewById(R.id.system).performClick();
        app.settle(500);
        assertEquals(10, adapter.getCount());

        // Opening row 0 marks it read, so unread goes from 11 to 10. The detail shows the title,
        // the time cut to minutes and the body.
        adapter.getView(0, null, list).findViewById(R.id.rlContainer).performClick();
        app.settle(300);
        assertEquals(10, unread().size());
        assertEquals(MessageDetailActivity.class, app.follow(3000).getClass());
        assertTrue(app.screenTexts().containsAll(Arrays.asList("title 11", "2025-05-01 08:30", "body of title 11")));

        // Row 1 is title 10. Deleting it gives the success toast.
        adapter.getView(1, null, list).findViewById(R.id.tvDeleteSwipe).performClick();
        app.settle(500);
        assertEquals(context.getString(R.string.delete_notice_success), ShadowToast.getTextOfLatestToast());
        // After a pull-down reload, title 9 has moved up into row 1 and unread is 9.
        box.onPullToDownRefresh();
        app.settle(500);
        assertEquals("title 9", ((InfoBean) adapter.getItem(1)).getValue7());
        assertEquals(9, unread().size());
        push("309", "m12", "title 12"); // arrives while the box is open: goes on top
        // Unread goes from 9 back to 10 once title 12 is stored. The open box must then show it in
        // row 0.
        waitUnread(10);
        app.settle(300);
        assertEquals("title 12", ((InfoBean) adapter.getItem(0)).getValue7());
    }

    @Test
    public void secondLoginElsewhereSendsTheGuideBackToLogin() throws Exception {
        startLoggedIn();
        // Logging in from another client with the same JID and resource makes the server drop the
        // app's session. The app must then go back to Login within about 5 s.
        peer = login("g1001");
        Intent next = nextStarted(50);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(context.getString(R.string.toast_login_error), ShadowToast.getTextOfLatestToast());
        // The stored password is reset to an empty string, so the next start will not log in by
        // itself.
        assertEquals("", context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
                .getString(context.getString(R.string.password), null));
    }
}
