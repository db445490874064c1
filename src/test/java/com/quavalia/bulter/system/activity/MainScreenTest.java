/*
 * Checks MainActivity from the app's start: the route tiles before and after a route is imported,
 * the weather the LocationService fetches, the unread badge, the screen each tile opens, the
 * double back press, and the first-run tutorial. The public static helpers are reused by other
 * tests. runLocationService runs the service the start queued, importRoute saves a server route
 * the way the route list would, and opens checks which activity a tap started. Private fields are
 * reached by reflection where no getter exists. The tests share TApplication and database state,
 * so the order of steps inside each test matters.
 */
package com.quavalia.bulter.system.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.quavalia.bulter.AppDriver;
import com.quavalia.bulter.R;
import com.quavalia.bulter.system.bean.InfoBean;
import com.quavalia.bulter.system.bean.ResponseBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.service.LocationService;
import com.quavalia.bulter.system.util.TableDao;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.tally.data.TallyDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The home screen from the app's start: route card, weather, unread badge, tiles, drawer, tutorial. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** Runs the LocationService that the start asked for, as the system would. */
    public static LocationService runLocationService(AppDriver app) throws Exception {
        // Starts queued by the app are read from the application's shadow one at a time; those
        // that are not LocationService are skipped and lost.
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!LocationService.class.getName().equals(intent.getComponent().getClassName()));
        // Builds the service with the queued intent and runs onCreate and onStartCommand (flags 0,
        // start id 1), as the system would.
        LocationService service = Robolectric.buildService(LocationService.class, intent).create().startCommand(0, 1).get();
        // settle gives the service's network work time to reach the screen.
        app.settle(2000);
        return service;
    }

    /** Imports route 301 the way the route list does: its detail from the server saved as the guide's route. */
    static void importRoute() throws Exception {
        // Asks the server for the detail of route plan "301" with "201", the logged-in guide's id,
        // and an empty last argument.
        ResponseBean detail = new com.quavalia.bulter.route.api.RouteService()
                .getRoutePlanDetail("301", "201", TApplication.locationInfo.getGuideId(), "");
        // RollCallSaveTask is not public, so its first declared constructor is made accessible by
        // reflection.
        Constructor<?> save = Class.forName("com.quavalia.bulter.route.rollcall.RollCallSaveTask").getDeclaredConstructors()[0];
        save.setAccessible(true);
        ((Runnable) save.newInstance(null, detail.getData())).run();
    }

    /** Taps the view and checks the screen it starts, by its class's simple name. */
    public static void opens(Activity screen, int view, String next) {
        // A view of 0 skips the tap, for checking a screen that an earlier step has already
        // started.
        if (view != 0) {
            screen.findViewById(view).performClick();
        }
        // getNextStartedActivity takes the oldest start off the queue, so each call uses up one
        // start and the order of calls must follow the taps.
        String started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
        // Compares only the simple name, the part after the last dot.
        assertEquals(next, started.substring(started.lastIndexOf('.') + 1));
    }

    @Test
    public void mainShowsRouteWeatherBadgeAndOpensEveryScreen() throws Exception {
        AppDriver app = new AppDriver();
        Activity main = app.startAtMain("13800000000");
        // no route imported yet: the route tiles say so
        main.findViewById(R.id.list_management).performClick();
        // Without an imported route the tile only shows the no_route toast and opens nothing.
        assertEquals(main.getString(R.string.no_route), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        runLocationService(app);
        assertTrue(app.screenTexts().containsAll(Arrays.asList("杭州", "多云", "18\u00b0")));

        importRoute();
        InfoBean message = new InfoBean();
        message.setValue11(TApplication.locationInfo.getGuideId());
        message.setValue7("Meet at 8");
        // A message stored for this guide is the unread item that should turn the badge on.
        TableDao.insertMessage(message);
        // Main is started again so it reads the imported route and the new message at creation.
        main = app.start(new Intent(main, MainActivity.class));
        app.settle(2000);
        List<String> texts = app.screenTexts();
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.route_title) + " 团队"));
        assertTrue(texts.contains(main.getString(R.string.guide_name) + "赵全陪"));
        // Either text is accepted, since which one shows depends on the route's times compared
        // with the present time.
        assertTrue(texts.contains(main.getString(R.string.time_to_start)) || texts.contains(main.getString(R.string.time_to_end)));
        // The badge view is a private field of TitleView, so reflection reads it.
        Field badge = TitleView.class.getDeclaredField("badgeView");
        badge.setAccessible(true);
        assertEquals(View.VISIBLE, ((View) badge.get(((MainActivity) main).titleView)).getVisibility());

        opens(main, R.id.journey, "JourneyActivity");
        opens(main, R.id.list_management, "ListManagementActivity");
        opens(main, R.id.call_the_roll, "CallTheRollActivity");
        opens(main, R.id.account, "RenderAccountActivity");
        opens(main, R.id.accommodation, "AccommodationActivity");
        opens(main, R.id.counter, "CounterActivity");
        opens(main, R.id.weather_layout, "WeatherInfoActivity");
        opens(main, R.id.select_route, "SelectRouteActivity");
        opens(main, R.id.phone, "CommonPhoneActivity");
        opens(main, R.id.travel, "TravelInformationActivity");
        opens(main, R.id.academy, "GuideAcademyActivity");
        // The dispatch tile does not open its screen at once, so settle runs first and opens then
        // checks the start with view 0.
        main.findViewById(R.id.dispatch).performClick();
        app.settle(1000);
        opens(main, 0, "MsmEditActivity");
        opens(main, R.id.ticket, "TicketCategoryActivity");
        opens(main, R.id.restaurant, "RestaurantListActivity");

        // onKeyDown is called directly with a back key-down event.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press does not finish Main.
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A second back press right after the first does finish it.
        assertTrue(main.isFinishing());
    }

    @Test
    public void firstRunTutorialStepsFromTheMenuButtonToSelectRoute() throws Exception {
        AppDriver app = new AppDriver();
        app.launch();
        // A first launch shows GuideActivity before anything else.
        assertEquals(GuideActivity.class, app.follow(5000).getClass());
        app.settle(500);
        // A second AppDriver starts Main; errorCount at 1 and tutorialShowing mark the first
        // tutorial step.
        MainActivity main = (MainActivity) new AppDriver().startAtMain("13800000000");
        assertEquals(1, TApplication.errorCount);
        assertTrue(main.tutorialShowing);

        main.titleView.getLeftIconButton().performClick();
        // 60 frames of 16 ms, about one second, each followed by computeScroll, let the drawer's
        // scroll animation finish.
        for (int frame = 0; frame < 60; frame++) { // the drawer slides in as frames are drawn
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            main.drawerLayout.computeScroll();
        }
        // Opening the drawer moves errorCount to 2.
        assertEquals(2, TApplication.errorCount);
        main.findViewById(R.id.select_route).performClick();
        app.settle(500);
        // Tapping select_route moves errorCount to 3 and ends the tutorial.
        assertEquals(3, TApplication.errorCount);
        assertFalse(main.tutorialShowing);
        // getTourguide returns an array, compared here as a list with "1" and "3".
        assertEquals(Arrays.asList("1", "3"), Arrays.asList(TallyDao.getTourguide()));
    }
}
