/*
 * Click listener that calls the dashboard activity's openImpressum on every click, whichever view
 * was clicked.
 */
package uge.myhandicap;

import android.view.View;

final class DashboardClickListener implements android.view.View.OnClickListener {

    DashboardClickListener(DashboardActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override
    final public void onClick(View view) {
        activity.openImpressum();
    }

    final DashboardActivity_ activity;
}
