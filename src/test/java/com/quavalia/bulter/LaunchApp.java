package com.quavalia.bulter;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): launches the launcher activity under Robolectric and prints what each
 * screen shows, following the screens that the app opens by itself.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        AppDriver app = new AppDriver();
        Activity screen = app.launch();
        for (int i = 0; screen != null && i < 5; i++) {
            app.settle(1000);
            System.out.println("=== " + screen.getClass().getSimpleName());
            for (String text : app.screenTexts()) {
                System.out.println("  " + text);
            }
            screen = app.follow(4000);
        }
    }
}
