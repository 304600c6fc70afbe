/*
 * Extends SplashActivity to delay the move to the dashboard. The base onResume calls
 * openDashboard, which here resolves to the override. The override posts a runnable with a four
 * second delay, and callSuperOpenDashboard with its private bridge gives access to the base
 * version that starts the dashboard and finishes the splash screen.
 */
package uge.myhandicap;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.googlecode.androidannotations.api.SdkVersionHelper;

public final class SplashActivity_
    extends SplashActivity
{

    /**
     * Bound to the looper of the constructing thread, so the delayed runnable runs there.
     */
    private Handler handler = new Handler();

    // Lets the runnable call the base class version of openDashboard.
    static void callSuperOpenDashboard(SplashActivity_ activity) {
        activity.superOpenDashboard();
    }

    /**
     * Open the dashboard after four seconds.
     */
    @Override
    public final void openDashboard() {
        // 4000 milliseconds. Each resume posts a new runnable, so resuming twice queues two.
        handler.postDelayed(new SplashRunnable(this), 4000L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes straight to the base method; the overrides below only forward and add no view
        // setup.
        super.setContentView(R.layout.splash_activity);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // older platforms do not call onBackPressed by themselves
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }

    private void superOpenDashboard() {
        super.openDashboard();
    }

}
