// Stand-in for Google Maps v1 (com.google.android.maps), which the device provides and no registry serves:
// the Activity a MapView must live in.
package com.google.android.maps;

public abstract class MapActivity extends android.app.Activity {
    protected abstract boolean isRouteDisplayed();
}
