/*
 * Dismisses the dialog handed to onClick whichever button was pressed, since the which argument is
 * never checked.
 */
package uge.myhandicap;

import android.content.DialogInterface;

/**
 * Result dialog OK button: dismisses the dialog.
 */
final class RateDismissListener implements android.content.DialogInterface.OnClickListener {

    RateDismissListener(RateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    final RateActivity activity;
}
