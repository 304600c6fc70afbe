/*
 * Holds the activity and the text until run; the static callSuperSetAddressText reaches the base
 * setAddressText, and the catch keeps a RuntimeException from escaping run into whatever thread
 * executes it.
 */
package uge.myhandicap;

import android.util.Log;

/**
 * Runs the base setAddressText with the given text. A RuntimeException is logged under the
 * SearchActivity_ tag instead of thrown.
 */
final class SearchStringTask implements Runnable {

    SearchStringTask(SearchActivity_ activity, String text) {
        super();
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        try {
            SearchActivity_.callSuperSetAddressText(activity, text);
        } catch (RuntimeException runtimeException) {
            Log.e("SearchActivity_", "A runtime exception was thrown while executing code in a runnable", runtimeException);
        }
    }

    final SearchActivity_ activity;
    private final String text;
}
