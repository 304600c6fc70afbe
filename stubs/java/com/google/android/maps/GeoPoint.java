// Stand-in for Google Maps v1 (com.google.android.maps), which the device provides and no registry serves:
// a point in microdegrees (degrees * 1E6).
package com.google.android.maps;

public class GeoPoint {
    private final int lat, lon;

    public GeoPoint(int latE6, int lonE6) {
        lat = latE6;
        lon = lonE6;
    }

    public int getLatitudeE6() {
        return lat;
    }

    public int getLongitudeE6() {
        return lon;
    }
}
