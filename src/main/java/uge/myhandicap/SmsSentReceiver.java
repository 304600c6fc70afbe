/*
 * Broadcast receiver that reports the outcome through the SMS activity's dialogs, based on the
 * result code set on the broadcast.
 */
package uge.myhandicap;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SmsSentReceiver extends BroadcastReceiver {

    SmsSentReceiver(SmsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch(getResultCode()) {
            case Activity.RESULT_OK:
                activity.showSentDialog();
                break;
            // Every code other than RESULT_OK shows the not-available dialog, including any
            // failure code.
            default:
                activity.showNotAvailableDialog();
                break;
        }
    }

    final SmsActivity activity;
}
