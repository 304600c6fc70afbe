/*
 * Dialog button handler that finishes the stored activity, closing that screen whichever button it
 * is attached to.
 */
package uge.myhandicap.data;

import android.app.Activity;
import android.content.DialogInterface;

final class FinishActivityListener implements DialogInterface.OnClickListener {
  private final Activity activity;

  FinishActivityListener(Activity activity) {
    this.activity = activity;
  }

  public final void onClick(DialogInterface dialog,
      int which) {
    this.activity.finish();
  }
}
