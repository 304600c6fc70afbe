package uge.myhandicap;

import android.util.Log;

/**
 * Runs the base retryLoad. Any RuntimeException is logged and swallowed, so it never reaches the running
 * thread.
 */
final class SearchResultRefreshRunnable implements Runnable {

    SearchResultRefreshRunnable(SearchResultActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            SearchResultActivity_.callSuperRetryLoad(activity);
        } catch (RuntimeException runtimeException) {
            Log.e("SearchResultActivity_", "A runtime exception was thrown while executing code in a runnable", runtimeException);
        }
    }

    final SearchResultActivity_ activity;
}
