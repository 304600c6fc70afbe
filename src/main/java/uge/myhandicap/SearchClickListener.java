/*
 * Stores the SearchActivity it was given and calls onBackOrClear on every click; the clicked view
 * is not read.
 */
package uge.myhandicap;

import android.view.View;

/**
 * Title bar back button: any click calls SearchActivity.onBackOrClear.
 */
final class SearchClickListener implements android.view.View.OnClickListener {

    SearchClickListener(SearchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackOrClear();
    }

    final SearchActivity activity;
}
