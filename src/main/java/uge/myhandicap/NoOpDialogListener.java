/*
 * Dialog click listener whose onClick ignores the dialog and the button, and does nothing.
 */
package uge.myhandicap;

import android.content.DialogInterface;

final class NoOpDialogListener implements android.content.DialogInterface.OnClickListener {

	NoOpDialogListener() {
		super();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {}

}
