/*
 * Click handler that forwards every click to the category activity's onNextClick method and keeps
 * no other state.
 */
package uge.myhandicap;

import android.view.View;
import android.view.View.OnClickListener;

final class CategoryCancelClickListener implements OnClickListener {
	final EditCategoryActivity_ activity;
	
	CategoryCancelClickListener(EditCategoryActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.onNextClick();
	}
}
