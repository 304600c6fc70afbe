/*
 * Pin listener that passes the location of a clicked pin arrow to SearchResultActivity's
 * openDetails.
 */
package uge.myhandicap;

import uge.myhandicap.model.Location2;

final class SearchResultItemSelectListener implements uge.myhandicap.widgets.PinListener {

	SearchResultItemSelectListener(SearchResultActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onArrowClicked(Location2 toShow) {
		activity.openDetails(toShow);	
	}

	final SearchResultActivity activity;
}
