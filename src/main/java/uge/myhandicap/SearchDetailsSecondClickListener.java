/*
 * Stores the SearchDetailsActivity passed in and calls its addFavorite on every click; the clicked
 * view itself is never read.
 */
package uge.myhandicap;

import android.view.View;

/**
 * Title bar favourite button: any click calls SearchDetailsActivity.addFavorite.
 */
final class SearchDetailsSecondClickListener implements android.view.View.OnClickListener {

    SearchDetailsSecondClickListener(SearchDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.addFavorite();
    }

    final SearchDetailsActivity activity;
}
