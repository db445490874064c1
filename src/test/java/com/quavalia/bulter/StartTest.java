/*
 * Checks where the launcher start leads, driving the app through AppDriver. With no saved login,
 * LoadingActivity is expected to hand over to GuideActivity. A second driver relaunches in the
 * same test and expects LoginActivity. With a saved login, startAtMain is expected to reach Main.
 */
package com.quavalia.bulter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.quavalia.bulter.system.activity.GuideActivity;
import com.quavalia.bulter.system.activity.LoadingActivity;
import com.quavalia.bulter.system.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start from the launcher, with and without a saved login (the seeded guide of stubs/). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstStartShowsTheGuidePagesThenLaterStartsShowLogin() throws Exception {
        // The launcher activity must be LoadingActivity, and the next screen must follow within 5
        // s.
        AppDriver app = new AppDriver();
        assertEquals(LoadingActivity.class, app.launch().getClass());
        Activity next = app.follow(5000);
        assertNotNull(next);
        assertEquals(GuideActivity.class, next.getClass());

        // A fresh driver relaunches within the same test process, and this time the start must end
        // on Login instead of the guide pages.
        AppDriver again = new AppDriver();
        again.launch();
        assertEquals(LoginActivity.class, again.follow(5000).getClass());
    }

    @Test
    public void savedLoginGoesStraightToMain() throws Exception {
        new AppDriver().startAtMain("13800000000");
    }
}
