/*
 * Tests the SMS screen. The send button opens the system SMS editor, prefilled with number and
 * text from string resources. An SMS_SENT broadcast then shows an alert whose title depends on the
 * broadcast's result code. The helper sends that broadcast, runs the main looper and reads the
 * title of the newest alert.
 */
package uge.myhandicap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SmsTest {

    /**
     * An ordered broadcast is used because it lets the initial result code be set, and that code
     * is what selects the title. RESULT_OK gives the sent title; RESULT_ERROR_NO_SERVICE gives the
     * not-available title.
     */
    private static CharSequence sent(SmsActivity_ sms, int resultCode) {
        sms.sendOrderedBroadcast(new Intent("SMS_SENT"), null, null, null, resultCode, null, null);
        // Delivery is queued on the main looper; idling it runs the receiver before the dialog is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle();
    }

    @Test
    public void sendButtonOpensSmsEditorAndSentBroadcastShowsItsDialog() {
        SmsActivity_ sms = Robolectric.buildActivity(SmsActivity_.class).setup().get();
        sms.findViewById(R.id.sendBtn).performClick();
        Intent editor = shadowOf(sms).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, editor.getAction());
        assertEquals("vnd.android-dir/mms-sms", editor.getType());
        assertEquals(sms.getString(R.string.send_sms_number), editor.getStringExtra("address"));
        assertEquals(sms.getString(R.string.send_sms_text), editor.getStringExtra("sms_body"));

        assertEquals(sms.getString(R.string.send_sms_title), sent(sms, Activity.RESULT_OK));
        assertEquals(sms.getString(R.string.send_sms_not_available_title),
            sent(sms, SmsManager.RESULT_ERROR_NO_SERVICE));
    }
}
