/*
 * Dialog click listener for the search result screen whose onClick takes no action for any button,
 * ignoring the dialog.
 */
package uge.myhandicap;

import android.content.DialogInterface;

final class SearchResultDismissListener implements android.content.DialogInterface.OnClickListener {

    SearchResultDismissListener(SearchResultActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {}

    final SearchResultActivity activity;
}
