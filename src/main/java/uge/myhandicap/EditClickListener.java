/*
 * Click listener that calls EditActivity's closeActivity on any click of the view it is attached
 * to.
 */
package uge.myhandicap;

import android.view.View;

final class EditClickListener implements android.view.View.OnClickListener {

    EditClickListener(EditActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.closeActivity();
    }

    final EditActivity activity;
}
