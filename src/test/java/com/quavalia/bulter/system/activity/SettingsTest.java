/*
 * Drives the Settings screen of the signed-in guide 1001 through one sequence: turning location
 * off, clearing the cache, checking for an update from an older and then the current version, and
 * logging out. Each step reads its effect back from the local settings table, the shared
 * TApplication fields, Robolectric's broadcast and toast records, or a freshly opened database.
 * The steps share the one Settings activity opened at the start. The version step changes the
 * shared TApplication.deviceInfo, so it saves the value first and puts it back before the second
 * check.
 */
package com.quavalia.bulter.system.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.CheckBox;

import com.quavalia.bulter.AppDriver;
import com.quavalia.bulter.R;
import com.quavalia.bulter.system.database.DbCache;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.DatabaseHelper;
import com.quavalia.bulter.system.util.TableDao;
import com.quavalia.bulter.system.widgets.PopupDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 5, job 6: the settings of the seeded guide 1001 (only local state changes), then logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Robolectric's application, used to build intents and to read the expected strings from
     * resources.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppDriver app = new AppDriver();

    /**
     * Presses the confirm button of the most recently shown dialog, which the cache-clear and
     * logout clicks open just before.
     */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_btn).performClick();
    }

    /**
     * Counts the table_member rows with the given guide_id through a database handle it opens
     * itself, closing cursor and handle so each call reads the table anew.
     */
    private static int members(String guideId) {
        DatabaseHelper db = DbCache.reopenDatabase();
        Cursor cursor = db.query("table_member", new String[]{"id"}, "guide_id = ?", new String[]{guideId}, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        db.close();
        return count;
    }

    @Test
    public void locationCacheVersionAndLogout() throws Exception {
        app.startAtMain("13800000000");
        Activity settings = app.start(new Intent(context, SettingActivity.class));

        // the location switch is saved for this guide and tells the location service to stop
        CheckBox location = settings.findViewById(R.id.tb_open_push);
        // The switch starts checked, so one click turns location off.
        assertTrue(location.isChecked());
        location.performClick();
        app.settle(500);
        // "0" is stored for the current city code and guide 1001, and the shared location info
        // agrees.
        assertEquals("0", TableDao.getSettingStatus(TApplication.cityCode, "1001"));
        assertEquals("0", TApplication.locationInfo.getIsLocation());
        // Only the last broadcast sent is checked, which must be the stop request the switch sent.
        Intent last = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size() - 1);
        assertEquals("com.quavalia.bulter.finish_location", last.getAction());

        // clearing the cache deletes this guide's route rows only
        DatabaseHelper db = DbCache.reopenDatabase();
        // One row for this guide and one for guide 1002, so the clear can be seen to keep the
        // other guide's row: afterwards 1001 has 0 rows and 1002 has 1.
        db.insert2(false, "table_member", new String[]{"guide_id", "name"}, new String[]{"1001", "A"});
        db.insert2(false, "table_member", new String[]{"guide_id", "name"}, new String[]{"1002", "B"});
        db.close();
        settings.findViewById(R.id.rl_cache_size).performClick();
        confirm();
        app.settle(1500);
        assertEquals(context.getString(R.string.activity_setting_clear_cache_complete), ShadowToast.getTextOfLatestToast());
        assertEquals(0, members("1001"));
        assertEquals(1, members("1002"));

        // an older app is offered the stand-in's version; this one is told it is current
        String version = TApplication.deviceInfo;
        // With a lower version than the server reports, the version click opens the update
        // PopupDialog instead of a toast.
        TApplication.deviceInfo = "0.9.0";
        settings.findViewById(R.id.rl_version).performClick();
        app.settle(1500);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PopupDialog && ShadowDialog.getLatestDialog().isShowing());
        // Dismissed so the prompt is not left showing before the real version is put back and
        // checked again.
        ShadowDialog.getLatestDialog().dismiss();
        TApplication.deviceInfo = version;
        settings.findViewById(R.id.rl_version).performClick();
        app.settle(1500);
        assertEquals(context.getString(R.string.now_is_new), ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.bt_logout).performClick();
        confirm();
        // Confirmed logout lands on the login screen; a new driver's launch also lands there, so
        // the sign-in was not kept.
        assertEquals(LoginActivity.class, app.follow(2000).getClass());
        AppDriver again = new AppDriver();
        again.launch();
        assertEquals(LoginActivity.class, again.follow(5000).getClass());
    }
}
