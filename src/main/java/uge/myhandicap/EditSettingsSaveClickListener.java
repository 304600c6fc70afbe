/*
 * Holds the EditSettingsActivity it was built with and calls its openBarrierSelector on every
 * click, whichever view was clicked.
 */
package uge.myhandicap;

import android.view.View;

/**
 * Barrier layout: any click calls EditSettingsActivity.openBarrierSelector.
 */
final class EditSettingsSaveClickListener implements android.view.View.OnClickListener {

    EditSettingsSaveClickListener(EditSettingsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.openBarrierSelector();
    }

    final EditSettingsActivity activity;
}
