package com.quavalia.bulter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavalia.bulter.system.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app under Robolectric as a user would: starts the launcher activity from the manifest,
 * lets the main looper and the app's background tasks run, and follows each activity that the
 * current one starts.
 */
public final class AppDriver {
    private ActivityController<? extends Activity> current;

    /** Saves the account's login (password 123456, as seeded in stubs/) the way the login screen does. */
    public static void saveLogin(String account) {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE).edit()
                .putBoolean("is_first", false).putString(context.getString(R.string.user_name), account)
                .putString(context.getString(R.string.password), "123456")
                .putBoolean(context.getString(R.string.auto_save_login), true)
                .putBoolean(context.getString(R.string.remember_password), true).commit();
    }

    /** Saves the account's login and starts the app; returns the Main screen it reaches. */
    public Activity startAtMain(String account) throws Exception {
        saveLogin(account);
        launch();
        Activity main = follow(10000);
        assertNotNull(main);
        assertEquals(MainActivity.class, main.getClass());
        settle(1000);
        return main;
    }

    /** Starts the activity that the manifest declares as MAIN/LAUNCHER. */
    public Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(main, 0);
        main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        return start(main);
    }

    /** Starts the activity named by the intent, as the system would. */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        current = Robolectric.buildActivity(type, intent).setup();
        settle(300);
        return current.get();
    }

    /** Runs the main looper for the given time while background tasks go on. */
    public void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Waits up to the given time for the current activity to start another, then starts that one.
     * Returns the new activity, or null when none was started.
     */
    public Activity follow(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return start(next);
            }
            settle(100);
        }
        return null;
    }

    public Activity current() {
        return current.get();
    }

    /** The texts that the current screen shows, top to bottom. */
    public List<String> screenTexts() {
        List<String> texts = new ArrayList<>();
        collect(current.get().getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
