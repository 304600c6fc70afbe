/*
 * Keeps the share dialog alongside the activity; a click dismisses that dialog first and then
 * calls shareOnTwitter, so sharing starts only after the dismiss is requested.
 */
package uge.myhandicap;

import android.app.Dialog;
import android.view.View;

/**
 * Share dialog Twitter button: dismisses the dialog, then calls SearchDetailsActivity.shareOnTwitter.
 */
final class SearchDetailsTwitterListener implements android.view.View.OnClickListener {

    SearchDetailsTwitterListener(SearchDetailsActivity activity, Dialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        activity.shareOnTwitter();
    }

    final SearchDetailsActivity activity;
    private final Dialog dialog;
}
