/*
 * Drives the guide's own screens reached from MainActivity: Mine with its integral and unread dot,
 * the integral list, the sign-in calendar, and the web pages, including the advertisement one.
 * openMine logs in through AppDriver and runs MineClickListener directly to reach MineActivity.
 * Private fields of TitleView and CalendarCardView are read by reflection. Pages that the WebViews
 * load are fetched again over HTTP to check their content. The sign-in test uses a freshly
 * registered guide, because signing in changes the guide's record on the server.
 */
package com.quavalia.bulter.system.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavalia.bulter.AppDriver;
import com.quavalia.bulter.R;
import com.quavalia.bulter.store.advertise.AdvertiseBean;
import com.quavalia.bulter.system.api.ApiClient;
import com.quavalia.bulter.system.bean.InfoBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.TableDao;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.system.widgets.CalendarCardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The guide's own screens from Main: Mine, integral, sign-in and the web pages. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    /**
     * Reads a private field declared on the given class, which may be a parent class of the
     * owner's runtime type.
     */
    private static Object field(Class<?> type, Object owner, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static Activity openMine(AppDriver app, String phone) throws Exception {
        MainActivity main = (MainActivity) app.startAtMain(phone);
        // The listener is run with a null view, so it must not rely on the view it receives.
        new MineClickListener(main).onClick(null);
        Activity mine = app.follow(2000);
        // Gives the Mine screen time to load its data from the server.
        app.settle(1500);
        return mine;
    }

    @Test
    public void mineShowsTheIntegralAndUnreadDotAndOpensEachRow() throws Exception {
        AppDriver app = new AppDriver();
        Activity mine = openMine(app, "13800000000");
        // The seeded guide's integral is 35, shown through the mine_sex_integral format.
        assertTrue(app.screenTexts().contains(mine.getString(R.string.mine_sex_integral, "35")));
        View dot = (View) field(TitleView.class, ((MineActivity) mine).titleView, "badgeView");
        assertEquals(View.GONE, dot.getVisibility());
        InfoBean message = new InfoBean();
        message.setValue11(TApplication.locationInfo.getGuideId());
        TableDao.insertMessage(message);
        // This broadcast makes Mine check its messages again, so the dot turns on without
        // reopening the screen.
        mine.sendBroadcast(new Intent("com.quavalia.frog.im.service.IMService.downloadfinish"));
        app.settle(1000);
        assertEquals(View.VISIBLE, dot.getVisibility());

        MainScreenTest.opens(mine, R.id.iv_head, "GuideDetailsActivity");
        MainScreenTest.opens(mine, R.id.rl_user_info, "ReportAccountResultActivity");
        MainScreenTest.opens(mine, R.id.tv_integral, "MineIntegralActivity");
        MainScreenTest.opens(mine, R.id.tv_sign, "SignInActivity");
        MainScreenTest.opens(mine, R.id.rl_reserve, "MyReserveActivity");
        MainScreenTest.opens(mine, R.id.rl_tally, "TallyActivity");
        MainScreenTest.opens(mine, R.id.rl_setting, "SettingActivity");
        // The message listener is also run with a null view; its start is checked on the next line
        // with view 0.
        new MineMessageClickListener((MineActivity) mine).onClick(null);
        MainScreenTest.opens(mine, 0, "MessageBoxActivity");
        mine.findViewById(R.id.rl_contact_service).performClick();
        // Contacting service only shows a toast and starts nothing.
        assertEquals(mine.getString(R.string.contact_cs), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void integralListsEachRecordWithItsTypeAndTheSum() throws Exception {
        AppDriver app = new AppDriver();
        Activity mine = openMine(app, "13800000000");
        mine.findViewById(R.id.tv_integral).performClick();
        Activity integral = app.follow(2000);
        app.settle(1500);
        ListView list = integral.findViewById(R.id.lv_mine_integral);
        // The seeded guide has four integral records, which add up to 35.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("35", ((TextView) integral.findViewById(R.id.tv_integral)).getText().toString());
        // A record is shown as "+ 5" next to its type label.
        assertTrue(app.screenTexts().containsAll(Arrays.asList("+ 5", integral.getString(R.string.sign_in_user_integral))));
    }

    /** A guide of its own, so that signing in today changes no seeded guide. */
    private static String registerGuide() throws Exception {
        // Takes currentTimeMillis from its sixth digit on: a 13-digit value leaves 8 digits, so
        // the phone is 11 characters, and tests run at different moments get different numbers.
        String phone = "137" + String.valueOf(System.currentTimeMillis()).substring(5);
        // Only registers; openMine then logs in with the phone.
        AccountJobsTest.register(phone, "123456");
        return phone;
    }

    @Test
    public void signInMarksTheDayOnceAndPagesMonths() throws Exception {
        AppDriver app = new AppDriver();
        Activity mine = openMine(app, registerGuide());
        mine.findViewById(R.id.tv_sign).performClick();
        SignInActivity signIn = (SignInActivity) app.follow(2000);
        app.settle(1500);
        // signedDays is private in CalendarCardView, so reflection reads the days shown as signed.
        List<?> marked = (List<?>) field(CalendarCardView.class, signIn.calendarView, "signedDays");
        assertTrue(marked.isEmpty());
        assertTrue(signIn.signInButton.isEnabled());

        // The fresh guide has no sign-in yet, so the button is on.
        signIn.signInButton.performClick();
        app.settle(2000);
        assertFalse(signIn.signInButton.isEnabled());
        // The then_sign_in_day text shows a run of one day after the first sign-in.
        assertEquals(signIn.getString(R.string.then_sign_in_day, 1), signIn.daysView.getText().toString());
        marked = (List<?>) field(CalendarCardView.class, signIn.calendarView, "signedDays");
        // The marked day is today's day of the month, compared as an Integer.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), marked.get(0));

        // coming back the same day finds today signed and the button off; a second sign-in is refused
        SignInActivity again = (SignInActivity) app.start(new Intent(mine, SignInActivity.class));
        app.settle(1500);
        assertFalse(again.signInButton.isEnabled());
        // onClick is called directly because the disabled button would ignore a tap; the server
        // then refuses the second sign-in with a literal toast.
        again.onClick(again.signInButton);
        app.settle(1500);
        assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast());
        signIn = again;

        int month = CalendarCardView.getCurrentDate().month;
        // The calendar starts on the present month, so there is no next page.
        assertEquals(View.GONE, signIn.findViewById(R.id.tv_next).getVisibility());
        signIn.findViewById(R.id.tv_prev).performClick();
        app.settle(1500);
        // Months are numbered 1 to 12 here, so going back from January lands on 12.
        assertEquals(month == 1 ? 12 : month - 1, CalendarCardView.getCurrentDate().month);
        // The fresh guide has no sign-ins in the previous month.
        assertTrue(((List<?>) field(CalendarCardView.class, signIn.calendarView, "signedDays")).isEmpty());
        assertEquals(View.VISIBLE, signIn.findViewById(R.id.tv_next).getVisibility());
        signIn.findViewById(R.id.tv_next).performClick();
        app.settle(1500);
        // Coming back to the present month shows today's sign-in again.
        assertEquals(1, ((List<?>) field(CalendarCardView.class, signIn.calendarView, "signedDays")).size());
    }

    private static String page(String url) throws Exception {
        // Reads the whole response and decodes it as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void webPagesLoadTheirPagesFromTheServer() throws Exception {
        AppDriver app = new AppDriver();
        MainActivity main = (MainActivity) app.startAtMain("13800000000");
        Activity about = app.start(new Intent(main, AboutUsActivity.class));
        // The WebView's shadow keeps the last URL it was asked to load; the page is fetched again
        // here to check its heading text.
        String url = shadowOf((WebView) about.findViewById(R.id.webview_about)).getLastLoadedUrl();
        assertTrue(page(url).contains("关于我们"));
        Activity help = app.start(new Intent(main, FunctionIntroduceActivity.class));
        url = shadowOf((WebView) help.findViewById(R.id.webview_function_introduce)).getLastLoadedUrl();
        assertTrue(page(url).contains("功能介绍"));

        // the title's advertisement button lists the ads; tapping one opens its link
        new MainLogoutListener(main).onClick(null);
        app.settle(1500);
        View pager = ShadowDialog.getLatestDialog().findViewById(R.id.xindicator_banner_viewpager);
        // A down and an up at the same point, 50 ms apart, make a tap rather than a swipe on the
        // banner.
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Activity ad = app.follow(1000);
        url = shadowOf((WebView) ad.findViewById(R.id.adverising_webview)).getLastLoadedUrl();
        List<String> links = new ArrayList<>();
        // The list of advertisements is requested again from the server, to collect the links it
        // has.
        for (Object each : (List<?>) new ApiClient().getAdvertisementList().getData()) {
            links.add(((AdvertiseBean) each).getLinkUrl());
        }
        // The page the ad screen loaded must be one of the advertisement links, and must not be
        // empty.
        assertTrue(links.contains(url));
        assertTrue(page(url).length() > 0);
    }
}
