/*
 * Builds the app's network and location prompts and checks whether a network connection or a
 * location provider is available. The dialog buttons delegate to the small listener classes in
 * this package, which open system settings, finish the activity or just cancel the dialog.
 */
package uge.myhandicap.data;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;

import uge.myhandicap.R;

public final class ConnectivityHelper {
  public static Dialog createConnectionFailedDialog(Activity activity) {
    AlertDialog.Builder alert = new AlertDialog.Builder(activity);

    alert.setTitle(activity.getString(R.string.connection_failed_title));
    alert.setMessage(activity.getString(R.string.connection_failed_text));
    // Accepting opens the wireless settings; cancelling finishes the calling activity instead of
    // only closing the dialog.
    alert.setPositiveButton(activity.getString(R.string.accept), new WirelessSettingsListener(activity));
    alert.setNegativeButton(activity.getString(R.string.cancel), new FinishActivityListener(activity));
    return alert.create();
  }

  public static boolean isOnline(Context context) {
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // No active network at all counts as offline, and a network that is still connecting already
    // counts as online.
    return cm.getActiveNetworkInfo() == null ? false : cm.getActiveNetworkInfo().isConnectedOrConnecting();
  }
  
  public static Dialog createGpsDialog(Activity activity){
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    // Not cancelable, so the dialog closes only through Yes, which opens location settings, or No.
    builder.setMessage(activity.getString(R.string.gps_failed_text))
           .setCancelable(false)
           .setPositiveButton(activity.getString(R.string.yes), new LocationSettingsListener(activity))
           .setNegativeButton(activity.getString(R.string.no), new CancelDialogListener());
    return builder.create();
  }
  
  /**
   * Simple check, whether there's either a location service provider or GPS 
   */
  public static boolean isLocationEnabled(Context context){
    LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    return manager.isProviderEnabled( LocationManager.GPS_PROVIDER ) ||
           manager.isProviderEnabled( LocationManager.NETWORK_PROVIDER );
  }
}
