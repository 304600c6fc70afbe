/*
 * Holds the RateActivity_ passed in and calls openBarrierSelector on it whenever any view using
 * this listener is clicked.
 */
package uge.myhandicap;

import android.view.View;

/**
 * Barrier layout: any click calls RateActivity_.openBarrierSelector.
 */
final class RateActivityClickListener implements android.view.View.OnClickListener {

    RateActivityClickListener(RateActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.openBarrierSelector();
    }

    final RateActivity_ activity;
}
