/*
 * Keeps the SearchActivity_ passed in and calls gpsBtn on it for each click, ignoring the clicked
 * view.
 */
package uge.myhandicap;

import android.view.View;

/**
 * Any click calls SearchActivity_.gpsBtn.
 */
final class SearchActivitySecondClickListener implements android.view.View.OnClickListener {

    SearchActivitySecondClickListener(SearchActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.gpsBtn();
    }

    final SearchActivity_ activity;
}
