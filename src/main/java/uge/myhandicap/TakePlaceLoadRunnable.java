/*
 * Runnable that calls setUpViews on TakePlaceActivity_ directly. A RuntimeException from that call
 * is logged with the TakePlaceActivity_ tag and not rethrown to the running thread.
 */
package uge.myhandicap;

import android.util.Log;

final class TakePlaceLoadRunnable implements Runnable {

    TakePlaceLoadRunnable(TakePlaceActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            activity.setUpViews();
        } catch (RuntimeException runtimeException) {
            Log.e("TakePlaceActivity_", "A runtime exception was thrown while executing code in a runnable", runtimeException);
        }
    }

    final TakePlaceActivity_ activity;
}
