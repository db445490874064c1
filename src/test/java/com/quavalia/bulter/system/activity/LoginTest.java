/*
 * Logs a guide in through LoginActivity, checking the happy path, a wrong password and empty
 * fields. A good login reaches MainActivity and saves the account, the password and two flags in
 * SharedPreferences. A second launch then reaches Main with no typing. Failures are seen through
 * the latest toast and through AppDriver finding no new screen.
 */
package com.quavalia.bulter.system.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.quavalia.bulter.AppDriver;
import com.quavalia.bulter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Issue 5, job 1: the guide logs in on LoginActivity against the stand-in backend of stubs/. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppDriver app = new AppDriver();

    /**
     * Starts a fresh LoginActivity on each call, fills both fields and taps login without waiting,
     * so callers decide whether to follow or settle.
     */
    private Activity logIn(String account, String password) throws Exception {
        Activity login = app.start(new Intent(context, LoginActivity.class));
        ((EditText) login.findViewById(R.id.edittext_userName)).setText(account);
        ((EditText) login.findViewById(R.id.edittext_password)).setText(password);
        login.findViewById(R.id.button_login).performClick();
        return login;
    }

    @Test
    public void rightPasswordReachesMainAndIsSavedForTheNextStart() throws Exception {
        logIn("13800000000", "123456");
        // follow waits up to 10 seconds, enough for the server login and the start of Main.
        Activity next = app.follow(10000);
        assertEquals(MainActivity.class, next.getClass());

        SharedPreferences prefs = context.getSharedPreferences(
                context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        assertEquals("13800000000", prefs.getString(context.getString(R.string.user_name), null));
        assertEquals("123456", prefs.getString(context.getString(R.string.password), null));
        // Both flags must be saved as true; the launch below depends on them to log in by itself.
        assertTrue(prefs.getBoolean(context.getString(R.string.auto_save_login), false));
        assertTrue(prefs.getBoolean(context.getString(R.string.remember_password), false));

        // A new AppDriver starts the app over, with the preferences written above still in place.
        AppDriver again = new AppDriver();
        again.launch();
        assertEquals(MainActivity.class, again.follow(10000).getClass());
    }

    @Test
    public void wrongPasswordStaysOnLoginWithAToast() throws Exception {
        Activity login = logIn("13800000000", "654321");
        app.settle(3000);
        assertEquals(context.getString(R.string.user_password_wrong), ShadowToast.getTextOfLatestToast());
        // No new activity appears within a second, and the login screen stays current.
        assertNull(app.follow(1000));
        assertEquals(login, app.current());
    }

    @Test
    public void emptyFieldsAreRefused() throws Exception {
        logIn("", "");
        // With both fields empty, the empty-name message is the one shown, so the name is checked
        // first.
        assertEquals(context.getString(R.string.user_name_isempty), ShadowToast.getTextOfLatestToast());
        logIn("13800000000", "");
        assertEquals(context.getString(R.string.password_isempty), ShadowToast.getTextOfLatestToast());
        // Neither refusal started a screen.
        assertNull(app.follow(1000));
    }
}
