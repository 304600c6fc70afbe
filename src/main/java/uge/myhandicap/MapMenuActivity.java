/*
 * Gives map screens the same options menu and the same session pause and resume hooks as
 * MenuActivity, by forwarding to its static helpers. A map screen has to extend MapActivity
 * instead of MenuActivity.
 */
package uge.myhandicap;

import android.view.Menu;
import android.view.MenuItem;

import com.google.android.maps.MapActivity;

/**
 * Takes care of menu handling.
 */
public class MapMenuActivity extends MapActivity {

    /**
     * @return false, no route information is displayed
     */
    protected boolean isRouteDisplayed() {
        // MapActivity requires this method; returning false reports that no route is shown.
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return MenuActivity.inflateMenu(this, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return MenuActivity.handleMenuItem(this, item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MenuActivity.activityPaused(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MenuActivity.activityResumed(this);
    }

}
