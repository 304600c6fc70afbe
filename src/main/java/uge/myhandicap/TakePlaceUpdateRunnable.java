/*
 * Runnable holding one latitude and longitude pair, fixed at construction, which it passes to
 * TakePlaceActivity_.callSuperReverseGeocode when run. Both arguments are plain doubles, so
 * swapping them at the call site compiles but looks up a different point.
 */
package uge.myhandicap;

import android.util.Log;

/**
 * Passes latitude, then longitude, to the base reverseGeocode in constructor order.
 * RuntimeExceptions are logged, not rethrown.
 */
final class TakePlaceUpdateRunnable implements Runnable {

    TakePlaceUpdateRunnable(TakePlaceActivity_ activity, double latitude, double longitude) {
        super();
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void run() {
        try {
            TakePlaceActivity_.callSuperReverseGeocode(activity, latitude, longitude);
        } catch (RuntimeException runtimeException) {
            Log.e("TakePlaceActivity_", "A runtime exception was thrown while executing code in a runnable", runtimeException);
        }
    }

    final TakePlaceActivity_ activity;
    private final double latitude;
    private final double longitude;
}
