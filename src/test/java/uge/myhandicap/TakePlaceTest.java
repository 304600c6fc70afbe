/*
 * Tests the map place picker opened from the wizard's address tab. The picker centres on a default
 * position or on the last GPS fix and shows the address of the map centre, updating it after a
 * drag. It switches to satellite mode with matching button text and crosshair. On locate it
 * listens for one fix, recentres and stops listening. WizardTest reuses the helpers: showsAddress
 * waits for the asynchronous lookup, and touch sends synthetic touches at a fixed x.
 */
package uge.myhandicap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TakePlaceTest {

    static void showsAddress(TakePlaceActivity_ picker, String address) {
        // The address lookup completes later, so the field is polled until it holds exactly the
        // expected text.
        Screens.waitUntil(() -> address.equals(picker.addressInput.getText().toString()));
    }

    static void touch(TakePlaceActivity_ picker, int action, float y) {
        // Each event uses the current time as both down and event time and a fixed x of 100, so
        // successive calls differ only in action and y.
        long now = SystemClock.uptimeMillis();
        picker.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, y, 0));
    }

    @Test
    public void centresOnDefaultPositionShowsCentresAddressAfterDragAndTogglesSatellite() {
        EditActivitiesGroup group = WizardTest.wizard();
        WizardTest.tab(group, EditActivity_.class).findViewById(R.id.newLocationBtn).performClick();
        TakePlaceActivity_ picker = WizardTest.picker(group);
        showsAddress(picker, "Karlstraße 25 82377 Penzberg, Deutschland");
        // Map centres are in E6, millionths of a degree: 47754300 is 47.7543 degrees.
        assertEquals(47754300, picker.mapView.getMapCenter().getLatitudeE6());
        touch(picker, MotionEvent.ACTION_DOWN, 100);
        // Dragging 200 pixels down moves the centre north, which must push its latitude above 48
        // degrees.
        touch(picker, MotionEvent.ACTION_MOVE, 300);
        touch(picker, MotionEvent.ACTION_UP, 300);
        assertTrue(picker.mapView.getMapCenter().getLatitudeE6() > 48000000);
        showsAddress(picker, "Obermarkt 5 82515 Wolfratshausen, Deutschland");

        picker.satelliteButton.performClick();
        // In satellite mode the button offers the way back to the map and the crosshair turns
        // white; a second press restores both.
        assertEquals("KARTE", picker.satelliteButton.getText().toString());
        assertEquals(R.drawable.crosshair_white, shadowOf(picker.crosshair.getDrawable()).getCreatedFromResId());
        picker.satelliteButton.performClick();
        assertEquals("SAT", picker.satelliteButton.getText().toString());
        assertEquals(R.drawable.crosshair_blue, shadowOf(picker.crosshair.getDrawable()).getCreatedFromResId());
    }

    static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void centresOnLastFixLocatesOnAFixAndCancelReturnsNothing() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // The provider is enabled and a fix simulated before the wizard opens, so the picker
        // centres on this last known position instead of the default.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix(48.1374, 11.5755));
        EditActivitiesGroup group = WizardTest.wizard();
        WizardTest.tab(group, EditActivity_.class).findViewById(R.id.newLocationBtn).performClick();
        EditAddressActivity_ address = WizardTest.tab(group, EditAddressActivity_.class);
        TakePlaceActivity_ picker = WizardTest.picker(group);
        showsAddress(picker, "Marienplatz 1 80331 München, Deutschland");

        picker.findViewById(R.id.locateButton).performClick();
        // Locate registers the picker itself as a GPS listener.
        assertTrue(shadowOf(manager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).contains(picker));
        shadowOf(manager).simulateLocation(fix(47.7511, 11.3797));
        shadowOf(Looper.getMainLooper()).idle();
        // 47.7511 degrees reads back as 47751100 in E6.
        assertEquals(47751100, picker.mapView.getMapCenter().getLatitudeE6());
        showsAddress(picker, "Bahnhofstraße 12 82377 Penzberg, Deutschland");
        // No listener remains after the first fix, so locating takes a single update.
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());

        WizardTest.click(picker, R.string.cancel);
        // Cancel sets RESULT_CANCELED. Once that result is handed back, the group keeps the same
        // address tab and its address field stays empty.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        WizardTest.back(group, picker);
        assertEquals(address, WizardTest.tab(group, EditAddressActivity_.class));
        assertEquals("", address.addressView.getText().toString());
    }
}
