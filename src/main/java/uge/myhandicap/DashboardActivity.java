/*
 * Home screen logic. openMenuItem checks connectivity and then starts one of six screens by grid
 * position. showFirstRunPopup shows a dialog with a tappable image area and an SMS button. Resume
 * and pause are reported to MenuActivity.
 */
package uge.myhandicap;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import uge.myhandicap.data.ConnectivityHelper;
import uge.myhandicap.data.Prefs;

public class DashboardActivity extends Activity {
	
	GridView gridView;
    
	public static void showFirstRunPopup(final Activity activity) {
		// The popup shows only while the stored alert count is below 3, and each showing raises
		// it. So counts 0, 1 and 2 show it, and from the fourth call on it stays hidden.
		if (Prefs.getAlertCount(activity) < 3) {
			if (activity != null) {
				LayoutInflater factory = activity.getLayoutInflater();
				final View mainView = factory.inflate(R.layout.first_popup, null);
				View message = mainView.findViewById(R.id.images);
				// Tapping the images view in the popup goes to SponsorOpenListener.
				message.setOnClickListener(new SponsorOpenListener(activity));
				
				AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(
						activity.getString(R.string.alert_small_result_title))
						.setView(mainView).setPositiveButton(
								activity.getString(R.string.alert_cancel), new NoOpDialogListener())
								.setNegativeButton(
										activity.getString(R.string.send_sms),
										new SmsStartListener(activity)).create();
				dialog.show();
				Prefs.incrementAlertCount(activity);
			}
		}
	}
	
	final void openImpressum() {
		Intent i = new Intent(this, ImpressumActivity_.class);
        startActivity(i);
	}
	
	private void launchActivity(@SuppressWarnings("rawtypes") Class c) {
        Intent i = new Intent(DashboardActivity.this, c);
        startActivity(i);		
	}
	
	final void openMenuItem(int position) {
		// When offline, only the failure dialog appears and no screen is started.
		if (!ConnectivityHelper.isOnline(this)) {
			ConnectivityHelper.createConnectionFailedDialog(this).show();
		} else {
	    	
			// Positions outside 0 to 5 start nothing.
			switch (position) {
			case 0:
				launchActivity(SearchActivity_.class);
				return;
			case 1:
				launchActivity(FavoritesActivity_.class);
				return;
			case 2:
				launchActivity(EditActivitiesGroup.class);
				return;
			case 3:
				launchActivity(SmsActivity_.class);
				return;
			case 4:
				launchActivity(SettingsActivity_.class);
				return;				
			case 5:
				Intent i = new Intent(DashboardActivity.this, SponsorActivity_.class);
				startActivity(i);
	    		return;
			}
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MenuActivity.activityResumed(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MenuActivity.activityPaused(this);
	}	
}
