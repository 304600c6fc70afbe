package uge.myhandicap;

import android.util.Log;

/**
 * The constructor takes latitude first, then longitude, and passes both to the base centerMap in
 * that order. A RuntimeException is logged, not rethrown.
 */
final class TakePlaceCoordinatesRunnable implements Runnable {

    TakePlaceCoordinatesRunnable(TakePlaceActivity_ activity, double latitude, double longitude) {
        super();
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void run() {
        try {
            TakePlaceActivity_.callSuperCenterMap(activity, latitude, longitude);
        } catch (RuntimeException runtimeException) {
            Log.e("TakePlaceActivity_", "A runtime exception was thrown while executing code in a runnable", runtimeException);
        }
    }

    final TakePlaceActivity_ activity;
    private final double latitude;
    private final double longitude;
}
