/*
 * Overrides TakePlaceActivity's work methods so that each one only schedules work, while the
 * scheduled runnables come back through the static callSuper methods and the private super helpers
 * to run the base code. That detour matters, because calling an override again from a runnable
 * would schedule the same work once more instead of doing it. onCreate sets the layout, which goes
 * through the setContentView override to bind the fields and listeners and post the setup to the
 * handler.
 */
package uge.myhandicap;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.maps.MapView;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.SdkVersionHelper;

import uge.myhandicap.widgets.TitleBar;

/**
 * Geocoding runs on BackgroundExecutor, address updates and map updates from other threads are
 * posted to the main-thread handler, and every setContentView overload binds the views.
 */
public final class TakePlaceActivity_
    extends TakePlaceActivity
{

    /**
     * Built during construction on the main thread, so posted tasks run on the UI thread.
     */
    private Handler handler = new Handler();

    // Let the runnables call the base class versions of the overridden methods.
    static void callSuperGeocodeAddress(TakePlaceActivity_ activity, String name) {
        // A static method cannot write super on another object, so it goes through the private
        // helper on the instance.
        activity.superGeocodeAddress(name);
    }

    static void callSuperReverseGeocode(TakePlaceActivity_ activity, double latitude, double longitude) {
        activity.superReverseGeocode(latitude, longitude);
    }

    static void callSuperCenterMap(TakePlaceActivity_ activity, double latitude, double longitude) {
        activity.superCenterMap(latitude, longitude);
    }

    static void callSuperSetAddressText(TakePlaceActivity_ activity, String text) {
        activity.superSetAddressText(text);
    }

    static void callSuperStopLocating(TakePlaceActivity_ activity) {
        activity.superStopLocating();
    }

    /**
     * Runs after every setContentView overload, so each call re-reads the fields from the new
     * content and posts another load runnable.
     */
    private void bindViews() {
        // A view missing from the layout leaves its field null; a view of another type throws
        // ClassCastException on the cast.
        mapView = ((MapView) findViewById(R.id.mapview));
        addressInput = ((EditText) findViewById(R.id.addressInput));
        satelliteButton = ((Button) findViewById(R.id.satelliteButton));
        confirmButton = ((Button) findViewById(R.id.confirmButton));
        container = ((RelativeLayout) findViewById(R.id.container));
        titleBar = ((TitleBar) findViewById(R.id.titleBar));
        crosshair = ((ImageView) findViewById(R.id.crosshair));
        // satelliteButton gets TakePlaceCancelListener, confirmButton gets TakePlaceOkListener and
        // locateButton gets TakePlaceSaveListener; the null checks let a layout that lacks one of
        // these ids skip that listener.
        View contentView0 = findViewById(R.id.satelliteButton);
        if (contentView0 != null) {
            contentView0 .setOnClickListener(new TakePlaceCancelListener(this));
        }
        View contentView1 = findViewById(R.id.confirmButton);
        if (contentView1 != null) {
            contentView1 .setOnClickListener(new TakePlaceOkListener(this));
        }
        View contentView2 = findViewById(R.id.locateButton);
        if (contentView2 != null) {
            contentView2 .setOnClickListener(new TakePlaceSaveListener(this));
        }
        // setUpViews runs on the UI thread once the views are bound.
        handler.post(new TakePlaceLoadRunnable(this));
    }

    @Override
    public final void geocodeAddress(String name) {
        // Returns at once; the geocode runs on BackgroundExecutor's thread, so the caller never
        // waits for it.
        BackgroundExecutor.execute(new TakePlaceNameUpdateRunnable(this, name));
    }

    @Override
    public final void reverseGeocode(double latitude, double longitude) {
        // Same pattern as geocodeAddress, with the coordinates carried into
        // TakePlaceUpdateRunnable.
        BackgroundExecutor.execute(new TakePlaceUpdateRunnable(this, latitude, longitude));
    }

    @Override
    public final void centerMap(double latitude, double longitude) {
        // On the UI thread (setUpViews, onLocationChanged) the map moves at once, so the address
        // read from the centre right after is the new one; the background geocode posts it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            superCenterMap(latitude, longitude);
            return;
        }
        // From any other thread the move is queued on the main looper and happens after this call
        // returns.
        handler.post(new TakePlaceCoordinatesRunnable(this, latitude, longitude));
    }

    @Override
    public final void setAddressText(String address) {
        // Posted even from the main thread, so the text changes only after the current main-thread
        // work finishes.
        handler.post(new TakePlaceNameRunnable(this, address));
    }

    /**
     * Each call posts its own delayed stop, so calling it twice stops updates twice.
     */
    @Override
    public final void stopLocating() {
        // Gives the providers 60 s (60 × 1000 ms) to deliver a fix before updates stop.
        handler.postDelayed(new TakePlaceStopRunnable(this), 60L*1000L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This goes through the setContentView override below, which binds the views and posts the
        // setup.
        setContentView(R.layout.take_place_activity);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API level 5 the platform does not call onBackPressed itself, so the first Back
        // press is routed by hand.
        if ((SdkVersionHelper.getSdkInt()<5)&&((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0))) {
            onBackPressed();
        }
        // Returned in every case, so the key is still passed on after onBackPressed is called.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void setContentView(int layoutResID) {
        // super runs first, so that findViewById in bindViews searches the new content.
        super.setContentView(layoutResID);
        bindViews();
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

    private void superGeocodeAddress(String name) {
        // Reaches the base implementation; calling geocodeAddress here would hit the override and
        // queue another background task.
        super.geocodeAddress(name);
    }

    private void superReverseGeocode(double latitude, double longitude) {
        super.reverseGeocode(latitude, longitude);
    }

    private void superCenterMap(double latitude, double longitude) {
        // centerMap calls this directly when it is already on the main thread, skipping its own
        // thread check.
        super.centerMap(latitude, longitude);
    }

    private void superSetAddressText(String text) {
        super.setAddressText(text);
    }

    private void superStopLocating() {
        super.stopLocating();
    }

}
