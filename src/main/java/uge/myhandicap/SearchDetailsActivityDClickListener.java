package uge.myhandicap;

import android.view.View;

/**
 * Rate button: any click calls SearchDetailsActivity_.toggleRate.
 */
final class SearchDetailsActivityDClickListener implements android.view.View.OnClickListener {

    SearchDetailsActivityDClickListener(SearchDetailsActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.toggleRate();
    }

    final SearchDetailsActivity_ activity;
}
