/*
 * Drives the search, results, details and favourites screens end to end, against a DirectoryServer
 * started for each test from the fixed places file. Each test gets its own cached thread pool as
 * the BackgroundExecutor, and the tests wait with Screens.waitUntil until background results reach
 * the main looper. Navigation goes through the dashboard's grid and Screens.follow, so started
 * intents are consumed in order. In stopDirectory the order matters: background tasks end before
 * the server stops, and a fresh pool replaces the one that was shut down.
 */
package uge.myhandicap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import directory.DirectoryServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import uge.myhandicap.data.CategoryUtils;
import uge.myhandicap.data.DirectoryClient;
import uge.myhandicap.data.LocationStore;
import uge.myhandicap.data.Prefs;
import uge.myhandicap.model.Location2;
import uge.myhandicap.model.Place;
import uge.myhandicap.widgets.PinOverlay;

/** The search, results, details and favourites screens against the directory stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreensTest {

    private DirectoryServer server;
    /**
     * JUnit makes a new instance for each test, so each test gets a new pool.
     */
    private ExecutorService background = Executors.newCachedThreadPool();

    @Before
    public void startDirectory() {
        server = Screens.startDirectory();
        // The screens' background tasks then run on this test's pool, which the After method can
        // drain.
        BackgroundExecutor.setExecutor(background);
    }

    /** Lets the screens' background work end before the stand-in stops, so none of it reaches the next test. */
    @After
    public void stopDirectory() throws InterruptedException {
        // shutdown lets queued and running tasks finish but accepts no new ones; awaitTermination
        // waits up to 10 s for them.
        background.shutdown();
        background.awaitTermination(10, TimeUnit.SECONDS);
        // A pool that has been shut down rejects tasks, so a new one is installed for whatever
        // runs next.
        BackgroundExecutor.setExecutor(Executors.newCachedThreadPool());
        // The server is stopped last, so requests still running during the drain reach a live
        // server.
        server.stop();
    }

    private static SearchActivity_ openSearch() {
        DashboardActivity_ dashboard = Robolectric.buildActivity(DashboardActivity_.class).setup().get();
        shadowOf(dashboard).clearNextStartedActivities(); // the first run's settings screen
        ((GridView) dashboard.findViewById(R.id.grid)).performItemClick(null, 0, 0);
        return Screens.follow(dashboard, SearchActivity_.class);
    }

    /** The n-th view of exactly this class in the screen's title bar. */
    private static <T extends View> T bar(Activity screen, Class<T> type, int n) {
        // An exact class match keeps a Button, which is also a TextView, from counting as one. n
        // counts down only on matches, so n = 1 gives the second view of the type.
        ViewGroup bar = screen.findViewById(R.id.titleBar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i).getClass() == type && n-- == 0) {
                return type.cast(bar.getChildAt(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The position of the row whose item has this name. */
    private static int find(ListView list, String name) {
        // Rows are matched by the Place's name; a missing name fails with that name as the
        // message.
        for (int i = 0; i < list.getCount(); i++) {
            if (((Place) list.getItemAtPosition(i)).getName().equals(name)) {
                return i;
            }
        }
        throw new AssertionError(name);
    }

    private static TextView row(ListView list, String name) {
        // Builds a new row with no view to reuse, so it reflects only the adapter's current data.
        View row = list.getAdapter().getView(find(list, name), null, list);
        return row.findViewById(R.id.text);
    }

    @Test
    public void searchShowsAddressGreysEmptyCategoriesAndGoesDownAndBack() {
        Activity any = Robolectric.setupActivity(Activity.class);
        Prefs.setLatitude(any, 47912800); // Wolfratshausen
        Prefs.setLongitude(any, 11421900);
        SearchActivity_ search = openSearch();
        Button address = search.findViewById(R.id.addressBtn);
        ListView list = search.findViewById(R.id.categoriesList);
        // The address is filled in from the stored position in the background, so the test waits
        // for the street before checking the whole text.
        Screens.waitUntil(() -> address.getText().toString().contains("Obermarkt 5"));
        assertEquals(" Obermarkt 5 82515 Wolfratshausen, Deutschland", address.getText().toString());
        String[] empty = {"Bauen und Wohnen", "Bildung", "Dienstleistungen"};
        // Category counts also arrive in the background; the wait ends when all three empty
        // categories are marked invisible.
        Screens.waitUntil(() -> Arrays.stream(empty).noneMatch(name -> ((Place) list.getItemAtPosition(find(list, name))).isVisible()));
        // 11 top-level categories, with Ämter first under the umlaut ordering.
        assertEquals(11, list.getCount());
        assertEquals("Ämter", ((Place) list.getItemAtPosition(0)).getName());
        for (String name : empty) {
            TextView text = row(list, name);
            assertEquals(Color.GRAY, text.getCurrentTextColor());
            assertTrue(((View) text.getParent()).isClickable()); // the row takes the tap, the list hears none
        }
        for (String full : new String[] {"Banken", "Verkehr", "Gesundheit"}) {
            TextView text = row(list, full);
            assertEquals(Color.BLACK, text.getCurrentTextColor());
            assertFalse(((View) text.getParent()).isClickable());
        }

        // Choosing a category that has children keeps the same screen: the title bar shows its
        // name and the list switches to its children.
        list.performItemClick(null, find(list, "Gesundheit"), 0);
        assertEquals("Gesundheit", bar(search, TextView.class, 0).getText().toString());
        assertEquals(Arrays.asList("Ärzte", "Apotheken", "Krankenhäuser", "Weitere"), names(list));
        // The first title-bar button steps back one level, to the Suche title and the 11 top
        // categories; pressed again at the top, it finishes the screen.
        bar(search, Button.class, 0).performClick();
        assertEquals("Suche", bar(search, TextView.class, 0).getText().toString());
        assertEquals(11, list.getCount());
        bar(search, Button.class, 0).performClick();
        assertTrue(search.isFinishing());
    }

    /** Chooses the named categories one after the other on the search screen and runs the results. */
    private static SearchResultActivity_ results(SearchActivity_ search, String... path) {
        ListView list = search.findViewById(R.id.categoriesList);
        // Each name is looked up in the list as it stands after the previous click, so a path must
        // go from parent to child; the click on a leaf starts the results screen.
        for (String name : path) {
            list.performItemClick(null, find(list, name), 0);
        }
        SearchResultActivity_ results = Screens.follow(search, SearchResultActivity_.class);
        // Results load behind a ProgressDialog, and loading counts as over once no progress dialog
        // is showing.
        Screens.waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        return results;
    }

    /** The showing dialog other than the progress indicator, or null. */
    private static AlertDialog alert() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // ProgressDialog is itself an AlertDialog, hence the explicit exclusion; dialogs
            // already dismissed are skipped.
            if (d.isShowing() && d instanceof AlertDialog && !(d instanceof ProgressDialog)) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    @Test
    public void resultsListSortedRowsTogglesToMapPinsPopupDetailsAndSmallResultDialog() {
        SearchActivity_ search = openSearch();
        SearchResultActivity_ results = results(search, "Gesundheit", "Weitere");
        ListView list = results.findViewById(R.id.list);
        MapView map = results.findViewById(R.id.mapview);
        assertEquals("Gesundheit", bar(results, TextView.class, 0).getText().toString());
        // Six places under Gesundheit, Weitere, and no small-result dialog, unlike the three-place
        // search below.
        assertEquals(6, list.getCount());
        assertNull(alert());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.title)).getText().toString());
        }
        View first = list.getAdapter().getView(0, null, list);
        // 0.21 km fits the great-circle distance from the default position 47.7543, 11.3742 to
        // place 1 at 47.7557, 11.376. That is about 0.156 km north and 0.135 km east, and √(0.156²
        // + 0.135²) ≈ 0.206.
        assertEquals("0.21 km - Karlstraße 12, Penzberg", ((TextView) first.findViewById(R.id.address)).getText().toString());
        // Passing the first row as the view to reuse checks that a place without name or address
        // overwrites the old texts with empty ones.
        View reused = new SearchResultAdapter(results, results, Arrays.asList(new Location2())).getView(0, first, list);
        assertEquals("", ((TextView) reused.findViewById(R.id.title)).getText().toString()); // a place without name or address
        assertEquals("", ((TextView) reused.findViewById(R.id.address)).getText().toString());
        assertEquals(Arrays.asList("Stadt-Apotheke", "Bahnhof-Apotheke", "Praxis Dr. med. Anna Huber",
                "Klinikum Penzberg", "Marien-Apotheke", "Kreisklinik Wolfratshausen"), names);

        // Button 0 is the back button. Button 1 switches between list and map, and its label names
        // the view it would switch to.
        Button toggle = bar(results, Button.class, 1);
        toggle.performClick();
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, map.getVisibility());
        assertEquals("Liste", toggle.getText().toString());
        // One overlay per result place.
        assertEquals(6, map.getOverlays().size());
        // The projection needs a laid-out map, so the test first waits for a width.
        Screens.waitUntil(() -> map.getWidth() > 0);
        Point pin = map.getProjection().toPixels(new GeoPoint(47910500, 11426000), null);
        // A down and an up 5 px above that place's projected point count as a tap on its pin and
        // open its popup.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            map.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, pin.x, pin.y - 5, 0));
        }
        View popup = PinOverlay.getPopupView();
        assertEquals("Kreisklinik Wolfratshausen", ((TextView) popup.findViewById(R.id.title)).getText().toString());
        popup.findViewById(R.id.arrow).performClick();
        // The popup's arrow starts details for the place shown, with the place under the location
        // extra.
        Intent details = shadowOf(results).getNextStartedActivity();
        assertEquals(SearchDetailsActivity_.class.getName(), details.getComponent().getClassName());
        assertEquals("Kreisklinik Wolfratshausen", ((Location2) details.getSerializableExtra("location")).getPhone());
        toggle.performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("Karte", toggle.getText().toString());

        // The search screen still shows Gesundheit's children from the first path, so Apotheken
        // alone is found there.
        SearchResultActivity_ few = results(search, "Apotheken");
        assertEquals(3, ((ListView) few.findViewById(R.id.list)).getCount());
        // Three results bring up the small-result dialog; its negative button starts
        // EditActivitiesGroup once the looper has run.
        alert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.follow(few, EditActivitiesGroup.class);
    }

    @Test
    public void detailsShowThePlaceItsIconsPinAndPhotoAndFavouriteStoresIt() throws Exception {
        // The first row is Stadt-Apotheke, so the details below are those of place 1.
        SearchResultActivity_ results = results(openSearch(), "Gesundheit", "Apotheken");
        ListView list = results.findViewById(R.id.list);
        list.performItemClick(null, 0, 0);
        SearchDetailsActivity_ details = Screens.follow(results, SearchDetailsActivity_.class);
        assertEquals("Stadt-Apotheke", ((TextView) details.findViewById(R.id.nameText)).getText().toString());
        assertEquals("Apotheken", ((TextView) details.findViewById(R.id.categoryText)).getText().toString());
        // The details screen's back button is labelled with the category it returns to.
        assertEquals("Apotheken", bar(details, Button.class, 0).getText().toString());
        ViewGroup rows = details.findViewById(R.id.detailsLayout);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Only TextView children are collected, in layout order: the address on two lines,
            // then phone, web address and notes.
            if (rows.getChildAt(i) instanceof TextView) {
                texts.add(((TextView) rows.getChildAt(i)).getText().toString());
            }
        }
        assertEquals(Arrays.asList("Karlstraße 12\n82377 Penzberg", "08856 2231", "http://www.stadt-apotheke-penzberg.example",
                "Ebenerdiger Eingang mit automatischer Schiebetür, zwei Behindertenparkplätze vor dem Haus."), texts);
        ViewGroup icons = details.findViewById(R.id.keywordIcons);
        List<Integer> lit = new ArrayList<>();
        for (int i = 0; i < icons.getChildCount(); i++) {
            if (((ImageView) icons.getChildAt(i)).getDrawable() != null) {
                lit.add(i);
            }
        }
        // Icon slots keep their positions, and a slot with a drawable counts as lit; this place
        // lights slots 0 to 3 and 9.
        assertEquals(Arrays.asList(0, 1, 2, 3, 9), lit);
        MapView map = details.findViewById(R.id.mapview);
        assertEquals(1, map.getOverlays().size());
        // One pin, and the map is centred on place 1's latitude of 47.7557°, to within one
        // millionth of a degree.
        assertEquals(47755700, map.getMapCenter().getLatitudeE6(), 1);
        ImageView photo = details.findViewById(R.id.icon);
        // The photo loads in the background, and the view becomes visible when it arrives.
        Screens.waitUntil(() -> photo.getVisibility() == View.VISIBLE);
        assertNotNull(((BitmapDrawable) photo.getDrawable()).getBitmap());

        ImageButton favourite = bar(details, ImageButton.class, 0);
        assertEquals(View.VISIBLE, favourite.getVisibility());
        // Storing the place hides the favourite button, and the store then holds exactly this
        // place.
        favourite.performClick();
        assertEquals(View.GONE, favourite.getVisibility());
        List<?> stored = LocationStore.getInstance(details).getLocations();
        assertEquals(1, stored.size());
        assertEquals("Stadt-Apotheke", ((Location2) stored.get(0)).getPhone());
    }

    @Test
    public void favouritesListOpenDetailsAndRemoveUntilNoneLeft() throws Exception {
        DashboardActivity_ dashboard = Robolectric.buildActivity(DashboardActivity_.class).setup().get();
        LocationStore store = LocationStore.getInstance(dashboard);
        // Category 28's places are fetched straight from the client and stored, so the favourites
        // screen starts with them without a search.
        for (Object place : DirectoryClient.loadPlaces(dashboard, CategoryUtils.findCategory(dashboard.getAssets(), 28))) {
            store.addLocation((Location2) place);
        }
        // The favourites screen is opened only after save, and it finds both places.
        store.save();
        FavoritesActivity_ favourites = openFavourites(dashboard);
        ListView list = favourites.findViewById(R.id.list);
        assertEquals(2, list.getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Kreisklinik Wolfratshausen", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("Moosbauerweg 5, Wolfratshausen", ((TextView) row.findViewById(R.id.address)).getText().toString());
        // Favourites open the same details screen, and its favourite button is hidden for a place
        // already stored.
        list.performItemClick(row, 1, 1);
        SearchDetailsActivity_ details = Screens.follow(favourites, SearchDetailsActivity_.class);
        assertEquals("Kreisklinik Wolfratshausen", ((TextView) details.findViewById(R.id.nameText)).getText().toString());
        assertEquals(View.GONE, bar(details, ImageButton.class, 0).getVisibility());

        // Button 1 switches the list into edit mode; while editing, its label reads Fertig.
        Button edit = bar(favourites, Button.class, 1);
        edit.performClick();
        assertEquals("Fertig", edit.getText().toString());
        // Rows are rebuilt through getView after each tap, so the checks see the adapter's new
        // state: imageRemove reveals that row's removeBtn, and removeBtn removes the place.
        row = list.getAdapter().getView(0, null, list);
        assertEquals(View.GONE, row.findViewById(R.id.removeBtn).getVisibility());
        row.findViewById(R.id.imageRemove).performClick();
        row = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.removeBtn).getVisibility());
        row.findViewById(R.id.removeBtn).performClick();
        assertEquals(1, list.getCount());
        // With one place left, the list stays visible.
        assertEquals(View.VISIBLE, list.getVisibility());

        // Reopening the screen proves the removal was stored: only the second place remains.
        favourites = openFavourites(dashboard);
        list = favourites.findViewById(R.id.list);
        assertEquals(1, list.getCount());
        assertEquals("Kreisklinik Wolfratshausen", ((Location2) list.getItemAtPosition(0)).getPhone());
        bar(favourites, Button.class, 1).performClick();
        row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.imageRemove).performClick();
        // Passing the row back as the view to reuse gives the refreshed row for position 0.
        list.getAdapter().getView(0, row, list).findViewById(R.id.removeBtn).performClick();
        // Removing the last place hides the list, shows layoutNoItems and empties the store.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.layoutNoItems).getVisibility());
        assertTrue(LocationStore.getInstance(dashboard).getLocations().isEmpty());
    }

    private static FavoritesActivity_ openFavourites(DashboardActivity_ dashboard) {
        // Clears the settings intent of a first run and any intent left from earlier steps, so
        // follow sees only the grid click.
        shadowOf(dashboard).clearNextStartedActivities();
        ((GridView) dashboard.findViewById(R.id.grid)).performItemClick(null, 1, 1);
        return Screens.follow(dashboard, FavoritesActivity_.class);
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add(((Place) list.getItemAtPosition(i)).getName());
        }
        return names;
    }
}
