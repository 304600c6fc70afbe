/*
 * Address step of the edit wizard. It shows the name and address, keeps the next button and
 * tabState in step with them, and stores both in Prefs before moving to the category tab.
 */
package uge.myhandicap;

import android.content.Intent;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashSet;

import uge.myhandicap.data.Prefs;
import uge.myhandicap.model.Place;

public class EditAddressActivity extends EditBaseActivity {

	EditText nameField;
	
	TextView addressView;
	
	Button nextButton;
	
	String address;
	
	TextWatcher textWatcher = new EditAddressTextWatcher(this);
	
	@Override
	final void initViews() {
		// An address passed in by intent wins over the stored wizard address; the name always
		// comes from Prefs.
		if (address == null) {
			nameField.setText(Prefs.getUpTitle(this));
			addressView.setText(Prefs.getWizAddress(this));
		} else {
			nameField.setText(Prefs.getUpTitle(this));
			addressView.setText(address);
		}
		// Called directly because the watcher is attached only afterwards, so setting the text
		// above does not fire it.
		updateNextButton();
		nameField.addTextChangedListener(textWatcher);
		addressView.addTextChangedListener(textWatcher);
		// Storing the shown address makes Prefs match an address that was passed in.
		Prefs.setWizAddress(this, addressView.getText().toString());
		super.initViews();
		addressButton.setChecked(true);
	}

	final void openTakePlace() {
		Intent intent = new Intent(this, TakePlaceActivity_.class);
		// Started through the parent with request code 1, so the result goes to the parent's
		// onActivityResult.
		getParent().startActivityForResult(intent, 1);
	}

	final void saveFields() {
		Prefs.setWizAddress(this, addressView.getText()
				.toString());
		Prefs.setUpTitle(this, nameField.getText()
				.toString());
		selectCategoryTab();
	}

	final void updateNextButton() {
		if (addressView.getText().length() > 0 && nameField.getText().length() > 0) {
			nextButton.setEnabled(true);
			HashSet<Place> categories = null;
			try {
				categories = Prefs.getUpCategories(this);
			} catch (Exception e) {
				// do nothing
			}
			if (categories != null) {								
				// tabState is 0 when either field is empty, 1 when both are filled and no
				// categories are stored, and 2 when categories are stored too. A failed read
				// counts as no categories.
				tabState = 2;
			} else {
				tabState = 1;
			}
		} else {
			nextButton.setEnabled(false);
			tabState = 0;
		}
	}
}
