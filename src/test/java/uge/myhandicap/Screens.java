/*
 * Helpers shared by the screen tests. startDirectory serves the fixed places file and must run
 * before any screen queries the directory. waitUntil bridges background threads and Robolectric's
 * paused main looper. follow removes the next started intent and builds that activity, so each
 * started screen can be followed only once. withText finds views by their shown text, and
 * detailsOfPlaceOne opens details without going through a search.
 */
package uge.myhandicap;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import directory.DirectoryServer;

import uge.myhandicap.model.Address2;
import uge.myhandicap.model.Location2;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.Assert;
import org.robolectric.Robolectric;

/** What the tests share: the directory stand-in, waiting for background work, following intents. */
final class Screens {

    private Screens() {
    }

    /** Starts the directory stand-in on a free port and points the app at it. */
    static DirectoryServer startDirectory() {
        // Port 0 makes the system pick a free port, so repeated runs do not clash; the path is
        // relative to the test run's working directory.
        DirectoryServer server = DirectoryServer.start(0, Paths.get("stubs/directory/places.txt"));
        // The tests rely on this property for the directory's address; it stays set for the rest
        // of the JVM.
        System.setProperty("directory.url", "http://localhost:" + server.port());
        return server;
    }

    /** Runs the main looper (without moving its clock) until the condition holds, ten seconds at most. */
    static void waitUntil(BooleanSupplier condition) {
        // The deadline uses wall-clock time, because idle() does not move the looper's clock.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is tested right after each idle, so work that background threads
            // posted to the main looper has run before every test.
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after a failed test, so the condition always gets at
            // least one try.
            Assert.assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // Sleeping 20 ms gives the background threads time to progress between looper
                // passes.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
    }

    /** Asserts that the activity started the expected screen and runs that screen with the intent. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent it returns, so a second follow needs a second
        // start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Assert.assertNotNull("nothing started", intent);
        Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The first view under root (itself included) that shows the text, or null. */
    static View withText(View root, String text) {
        // Depth-first with a view before its children, and the first match in child order wins;
        // the text must match exactly, not as a substring.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The details screen of the stand-in's place 1, handed over as the results list hands it. */
    static SearchDetailsActivity_ detailsOfPlaceOne() {
        Address2 address = new Address2();
        address.setStreet("Karlstraße 12");
        address.setPostcode("82377");
        address.setCity("Penzberg");
        address.setLatitude(47.7557);
        address.setLongitude(11.376);
        Location2 place = new Location2();
        // The name goes into the phone field, as the other tests read a place's name back through
        // getPhone.
        place.setId(1L);
        place.setPhone("Stadt-Apotheke");
        place.setNotes("Ebenerdiger Eingang");
        place.setAddress(address);
        place.setCategories(new String[] {"barrierefrei"});
        place.setFeatures(new String[] {"26", "25"});
        // Category 26 travels as a long extra next to the place.
        Intent intent = new Intent().putExtra("location", place).putExtra("category", 26L);
        return Robolectric.buildActivity(SearchDetailsActivity_.class, intent).setup().get();
    }
}
