/*
 * Item click listener that passes only the clicked position, not the id or the view, to the
 * dashboard activity's openMenuItem, which decides what that position opens.
 */
package uge.myhandicap;

import android.view.View;
import android.widget.AdapterView;

final class DashboardItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    DashboardItemClickListener(DashboardActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.openMenuItem(position);
    }

    final DashboardActivity_ activity;

}
