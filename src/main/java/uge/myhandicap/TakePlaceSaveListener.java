/*
 * Click listener bound to one TakePlaceActivity_ at construction. It holds no other state, so one
 * instance can serve several views.
 */
package uge.myhandicap;

import android.view.View;

/**
 * Any click calls TakePlaceActivity_.locate.
 */
final class TakePlaceSaveListener implements android.view.View.OnClickListener {

    TakePlaceSaveListener(TakePlaceActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.locate();
    }

    final TakePlaceActivity_ activity;
}
