/*
 * Base activity whose options menu and session hooks are static helpers, so classes that cannot
 * extend it, such as MapMenuActivity, can reuse them. Each lifecycle callback calls the platform
 * version first and then resumes or pauses the application session through MyHandicapApplication.
 */
package uge.myhandicap;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/**
 * Takes care of menu handling.
 */
public class MenuActivity extends Activity {

    private static void launchActivity(Activity act, Class mClass) {
        // Each selection starts a new activity on top of act; act itself is not finished.
        act.startActivity(new Intent(act, mClass));
    }

    /**
     * Inflates menu
     */
    public static boolean inflateMenu(Activity act, Menu menu) {
        MenuInflater inflater = act.getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        // Returning true makes the platform show the menu.
        return true;
    }

    /**
     * Launches some activity, depending on which menu item was pressed
     */
    public static boolean handleMenuItem(Activity act, MenuItem item) {
        // Known items open their screen and report the item as handled. Any other id is reported
        // as not handled.
        boolean result = true;

        // Example: the info item opens ImpressumActivity_ and returns true. An unknown id returns
        // false, so the platform can pass the selection on.
        switch (item.getItemId()) {
            case R.id.menu_partner:
                launchActivity(act, SponsorActivity_.class);
                break;
            case R.id.menu_spenden:
                launchActivity(act, SmsActivity_.class);
                break;
            case R.id.menu_settings:
                launchActivity(act, SettingsActivity_.class);
                break;
            case R.id.menu_info:
                launchActivity(act, ImpressumActivity_.class);
                break;
            default:
                result = false;
        }
        return result;
    }

    public static boolean activityResumed(Activity act) {
        MyHandicapApplication.resumeSession();
        // This always reports true, so the value carries no information.
        return true;
    }

    public static void activityPaused(Activity act) {
        MyHandicapApplication.pauseSession();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return inflateMenu(this, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return handleMenuItem(this, item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityPaused(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityResumed(this);
    }

}
