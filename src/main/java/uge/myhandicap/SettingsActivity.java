package uge.myhandicap;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import uge.myhandicap.data.Prefs;
import uge.myhandicap.model.AccessibilityOption;
import uge.myhandicap.widgets.SettingsBarrierLayout;
import uge.myhandicap.widgets.SettingsLayout;
import uge.myhandicap.widgets.TitleBar;

/**
 * Base class of SettingsActivity_.
 */
public class SettingsActivity extends MenuActivity
{

    /* Views */

    TitleBar titleBar;

    CheckBox settingsOnStart;

    SettingsLayout settingsLayout;

    SettingsBarrierLayout barrierLayout;

    /* Injected parameters. */

    boolean alert;

    /* locals */

    // keep track of keyword if user changes value
    private AccessibilityOption keyword;

    /**
     * Setup title bar and bind event handlers
     */
    final void populateViews() {
        // show first run popup if necessary
        if (this.alert)
            DashboardActivity.showFirstRunPopup(this);

        this.titleBar.addAdvImage(R.drawable.sanitrans_logo);
        this.titleBar.addLeftButton(R.string.back, new SettingsSaveListener(this));
        this.titleBar.setTitleResource(R.string.settings);

        // register listener for change barrier type
        barrierLayout.setClickListener(new SettingsCancelListener(this));
        // set default keyword
        if (this.keyword == null)
            this.keyword = Prefs.getSetBarrierType(this);
        // The keyword is loaded from preferences only while it is null, so a choice already
        // returned by the barrier screen is not overwritten.
        barrierLayout.setBarrierType(this.keyword);
        // read old settings and set to view
        settingsLayout.setSelectedKeys(Prefs.getSetKeywords(this));
        // read old settings and set to view
        settingsOnStart.setChecked(Prefs.isStart(this));
    }

    /**
     * Close screen
     */
    final void closeScreen() {
        finish();
    }

    /**
     * Start dialog to change barrier type
     */
    final void startBarrierSelection() {
        Intent intent = new Intent(this, SelectBarrierActivity_.class);
        // set default type
        intent.putExtra("defaultKeyword", this.keyword);
        // onActivityResult does not compare this request code, so any child that returns RESULT_OK
        // replaces the keyword.
        startActivityForResult(intent, 3);
    }

    @Override
    protected void onActivityResult(final int reqCode, final int result,
            final Intent data) {
        super.onActivityResult(reqCode, result, data);

        // change barrier type
        if (result == Activity.RESULT_OK) {
            // The extra comes from SelectBarrierActivity.returnResult and is read as the same
            // serializable type.
            this.keyword = (AccessibilityOption) data
                    .getSerializableExtra("keyword");
            this.barrierLayout.setBarrierType(this.keyword);
        }
    }

    /**
     * Save the values of this activity to the preferences.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Saved on every pause, including when the screen is closed, so leaving by any path keeps
        // the current choices.
        Prefs.setStart(this, this.settingsOnStart.isChecked());
        Prefs.setSetBarrierType(this, this.keyword);
        Prefs.setSetKeywords(this, this.settingsLayout.getSelectedKeys());
    }

}
