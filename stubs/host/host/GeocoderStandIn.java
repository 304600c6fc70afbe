/*
 * Host stand-in (Robolectric) for the device's geocoding service: every Geocoder answers from a
 * small table of addresses with coordinates, the nearest address for a position and the addresses
 * whose text holds a name. Like the device's geocoder, each address has the country as its last
 * address line (street; postcode and city; country) as well as its country name.
 */
package host;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Implements(Geocoder.class)
public class GeocoderStandIn {

    private static final Object[][] TABLE = {
        {"Karlstraße 25", "82377 Penzberg", 47.7543, 11.3742},
        {"Bahnhofstraße 12", "82377 Penzberg", 47.7511, 11.3797},
        {"Marienplatz 1", "80331 München", 48.1374, 11.5755},
        {"Obermarkt 5", "82515 Wolfratshausen", 47.9128, 11.4219},
        {"Untermarkt 1", "82418 Murnau", 47.6771, 11.2006},
    };

    /**
     * Always true in this stub, whereas Android's Geocoder answers whether the device has a
     * geocoding backend.
     */
    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    /**
     * maxResults is ignored, and one table address always comes back, however far off. Android's
     * Geocoder throws IllegalArgumentException for latitude or longitude out of range, which this
     * stub never does.
     */
    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Object[] nearest = TABLE[0];
        for (Object[] row : TABLE) {
            if (distance(row, latitude, longitude) < distance(nearest, latitude, longitude)) {
                nearest = row;
            }
        }
        List<Address> result = new ArrayList<Address>();
        result.add(address(nearest));
        return result;
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) {
        List<Address> result = new ArrayList<Address>();
        for (Object[] row : TABLE) {
            String text = (row[0] + ", " + row[1]).toLowerCase(Locale.GERMAN);
            if (result.size() < maxResults && text.contains(name.trim().toLowerCase(Locale.GERMAN))) {
                result.add(address(row));
            }
        }
        return result;
    }

    private static double distance(Object[] row, double latitude, double longitude) {
        double dLat = (Double) row[2] - latitude;
        double dLon = (Double) row[3] - longitude;
        return dLat * dLat + dLon * dLon;
    }

    private static Address address(Object[] row) {
        Address address = new Address(Locale.GERMANY);
        address.setAddressLine(0, (String) row[0]);
        address.setAddressLine(1, (String) row[1]);
        address.setAddressLine(2, "Deutschland");
        address.setCountryName("Deutschland");
        address.setLatitude((Double) row[2]);
        address.setLongitude((Double) row[3]);
        return address;
    }
}
