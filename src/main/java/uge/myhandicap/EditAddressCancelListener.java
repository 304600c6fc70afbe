/*
 * Click listener that calls EditAddressActivity_'s saveFields on every click, whichever view was
 * clicked.
 */
package uge.myhandicap;

import android.view.View;

final class EditAddressCancelListener implements android.view.View.OnClickListener {

    EditAddressCancelListener(EditAddressActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
    	activity.saveFields();
    }

    final EditAddressActivity_ activity;
}
