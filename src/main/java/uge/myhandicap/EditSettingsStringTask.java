/*
 * Carries the activity and the reply string until run executes; the static callSuperOnSendResult
 * reaches the base method, and the catch keeps a RuntimeException from escaping run into the
 * thread that executes it.
 */
package uge.myhandicap;

import android.util.Log;

/**
 * Runs the base onSendResult with the server's reply (on the UI thread). A RuntimeException is
 * logged under the EditSettingsActivity_ tag instead of thrown.
 */
final class EditSettingsStringTask implements Runnable {

    EditSettingsStringTask(EditSettingsActivity_ activity, String result) {
        super();
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void run() {
        try {
            EditSettingsActivity_.callSuperOnSendResult(activity, result);
        } catch (RuntimeException runtimeException) {
            Log.e("EditSettingsActivity_", "A runtime exception was thrown while executing code in a runnable", runtimeException);
        }
    }

    final EditSettingsActivity_ activity;
    private final String result;
}
