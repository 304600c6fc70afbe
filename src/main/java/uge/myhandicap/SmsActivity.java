/*
 * Opens the platform SMS editor with a number and message from resources, and shows a dialog with
 * an OK button for the sent and not-available cases. setUpTitleBar registers a receiver for the
 * "SMS_SENT" broadcast, and onDestroy unregisters the same instance. That unregister only succeeds
 * when setUpTitleBar ran earlier.
 */
package uge.myhandicap;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.widget.Button;

import uge.myhandicap.widgets.TitleBar;

/**
 * Base class of SmsActivity_.
 */
public class SmsActivity extends MenuActivity
{

    /* Views */
    
    /**
     * The title bar.
     */
    TitleBar titleBar;

    /**
     * Button to send a SMS.
     */
    Button sendButton;

    /**
     * Both dialogs pass through showDialog with different title and message resources.
     */
    protected final void showSentDialog() {
        showDialog(R.string.send_sms_title, R.string.send_sms_ok);
    }

    protected final void showNotAvailableDialog() {
        showDialog(R.string.send_sms_not_available_title,
                R.string.send_sms_not_available_text);
    }

    /**
     * Built when the activity is constructed, so the instance registered in setUpTitleBar is the
     * one onDestroy unregisters.
     */
    private BroadcastReceiver smsSentReceiver = new SmsSentReceiver(this);

    /**
     * Both dialogs get an OK button handled by SmsDismissListener.
     */
    private void showDialog(final int titleId, final int messageId) {
        new AlertDialog.Builder(this).setTitle(titleId).setMessage(messageId)
                .setPositiveButton(R.string.ok, new SmsDismissListener(this))
                .create().show();
    }

    /**
     * Open the default SMS editor with a prefilled text and phone number.
     */
    final void sendSms() {
        String number = getString(R.string.send_sms_number);
        String text = getString(R.string.send_sms_text);

        Uri uri = Uri.parse("tel:" + number);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // "address" and "sms_body" are the extras SMS apps read for the recipient and the
        // prefilled message.
        intent.putExtra("address", number);
        intent.putExtra("sms_body", text);
        intent.setType("vnd.android-dir/mms-sms");
        startActivity(intent);
    }

    /**
     * Setup title bar parameters and click handler.
     */
    final void setUpTitleBar() {
        // register broadcast receiver
        registerReceiver(this.smsSentReceiver, new IntentFilter("SMS_SENT"));
        // setup title bar
        this.titleBar.addLeftButton(R.string.back,
                new SmsClickListener(this));
        // The title bar must already be bound, since it is used here.
        this.titleBar.setTitleResource(R.string.send_sms);
    }

    /**
     * Close screen.
     */
    final void closeScreen() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // this relies on setUpTitleBar having run.
        unregisterReceiver(this.smsSentReceiver);
    }

}
