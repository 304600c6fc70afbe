/*
 * Checks the data layer under the search screens without driving any screen. It covers three
 * things: DirectoryClient against a local DirectoryServer fed from a generated file, CategoryUtils
 * over the app's asset categories, and the great-circle distance of Location2. A bare Activity
 * only supplies a Context and its AssetManager. The server's real port goes into the directory.url
 * system property before any client call, and the client calls rely on that property.
 */
package uge.myhandicap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import directory.DirectoryServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uge.myhandicap.data.CategoryUtils;
import uge.myhandicap.data.DirectoryClient;
import uge.myhandicap.model.Address2;
import uge.myhandicap.model.Location2;
import uge.myhandicap.model.Place;

/** The rules the search screens rest on: range splitting, categories, distances. */
@RunWith(RobolectricTestRunner.class)
public class DirectoryRulesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void moreThan150PlacesAreLoadedInSplitRangesWithoutLossOrDoubles() throws Exception {
        StringBuilder places = new StringBuilder();
        // Each record is a block of key: value lines ended by a blank line, and every place lists
        // categories 26 and 25. A step of 0.0009° of latitude is about 0.100 km (0.0009 ×
        // 111.195), so place 170 sits about 17 km north. 170 places go past the 150 named in the
        // test, so loading has to span more than one range.
        for (int i = 1; i <= 170; i++) {
            // one place every 100 m due north of the default position
            places.append("id: ").append(i).append("\nname: Ort ").append(i).append("\ncategories: 26,25\nstreet: Weg ")
                .append(i).append("\ncity: Penzberg\nlatitude: ").append(47.7543 + i * 0.0009).append("\nlongitude: 11.3742\n\n");
        }
        File file = folder.newFile("places.txt");
        Files.write(file.toPath(), places.toString().getBytes("UTF-8"));
        // Port 0 lets the system choose a free port; server.port() gives the port it chose.
        DirectoryServer server = DirectoryServer.start(0, file.toPath());
        System.setProperty("directory.url", "http://localhost:" + server.port());
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Category 26 is a leaf, as the next test shows, and every generated place lists it.
        Place category = CategoryUtils.findCategory(activity.getAssets(), 26);
        try {
            assertEquals(170, DirectoryClient.countResults(activity, category));
            List<?> loaded = DirectoryClient.loadPlaces(activity, category);
            // The id set catches duplicates: 170 rows with 170 distinct ids means no place was
            // loaded twice and none was lost.
            Set<Long> ids = new HashSet<>();
            for (Object place : loaded) {
                ids.add(((Location2) place).getId());
            }
            assertEquals(170, loaded.size());
            assertEquals(170, ids.size());
        } finally {
            server.stop();
        }
        // With the server stopped, the client reports zero and an empty list instead of throwing.
        assertEquals(0, DirectoryClient.countResults(activity, category));
        assertTrue(DirectoryClient.loadPlaces(activity, category).isEmpty());
    }

    @Test
    public void categoriesSortWithTheUmlautRuleAddMiscEntriesAndTakeTheTopIcon() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<String> names = new ArrayList<>();
        for (Object c : CategoryUtils.getSubcategories(activity.getAssets(), 25)) {
            names.add(((Place) c).getName());
        }
        // Ä sorts as if it were written Ae, so Aerzte comes before Apotheken because e precedes p.
        // A plain A would put Apotheken first, and plain code-point order would put Ä after every
        // ASCII letter.
        assertEquals(Arrays.asList("Ärzte", "Apotheken", "Krankenhäuser", "Weitere"), names);
        List<?> top = CategoryUtils.getSubcategories(activity.getAssets(), 0);
        assertEquals("Ämter", ((Place) top.get(0)).getName());
        assertEquals("Verkehr", ((Place) top.get(top.size() - 1)).getName());
        // Index 3 of category 185's children is the added Weitere entry; it carries the parent's
        // id 185 and is a leaf.
        Place weitere = (Place) CategoryUtils.getSubcategories(activity.getAssets(), 185).get(3);
        assertEquals(185, weitere.getId());
        assertTrue(weitere.isLeaf());
        // getCategoriesWithMisc appends exactly one entry after the top-level list: Sonstige, with
        // id 0.
        List<?> withMisc = CategoryUtils.getCategoriesWithMisc(activity.getAssets(), 0);
        Place sonstige = (Place) withMisc.get(withMisc.size() - 1);
        assertEquals("Sonstige", sonstige.getName());
        assertEquals(0, sonstige.getId());
        assertEquals(top.size() + 1, withMisc.size());
        Place gesundheit = CategoryUtils.findCategory(activity.getAssets(), 25);
        assertTrue(!gesundheit.isLeaf() && CategoryUtils.findCategory(activity.getAssets(), 26).isLeaf());

        // A leaf such as 26 gets the icon of its top-level category, and a null category gets
        // map_services.
        assertEquals("map_gesundheit", CategoryUtils.getMapIcon(CategoryUtils.findCategory(activity.getAssets(), 26), activity.getAssets()));
        assertEquals("map_freizeit", CategoryUtils.getMapIcon(CategoryUtils.findCategory(activity.getAssets(), 193), activity.getAssets()));
        assertEquals("map_transport", CategoryUtils.getMapIcon(CategoryUtils.findCategory(activity.getAssets(), 40), activity.getAssets()));
        assertEquals("map_services", CategoryUtils.getMapIcon(null, activity.getAssets()));
        assertNull(CategoryUtils.findCategory(activity.getAssets(), 9999));
        // A parent id that the list lacks does not break the lookup: the result then follows the
        // place's own id, 25.
        Place orphan = new Place();
        orphan.setId(25);
        orphan.setParentId(9999); // a parent that the list lacks
        assertEquals("map_gesundheit", CategoryUtils.getMapIcon(orphan, activity.getAssets()));

        // Plain Place objects sort by the same umlaut rule: Ämter before Äpfel (m before p), and
        // both before Zoo.
        List<Place> umlauts = new ArrayList<>();
        for (String name : new String[] {"Zoo", "Äpfel", "Ämter"}) {
            Place p = new Place();
            p.setName(name);
            umlauts.add(p);
        }
        Collections.sort(umlauts);
        assertEquals(Arrays.asList("Ämter", "Äpfel", "Zoo"), Arrays.asList(umlauts.get(0).getName(), umlauts.get(1).getName(), umlauts.get(2).getName()));
    }

    @Test
    public void distanceIsTheGreatCircleInKilometres() {
        Address2 address = new Address2();
        address.setLatitude(47.7543);
        address.setLongitude(11.3742);
        Location2 place = new Location2();
        place.setAddress(address);
        // One degree of latitude gives 111.195 km, the arc of one degree on a sphere of radius
        // 6371 km. One degree of longitude at 47.75° N is shorter: about 111.195 × cos 47.75° ≈
        // 74.76 km.
        assertEquals(111.195, place.distanceFrom(48.7543, 11.3742), 0.001);
        assertEquals(74.757, place.distanceFrom(47.7543, 12.3742), 0.001);
        assertEquals(45.160, place.distanceFrom(48.1374, 11.5755), 0.001);
        // Identical points must give zero to within 1e-6 km, so no rounding residue may remain.
        assertEquals(0, place.distanceFrom(47.7543, 11.3742), 1e-6);
    }
}
