package uge.myhandicap;

import android.view.View;

/**
 * Share button: any click calls SearchDetailsActivity_.showShareDialog.
 */
final class SearchDetailsActivityFClickListener implements android.view.View.OnClickListener {

    SearchDetailsActivityFClickListener(SearchDetailsActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showShareDialog();
    }

    final SearchDetailsActivity_ activity;
}
