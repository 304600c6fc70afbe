/*
 * Text watcher for the address form. During each change it writes the current address and name
 * texts to Prefs. After the change it asks the activity to update its next button.
 * beforeTextChanged does nothing.
 */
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
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both fields are read and saved, whichever one fired the change.
        Prefs.setUpAddress(activity, activity.addressView.getText().toString());
        Prefs.setUpTitle(activity, activity.nameField.getText().toString());
    }

    final EditAddressActivity activity;
}
