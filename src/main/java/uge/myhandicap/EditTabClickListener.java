/*
 * Click handler that always switches to the edit tab; unlike the address, category and settings
 * tab listeners, it makes no tabState check.
 */
package uge.myhandicap;

import android.view.View;
import android.view.View.OnClickListener;

final class EditTabClickListener implements OnClickListener {
	final EditBaseActivity activity;
	
	EditTabClickListener(EditBaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.selectEditTab();
	}
}
