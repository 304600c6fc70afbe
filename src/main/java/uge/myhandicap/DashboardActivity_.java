/*
 * Sets up the dashboard screen. After the layout is set, initViews binds the grid and info button,
 * warns when offline, and opens either the settings screen or the popup. It then fills the grid
 * with six icons. Prefs.isStart and the APP_RUN counter in the "pref" preferences choose which
 * screen opens on each setup.
 */
package uge.myhandicap;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.googlecode.androidannotations.api.SdkVersionHelper;

import uge.myhandicap.data.ConnectivityHelper;
import uge.myhandicap.data.Prefs;

public final class DashboardActivity_
    extends DashboardActivity
{


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard_activity);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initViews();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initViews();
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        initViews();
    }

    private void initViews() {
      gridView = ((GridView) findViewById(R.id.grid));
      View view = findViewById(R.id.infoBtn);
      if (view != null) {
        view.setOnClickListener(new DashboardClickListener(this));
      }
      AdapterView view1 = (AdapterView) findViewById(R.id.grid);
      if (view1 != null) {
        view1.setOnItemClickListener(new DashboardItemClickListener(this));
      }
      // The offline warning is only shown; setup carries on below.
      if (!ConnectivityHelper.isOnline(this)) {
        ConnectivityHelper.createConnectionFailedDialog(this).show();
      }
      
      // The run counter is read and raised only when Prefs.isStart is false; otherwise settings
      // opens on every setup.
      if (!Prefs.isStart(this)) {
        SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);	
        // runCount is read before the increment. So stored values 0, 1 and 2 send the user to
        // settings, and stored 3 or more shows the popup, which itself stops after three showings.
        int runCount = pref.getInt("APP_RUN", 0);	
        pref.edit().putInt("APP_RUN", runCount + 1).commit();	
        if (runCount >= 3) {
          showFirstRunPopup(this);
        } else {
          Intent i = new Intent(this, SettingsActivity_.class);
          i.putExtra("alert_extra", true);
          startActivity(i);
        }
      } else {
        Intent i = new Intent(this, SettingsActivity_.class);
        i.putExtra("alert_extra", true);
        startActivity(i);
      }
      // Six icons, matching the six positions that openMenuItem handles.
      Integer[] resIds = {
          R.drawable.dashboard_menu_suche,
          R.drawable.dashboard_menu_favoriten,
          R.drawable.dashboard_menu_eintragen,
          R.drawable.dashboard_menu_spenden,
          R.drawable.dashboard_menu_settings,
          R.drawable.dashboard_menu_partner,
      };
      gridView.setAdapter(new DashboardIconAdapter(this, resIds));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }
}
