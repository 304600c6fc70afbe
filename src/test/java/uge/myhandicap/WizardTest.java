package uge.myhandicap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import uge.myhandicap.data.Prefs;

@RunWith(RobolectricTestRunner.class)
public class WizardTest {

    /** Opens the wizard from the dashboard's third entry. */
    static EditActivitiesGroup wizard() {
        DashboardActivity_ dashboard = Robolectric.buildActivity(DashboardActivity_.class).setup().get();
        shadowOf(dashboard).getNextStartedActivity(); // the first run's settings
        GridView grid = dashboard.findViewById(R.id.grid);
        grid.performItemClick(null, 2, 2);
        return Screens.follow(dashboard, EditActivitiesGroup.class);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T tab(EditActivitiesGroup group, Class<T> expected) {
        Activity current = group.getLocalActivityManager().getCurrentActivity();
        assertEquals(expected, current.getClass());
        return (T) current;
    }

    /** The shown view under root whose text is the given text, or null. */
    static View find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Returns the result the finished screen set to the group, as Android hands it back. */
    static void back(EditActivitiesGroup group, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(group).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Taps the address tab's address: the group opens the map picker for result 1. */
    static TakePlaceActivity_ picker(EditActivitiesGroup group) {
        tab(group, EditAddressActivity_.class).findViewById(R.id.address).performClick();
        ShadowActivity.IntentForResult started = shadowOf(group).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        assertEquals(TakePlaceActivity_.class.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(TakePlaceActivity_.class, started.intent).setup().get();
    }

    static void click(Activity activity, int text) {
        find(activity.getWindow().getDecorView(), activity.getString(text)).performClick();
    }

    @Test
    public void addressTabTakesPickedAddressAndNeedsNameForNext() {
        EditActivitiesGroup group = wizard();
        tab(group, EditActivity_.class).findViewById(R.id.newLocationBtn).performClick();
        EditAddressActivity_ address = tab(group, EditAddressActivity_.class);
        assertFalse(address.nextButton.isEnabled());
        TakePlaceActivity_ picker = picker(group);
        picker.addressInput.setText("Obermarkt");
        picker.addressInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Screens.waitUntil(() -> "Obermarkt 5, Deutschland".equals(picker.addressInput.getText().toString()));
        picker.confirmButton.performClick();
        back(group, picker);
        address = tab(group, EditAddressActivity_.class);
        assertEquals("Obermarkt 5, Deutschland", address.addressView.getText().toString());
        assertEquals(47912800, (int) Math.round(Prefs.getLatitude(address) * 1e6));
        assertFalse(address.nextButton.isEnabled());
        TakePlaceActivity_ again = picker(group);
        Screens.waitUntil(() -> "Obermarkt 5, Deutschland".equals(again.addressInput.getText().toString()));
        address.nameField.setText("Café Sonne");
        assertTrue(address.nextButton.isEnabled());
        address.nextButton.performClick();
        tab(group, EditCategoryActivity_.class);
        assertEquals("Café Sonne", Prefs.getUpTitle(address));
    }

    @Test
    public void startTabOpensAddressTabResetClearsAndBackCloses() {
        EditActivitiesGroup group = wizard();
        EditActivity_ start = tab(group, EditActivity_.class);
        assertNull(find(start.getWindow().getDecorView(), start.getString(R.string.reset)));
        start.findViewById(R.id.newLocationBtn).performClick();
        EditAddressActivity_ address = tab(group, EditAddressActivity_.class);
        ((TextView) address.findViewById(R.id.name)).setText("Café Sonne");
        click(address, R.string.back);
        start = tab(group, EditActivity_.class);
        assertEquals("Café Sonne", Prefs.getUpTitle(start));
        click(start, R.string.reset);
        assertEquals("", Prefs.getUpTitle(start));
        assertNull(find(start.getWindow().getDecorView(), start.getString(R.string.reset)));
        click(start, R.string.back); // a child's finish closes its group on Android
        assertTrue(start.isFinishing());
    }
}
