/*
 * Click listener that calls SmsActivity's closeScreen on every click of the view it is attached
 * to.
 */
package uge.myhandicap;

import android.view.View;

final class SmsClickListener implements android.view.View.OnClickListener {

    SmsClickListener(SmsActivity smsactivity) {
        super();
        this.activity = smsactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.closeScreen();
    }

    final SmsActivity activity;
}
