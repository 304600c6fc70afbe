/*
 * Holds the SearchActivity_ it was built with and calls its addressBtn on every click, whatever
 * view was clicked.
 */
package uge.myhandicap;

import android.view.View;

/**
 * Any click calls SearchActivity_.addressBtn.
 */
final class SearchActivityFirstClickListener implements android.view.View.OnClickListener {

    SearchActivityFirstClickListener(SearchActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.addressBtn();
    }

    final SearchActivity_ activity;
}
