/*
 * Stores the share dialog alongside the activity; on click the dialog is dismissed first, and only
 * then is shareOnFacebook called, whatever view triggered it.
 */
package uge.myhandicap;

import android.app.Dialog;
import android.view.View;

/**
 * Share dialog Facebook button: dismisses the dialog, then calls SearchDetailsActivity.shareOnFacebook.
 */
final class SearchDetailsFacebookListener implements android.view.View.OnClickListener {

    SearchDetailsFacebookListener(SearchDetailsActivity activity, Dialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        activity.shareOnFacebook();
    }

    final SearchDetailsActivity activity;
    private final Dialog dialog;
}
