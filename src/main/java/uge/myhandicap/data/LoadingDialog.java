/*
 * Wraps one progress dialog showing the please-wait text; setLoading(true) shows it and
 * setLoading(false) dismisses it, reusing the same dialog.
 */
package uge.myhandicap.data;

import android.app.ProgressDialog;
import android.content.Context;

import uge.myhandicap.R;

public final class LoadingDialog {
  private ProgressDialog dialog;

  public LoadingDialog(Context context) {
    dialog = new ProgressDialog(context);
    dialog.setMessage(context.getString(R.string.please_wait));
  }

  public final void setLoading(boolean loading) {
    if (loading) {
      dialog.show();
    } else {
      dialog.dismiss();
    }
  }
}
