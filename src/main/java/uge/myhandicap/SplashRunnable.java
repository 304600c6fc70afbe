package uge.myhandicap;

import android.util.Log;

/**
 * Calls the base openDashboard. A RuntimeException is logged under the SplashActivity_ tag instead of
 * thrown.
 */
final class SplashRunnable implements Runnable {

    SplashRunnable(SplashActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            SplashActivity_.callSuperOpenDashboard(activity);
        } catch (RuntimeException runtimeException) {
            Log.e("SplashActivity_", "A runtime exception was thrown while executing code in a runnable", runtimeException);
        }
    }

    final SplashActivity_ activity;
}
