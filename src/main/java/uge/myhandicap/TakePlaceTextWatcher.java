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
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
        activity.confirmButton.setEnabled(false);
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {}

    final TakePlaceActivity activity;
}
