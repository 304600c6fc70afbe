/*
 * Holds the SearchDetailsActivity it was given and calls its close method on every click, ignoring
 * which view was clicked.
 */
package uge.myhandicap;

import android.view.View;

/**
 * Title bar back button: any click calls SearchDetailsActivity.close.
 */
final class SearchDetailsFirstClickListener implements android.view.View.OnClickListener {

    SearchDetailsFirstClickListener(SearchDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.close();
    }

    final SearchDetailsActivity activity;
}
