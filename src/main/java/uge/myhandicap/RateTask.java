/*
 * Keeps only the activity; run reaches the base sendRating through the static callSuperSendRating,
 * and errors that are not a RuntimeException, such as an OutOfMemoryError, are not caught.
 */
package uge.myhandicap;

import android.util.Log;

/**
 * Runs the base sendRating (off the UI thread). A RuntimeException is logged under the
 * RateActivity_ tag instead of thrown.
 */
final class RateTask implements Runnable {

    RateTask(RateActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            RateActivity_.callSuperSendRating(activity);
        } catch (RuntimeException runtimeException) {
            Log.e("RateActivity_", "A runtime exception was thrown while executing code in a runnable", runtimeException);
        }
    }

    final RateActivity_ activity;
}
