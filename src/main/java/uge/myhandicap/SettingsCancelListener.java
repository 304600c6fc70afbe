/*
 * Click listener that calls SettingsActivity's startBarrierSelection on each click, whichever view
 * was clicked.
 */
package uge.myhandicap;

import android.view.View;

final class SettingsCancelListener implements android.view.View.OnClickListener {

    SettingsCancelListener(SettingsActivity settingsactivity) {
        super();
        activity = settingsactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.startBarrierSelection();
    }

    final SettingsActivity activity;
}
