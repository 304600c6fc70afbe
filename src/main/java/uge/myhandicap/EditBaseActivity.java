/*
 * Shared base for the edit screens hosted in a TabGroup parent. It binds the title bar and the
 * three segment buttons, enables only the tabs the user has reached, and switches tabs by asking
 * the parent to start the matching activity. Progress lives in the static tabState, so every
 * subclass instance reads and writes the same value: -1 for the edit tab, 0 address, 1 category
 * and 2 settings. The select methods only ever raise tabState, except selectEditTab, which resets
 * it.
 */
package uge.myhandicap;

import android.app.Activity;

import uge.myhandicap.widgets.SegmentButton;
import uge.myhandicap.widgets.TitleBar;

/**
 * Kind of TabActivity class. Changes state of tab buttons
 */
public class EditBaseActivity extends Activity {

    static int tabState = 0;

    TitleBar titleBar;

    SegmentButton addressButton;
    SegmentButton categoryButton;
    SegmentButton settingsButton;

    void initViews() {
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setTitleResource(R.string.edit_activity);
        titleBar.addLeftButton(R.string.back, new EditTabClickListener(this));

        addressButton = ((SegmentButton) findViewById(R.id.opt_address));
        categoryButton = ((SegmentButton) findViewById(R.id.opt_category));
        settingsButton = ((SegmentButton) findViewById(R.id.opt_settings));

        // disable buttons, depending on state. we have to go step by step
        if (tabState < 2) {
            // Example: tabState 1 disables only settings, 0 disables settings and category, and -1
            // disables all three.
            settingsButton.setEnabled(false);
        }
        if (tabState <= 0) {
            categoryButton.setEnabled(false);
        }
        if (tabState < 0) {
            addressButton.setEnabled(false);
        }

        findViewById(R.id.opt_address)
                .setOnClickListener(new AddressTabClickListener(this));
        findViewById(R.id.opt_category)
                .setOnClickListener(new CategoryTabClickListener(this));
        findViewById(R.id.opt_settings)
                .setOnClickListener(new SettingsTabClickListener(this));
    }

    final void selectEditTab() {
        ((TabGroup) getParent()).startTab(EditActivity_.class);
        // This is set after startTab, so code that runs inside startTab still sees the previous
        // state.
        tabState = -1;
    }

    final void selectAddressTab() {
        // only reset if we have not done this
        if (tabState < 0) {
            tabState = 0;
        }
        ((TabGroup) getParent()).startTab(EditAddressActivity_.class);
    }

    final void selectCategoryTab() {
        // only reset if we have not done this
        if (tabState <= 0) {
            tabState = 1;
        }
        ((TabGroup) getParent()).startTab(EditCategoryActivity_.class);
    }

    final void selectSettingsTab() {
        if (tabState < 2) {
            tabState = 2;
        }
        ((TabGroup) getParent()).startTab(EditSettingsActivity_.class);
    }

}
