package uge.myhandicap;

import android.util.Log;

import java.util.List;

/**
 * Passes a result list to the base showResults. RuntimeExceptions are logged under the
 * SearchResultActivity_ tag and not rethrown.
 */
final class SearchResultListRunnable implements Runnable {

    SearchResultListRunnable(SearchResultActivity_ activity, List list) {
        super();
        this.activity = activity;
        items = list;
    }

    @Override
    public final void run() {
        try {
            SearchResultActivity_.callSuperShowResults(activity, items);
        } catch (RuntimeException runtimeException) {
            Log.e("SearchResultActivity_", "A runtime exception was thrown while executing code in a runnable", runtimeException);
        }
    }

    final SearchResultActivity_ activity;
    private final List items;
}
