/*
 * Forwards every click to the stored EditSettingsActivity_ by calling startSending; the clicked
 * view is ignored and nothing else happens here.
 */
package uge.myhandicap;

import android.view.View;

/**
 * Next button: any click calls EditSettingsActivity_.startSending.
 */
final class EditSettingsActivityClickListener implements android.view.View.OnClickListener {

    EditSettingsActivityClickListener(EditSettingsActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startSending();
    }

    final EditSettingsActivity_ activity;
}
