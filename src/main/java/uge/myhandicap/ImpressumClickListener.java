/*
 * Keeps the ImpressumActivity_ it was given and calls its closeActivity for every click; the
 * clicked view is not used.
 */
package uge.myhandicap;

import android.view.View;

/**
 * Title bar back button: any click calls ImpressumActivity_.closeActivity.
 */
final class ImpressumClickListener implements android.view.View.OnClickListener {

    ImpressumClickListener(ImpressumActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.closeActivity();
    }

    final ImpressumActivity_ activity;
}
