/*
 * Runs the app update download and the location service as the app starts them and checks what
 * each leaves behind. The update test takes the UpdateService start intent sent by the prompt's
 * yes button, builds the service from it, and polls until the download reaches 100. The failure
 * test starts the service on a file the server does not have. The location test forces a failed
 * fix through the system property bulter.location.latitude, then turns the Settings switch off and
 * on. resetLocation clears that property after each test so it cannot reach the next one.
 */
package com.quavalia.bulter.system.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.CheckBox;

import com.quavalia.bulter.AppDriver;
import com.quavalia.bulter.R;
import com.quavalia.bulter.system.activity.MainScreenTest;
import com.quavalia.bulter.system.activity.SettingActivity;
import com.quavalia.bulter.system.api.ApiClient;
import com.quavalia.bulter.system.bean.AppVersionBean;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.TableDao;
import com.quavalia.bulter.system.view.UpdatePromptView;
import com.quavalia.bulter.system.widgets.PopupDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The app update download and the location service, started as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class GuideServicesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetLocation() {
        System.clearProperty("bulter.location.latitude");
    }

    @Test
    public void updateDownloadsTheServersApkWithItsProgressNotification() throws Exception {
        AppDriver driver = new AppDriver();
        Activity main = driver.startAtMain("13800000000");
        // the server's version is this one: Settings says there is nothing new
        Activity settings = driver.start(new Intent(main, SettingActivity.class));
        settings.findViewById(R.id.rl_version).performClick();
        driver.settle(1500);
        assertEquals(settings.getString(R.string.now_is_new), ShadowToast.getTextOfLatestToast());

        // The server's version is fetched directly and handed to a prompt view; clicking its yes
        // button asks for UpdateService to start.
        AppVersionBean version = (AppVersionBean) new ApiClient().checkUpdate().getData();
        new UpdatePromptView(main, version, new PopupDialog(main)).findViewById(R.id.toast_msg_update_yes).performClick();
        Intent start;
        // Started services are queued in order, so this drains the queue until the update
        // service's intent and skips any service the app started earlier.
        do {
            start = shadowOf(app).getNextStartedService();
        } while (!"com.quavalia.bulter.system.service.UpdateService".equals(start.getAction()));
        // The apk path is the download host's prefix followed by the version's url field.
        assertEquals("http://apkfiles.example/" + version.getUrl(), start.getStringExtra("apkpath"));
        // The intent was matched only by its action; setClass gives it an explicit component so
        // Robolectric can build the service from it.
        start.setClass(app, UpdateService.class);
        UpdateService service = Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1).get();
        // create and then startCommand with startId 1 begin the download, and one progress
        // notification is posted.
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).size());
        File apk = new File(TApplication.downloadDir + version.getUrl());
        // Polls at most 50 settle steps for progress to reach 100; the extra settle lets the
        // service's closing steps run before the checks.
        for (int i = 0; i < 50 && service.progress < 100; i++) {
            driver.settle(100);
        }
        driver.settle(300);
        assertEquals(100, (int) service.progress);
        // The downloaded file's length must equal the version's size string parsed as a long, and
        // the temporary file must be gone.
        assertEquals(Long.parseLong(version.getSize()), apk.length());
        assertFalse(new File(service.tempFilePath).exists());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(service.notification.contentIntent).isActivityIntent());
    }

    @Test
    public void updateWithAMissingFileReportsTheFailure() throws Exception {
        // A size of "10" and a path the host does not serve; the test waits up to 30 settle steps
        // for the service to stop itself, then expects the notification's flags to be exactly
        // FLAG_AUTO_CANCEL.
        Intent start = new Intent(app, UpdateService.class).putExtra("apksize", "10")
                .putExtra("apkpath", "http://apkfiles.example/missing.apk");
        UpdateService service = Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1).get();
        for (int i = 0; i < 30 && !shadowOf(service).isStoppedBySelf(); i++) {
            new AppDriver().settle(100);
        }
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(android.app.Notification.FLAG_AUTO_CANCEL, service.notification.flags);
    }

    @Test
    public void locationFillsTheGuidesPlaceAndTheSwitchStopsAndStartsIt() throws Exception {
        AppDriver driver = new AppDriver();
        Activity main = driver.startAtMain("13800000000");
        // Set before the service runs so its first fix fails; resetLocation undoes it.
        System.setProperty("bulter.location.latitude", "none");
        LocationService service = MainScreenTest.runLocationService(driver);
        // no fix: failure broadcast and a retry five minutes later
        assertEquals(0.0, TApplication.locationInfo.getLatitude(), 0);
        assertTrue(service.handler.hasCallbacks(service.retryRunnable));

        Activity settings = driver.start(new Intent(main, SettingActivity.class));
        CheckBox locate = settings.findViewById(R.id.tb_open_push);
        // Flipping and then forcing false makes the switch change to off at least once, whatever
        // its starting state: from checked the first call unchecks it, from unchecked the second
        // does.
        locate.setChecked(!locate.isChecked());
        locate.setChecked(false);
        driver.settle(500);
        // Turning off removes the pending retry and stores "0" for this city and the guide in the
        // location info.
        assertFalse(service.handler.hasCallbacks(service.retryRunnable));
        assertEquals("0", TableDao.getSettingStatus(TApplication.cityCode, TApplication.locationInfo.getGuideId()));

        // With the property cleared, turning the switch on gets a fix: latitude and city are
        // filled, a success broadcast is sent, and "1" is stored.
        System.clearProperty("bulter.location.latitude");
        locate.setChecked(true);
        driver.settle(1000);
        assertEquals(30.274085, TApplication.locationInfo.getLatitude(), 1e-6);
        assertEquals("杭州市", TApplication.locationInfo.getLocationCity());
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> "com.quavalia.bulter.location.success".equals(i.getAction())));
        assertEquals("1", TableDao.getSettingStatus(TApplication.cityCode, TApplication.locationInfo.getGuideId()));
    }
}
