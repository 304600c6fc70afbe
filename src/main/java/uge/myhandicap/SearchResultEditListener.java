/*
 * Dialog click listener that, for any button, starts EditActivitiesGroup with an explicit intent
 * that uses the search result activity as its context.
 */
package uge.myhandicap;

import android.content.DialogInterface;
import android.content.Intent;

final class SearchResultEditListener implements android.content.DialogInterface.OnClickListener {

    SearchResultEditListener(SearchResultActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        Intent intent = new Intent(activity, EditActivitiesGroup.class);
        activity.startActivity(intent);
    }

    final SearchResultActivity activity;
}
