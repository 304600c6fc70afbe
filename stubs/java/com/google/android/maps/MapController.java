// Stand-in for Google Maps v1 (com.google.android.maps), which the device provides and no registry serves:
// moves and zooms a MapView. animateTo jumps straight to the point.
package com.google.android.maps;

public class MapController {
    private final MapView map;

    MapController(MapView map) {
        this.map = map;
    }

    public void setCenter(GeoPoint p) {
        map.center = p;
        map.moved();
    }

    public void setZoom(int zoom) {
        map.zoom = zoom;
        map.moved();
    }

    /**
     * This jumps straight to the point, whereas Google Maps v1 scrolls the map smoothly to it.
     */
    public void animateTo(GeoPoint p) {
        setCenter(p);
    }
}
