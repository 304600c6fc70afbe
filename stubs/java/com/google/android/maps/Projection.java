// Stand-in for Google Maps v1 (com.google.android.maps), which the device provides and no registry serves:
// turns points into a MapView's pixels and back. A flat projection around the map centre:
// 256 * 2^zoom pixels span 360 degrees, north is up.
package com.google.android.maps;

import android.graphics.Point;

public class Projection {
    private final MapView map;

    Projection(MapView map) {
        this.map = map;
    }

    /** Pixels per microdegree. */
    private double scale() {
        return 256 * Math.pow(2, map.zoom) / 360e6;
    }

    /** Fills reuse, or a new Point if it is null. */
    public Point toPixels(GeoPoint in, Point reuse) {
        Point p = reuse == null ? new Point() : reuse;
        double s = scale();
        p.x = (int) Math.round(map.getWidth() / 2.0 + (in.getLongitudeE6() - map.center.getLongitudeE6()) * s);
        // Latitude scales linearly here, whereas Google Maps v1 uses a Mercator projection, which
        // stretches distances between latitudes toward the poles.
        p.y = (int) Math.round(map.getHeight() / 2.0 - (in.getLatitudeE6() - map.center.getLatitudeE6()) * s);
        return p;
    }

    public GeoPoint fromPixels(int x, int y) {
        double s = scale();
        return new GeoPoint((int) Math.round(map.center.getLatitudeE6() - (y - map.getHeight() / 2.0) / s),
                (int) Math.round(map.center.getLongitudeE6() + (x - map.getWidth() / 2.0) / s));
    }
}
