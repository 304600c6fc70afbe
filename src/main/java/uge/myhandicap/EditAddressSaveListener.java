/*
 * Click listener that calls EditAddressActivity_'s openTakePlace whenever its view is clicked.
 */
package uge.myhandicap;

import android.view.View;

final class EditAddressSaveListener implements android.view.View.OnClickListener {

	EditAddressSaveListener(EditAddressActivity_ activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.openTakePlace();		
	}

	final EditAddressActivity_ activity;
}
