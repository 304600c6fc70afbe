/*
 * Click listener that calls TakePlaceActivity_'s confirmPlace on every click of the view it is
 * attached to.
 */
package uge.myhandicap;

import android.view.View;

final class TakePlaceOkListener implements android.view.View.OnClickListener {

    TakePlaceOkListener(TakePlaceActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.confirmPlace();
    }

    final TakePlaceActivity_ activity;
}
