/*
 * Tests the wizard that adds a place. The dashboard opens an activity group whose current child is
 * one tab at a time: start, address, category and settings. Each tab starts its pickers for a
 * result through the group, with request codes 1, 2 and 3. The static helpers are shared with
 * other tests: wizard opens the group, tab returns the current child, find locates shown text,
 * back delivers a finished child's result and picker opens the map picker. Entries are kept in
 * Prefs, and the settings tab sends the place to a local DirectoryServer, which clears them only
 * when it accepts the place.
 */
package uge.myhandicap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.TextView;

import directory.DirectoryServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import uge.myhandicap.data.Prefs;
import uge.myhandicap.model.Place;
import uge.myhandicap.widgets.CategoryList;

@RunWith(RobolectricTestRunner.class)
public class WizardTest {

    /** Opens the wizard from the dashboard's third entry. */
    static EditActivitiesGroup wizard() {
        DashboardActivity_ dashboard = Robolectric.buildActivity(DashboardActivity_.class).setup().get();
        // The first run also starts settings. Taking that intent off the queue makes the next
        // started activity the wizard.
        shadowOf(dashboard).getNextStartedActivity(); // the first run's settings
        GridView grid = dashboard.findViewById(R.id.grid);
        // Position 2 is the third grid entry, which opens the wizard group.
        grid.performItemClick(null, 2, 2);
        return Screens.follow(dashboard, EditActivitiesGroup.class);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T tab(EditActivitiesGroup group, Class<T> expected) {
        // The group hosts its tabs as local activities and only the current one is visible, so it
        // must be of the expected class.
        Activity current = group.getLocalActivityManager().getCurrentActivity();
        assertEquals(expected, current.getClass());
        return (T) current;
    }

    /** The shown view under root whose text is the given text, or null. */
    static View find(View root, String text) {
        // Only shown views count, so text in hidden or gone views is skipped. contentEquals
        // compares characters whatever the CharSequence type, and the first match in depth-first
        // order wins.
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
        // The finished child's own start intent serves as the request, and its result code and
        // data go to the group as the system would deliver them.
        shadowOf(group).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Taps the address tab's address: the group opens the map picker for result 1. */
    static TakePlaceActivity_ picker(EditActivitiesGroup group) {
        tab(group, EditAddressActivity_.class).findViewById(R.id.address).performClick();
        ShadowActivity.IntentForResult started = shadowOf(group).getNextStartedActivityForResult();
        // Requests start through the group rather than the tab, so results come back to the group.
        assertEquals(1, started.requestCode);
        assertEquals(TakePlaceActivity_.class.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(TakePlaceActivity_.class, started.intent).setup().get();
    }

    static void click(Activity activity, int text) {
        // A NullPointerException here means no shown view carries the text, and the test fails at
        // that point.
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
        // The done action starts a lookup of the typed text; the picker then shows the full
        // matched address.
        picker.addressInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TakePlaceTest.showsAddress(picker, "Obermarkt 5 82515 Wolfratshausen, Deutschland");
        picker.confirmButton.performClick();
        back(group, picker);
        address = tab(group, EditAddressActivity_.class);
        assertEquals("Obermarkt 5 82515 Wolfratshausen, Deutschland", address.addressView.getText().toString());
        // The latitude is stored in degrees as a double. Scaling by 1e6 and rounding turns 47.9128
        // into 47912800 without floating-point noise.
        assertEquals(47912800, (int) Math.round(Prefs.getLatitude(address) * 1e6));
        // An address alone does not enable next; the name set below is needed as well.
        assertFalse(address.nextButton.isEnabled());
        // A reopened picker centres on the stored position, so it shows that address again without
        // any typing.
        TakePlaceTest.showsAddress(picker(group), "Obermarkt 5 82515 Wolfratshausen, Deutschland"); // centred on the stored position
        address.nameField.setText("Café Sonne");
        assertTrue(address.nextButton.isEnabled());
        address.nextButton.performClick();
        tab(group, EditCategoryActivity_.class);
        // Pressing next stored the name as the up title.
        assertEquals("Café Sonne", Prefs.getUpTitle(address));
    }

    /** Fills the address tab and goes on to the category tab. */
    static EditCategoryActivity_ categoryTab(EditActivitiesGroup group) {
        tab(group, EditActivity_.class).findViewById(R.id.newLocationBtn).performClick();
        EditAddressActivity_ address = tab(group, EditAddressActivity_.class);
        // Setting the address text directly skips the picker; together with a name, this enables
        // next.
        address.addressView.setText("Karlstraße 25 82377 Penzberg, Deutschland");
        address.nameField.setText("Café Sonne");
        address.nextButton.performClick();
        return tab(group, EditCategoryActivity_.class);
    }

    static void pick(CategoryList list, String name) {
        // Scans the items in order and clicks the first whose name matches. An unknown name fails
        // with that name as the message.
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(((Place) list.getItemAtPosition(i)).getName())) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(name);
    }

    /** The view of a row of the tab's list, once the list is laid out. */
    static View row(EditCategoryActivity_ tab, int position, int id) {
        // Rows are created during layout, which runs on the main looper, so it is idled before
        // getChildAt is called.
        shadowOf(Looper.getMainLooper()).idle();
        return tab.list.getChildAt(position).findViewById(id);
    }

    @Test
    public void categoryTabTakesChosenCategoriesAndRemovesThemInEditMode() throws Exception {
        EditActivitiesGroup group = wizard();
        EditCategoryActivity_ categories = categoryTab(group);
        categories.findViewById(R.id.categoryBtn).performClick();
        ShadowActivity.IntentForResult started = shadowOf(group).getNextStartedActivityForResult();
        // 2 is the category chooser's request code.
        assertEquals(2, started.requestCode);
        CategoryChooseActivity_ chooser = Robolectric.buildActivity(CategoryChooseActivity_.class, started.intent).setup().get();
        pick(chooser.categoryList, "Gesundheit");
        pick(chooser.categoryList, "Apotheken");
        pick(chooser.categoryList, "Sonstige");
        // After the view labelled with the categories string is pressed, the chooser's list must
        // hold 12 entries.
        click(chooser, R.string.categories);
        assertEquals(12, chooser.categoryList.getCount());
        click(chooser, R.string.done);
        back(group, chooser);
        assertEquals(2, tab(group, EditCategoryActivity_.class).list.getCount());

        // stored: the tab opened again reads them back, Gesundheit with its children as "Sonstige"
        tab(group, EditCategoryActivity_.class).findViewById(R.id.opt_address).performClick();
        // Moving to the address tab and back rebuilds the category tab, so its rows must come from
        // what was stored.
        tab(group, EditAddressActivity_.class).findViewById(R.id.opt_category).performClick();
        categories = tab(group, EditCategoryActivity_.class);
        assertEquals("Apotheken", ((TextView) row(categories, 0, R.id.title)).getText().toString());
        assertEquals("Sonstige", ((TextView) row(categories, 1, R.id.title)).getText().toString());
        assertTrue(categories.nextButton.isEnabled());

        // In edit mode a row first shows only the remove icon. Tapping the icon reveals the remove
        // button, and pressing that deletes the row. Row 0 is checked each time because the rows
        // shift up after a removal.
        click(categories, R.string.edit);
        for (String name : new String[] {"Apotheken", "Sonstige"}) {
            assertEquals(name, ((TextView) row(categories, 0, R.id.title)).getText().toString());
            assertEquals(View.VISIBLE, row(categories, 0, R.id.imageRemove).getVisibility());
            assertEquals(View.GONE, row(categories, 0, R.id.removeBtn).getVisibility());
            row(categories, 0, R.id.imageRemove).performClick();
            row(categories, 0, R.id.removeBtn).performClick();
        }
        // Removing both entries empties the stored categories, hides the list and disables next.
        // The settings option then leaves the category tab in place.
        assertTrue(Prefs.getUpCategories(categories).isEmpty());
        assertEquals(View.GONE, categories.list.getVisibility());
        assertFalse(categories.nextButton.isEnabled());
        categories.findViewById(R.id.opt_settings).performClick();
        assertEquals(categories, tab(group, EditCategoryActivity_.class));
    }

    /** The check box in the feature row whose label is the given text. */
    static View box(Activity activity, int text) {
        // Label and box sit in sibling containers: two parents up from the label, child 1 is the
        // box. This depends on the feature row layout.
        return ((ViewGroup) find(activity.getWindow().getDecorView(), activity.getString(text)).getParent().getParent()).getChildAt(1);
    }

    /** Waits for the dialog that follows the progress dialog and gives its message. */
    static String answer() {
        // Sending first shows a progress dialog, so the wait is for the next alert that is not
        // one.
        Screens.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void settingsTabSendsThePlaceAndClearsTheEntriesOnOk() throws Exception {
        DirectoryServer server = Screens.startDirectory();
        try {
            EditActivitiesGroup group = wizard();
            categoryTab(group).findViewById(R.id.categoryBtn).performClick();
            CategoryChooseActivity_ chooser = Robolectric.buildActivity(CategoryChooseActivity_.class,
                    shadowOf(group).getNextStartedActivityForResult().intent).setup().get();
            pick(chooser.categoryList, "Verkehr");
            click(chooser, R.string.done);
            back(group, chooser);
            tab(group, EditCategoryActivity_.class).nextButton.performClick();

            tab(group, EditSettingsActivity_.class).barrierLayout.performClick();
            ShadowActivity.IntentForResult started = shadowOf(group).getNextStartedActivityForResult();
            // 3 is the barrier selection's request code.
            assertEquals(3, started.requestCode);
            SelectBarrierActivity_ select = Robolectric.buildActivity(SelectBarrierActivity_.class, started.intent).setup().get();
            click(select, R.string.type_unlimited);
            click(select, R.string.done);
            back(group, select);
            EditSettingsActivity_ settings = tab(group, EditSettingsActivity_.class);
            assertTrue(find(settings.barrierLayout, settings.getString(R.string.type_unlimited)) != null);
            // Two features are selected by their labels; their keys must appear in the submission.
            box(settings, R.string.feature_parking).performClick();
            box(settings, R.string.feature_dog).performClick();
            settings.nextButton.performClick();

            // The response string is formatted with "ok" as the server's answer.
            assertEquals(settings.getString(R.string.send_location_response, "ok"), answer());
            assertEquals(1, server.submissions().size());
            String sent = server.submissions().get(0);
            // Every fragment must occur in the recorded submission, which is shown in full if one
            // is missing. No position was picked here, so the coordinates equal the picker's
            // default centre, 47754300 in E6.
            for (String part : new String[] {"title=Café Sonne", "addressStr=Karlstraße 25 82377 Penzberg, Deutschland",
                    "geoLatitude=47.7543", "geoLongitude=11.3742", "{ID=40, category=Verkehr}", "[barrierefrei, ",
                    "behindertenparkplaetze", "begleithunde"}) {
                assertTrue(sent, sent.contains(part));
            }
            // Acceptance clears the stored title and categories.
            assertEquals("", Prefs.getUpTitle(settings));
            assertTrue(Prefs.getUpCategories(settings).isEmpty());
        } finally {
            // The server is stopped in finally, so a failed assertion cannot leave it running.
            server.stop();
        }
    }

    @Test
    public void settingsTabShowsTheFailureAndKeepsTheEntriesWhenRefused() {
        DirectoryServer server = Screens.startDirectory();
        try {
            // When refused, the server records nothing and the app shows the failure message,
            // while the stored entries remain.
            server.refuse(true);
            EditActivitiesGroup group = wizard();
            categoryTab(group).nextButton.performClick();
            EditSettingsActivity_ settings = tab(group, EditSettingsActivity_.class);
            settings.nextButton.performClick();
            assertEquals(settings.getString(R.string.send_location_failed), answer());
            assertTrue(server.submissions().isEmpty());
            assertEquals("Café Sonne", Prefs.getUpTitle(settings));
        } finally {
            server.stop();
        }
    }

    @Test
    public void tabsOpenOnlyOnceTheirStateUnlocksThem() {
        EditActivitiesGroup group = wizard();
        tab(group, EditActivity_.class).findViewById(R.id.newLocationBtn).performClick();
        EditAddressActivity_ address = tab(group, EditAddressActivity_.class);
        address.nameField.setText("Café Sonne");
        address.findViewById(R.id.opt_category).performClick();
        address.findViewById(R.id.opt_settings).performClick();
        // Without an address neither later tab opens, and the address tab stays current.
        assertEquals(address, tab(group, EditAddressActivity_.class));
        address.addressView.setText("Karlstraße 25 82377 Penzberg, Deutschland");
        address.findViewById(R.id.opt_category).performClick();
        tab(group, EditCategoryActivity_.class);
    }

    @Test
    public void startTabOpensAddressTabResetClearsAndBackCloses() {
        EditActivitiesGroup group = wizard();
        EditActivity_ start = tab(group, EditActivity_.class);
        // Reset is absent while nothing is stored.
        assertNull(find(start.getWindow().getDecorView(), start.getString(R.string.reset)));
        start.findViewById(R.id.newLocationBtn).performClick();
        EditAddressActivity_ address = tab(group, EditAddressActivity_.class);
        ((TextView) address.findViewById(R.id.name)).setText("Café Sonne");
        // Going back from the address tab keeps the typed name stored.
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
