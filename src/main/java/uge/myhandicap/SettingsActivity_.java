/*
 * Extends SettingsActivity to wire the settings screen. onCreate reads the "alert_extra" flag
 * before the base onCreate, then sets the layout. Each setContentView overload calls bindViews,
 * which looks up the four views and then calls populateViews, which shows the optional popup and
 * loads the stored preferences into them.
 */
package uge.myhandicap;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.googlecode.androidannotations.api.SdkVersionHelper;

import uge.myhandicap.widgets.SettingsBarrierLayout;
import uge.myhandicap.widgets.SettingsLayout;
import uge.myhandicap.widgets.TitleBar;

public final class SettingsActivity_
    extends SettingsActivity
{


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // alert must be set before setContentView, because populateViews checks it to decide
        // whether to show the first run popup.
        injectExtras_();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("alert_extra")) {
                try {
                    // When the extra is missing or has another type, alert keeps its default of
                    // false.
                    alert = ((Boolean)(extras_.get("alert_extra")));
                } catch (ClassCastException e) {
                    Log.e("SettingsActivity_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    private void bindViews() {
        settingsOnStart = ((CheckBox) findViewById(R.id.settingsOnStart));
        titleBar = ((TitleBar) findViewById(R.id.titleBar));
        settingsLayout = ((SettingsLayout) findViewById(R.id.settingsLayout));
        barrierLayout = ((SettingsBarrierLayout) findViewById(R.id.barrierLayout));
        // Runs last because populateViews uses all four views bound just above.
        populateViews();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // older platforms do not call onBackPressed by themselves
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void setContentView(int layoutResID) {
        // Every overload repopulates the views, so setting a new layout reloads the stored
        // preferences into it.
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

}
