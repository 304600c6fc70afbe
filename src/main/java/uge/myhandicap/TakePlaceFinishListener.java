/*
 * Click listener that calls TakePlaceActivity's cancelPlace on every click of the view it is
 * attached to.
 */
package uge.myhandicap;

import android.view.View;

final class TakePlaceFinishListener implements android.view.View.OnClickListener {

    TakePlaceFinishListener(TakePlaceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.cancelPlace();
    }

    final TakePlaceActivity activity;
}
