/*
 * Click listener that calls TakePlaceActivity_'s toggleSatellite on every click, whichever view
 * was clicked.
 */
package uge.myhandicap;

import android.view.View;

final class TakePlaceCancelListener implements android.view.View.OnClickListener {

    TakePlaceCancelListener(TakePlaceActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.toggleSatellite();
    }

    final TakePlaceActivity_ activity;
}
