/*
 * Click listener that calls EditActivity's reset whenever its view is clicked, whichever view it
 * is.
 */
package uge.myhandicap;

import android.view.View;

final class EditSaveListener implements android.view.View.OnClickListener {

    EditSaveListener(EditActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.reset();
    }

    final EditActivity activity;
}
