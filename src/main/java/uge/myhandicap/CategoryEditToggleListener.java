package uge.myhandicap;

import android.view.View;
import android.view.View.OnClickListener;

final class CategoryEditToggleListener implements OnClickListener {
	final EditCategoryActivity activity;
	
	CategoryEditToggleListener(EditCategoryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// Toggles edit mode; invalidating the adapter rebinds every row so the remove icons show or
		// hide.
		activity.editMode = !activity.editMode;
		final CategoryAdapter adapter = (CategoryAdapter)activity.list.getAdapter();
		adapter.notifyDataSetInvalidated();
		
		// The button reads done while editing and edit otherwise.
		activity.titleBar.setRightButtonText(activity.editMode ? activity.getString(R.string.done) : activity.getString(R.string.edit));
	}
}
