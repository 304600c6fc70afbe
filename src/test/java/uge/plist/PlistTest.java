/*
 * Exercises PlistParser on small plist documents and reads values back through the PlistDict,
 * PlistArray and PlistString accessors. The first test parses an array of two dicts, then reuses
 * the same parser on a second document. The second test builds a tree by hand, writes it with
 * toXml, and checks that a fresh parser reads every value back unchanged.
 */
package uge.plist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlistTest {

    /**
     * Wraps the body in the XML declaration and a plist element, feeds it in as UTF-8 bytes, and
     * returns the root of that parse. The caller's parser is used as it is, so a test can run it
     * twice.
     */
    private static PlistNode parse(PlistParser parser, String body) throws Exception {
        parser.parse(new ByteArrayInputStream(("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<plist version=\"1.0\">"
            + body + "</plist>").getBytes("UTF-8")));
        return parser.getRoot();
    }

    @Test
    public void parsesNestedDictsArraysDatesRealsAndEscapesAndStartsAfresh() throws Exception {
        PlistParser parser = new PlistParser();
        TimeZone zone = TimeZone.getDefault();
        // If 09:30Z were read as Berlin local time (UTC+1 in mid-March), the instant would be
        // 08:30 UTC and the hour check below would see 8, not 9.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin")); // dates are UTC wherever the device is
        PlistNode root;
        try {
            // The integer 3000000000 is above the int maximum of 2147483647. The bad date, both
            // spellings of an empty array, and the empty dict are each checked below.
            root = parse(parser, "<array><dict><key>title</key><string>Gasthof &amp; Post &lt;1&gt;</string>"
                + "<key>created</key><date>2011-03-14T09:30:00Z</date><key>bad</key><date>14.03.2011</date>"
                + "<key>imageArray</key><array></array><key>empty</key><array/><key>none</key><dict/>"
                + "<key>keywordArray</key><array><string>a</string><string>b</string></array>"
                + "<key>locationDict</key><dict><key>geoLatitude</key><real>47.7557</real></dict>"
                + "<key>big</key><integer>3000000000</integer>"
                + "<key>after</key><string>x</string></dict><dict><key>title</key><string>Zweiter</string></dict></array>");
        } finally {
            // Restored in finally so that a failed parse leaves no Berlin default behind for later
            // tests.
            TimeZone.setDefault(zone);
        }
        Iterator<PlistNode> places = root.iterator();
        PlistDict first = (PlistDict) places.next();
        assertEquals("Gasthof & Post <1>", first.getString("title"));
        // An empty dict is expected to answer null for a missing key rather than throw.
        assertNull(first.getDict("none").getString("title"));
        // Read in UTC so that the fields match the text of the date element, whatever the default
        // zone is.
        Calendar created = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        created.setTime(first.getDate("created"));
        assertEquals(2011, created.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, created.get(Calendar.MONTH));
        assertEquals(14, created.get(Calendar.DAY_OF_MONTH));
        assertEquals(9, created.get(Calendar.HOUR_OF_DAY));
        assertNull(first.getDate("bad"));
        assertFalse(first.getArray("imageArray").iterator().hasNext());
        assertFalse(first.getArray("empty").iterator().hasNext());
        Iterator<PlistNode> keywords = first.getArray("keywordArray").iterator();
        assertEquals("a", ((PlistString) keywords.next()).getValue());
        assertEquals("b", ((PlistString) keywords.next()).getValue());
        assertFalse(keywords.hasNext());
        assertEquals(47.7557, first.getDict("locationDict").getReal("geoLatitude"), 0);
        assertEquals("x", first.getString("after")); // read on past the 64-bit integer
        assertEquals("Zweiter", ((PlistDict) places.next()).getString("title"));
        assertFalse(places.hasNext());

        // Same parser, second document: a null title shows that nothing from the first root
        // carries over.
        PlistDict second = (PlistDict) parse(parser, "<dict><key>id</key><string>7</string></dict>");
        assertEquals("7", second.getString("id"));
        assertNull(second.getString("title"));
    }

    @Test
    public void writesWhatTheParserReadsBack() throws Exception {
        PlistDict dict = new PlistDict();
        PlistArray barriers = new PlistArray("accessibilityArray");
        // Array items take a null key; keyed nodes go into dicts.
        barriers.add(new PlistString(null, "rollstuhl"));
        dict.add(barriers);
        PlistArray categories = new PlistArray("categoryArray");
        PlistDict category = new PlistDict();
        category.add(new PlistString("ID", "26"));
        category.add(new PlistString("category", "Apotheken"));
        categories.add(category);
        dict.add(categories);
        dict.add(new PlistReal("geoLatitude", 47.7557));
        // The quotes, apostrophe, ampersand, angle brackets and é test both the escaping in toXml
        // and the UTF-8 bytes fed back in.
        dict.add(new PlistString("title", "Tom's \"Café\" & <Bar>"));
        dict.add(new PlistArray("empty"));
        // 1300095000000 ms is 2011-03-14T09:30:00Z, the same instant as in the first test. It has
        // no millisecond part, so a date written to whole seconds still compares equal at the end.
        dict.add(new PlistDate("created", new Date(1300095000000L)));
        PlistParser writer = new PlistParser();
        writer.setRoot(dict);
        String xml = writer.toXml();

        PlistParser parser = new PlistParser();
        parser.parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
        PlistDict read = (PlistDict) parser.getRoot();
        assertEquals("Tom's \"Café\" & <Bar>", read.getString("title"));
        assertEquals(47.7557, read.getReal("geoLatitude"), 0);
        assertEquals("rollstuhl", ((PlistString) read.getArray("accessibilityArray").iterator().next()).getValue());
        PlistDict readCategory = (PlistDict) read.getArray("categoryArray").iterator().next();
        assertEquals("26", readCategory.getString("ID"));
        assertEquals("Apotheken", readCategory.getString("category"));
        assertFalse(read.getArray("empty").iterator().hasNext());
        assertEquals(new Date(1300095000000L), read.getDate("created"));
    }
}
