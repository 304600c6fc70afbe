/*
 * Holds only the activity; run goes through the static callSuperSendSettings to reach the base
 * sendSettings, and errors that are not a RuntimeException, such as an OutOfMemoryError, are not
 * caught.
 */
package uge.myhandicap;

import android.util.Log;

/**
 * Runs the base sendSettings (off the UI thread). A RuntimeException is logged under the
 * EditSettingsActivity_ tag instead of thrown.
 */
final class EditSettingsTask implements Runnable {

    EditSettingsTask(EditSettingsActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            EditSettingsActivity_.callSuperSendSettings(activity);
        } catch (RuntimeException runtimeException) {
            Log.e("EditSettingsActivity_", "A runtime exception was thrown while executing code in a runnable", runtimeException);
        }
    }

    final EditSettingsActivity_ activity;
}
