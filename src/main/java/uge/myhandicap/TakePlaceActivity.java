package uge.myhandicap;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapView;

import uge.myhandicap.data.ConnectivityHelper;
import uge.myhandicap.data.LocationHelper;
import uge.myhandicap.data.Prefs;
import uge.myhandicap.widgets.TitleBar;

/**
 * Lets the user pick a place on the map.
 */
public class TakePlaceActivity extends MapActivity implements
        LocationListener {

    /** Default center for map. */
    private static final GeoPoint defaultCenter = new GeoPoint(47754300,
            11374200);

    /* Views */

    /**
     * The map.
     */
    MapView mapView;

    /**
     * The textfield to input the address.
     */
    EditText addressInput;

    /**
     * Button to toggle satellite map.
     */
    Button satelliteButton;

    /**
     * Confirm button to use the address.
     */
    Button confirmButton;

    /**
     * Layout container.
     */
    RelativeLayout container;

    /**
     * The title bar.
     */
    TitleBar titleBar;

    /**
     * Image the crosshair.
     */
    ImageView crosshair;

    // Instance variables
    private LocationHelper locator;
    /**
     * Starts false to match the setSatellite(false) call in setUpViews.
     */
    private boolean satellite = false;

    /**
     * Set up the title bar and the map and register the listeners.
     */
    final void setUpViews() {
        // if gps is not enabled show error dialog
        if (!ConnectivityHelper.isLocationEnabled(this))
            ConnectivityHelper.createGpsDialog(this).show();

        // A disabled location service only shows a dialog; the setup still continues.
        this.titleBar.setTitleResource(R.string.take_place_title);
        this.titleBar.addLeftButton(R.string.cancel,
                new TakePlaceFinishListener(this));

        // Get last used values
        double latitude = Prefs.getLatitude(this);
        double longitude = Prefs.getLongitude(this);

        // Get current position
        locator = new LocationHelper(this, this);
        // This can be null when there has been no fix yet.
        Location currentLocation = locator.getLastLocation();

        // Get map center
        if (currentLocation != null) {
            // use current location
            centerMap(currentLocation.getLatitude(),
                    currentLocation.getLongitude());
        } else if (Double.compare(latitude, 0) != 0
                && Double.compare(longitude, 0) != 0) {
            // use last used values
            centerMap(latitude, longitude);
        } else {
            // fall back to hard coded default
            this.mapView.getController().setCenter(defaultCenter);
        }
        this.mapView.getController().setZoom(10);
        this.mapView.setSatellite(false);

        // Setup listeners
        this.mapView.setOnTouchListener(new TakePlaceTouchListener(this));
        this.addressInput.addTextChangedListener(new TakePlaceTextWatcher(this));
        this.addressInput
                .setOnEditorActionListener(new TakePlaceEditorActionListener(
                        this));

        // translate the coordinates to an text address
        updateAddressFromCenter();
    }

    /**
     * Center the map on given coordinates.
     * 
     * @param latitude The latitude.
     * @param longitude The longitude.
     */
    void centerMap(double latitude, double longitude) {
        // Scales to microdegrees, e.g. 48.123456 gives 48123456; the cast truncates toward zero.
        int longi = (int) (longitude * 1e6);
        int lat = (int) (latitude * 1e6);
        GeoPoint point = new GeoPoint(lat, longi);
        this.mapView.getController().setCenter(point);
    }

    /**
     * Translate a text address and center the map to it.
     * 
     * @param name - the name of the address to locate
     */
    void geocodeAddress(String name) {
        try {
            // Any failure, including a null result, goes to the catch and clears the text.
            Address address = locator.geocodeName(name);

            // get location string for ui
            String label = "";
            for (int i = 0; i < address.getMaxAddressLineIndex(); i++) {
                // Each line gets a leading space; setAddressText trims the first one away.
                label += " " + address.getAddressLine(i);
            }

            // e.g. one line "Main St 1" and a country "X" give " Main St 1, X".
            if (label.length() > 0)
                label += ", ";
            if (address.getCountryName() != null)
                label += address.getCountryName();
            setAddressText(label);
            centerMap(address.getLatitude(), address.getLongitude());
        } catch (Exception e) {
            // setAddressText also enables the confirm button, even after a failure.
            setAddressText("");
            Log.e("geocoding", e.toString());
        }
    }

    void stopLocating() {
        locator.stopUpdates();
    }

    /**
     * Get the address string for given geo coordinates.
     * 
     * @param latitude The latitude.
     * @param longitude The longitude.
     */
    void reverseGeocode(double latitude, double longitude) {
        try {
            Address address = locator.reverseGeocode(latitude, longitude);

            // get location string for ui
            String label = "";
            for (int i = 0; i < address.getMaxAddressLineIndex(); i++) {
                label += " " + address.getAddressLine(i);
            }

            if (label.length() > 0)
                label += ", ";
            if (address.getCountryName() != null)
                label += address.getCountryName();
            setAddressText(label);
        } catch (Exception e) {
            setAddressText("");
            Log.e("geocoding", e.toString());
        }
    }

    void setAddressText(String address) {
        // The confirm button is enabled whenever text is set, even if it is empty.
        addressInput.setText(address.trim());
        confirmButton.setEnabled(true);
    }

    final void locate() {
        this.locator.startGpsUpdates();
        this.locator.startNetworkUpdates();
        this.stopLocating();
    }

    /**
     * Toggle between map view and satellite view.
     */
    final void toggleSatellite() {
        this.satellite = !satellite;
        this.mapView.setSatellite(satellite);
        this.crosshair.setImageResource(satellite ? R.drawable.crosshair_white
                : R.drawable.crosshair_blue);
        // The button shows the mode that the next tap switches to.
        this.satelliteButton.setText(satellite ? getString(R.string.map)
                .toUpperCase() : "SAT");
    }

    /**
     * Save the map center and the address and return the address.
     */
    final void confirmPlace() {
        GeoPoint center = this.mapView.getMapCenter();
        // The center is stored as the E6 integers of the GeoPoint.
        Prefs.setLatitude(this, center.getLatitudeE6());
        Prefs.setLongitude(this, center.getLongitudeE6());
        String address = this.addressInput.getText().toString().trim();
        Prefs.setUpAddress(this, address);
        Intent intent = new Intent(this, EditActivitiesGroup.class);
        // The caller reads the trimmed address from the "address" extra.
        intent.putExtra("address", address);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Button to cancel this action has been pressed.
     */
    final void cancelPlace() {
        Intent intent = new Intent(this, EditActivitiesGroup.class);
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    /**
     * Translate map center coordinates to address string and display it in
     * address input.
     */
    final void updateAddressFromCenter() {
        GeoPoint center = this.mapView.getMapCenter();
        // Converts back to degrees, e.g. 48123456 gives 48.123456.
        reverseGeocode(center.getLatitudeE6() / 1e6, center.getLongitudeE6() / 1e6);
    }

    @Override
    protected boolean isRouteDisplayed() {
        // No route is drawn, so MapActivity is told none is displayed.
        return false;
    }

    @Override
    public void onLocationChanged(final Location location) {
        Log.d("location", location.toString());
        // center map to location
        centerMap(location.getLatitude(), location.getLongitude());
        // cleanup update listener
        this.locator.stopUpdates();
        updateAddressFromCenter();
    }

    @Override
    public void onProviderDisabled(final String provider) {
        Log.d("provider disabled", provider);
    }

    @Override
    public void onProviderEnabled(final String provider) {
        Log.d("provider enabled", provider);
    }

    @Override
    public void onStatusChanged(final String provider, final int status,
            final Bundle extras) {
        Log.d("status changed", provider + " " + status);
    }
}
