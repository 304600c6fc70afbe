/*
 * Each listener is bound to one row position at bind time. On click it saves the store first and
 * only then renumbers the activity's selection and removes the item from the adapter, so a failed
 * save leaves both the selection and the list untouched.
 */
package uge.myhandicap;

import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import java.io.IOException;

import uge.myhandicap.data.LocationStore;
import uge.myhandicap.model.Location2;

/**
 * Remove button of a marked favourites row: takes the location out of the stored favourites and
 * out of the list. With none left the no-items layout shows.
 */
final class FavoritesRemoveItemListener implements OnClickListener {
	private final int position;
	final FavoritesAdapter adapter;
	
	FavoritesRemoveItemListener(FavoritesAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v) {
		final Location2 location = (Location2)adapter.getItem(position);
		
		LocationStore favorites = LocationStore.getInstance(adapter.activity);
		favorites.removeLocation(location);
		try {
			favorites.save();
		} catch (IOException e) {
			// The list keeps the row when the store could not be written.
			Log.e("FavoritesActivity", e.toString());
			return;
		}
		
		// The selection holds row indices: this row's goes, and the rows below move up by one.
		adapter.activity.selected.remove(Integer.valueOf(position));
		for (int i = 0; i < adapter.activity.selected.size(); i++) {
			int index = ((Integer)adapter.activity.selected.get(i)).intValue();
			if (index > position)
				adapter.activity.selected.set(i, Integer.valueOf(index - 1));
		}
		adapter.remove(location);
		
		if (adapter.getCount() == 0) {
			adapter.activity.noItemsLayout.setVisibility(View.VISIBLE);
			adapter.activity.list.setVisibility(View.GONE);
		}
	}
}
