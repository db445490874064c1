package com.quavalia.bulter.system.interf;

import com.quavalia.bulter.R;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The app's Application as Robolectric (the host) runs it. A device always gives the app a native
 * library folder, which Fresco's SoLoader reads at start; Robolectric leaves it unset, so it is
 * set here before the app starts. A device's media player also plays the app's own sounds in
 * res/raw; Robolectric's plays only the data sources it is told of, so each is told here.
 * Robolectric picks this class up by its name.
 */
public class TestTApplication extends TApplication {
    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = System.getProperty("java.io.tmpdir");
        for (int sound : new int[] {R.raw.jb, R.raw.short_beep}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                    + getPackageName() + "/" + sound), new ShadowMediaPlayer.MediaInfo());
        }
        super.onCreate();
    }
}
