/*
 * Stores the FavoritesActivity_ and passes every click, from whichever view, straight to its
 * toggleEditMode; it keeps no other state.
 */
package uge.myhandicap;

import android.view.View;

/**
 * Title bar edit/done button: any click calls FavoritesActivity_.toggleEditMode.
 */
final class FavoritesSecondClickListener implements android.view.View.OnClickListener {

    FavoritesSecondClickListener(FavoritesActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.toggleEditMode();
    }

    final FavoritesActivity_ activity;
}
