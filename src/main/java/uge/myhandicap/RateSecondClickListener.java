/*
 * Holds the RateActivity_ passed in and calls its closeActivity on every click, without reading
 * the clicked view.
 */
package uge.myhandicap;

import android.view.View;

/**
 * Title bar back button: any click calls RateActivity_.closeActivity.
 */
final class RateSecondClickListener implements android.view.View.OnClickListener {

    RateSecondClickListener(RateActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.closeActivity();
    }

    final RateActivity_ activity;
}
