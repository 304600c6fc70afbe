/*
 * Final step of the edit flow. It shows the barrier type and keyword choices, submits the whole
 * new location through DirectoryClient and reports the reply in a dialog. The title, address,
 * position and categories are read from Prefs, where the earlier steps left them. startSending
 * shows the progress dialog, sendSettings sends the request, and onSendResult hides the dialog and
 * shows the outcome.
 */
package uge.myhandicap;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Button;

import java.io.IOException;

import uge.myhandicap.data.LoadingDialog;
import uge.myhandicap.data.DirectoryClient;
import uge.myhandicap.data.Prefs;
import uge.myhandicap.model.AccessibilityOption;
import uge.myhandicap.widgets.SettingsBarrierLayout;
import uge.myhandicap.widgets.SettingsLayout;

public class EditSettingsActivity extends EditBaseActivity {

    LoadingDialog progress;

    /**
     * This is set only after a successful submit, so onPause stops writing the choices back to
     * Prefs once clearSettings has run.
     */
    private boolean sent = false;

    SettingsLayout settingsLayout;
    SettingsBarrierLayout barrierLayout;

    AccessibilityOption keyword;

    Button nextButton;

    final void initViews() {
        super.initViews();

        settingsButton.setChecked(true);

        nextButton.setText(R.string.add_location_btn_after_sending);

        barrierLayout.setClickListener(new EditSettingsSaveClickListener(this));

        // get default from saved settings
        if (keyword == null) {
            // A keyword passed in by the intent wins; otherwise the saved one is used.
            keyword = Prefs.getUpBarrierType(this);
        }
        barrierLayout.setBarrierType(keyword);

        settingsLayout.setSelectedKeys(Prefs.getUpKeywords(this));

        progress = new LoadingDialog(this);

    }

    void onSendResult(String result) {

        progress.setLoading(false);

        String resMsg = result == null ? getString(R.string.send_location_no_response)
                : String.format(getString(R.string.send_location_response), result);
        // Success requires a reply equal to ok, ignoring case and surrounding whitespace, for
        // example OK followed by a newline. Any other reply, including a null one, shows the
        // failure text.
        if (result != null && result.trim().equalsIgnoreCase("ok")) {
            // ok, sent. clear settings
            sent = true;
            EditActivity.clearSettings(this);
        } else {
            // show failure message
            resMsg = getString(R.string.send_location_failed);
        }

        new AlertDialog.Builder(this).setTitle(R.string.send_location_new_location)
                .setMessage(resMsg).setPositiveButton(R.string.ok, new EditSettingsDialogListener(
                        this)).create().show();
    }

    final void openBarrierSelector() {
        Intent intent = new Intent(EditSettingsActivity.this, SelectBarrierActivity_.class);
        intent.putExtra("defaultKeyword", keyword);
        // Request code 3 is sent through the parent, so the selected barrier is delivered to the
        // parent activity.
        getParent().startActivityForResult(intent, 3);

    }

    void sendSettings() {

        String result = null;
        try {

            // When no keyword has been chosen, the fixed fallback key is sent instead.
            result = DirectoryClient.submitNewAddress(keyword != null ? keyword.getKey()
                    : "keine_einschraenkungen", settingsLayout.getSelectedKeys(), Prefs
                    .getUpCategories(EditSettingsActivity.this), Prefs.getUpTitle(this), Prefs
                    .getUpAddress(this), Prefs.getLatitude(this), Prefs.getLongitude(this));
        } catch (IOException e) {
            // Only IOException is caught; result stays null and is reported as a failure.
            Log.e("send", e.toString());
        }

        onSendResult(result);

    }

    final void startSending() {
        progress.setLoading(true);
        sendSettings();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!sent) {
            Prefs.setUpBarrierType(this, keyword);
            Prefs.setUpKeywords(this, settingsLayout.getSelectedKeys());
        }
    }
}
