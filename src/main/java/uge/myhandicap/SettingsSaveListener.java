/*
 * Click listener that calls SettingsActivity's closeScreen on each click, whichever view was
 * clicked.
 */
package uge.myhandicap;

import android.view.View;

final class SettingsSaveListener implements android.view.View.OnClickListener {

    SettingsSaveListener(SettingsActivity settingsactivity) {
        super();
        activity = settingsactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.closeScreen();
    }

    final SettingsActivity activity;
}
