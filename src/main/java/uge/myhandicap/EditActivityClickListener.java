/*
 * Click listener that calls the edit activity's openAddressEditor on any click of the view it is
 * attached to.
 */
package uge.myhandicap;

import android.view.View;

final class EditActivityClickListener implements android.view.View.OnClickListener {

    EditActivityClickListener(EditActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.openAddressEditor();
    }

    final EditActivity_ activity;
}
