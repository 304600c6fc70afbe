/*
 * When a remove icon is tapped, toggles its place in and out of the activity's selected collection
 * and swaps the icon between the red and plain drawables. It then invalidates the list views so
 * every row rebinds against the new selection.
 */
package uge.myhandicap;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import uge.myhandicap.model.Place;

final class RemoveToggleListener implements OnClickListener {
	private final Place place;
	final CategoryAdapter adapter;
	
	RemoveToggleListener(CategoryAdapter adapter, Place place) {
		this.adapter = adapter;
		this.place = place;
	}

	@Override
	public final void onClick(View v) {
		if (adapter.activity.selected.contains(place)) {
			adapter.activity.selected.remove(place);
			((ImageView)v).setImageResource(R.drawable.remove);
		}
		else {
			adapter.activity.selected.add(place);
			((ImageView)v).setImageResource(R.drawable.remove_r);
		}
		adapter.activity.list.invalidateViews();
	} 
}
