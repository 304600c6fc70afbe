/*
 * Robolectric tests of the dashboard: its grid entries and info button, what it does without a
 * network, and the settings screen it opens on the first three runs. Each dashboard is built
 * through run(), which takes it all the way to resumed, so a first-run settings intent is already
 * queued. That intent must be consumed or asserted before any grid click is checked. Preferences
 * and started intents last across run() calls within one test, and the run-counting test depends
 * on that.
 */
package uge.myhandicap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Builds a fresh dashboard on every call, so each call counts as another run, as the third
     * test shows.
     */
    private static DashboardActivity_ run() {
        return Robolectric.buildActivity(DashboardActivity_.class).setup().get();
    }

    /**
     * Idling the main looper after the click runs anything the click posted, so the caller sees
     * its effects before asserting.
     */
    private static void click(Dialog dialog, int which) {
        ((AlertDialog) dialog).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void entriesAndInfoButtonOpenTheirScreens() {
        DashboardActivity_ dashboard = run();
        // Discards the settings screen that a first run starts, so the next intent read belongs to
        // the grid click.
        shadowOf(dashboard).getNextStartedActivity();
        GridView grid = dashboard.findViewById(R.id.grid);
        Class<?>[] screens = {SearchActivity_.class, FavoritesActivity_.class, EditActivitiesGroup.class,
            SmsActivity_.class, SettingsActivity_.class, SponsorActivity_.class};
        for (int i = 0; i < screens.length; i++) {
            // Positions 0 to 5 map in order onto the screens array; getView builds the row that is
            // passed as the clicked view.
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            assertEquals(screens[i].getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        }
        dashboard.findViewById(R.id.infoBtn).performClick();
        Screens.follow(dashboard, ImpressumActivity_.class);
    }

    @Test
    public void offlineShowsConnectionFailedDialogInsteadOfScreens() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE);
        // An inactive Wi-Fi network in the DISCONNECTED state means the dashboard built next finds
        // no connection.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        DashboardActivity_ dashboard = run();
        // Same first-run discard as in the first test.
        shadowOf(dashboard).getNextStartedActivity();
        AlertDialog onStart = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(dashboard.getString(R.string.connection_failed_title), shadowOf(onStart).getTitle());
        click(onStart, DialogInterface.BUTTON_POSITIVE);
        assertEquals("android.settings.WIRELESS_SETTINGS",
            shadowOf(dashboard).getNextStartedActivity().getAction());

        GridView grid = dashboard.findViewById(R.id.grid);
        // Offline, a grid tap starts nothing and shows a second dialog instead; that dialog's
        // negative button finishes the dashboard.
        grid.performItemClick(null, 0, 0);
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        AlertDialog onEntry = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(onEntry != onStart && onEntry.isShowing());
        click(onEntry, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void firstThreeRunsOpenSettingsWhosePopupShowsThreeTimesInAll() {
        String popupTitle = RuntimeEnvironment.getApplication().getString(R.string.alert_small_result_title);
        ActivityController<SettingsActivity_> first = null;
        // Five runs: runs 1 to 3 must start settings, and runs 4 and 5 must start nothing.
        for (int run = 1; run <= 5; run++) {
            Intent next = shadowOf(run()).getNextStartedActivity();
            assertEquals("run " + run, run <= 3, next != null);
            if (next != null) {
                ActivityController<SettingsActivity_> settings = Robolectric.buildActivity(SettingsActivity_.class, next).setup();
                // Keeps the controller of the first settings screen; the later ones are only set
                // up so that their popups get shown.
                first = first == null ? settings : first;
            }
        }
        SettingsActivity_ firstSettings = first.get();
        int popups = 0;
        // Counts the shown dialogs that carry the popup title, across all three settings screens;
        // one popup each gives 3.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            popups += popupTitle.equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle())) ? 1 : 0;
        }
        assertEquals(3, popups);

        // Dialog 0 is taken as the first settings screen's popup, so its clicks start activities
        // from firstSettings.
        Dialog popup = ShadowDialog.getShownDialogs().get(0);
        popup.findViewById(R.id.images).performClick();
        assertEquals(SponsorActivity_.class.getName(),
            shadowOf(firstSettings).getNextStartedActivity().getComponent().getClassName());
        click(popup, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(SmsActivity_.class.getName(),
            shadowOf(firstSettings).getNextStartedActivity().getComponent().getClassName());

        // "settings on start" checked: every later run opens settings again
        firstSettings.findViewById(R.id.settingsOnStart).performClick();
        // The first settings screen is paused before a sixth dashboard is built; that dashboard
        // starts settings again even though more than three runs have passed.
        first.pause();
        assertEquals(SettingsActivity_.class.getName(),
            shadowOf(run()).getNextStartedActivity().getComponent().getClassName());
    }
}
