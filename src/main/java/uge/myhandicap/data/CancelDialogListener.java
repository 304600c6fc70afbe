/*
 * Dialog button handler that simply cancels the dialog whose button was pressed.
 */
package uge.myhandicap.data;

import android.content.DialogInterface;

final class CancelDialogListener
    implements DialogInterface.OnClickListener
{
  CancelDialogListener()
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.cancel();
  }
}
