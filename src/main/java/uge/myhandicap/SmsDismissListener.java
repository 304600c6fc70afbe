/*
 * Dialog click listener that dismisses the clicked dialog whichever button was pressed, without
 * calling the SMS activity.
 */
package uge.myhandicap;

import android.content.DialogInterface;

final class SmsDismissListener implements android.content.DialogInterface.OnClickListener {

    SmsDismissListener(SmsActivity smsactivity) {
        super();
        this.activity = smsactivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    final SmsActivity activity;
}
