// Stand-in for Google Maps v1 (com.google.android.maps), which the device provides and no registry serves:
// something drawn on a MapView that may take taps. Both hooks do nothing by default.
package com.google.android.maps;

import android.graphics.Canvas;

public abstract class Overlay {
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
    }

    /** Returns true if this overlay took the tap. */
    public boolean onTap(GeoPoint p, MapView mapView) {
        return false;
    }
}
