package uge.myhandicap;

import android.util.Log;

/**
 * Passes text to the base setAddressText. A RuntimeException is logged under the
 * TakePlaceActivity_ tag, not rethrown.
 */
final class TakePlaceNameRunnable implements Runnable {

    TakePlaceNameRunnable(TakePlaceActivity_ activity, String text) {
        super();
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        try {
            TakePlaceActivity_.callSuperSetAddressText(activity, text);
        } catch (RuntimeException runtimeException) {
            Log.e("TakePlaceActivity_", "A runtime exception was thrown while executing code in a runnable", runtimeException);
        }
    }

    final TakePlaceActivity_ activity;
    private final String text;
}
