/*
 * Wraps one call into TakePlaceActivity_ as a Runnable, so it can be posted or executed later; the
 * activity is fixed when the object is built and the same call runs on every run.
 */
package uge.myhandicap;

import android.util.Log;

/**
 * Runs the base stopLocating, which stops the location updates. A RuntimeException is logged
 * under the TakePlaceActivity_ tag instead of thrown.
 */
final class TakePlaceStopRunnable implements Runnable {

    TakePlaceStopRunnable(TakePlaceActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            TakePlaceActivity_.callSuperStopLocating(activity);
        } catch (RuntimeException runtimeException) {
            // Catching here keeps the exception from reaching whatever thread or handler runs this
            // Runnable.
            Log.e("TakePlaceActivity_", "A runtime exception was thrown while executing code in a runnable", runtimeException);
        }
    }

    final TakePlaceActivity_ activity;
}
