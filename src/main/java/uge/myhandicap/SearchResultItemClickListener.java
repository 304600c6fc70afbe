/*
 * List item click listener that looks up the tapped item through the parent's adapter at the
 * clicked position and hands it to SearchResultActivity_'s openDetails.
 */
package uge.myhandicap;

import android.view.View;
import android.widget.AdapterView;
import uge.myhandicap.model.Location2;

final class SearchResultItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	SearchResultItemClickListener(SearchResultActivity_ activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// The cast requires every item in the parent's adapter to be a Location2.
		Location2 selected = (Location2) parent.getAdapter().getItem(position);
		activity.openDetails(selected);
	}

	final SearchResultActivity_ activity;
}
