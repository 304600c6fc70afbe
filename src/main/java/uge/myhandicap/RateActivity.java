/*
 * Screen for rating an existing location. The user picks a barrier type and keywords, and
 * onFinishClick submits them together with the location through DirectoryClient. The barrier
 * selector returns its choice to onActivityResult, and onSendResult shows the reply to the vote in
 * a dialog.
 */
package uge.myhandicap;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Button;

import uge.myhandicap.data.LoadingDialog;
import uge.myhandicap.data.DirectoryClient;
import uge.myhandicap.model.AccessibilityOption;
import uge.myhandicap.model.Location2;
import uge.myhandicap.widgets.SettingsBarrierLayout;
import uge.myhandicap.widgets.SettingsLayout;
import uge.myhandicap.widgets.TitleBar;

public class RateActivity extends Activity {

    TitleBar titleBar;

    SettingsBarrierLayout barrierLayout;
    SettingsLayout settingsLayout;
    Button finishButton;

    Location2 location;

    AccessibilityOption keyword;

    LoadingDialog progress;

    final void closeActivity() {
        finish();
    }

    void onSendResult(String result) {
        progress.setLoading(false);

        // Example: no reply shows the no-response text, a reply of ok in any case shows the
        // formatted response, and any other reply shows the failure text.
        String resMsg = result == null ? getString(R.string.send_location_no_response)
                : String.format(getString(R.string.send_location_response), result);
        if (result != null && !result.trim().equalsIgnoreCase("ok")) {
            resMsg = getString(R.string.send_location_failed);
        }

        new AlertDialog.Builder(this).setTitle(R.string.send_location_rating).setMessage(resMsg)
                .setPositiveButton(R.string.ok, new RateDismissListener(this)).create().show();

    }

    final void onFinishClick() {
        titleBar.setTitleResource(R.string.rating_done);
        // Nothing here enables the button again, so at most one rating is sent per visit.
        finishButton.setEnabled(false);
        progress.setLoading(true);
        sendRating();
    }

    final void openBarrierSelector() {
        Intent intent = new Intent(RateActivity.this, SelectBarrierActivity_.class);
        intent.putExtra("defaultKeyword", keyword);
        startActivityForResult(intent, 3);
    }

    void sendRating() {

        String result = null;
        try {
            // Any exception, not just an I/O one, is logged and leaves result null.
            result = DirectoryClient.submitVote(keyword != null ? keyword.getKey()
                    : "keine_einschraenkungen", settingsLayout.getSelectedKeys(), location);

        } catch (Exception e) {
            Log.e("send", e.toString());
        }

        onSendResult(result);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted when the result is OK, and data must then be non-null. A
        // null keyword makes sendRating send the fallback key.
        if (resultCode == RESULT_OK) {
            keyword = (AccessibilityOption) data.getSerializableExtra("keyword");
            barrierLayout.setBarrierType(keyword);
        }
    }

}
