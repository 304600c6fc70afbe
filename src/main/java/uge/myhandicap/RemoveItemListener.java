/*
 * When a row's remove button is clicked, removes that place from the stored category set, writes
 * the set back through Prefs and refreshes the screen from what is left. If the set is now empty,
 * the list is hidden, the bottom layout is aligned to the top, the title buttons are hidden and
 * the next button is disabled.
 */
package uge.myhandicap;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.HashSet;

import uge.myhandicap.data.Prefs;
import uge.myhandicap.model.Place;

final class RemoveItemListener implements OnClickListener {
	private final int position;
	final CategoryAdapter adapter;
	
	RemoveItemListener(CategoryAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v) {
		// The place is read from the list's current adapter at the stored position, so that index
		// must still match the row when the click arrives.
		final ListAdapter currentAdapter = adapter.activity.list.getAdapter();
		final Place place = (Place)currentAdapter.getItem(position);
		
		try {
			HashSet categories = Prefs.getUpCategories(adapter.activity);
			categories.remove(place);
			Prefs.setUpCategories(adapter.activity, categories);
			
			if (categories.size() > 0)
				adapter.activity.showCategories(categories);
			else {
				adapter.activity.list.setVisibility(ListView.GONE);
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)adapter.activity.bottomLayout.getLayoutParams();
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				adapter.activity.titleBar.hideButtons();
				adapter.activity.nextButton.setEnabled(false);
				
				// A value of 1 keeps the category tab reachable but blocks the settings tab, which
				// needs 2 or more.
				EditBaseActivity.tabState = 1;
			}
			
			// This also unmarks the place, so it does not stay in activity.selected.
			adapter.activity.selected.remove(place);
		}
		catch (Exception e) {
		}
	}
}
