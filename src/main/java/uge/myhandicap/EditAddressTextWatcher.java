package uge.myhandicap;

import android.text.Editable;
import android.text.TextWatcher;
import uge.myhandicap.data.Prefs;

final class EditAddressTextWatcher implements TextWatcher {

    EditAddressTextWatcher(EditAddressActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        activity.updateNextButton();
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {}

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        Prefs.setUpAddress(activity, activity.addressView.getText().toString());
        Prefs.setUpTitle(activity, activity.nameField.getText().toString());
    }

    final EditAddressActivity activity;
}
