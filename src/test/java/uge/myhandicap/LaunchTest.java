/*
 * Follows the launch sequence on Robolectric's paused main looper. The splash screen waits on the
 * looper clock, then starts the dashboard and finishes. On its first run the dashboard starts
 * settings with the alert_extra flag. Moving the clock by hand lets the test check the four-second
 * delay exactly.
 */
package uge.myhandicap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensDashboardAfterFourSecondsAndFirstRunOpensSettings() {
        SplashActivity_ splash = Robolectric.buildActivity(SplashActivity_.class).setup().get();
        // 3900 ms is just short of the delay, so nothing may have started yet; the further 100 ms
        // reaches 4000 ms and releases the start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DashboardActivity_.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The dashboard is built from the splash screen's own intent, as it would be started; its
        // grid holds 6 entries.
        DashboardActivity_ dashboard = Robolectric.buildActivity(DashboardActivity_.class, next).setup().get();
        assertEquals(6, ((GridView) dashboard.findViewById(R.id.grid)).getAdapter().getCount());
        Intent settings = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(SettingsActivity_.class.getName(), settings.getComponent().getClassName());
        // The flag must be present and true, since getBooleanExtra gives false when it is missing.
        assertTrue(settings.getBooleanExtra("alert_extra", false));
    }
}
