/*
 * Text watcher that disables the activity's confirm button before every edit of the watched text.
 * The other two callbacks do nothing, so nothing here enables the button again.
 */
package uge.myhandicap;

import android.text.Editable;
import android.text.TextWatcher;

final class TakePlaceTextWatcher implements TextWatcher {

    TakePlaceTextWatcher(TakePlaceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {}

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        activity.confirmButton.setEnabled(false);
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    final TakePlaceActivity activity;
}
