/*
 * Click listener that calls SmsActivity_'s sendSms on every click of the view it is attached to.
 */
package uge.myhandicap;

import android.view.View;

final class SmsActivityClickListener implements android.view.View.OnClickListener {

    SmsActivityClickListener(SmsActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.sendSms();
    }

    final SmsActivity_ activity;
}
