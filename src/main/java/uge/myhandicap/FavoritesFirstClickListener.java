/*
 * Turns each click into a call on the activity passed to the constructor, and keeps no other
 * state.
 */
package uge.myhandicap;

import android.view.View;

/**
 * Title bar back button: any click calls FavoritesActivity_.closeActivity.
 */
final class FavoritesFirstClickListener implements android.view.View.OnClickListener {

    FavoritesFirstClickListener(FavoritesActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored.
        activity.closeActivity();
    }

    final FavoritesActivity_ activity;
}
