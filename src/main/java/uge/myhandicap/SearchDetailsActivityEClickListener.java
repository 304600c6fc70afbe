package uge.myhandicap;

import android.view.View;

/**
 * Route button: any click calls SearchDetailsActivity_.toggleRoute.
 */
final class SearchDetailsActivityEClickListener implements android.view.View.OnClickListener {

    SearchDetailsActivityEClickListener(SearchDetailsActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.toggleRoute();
    }

    final SearchDetailsActivity_ activity;
}
