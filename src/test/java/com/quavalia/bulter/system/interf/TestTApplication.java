package com.quavalia.bulter.system.interf;

/**
 * The app's Application as Robolectric (the host) runs it. A device always gives the app a native
 * library folder, which Fresco's SoLoader reads at start; Robolectric leaves it unset, so it is
 * set here before the app starts. Robolectric picks this class up by its name.
 */
public class TestTApplication extends TApplication {
    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = System.getProperty("java.io.tmpdir");
        super.onCreate();
    }
}
