/*
 * Click listener that calls SearchResultActivity's close on every click, regardless of which view
 * was clicked.
 */
package uge.myhandicap;

import android.view.View;

final class SearchResultActionClickListener implements android.view.View.OnClickListener {

    SearchResultActionClickListener(SearchResultActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.close();
    }

    final SearchResultActivity activity;
}
