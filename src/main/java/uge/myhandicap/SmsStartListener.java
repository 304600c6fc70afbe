/*
 * Dialog click listener that, for any button, starts SmsActivity_ with an explicit intent. It
 * needs only a plain Activity to start from.
 */
package uge.myhandicap;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class SmsStartListener implements android.content.DialogInterface.OnClickListener {

    SmsStartListener(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent smsIntent = new Intent(activity, SmsActivity_.class);
        activity.startActivity(smsIntent);
    }

    private final Activity activity;
}
