package uge.myhandicap;

import android.app.Activity;
import android.content.Intent;

/**
 * Base class of SplashActivity_.
 */
public class SplashActivity extends Activity {

    /**
     * Open dashboard and finish this activity.
     */
    void openDashboard() {
        Intent intent = new Intent(this, DashboardActivity_.class);
        // open without transition animation
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    /**
     * Open the dashboard when the activity is resumed.
     */
    @Override
    protected void onResume() {
        // This runs on every resume.
        super.onResume();
        // finish activity and open dashboard
        openDashboard();
    }

}
