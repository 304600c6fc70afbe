/*
 * Dialog button handler that opens the system wireless settings with request code 3000, so the
 * stored activity's onActivityResult receives that code on return.
 */
package uge.myhandicap.data;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class WirelessSettingsListener implements DialogInterface.OnClickListener {
  private final Activity activity;

  WirelessSettingsListener(Activity activity) {
    this.activity = activity;
  }

  public final void onClick(DialogInterface dialog,
      int which) {
    this.activity.startActivityForResult(new Intent("android.settings.WIRELESS_SETTINGS"), 3000);
  }
}
