/*
 * Runnable that carries one string and, when run, forwards it through
 * TakePlaceActivity_.callSuperGeocodeAddress. The text is fixed at construction, so each new text
 * needs a new instance.
 */
package uge.myhandicap;

import android.util.Log;

/**
 * Passes text to the base geocodeAddress. A RuntimeException is logged instead of rethrown.
 */
final class TakePlaceNameUpdateRunnable implements Runnable {

    TakePlaceNameUpdateRunnable(TakePlaceActivity_ activity, String text) {
        super();
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        try {
            TakePlaceActivity_.callSuperGeocodeAddress(activity, text);
        } catch (RuntimeException runtimeException) {
            Log.e("TakePlaceActivity_", "A runtime exception was thrown while executing code in a runnable", runtimeException);
        }
    }

    final TakePlaceActivity_ activity;
    private final String text;
}
