/*
 * Covers the options menu, checked on SmsActivity_, and the search activity group. The menu is
 * inflated into a RoboMenu, and each item is checked by the intent its selection starts. The group
 * test sends BackgroundExecutor work to a ThreadPoolExecutor so it can tell when the search
 * screen's background tasks have ended, and it stops the DirectoryServer only after that.
 */
package uge.myhandicap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Menu;

import com.googlecode.androidannotations.api.BackgroundExecutor;

import directory.DirectoryServer;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void menuItemsOpenPartnersDonateSettingsAndInfo() {
        SmsActivity_ screen = Robolectric.buildActivity(SmsActivity_.class).setup().get();
        Menu menu = new RoboMenu(screen);
        // Item i must start screens[i]; the second item starts SmsActivity_ even from SmsActivity_
        // itself.
        assertTrue(screen.onCreateOptionsMenu(menu));
        Class<?>[] screens = {SponsorActivity_.class, SmsActivity_.class, SettingsActivity_.class, ImpressumActivity_.class};
        assertEquals(screens.length, menu.size());
        for (int i = 0; i < screens.length; i++) {
            assertTrue(screen.onOptionsItemSelected(menu.getItem(i)));
            assertEquals(screens[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
        assertFalse(screen.onOptionsItemSelected(new RoboMenuItem(R.id.titleBar))); // any other item: not handled
    }

    @Test
    public void searchGroupShowsTheSearchScreenInsideIt() {
        DirectoryServer directory = Screens.startDirectory();
        // A ThreadPoolExecutor reports its task and completed-task counts, which the wait below
        // compares.
        ThreadPoolExecutor background = (ThreadPoolExecutor) Executors.newCachedThreadPool();
        BackgroundExecutor.setExecutor(background);
        try {
            SearchActivitiesGroup group = Robolectric.buildActivity(SearchActivitiesGroup.class).setup().get();
            // The group hosts the search screen through its LocalActivityManager. The child's
            // decor view sits inside the group's content view, and the child's parent is the
            // group.
            Activity search = group.getLocalActivityManager().getCurrentActivity();
            assertTrue(search instanceof SearchActivity_);
            assertSame(group.findViewById(android.R.id.content), search.getWindow().getDecorView().getParent());
            assertSame(group, search.getParent());
            // the search screen's address and category counts, before the directory goes
            Screens.waitUntil(() -> background.getCompletedTaskCount() == background.getTaskCount()
                && shadowOf(Looper.getMainLooper()).isIdle());
        } finally {
            // Stopping in finally frees the server's port even when an assertion fails.
            directory.stop();
        }
    }
}
