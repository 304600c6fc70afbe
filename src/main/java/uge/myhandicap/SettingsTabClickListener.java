/*
 * Click handler that opens the settings tab only when the shared static tabState is at least 2;
 * clicks before that are ignored.
 */
package uge.myhandicap;

import android.view.View;
import android.view.View.OnClickListener;

final class SettingsTabClickListener implements OnClickListener {
	final EditBaseActivity activity;
	
	SettingsTabClickListener(EditBaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		if (EditBaseActivity.tabState >= 2)
			activity.selectSettingsTab();
	}
}
