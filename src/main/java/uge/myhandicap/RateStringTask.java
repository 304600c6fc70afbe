/*
 * Stores the activity and the reply so they can be used when run executes later; the static
 * callSuperOnSendResult reaches the base method, and the catch stops a RuntimeException from
 * leaving run and reaching the thread that executes it.
 */
package uge.myhandicap;

import android.util.Log;

/**
 * Runs the base onSendResult with the server's reply (on the UI thread). A RuntimeException is
 * logged under the RateActivity_ tag instead of thrown.
 */
final class RateStringTask implements Runnable {

    RateStringTask(RateActivity_ activity, String result) {
        super();
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void run() {
        try {
            RateActivity_.callSuperOnSendResult(activity, result);
        } catch (RuntimeException runtimeException) {
            Log.e("RateActivity_", "A runtime exception was thrown while executing code in a runnable", runtimeException);
        }
    }

    final RateActivity_ activity;
    private final String result;
}
