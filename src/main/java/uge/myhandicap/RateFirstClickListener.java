/*
 * Keeps the RateActivity_ it was built with and forwards each click to its onFinishClick, ignoring
 * the clicked view.
 */
package uge.myhandicap;

import android.view.View;

/**
 * Finish button: any click calls RateActivity_.onFinishClick.
 */
final class RateFirstClickListener implements android.view.View.OnClickListener {

    RateFirstClickListener(RateActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onFinishClick();
    }

    final RateActivity_ activity;
}
