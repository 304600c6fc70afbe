/*
 * Each click flips this row's index in or out of activity.selected, so two clicks return it to
 * where it started; the icon is set on the clicked view itself, which must be an ImageView.
 */
package uge.myhandicap;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

/**
 * Marks or unmarks a favourites row: toggles its index in the activity's selection and swaps the
 * icon; invalidateViews then rebinds the rows so each remove button matches the selection.
 */
final class FavoritesRemoveToggleListener implements OnClickListener {
	private final int position;
	final FavoritesAdapter adapter;
	
	FavoritesRemoveToggleListener(FavoritesAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// Boxed so that remove below takes the Integer as an object, not as an index.
		Integer index = Integer.valueOf(position);
		if (adapter.activity.selected.contains(index)) {
			adapter.activity.selected.remove(index);
			((ImageView)v).setImageResource(R.drawable.remove);
		}
		else {
			adapter.activity.selected.add(index);
			((ImageView)v).setImageResource(R.drawable.remove_r);
		}
		adapter.activity.list.invalidateViews();
	} 
}
