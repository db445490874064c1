/*
 * Covers the tap counter and the weather screen. Counter tests reach CounterActivity either
 * through Main's tile after a saved-login start or by building it directly, and then press its
 * buttons. Weather tests preset the shared TApplication.locationInfo, start WeatherInfoActivity
 * through AppDriver and let the looper settle. They compare the screen with the temperature that
 * hostTemperature fetches from the same weather endpoint the app uses. The city picker and the
 * location-request broadcast cover the cases of a chosen city and of no known city.
 */
package com.quavalia.bulter.more.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.quavalia.bulter.AppDriver;
import com.quavalia.bulter.R;
import com.quavalia.bulter.system.bean.GuideBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.service.LocationService;
import com.quavalia.bulter.system.view.TitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Issue 10, jobs 3 and 5: the tap counter and the weather of the located or picked city. */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Starts the app with a saved login and opens the counter from Main's tile, as the user does. */
    private static CounterActivity openCounter() throws Exception {
        AppDriver app = new AppDriver();
        // Goes through the real start and Main's counter tile instead of building the activity
        // directly.
        app.startAtMain("13800000000").findViewById(R.id.counter).performClick();
        return (CounterActivity) app.follow(3000);
    }

    private static void tap(CounterActivity counter, int id, int times) {
        // Each performClick runs the button's listener synchronously, so no settling is needed
        // between taps.
        for (int i = 0; i < times; i++) {
            counter.findViewById(id).performClick();
        }
    }

    @Test
    public void plusAndMinusChangeTheCountNeverBelowZero() throws Exception {
        CounterActivity counter = openCounter();
        // Three up and one down gives 2. Three more down would give -1, but the count must stop at
        // 0.
        tap(counter, R.id.count_button, 3);
        tap(counter, R.id.decrement_button, 1);
        assertEquals("2", ((Button) counter.findViewById(R.id.count_button)).getText().toString());
        tap(counter, R.id.decrement_button, 3);
        assertEquals("0", ((Button) counter.findViewById(R.id.count_button)).getText().toString());
    }

    @Test
    public void saveShowsTheCountAndStartsAgain() throws Exception {
        CounterActivity counter = openCounter();
        tap(counter, R.id.count_button, 4);
        ((TitleView) counter.findViewById(R.id.title_view)).getRightButton().performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("4", ((ShadowAlertDialog) Shadow.extract(dialog)).getMessage().toString());
        assertEquals(String.format(context.getString(R.string.counter_total), 4),
                ((TextView) counter.findViewById(R.id.count_hint_text)).getText().toString());
        assertEquals("0", ((Button) counter.findViewById(R.id.count_button)).getText().toString());
    }

    @Test
    public void lastCountIsShownOnTheNextVisit() {
        // Built without AppDriver. After the first instance is destroyed, a new one must show the
        // last count, 3, so the count outlives the activity.
        ActivityController<CounterActivity> first = Robolectric.buildActivity(CounterActivity.class).setup();
        tap(first.get(), R.id.count_button, 3);
        first.pause().stop().destroy();

        CounterActivity again = Robolectric.buildActivity(CounterActivity.class).setup().get();
        assertEquals(String.format(context.getString(R.string.last_count_hint_info), 3),
                ((TextView) again.findViewById(R.id.count_hint_text)).getText().toString());
    }

    @Test
    public void weatherShowsTheLocatedCitysTemperatureFromTheWeatherHost() throws Exception {
        // As LocationService stores a fix: the province and the city as the location SDK names them.
        TApplication.locationInfo.setLocationProvince("浙江省");
        TApplication.locationInfo.setLocationCity("杭州市");

        AppDriver app = new AppDriver();
        WeatherInfoActivity weather = (WeatherInfoActivity) app.start(new Intent(context, WeatherInfoActivity.class));
        // The expected value is fetched right after the start, close to the time of the app's own
        // request, since the live temperature can change.
        String expected = hostTemperature("杭州");
        app.settle(3000);

        // The app shows the host's value with a degree sign appended.
        assertEquals(expected + "°",
                ((TextView) weather.findViewById(R.id.current_temperature)).getText().toString());
        assertEquals("杭州", ((TextView) weather.findViewById(R.id.city)).getText().toString());
        // More than one child shows that forecast rows were added.
        assertTrue(weather.forecastContainer.getChildCount() > 1);
    }

    @Test
    public void weatherSwitchesCityWithThePicker() throws Exception {
        TApplication.locationInfo.setLocationProvince("浙江省");
        TApplication.locationInfo.setLocationCity("杭州市");
        // Clearing the observers leaves the city list unloaded, so the first city tap asks to load
        // it.
        TApplication.dataObservers.clear();
        AppDriver app = new AppDriver();
        WeatherInfoActivity weather = (WeatherInfoActivity) app.start(new Intent(context, WeatherInfoActivity.class));
        app.settle(2000);

        // the city list is not loaded yet: the first tap offers to load it, the next opens the picker
        weather.cityView.performClick();
        // Confirming the dialog starts the city-list load, and the 2 s settle lets it finish
        // before the picker opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_btn).performClick();
        app.settle(2000);
        weather.cityView.performClick();
        assertTrue(weather.cityPicker.isShowing());
        // Preselects province and city, then confirms as the user would.
        weather.cityPicker.setDefaultSelection("北京", "北京市");
        weather.cityPicker.findViewById(R.id.confirm_button).performClick();
        String expected = hostTemperature("北京");
        app.settle(3000);

        assertEquals("北京", weather.cityView.getText().toString());
        assertEquals(expected + "°", weather.currentTempView.getText().toString());
    }

    @Test
    public void weatherWithNoCityAsksForTheLocationFirst() throws Exception {
        // An empty GuideBean means no city is known, so the screen asks for a location and shows
        // no temperature yet.
        TApplication.locationInfo = new GuideBean();
        AppDriver app = new AppDriver();
        WeatherInfoActivity weather = (WeatherInfoActivity) app.start(new Intent(context, WeatherInfoActivity.class));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast sent must be the location request.
        assertEquals("com.quavalia.bulter.requestlocation", sent.get(sent.size() - 1).getAction());
        assertEquals("", weather.currentTempView.getText().toString());

        // the location service (the stand-in SDK reports 杭州市) answers with a fix
        Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        String expected = hostTemperature("杭州");
        app.settle(3000);
        assertEquals("杭州", weather.cityView.getText().toString());
        assertEquals(expected + "°", weather.currentTempView.getText().toString());
    }

    /** The current temperature (wendu) that the weather host reports for the city. */
    private static String hostTemperature(String city) throws Exception {
        // The city is URL-encoded in UTF-8 and appended to the same base URL the app uses.
        try (InputStream in = new URL(TApplication.weatherApiUrl + URLEncoder.encode(city, "UTF-8")).openStream()) {
            // Takes the first wendu element's text and fails the test if there is none.
            Matcher wendu = Pattern.compile("<wendu>([^<]*)</wendu>")
                    .matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertTrue(wendu.find());
            return wendu.group(1);
        }
    }
}
