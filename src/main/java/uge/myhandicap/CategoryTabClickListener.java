/*
 * Click handler that opens the category tab only when the shared static tabState is above zero;
 * otherwise the click is ignored.
 */
package uge.myhandicap;

import android.view.View;
import android.view.View.OnClickListener;

final class CategoryTabClickListener implements OnClickListener {
	final EditBaseActivity activity;
	
	CategoryTabClickListener(EditBaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		if (EditBaseActivity.tabState > 0)
			activity.selectCategoryTab();
	}
}
