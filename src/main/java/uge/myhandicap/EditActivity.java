/*
 * First edit screen. It opens the address editor inside the hosting tab group and can wipe the
 * stored wizard state.
 */
package uge.myhandicap;

import android.app.Activity;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

import uge.myhandicap.data.Prefs;
import uge.myhandicap.model.AccessibilityOption;
import uge.myhandicap.model.Place;
import uge.myhandicap.widgets.TitleBar;

public class EditActivity extends MenuActivity {

	TitleBar titleBar;

	/**
	 * Text settings are cleared to empty strings, and categories, barrier type and keywords are
	 * set to null.
	 */
	public static void clearSettings(Activity activity) {
		Prefs.setUpAddress(activity, "");
		Prefs.setUpTitle(activity, "");
		Prefs.setUpCategories(activity, (HashSet<Place>)null);
		Prefs.setUpBarrierType(activity, (AccessibilityOption)null);
		Prefs.setUpKeywords(activity, (Set<String>) null);
		Prefs.setWizAddress(activity, "");
	}
	
	final void openAddressEditor() {
		// getParent must be a TabGroup, or the cast below throws ClassCastException.
		Intent intent = new Intent(this.getParent(), EditAddressActivity_.class);
		((TabGroup) getParent()).startTabActivity(
				EditAddressActivity_.class.getName(), intent);
	}

	final void reset() {
		clearSettings(this);
		titleBar.hideButtons();
	}

	final void closeActivity() {
		finish();
	}
}
