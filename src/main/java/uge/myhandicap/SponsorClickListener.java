/*
 * Click listener that calls SponsorActivity's closeScreen whenever its view is clicked.
 */
package uge.myhandicap;

import android.view.View;

final class SponsorClickListener implements android.view.View.OnClickListener {

	SponsorClickListener(SponsorActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.closeScreen();
	}

	final SponsorActivity activity;
}
