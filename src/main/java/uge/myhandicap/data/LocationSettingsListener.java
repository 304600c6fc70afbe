/*
 * Dialog button handler that opens the system location source settings from the stored activity,
 * so the user can switch on a location provider.
 */
package uge.myhandicap.data;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class LocationSettingsListener implements DialogInterface.OnClickListener
{
    private final Activity activity;

    LocationSettingsListener(Activity activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog,
                              int which)
    {
        this.activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }
}
