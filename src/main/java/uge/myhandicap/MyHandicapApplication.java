/*
 * Keeps the count in one static field shared by all screens, so each resumeSession needs exactly
 * one matching pauseSession to bring it back to 0.
 */
package uge.myhandicap;

import android.app.Application;

/**
 * The app's Application. Counts the screens in the foreground; a session is open while the count
 * is above 0.
 */
public class MyHandicapApplication extends Application {

    private static int resumedScreens = 0;

    public static void resumeSession() {
        resumedScreens++;
    }

    public static void pauseSession() {
        resumedScreens--;
    }
}
