/*
 * Wraps the system LocationManager and Geocoder for one activity: geocoding in both directions and
 * starting or stopping location updates, which all go to the single listener given at
 * construction.
 */
package uge.myhandicap.data;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import java.io.IOException;
import java.util.Locale;

/**
 * Helper class for common tasks dealing with location.
 */
public final class LocationHelper {
  private LocationManager locationManager;
  private Activity activity;
  private LocationListener listener;

  public LocationHelper(Activity activity, LocationListener listener) {

    locationManager = (LocationManager) activity
        .getSystemService(Context.LOCATION_SERVICE);
    this.activity = activity;
    this.listener = listener;

  }

  public final Address reverseGeocode(double latitude, double longitude)
      throws IOException {
    Geocoder gc = new Geocoder(activity, Locale.getDefault());
    // Asks for at most one match and returns it; an empty result list makes get(0) throw
    // IndexOutOfBoundsException.
    return gc.getFromLocation(latitude, longitude, 1).get(0);
  }

  public final Address geocodeName(String name) throws IOException {
    Geocoder gc = new Geocoder(activity, Locale.getDefault());
    return gc.getFromLocationName(name, 1).get(0);
  }

  public final void startGpsUpdates() {
    // Minimum time and distance of 0 request every update the provider produces.
    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0,
        listener);
  }

  public final void startNetworkUpdates() {
    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0,
        0, listener);
  }

  public final void stopUpdates() {
    // Removes the listener from every provider it was registered with, GPS and network alike.
    locationManager.removeUpdates(listener);
  }

  public final Location getLastLocation() {
    // Reads only the GPS provider's last fix, which may be null.
    return locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
  }
}
