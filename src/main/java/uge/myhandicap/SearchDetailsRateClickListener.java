/*
 * Keeps the SearchDetailsActivity_ passed in and forwards every click to its openRating; the
 * clicked view is not used.
 */
package uge.myhandicap;

import android.view.View;

/**
 * Rate button: any click calls SearchDetailsActivity_.openRating.
 */
final class SearchDetailsRateClickListener implements android.view.View.OnClickListener {

    SearchDetailsRateClickListener(SearchDetailsActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.openRating();
    }

    final SearchDetailsActivity_ activity;
}
