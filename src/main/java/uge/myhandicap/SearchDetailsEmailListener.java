/*
 * Keeps the dialog it was built for so it can close it; the dismiss comes before shareByEmail, so
 * the dialog is already closing when sharing begins.
 */
package uge.myhandicap;

import android.app.Dialog;
import android.view.View;

/**
 * Share dialog e-mail button: dismisses the dialog, then calls SearchDetailsActivity.shareByEmail.
 */
final class SearchDetailsEmailListener implements android.view.View.OnClickListener {

    SearchDetailsEmailListener(SearchDetailsActivity activity, Dialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        activity.shareByEmail();
    }

    final SearchDetailsActivity activity;
    private final Dialog dialog;
}
