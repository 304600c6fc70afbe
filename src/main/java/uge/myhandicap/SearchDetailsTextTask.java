/*
 * Runnable that hands one string, fixed at construction, to
 * SearchDetailsActivity_.callSuperLoadPhoto when run. A RuntimeException from that call is logged
 * with the SearchDetailsActivity_ tag and not rethrown to the running thread.
 */
package uge.myhandicap;

import android.util.Log;

/**
 * Runnable that passes a string to the base loadPhoto.
 */
final class SearchDetailsTextTask implements Runnable {

    SearchDetailsTextTask(SearchDetailsActivity_ activity, String text) {
        super();
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        try {
            SearchDetailsActivity_.callSuperLoadPhoto(activity, text);
        } catch (RuntimeException runtimeException) {
            Log.e("SearchDetailsActivity_", "A runtime exception was thrown while executing code in a runnable", runtimeException);
        }
    }

    final SearchDetailsActivity_ activity;
    private final String text;
}
