package uge.myhandicap;

import android.view.View;
import android.widget.AdapterView;
import uge.myhandicap.model.Location2;

/**
 * Opens the details of the tapped favourite. The list's adapter must hold only Location2 objects.
 */
final class FavoritesItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	FavoritesItemClickListener(FavoritesActivity_ activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		Location2 selected = (Location2) parent.getAdapter().getItem(position);
		activity.openSearchDetails(selected);
	}

	final FavoritesActivity_ activity;
}
