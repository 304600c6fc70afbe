/*
 * Subclass that binds the views of the search layout and changes when four base methods run. Each
 * setContentView overload binds the views, attaches the two button click listeners and then calls
 * initViews. reverseGeocode and reverseGeocodeAndShow run on BackgroundExecutor, setAddressText is
 * posted to the main thread through handler, and stopLocating is posted with a 60 s delay. The
 * posted runnables reach the base implementations through the static callSuper helpers, which call
 * the private super methods, because calling the public methods again would only repost the work.
 */
package uge.myhandicap;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.SdkVersionHelper;

import uge.myhandicap.widgets.TitleBar;

public final class SearchActivity_
    extends SearchActivity
{

    /**
     * Built while the activity is constructed on the main thread, so everything posted through it
     * runs on the main thread.
     */
    private Handler handler = new Handler();

    // Let the runnables call the base class versions of the overridden methods.
    static void callSuperReverseGeocode(SearchActivity_ activity, double latitude, double longitude) {
        activity.superReverseGeocode(latitude, longitude);
    }

    static void callSuperSetAddressText(SearchActivity_ activity, String text) {
        activity.superSetAddressText(text);
    }

    static void callSuperStopLocating(SearchActivity_ activity) {
        activity.superStopLocating();
    }

    static void callSuperReverseGeocodeAndShow(SearchActivity_ activity, double latitude, double longitude) {
        activity.superReverseGeocodeAndShow(latitude, longitude);
    }

    /**
     * Order matters: the fields must be assigned before initViews uses titleBar and addressButton.
     */
    private void bindViews() {
        titleBar = ((TitleBar) findViewById(R.id.titleBar));
        addressButton = ((Button) findViewById(R.id.addressBtn));
        gpsButton = ((ImageButton) findViewById(R.id.gpsBtn));
        View contentView0 = findViewById(R.id.addressBtn);
        // A listener is attached only when the layout contains the view.
        if (contentView0!= null) {
            contentView0 .setOnClickListener(new SearchActivityFirstClickListener(this));
        }
        View contentView1 = findViewById(R.id.gpsBtn);
        if (contentView1 != null) {
            contentView1 .setOnClickListener(new SearchActivitySecondClickListener(this));
        }
        initViews();
    }

    /**
     * Geocoding may block on the network, so it runs off the main thread; its setAddressText call
     * is then posted back.
     */
    @Override
    public final void reverseGeocode(double latitude, double longitude) {
        BackgroundExecutor.execute(new SearchCoordinatesTask(this, latitude, longitude));
    }

    /**
     * Called from background geocoding, so the widget update is moved to the main thread.
     */
    @Override
    public final void setAddressText(String text) {
        handler.post(new SearchStringTask(this, text));
    }

    @Override
    public final void stopLocating() {
        // 60L*1000L is 60000 ms. The stop is deferred, which gives the providers started in gpsBtn
        // that long to deliver a fix.
        handler.postDelayed(new SearchTask(this), 60L*1000L);
    }

    /**
     * Runs off the main thread for the same reason as reverseGeocode.
     */
    @Override
    public final void reverseGeocodeAndShow(double latitude, double longitude) {
        BackgroundExecutor.execute(new SearchLocationTask(this, latitude, longitude));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call binds the views and runs initViews through the setContentView override.
        setContentView(R.layout.search_activity);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Android versions before API level 5 do not route the back key to onBackPressed, so it is
        // called here for a first press only.
        if ((SdkVersionHelper.getSdkInt()<5)&&((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0))) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * All three overloads bind the views again after the layout is set.
     */
    @Override
    public final void setContentView(int layoutResID) {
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

    /**
     * Used only through the static callSuper helpers, so the posted work runs the SearchActivity
     * code instead of posting itself again.
     */
    private void superReverseGeocode(double latitude, double longitude) {
        super.reverseGeocode(latitude, longitude);
    }

    private void superSetAddressText(String text) {
        super.setAddressText(text);
    }

    private void superStopLocating() {
        super.stopLocating();
    }

    private void superReverseGeocodeAndShow(double latitude, double longitude) {
        super.reverseGeocodeAndShow(latitude, longitude);
    }

}
