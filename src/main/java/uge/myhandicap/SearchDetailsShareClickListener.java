/*
 * Keeps the SearchDetailsActivity_ it was given and calls showShareDialog on it whenever a view
 * using this listener is clicked.
 */
package uge.myhandicap;

import android.view.View;

/**
 * Share button: any click calls SearchDetailsActivity_.showShareDialog.
 */
final class SearchDetailsShareClickListener implements android.view.View.OnClickListener {

    SearchDetailsShareClickListener(SearchDetailsActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showShareDialog();
    }

    final SearchDetailsActivity_ activity;
}
