/*
 * Fixes the coordinates in final fields when it is built, so a later run uses those values; the
 * static callSuperReverseGeocodeAndShow reaches the base method, and catching RuntimeException
 * keeps such a failure from leaving run, though an Error still does.
 */
package uge.myhandicap;

import android.util.Log;

/**
 * Runs the base reverseGeocodeAndShow with the given coordinates. A RuntimeException is logged
 * under the SearchActivity_ tag instead of thrown.
 */
final class SearchLocationTask implements Runnable {

    SearchLocationTask(SearchActivity_ activity, double latitude, double longitude) {
        super();
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void run() {
        try {
            SearchActivity_.callSuperReverseGeocodeAndShow(activity, latitude, longitude);
        } catch (RuntimeException runtimeException) {
            Log.e("SearchActivity_", "A runtime exception was thrown while executing code in a runnable", runtimeException);
        }
    }

    final SearchActivity_ activity;
    private final double latitude;
    private final double longitude;
}
