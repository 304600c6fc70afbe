/*
 * Click handler that switches the edit screen to the address tab, but only while the shared static
 * tabState is zero or higher.
 */
package uge.myhandicap;

import android.view.View;
import android.view.View.OnClickListener;

final class AddressTabClickListener implements OnClickListener {
	final EditBaseActivity activity;
	
	AddressTabClickListener(EditBaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		if (EditBaseActivity.tabState >= 0)
			activity.selectAddressTab();
	}
}
