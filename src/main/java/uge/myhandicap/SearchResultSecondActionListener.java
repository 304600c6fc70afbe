/*
 * Click listener that calls SearchResultActivity's toggleListMap each time its view is clicked,
 * whichever view it is.
 */
package uge.myhandicap;

import android.view.View;

final class SearchResultSecondActionListener implements android.view.View.OnClickListener {

    SearchResultSecondActionListener(SearchResultActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.toggleListMap();
    }

    final SearchResultActivity activity;
}
