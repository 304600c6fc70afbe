/*
 * Ignores which button was pressed and dismisses the dialog passed to onClick, so any button wired
 * to this listener closes it.
 */
package uge.myhandicap;

import android.content.DialogInterface;

/**
 * Result dialog OK button: dismisses the dialog.
 */
final class EditSettingsDialogListener implements android.content.DialogInterface.OnClickListener {

    EditSettingsDialogListener(EditSettingsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    final EditSettingsActivity activity;
}
