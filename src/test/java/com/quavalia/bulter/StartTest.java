package com.quavalia.bulter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.quavalia.bulter.system.activity.GuideActivity;
import com.quavalia.bulter.system.activity.LoadingActivity;
import com.quavalia.bulter.system.activity.LoginActivity;
import com.quavalia.bulter.system.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start from the launcher, with and without a saved login (the seeded guide of stubs/). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void firstStartShowsTheGuidePagesThenLaterStartsShowLogin() throws Exception {
        AppDriver app = new AppDriver();
        assertEquals(LoadingActivity.class, app.launch().getClass());
        Activity next = app.follow(5000);
        assertNotNull(next);
        assertEquals(GuideActivity.class, next.getClass());

        AppDriver again = new AppDriver();
        again.launch();
        assertEquals(LoginActivity.class, again.follow(5000).getClass());
    }

    @Test
    public void savedLoginGoesStraightToMain() throws Exception {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        prefs.edit().putBoolean("is_first", false)
                .putString(context.getString(R.string.user_name), "13800000000")
                .putString(context.getString(R.string.password), "123456")
                .putBoolean(context.getString(R.string.auto_save_login), true)
                .putBoolean(context.getString(R.string.remember_password), true).commit();

        AppDriver app = new AppDriver();
        app.launch();
        Activity next = app.follow(10000);
        assertNotNull(next);
        assertEquals(MainActivity.class, next.getClass());
    }
}
