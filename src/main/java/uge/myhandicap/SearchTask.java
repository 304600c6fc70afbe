/*
 * Keeps only the activity; run goes through the static callSuperStopLocating to reach the base
 * method, and a RuntimeException thrown there is caught so it cannot escape run.
 */
package uge.myhandicap;

import android.util.Log;

/**
 * Runs the base stopLocating, which stops the location updates. A RuntimeException is logged
 * under the SearchActivity_ tag instead of thrown.
 */
final class SearchTask implements Runnable {

    SearchTask(SearchActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            SearchActivity_.callSuperStopLocating(activity);
        } catch (RuntimeException runtimeException) {
            Log.e("SearchActivity_", "A runtime exception was thrown while executing code in a runnable", runtimeException);
        }
    }

    final SearchActivity_ activity;
}
