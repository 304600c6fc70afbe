/*
 * Holds the SearchDetailsActivity_ it was built with and calls showRoute on it for each click,
 * whichever view it came from.
 */
package uge.myhandicap;

import android.view.View;

/**
 * Route button: any click calls SearchDetailsActivity_.showRoute.
 */
final class SearchDetailsRouteClickListener implements android.view.View.OnClickListener {

    SearchDetailsRouteClickListener(SearchDetailsActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showRoute();
    }

    final SearchDetailsActivity_ activity;
}
