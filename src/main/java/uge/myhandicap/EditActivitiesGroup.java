/*
 * Tab group for the edit flow. It opens EditActivity_ on creation and hands the options menu to
 * MenuActivity. Results from child screens become new tab activities: request codes 1, 2 and 3
 * lead to the address, category and settings editors, with the received extra copied over.
 */
package uge.myhandicap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

public class EditActivitiesGroup extends TabGroup {

	 @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return MenuActivity.inflateMenu(this, menu);
	}
	 
	 @Override
	public boolean onOptionsItemSelected(MenuItem item) {
	   return MenuActivity.handleMenuItem(this, item);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
		Intent intent;
		intent = new Intent(this, EditActivity_.class);
		startTabActivity(EditActivity_.class.getName(), intent);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results that are not RESULT_OK, or that carry other request codes, start nothing.
		switch (requestCode) {
		case 1:
			// new address received
			if (resultCode == Activity.RESULT_OK) {
				Intent intent = new Intent(this, EditAddressActivity_.class);
				// Code 1 is the one EditAddressActivity uses when it starts TakePlaceActivity_
				// through its parent.
				intent.putExtra("address", data.getStringExtra("address"));
				startTabActivity(EditAddressActivity_.class.getName(), intent);
			}
			break;
		case 2:
			// category received
			if (resultCode == Activity.RESULT_OK) {
				Intent intent = new Intent(this, EditCategoryActivity_.class);
				intent.putExtra("category", data.getSerializableExtra("category"));
				startTabActivity(EditCategoryActivity_.class.getName(), intent);
			}
			break;
		case 3:
			// keywords received
			if (resultCode == Activity.RESULT_OK) {
				Intent intent = new Intent(this, EditSettingsActivity_.class);
				intent.putExtra("keyword", data.getSerializableExtra("keyword"));
				startTabActivity(EditSettingsActivity_.class.getName(), intent);
			}
			break;
		}
	}	
	
	@Override
	protected void onResume() {
		super.onResume();
		MenuActivity.activityResumed(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MenuActivity.activityPaused(this);
	}	
}
