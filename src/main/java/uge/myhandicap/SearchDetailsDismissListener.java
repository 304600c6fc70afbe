/*
 * Holds both the activity and the dialog it belongs to; a click dismisses that stored dialog, not
 * the clicked view's, and starts no sharing.
 */
package uge.myhandicap;

import android.app.Dialog;
import android.view.View;

/**
 * Share dialog cancel button: only dismisses the dialog.
 */
final class SearchDetailsDismissListener implements android.view.View.OnClickListener {

    SearchDetailsDismissListener(SearchDetailsActivity activity, Dialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    final SearchDetailsActivity activity;
    private final Dialog dialog;
}
