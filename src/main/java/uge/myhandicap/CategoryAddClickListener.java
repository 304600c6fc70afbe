/*
 * Click handler that asks the category activity to open its category chooser; it keeps no state
 * besides the activity reference.
 */
package uge.myhandicap;

import android.view.View;
import android.view.View.OnClickListener;

final class CategoryAddClickListener implements OnClickListener {
	final EditCategoryActivity_ activity;
	
	CategoryAddClickListener(EditCategoryActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.openCategoryChooser();
	}
}
