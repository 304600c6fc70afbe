/*
 * Tests the rating path, from a place's details to a vote that the DirectoryServer records, and
 * then the barrier selection screen on its own. Activities are built one by one, so the result of
 * SelectBarrierActivity_ is carried back into RateActivity_ by hand with receiveResult. WizardTest
 * supplies the click, find, box and answer helpers.
 */
package uge.myhandicap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import directory.DirectoryServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uge.myhandicap.model.AccessibilityFactory;
import uge.myhandicap.model.AccessibilityOption;

@RunWith(RobolectricTestRunner.class)
public class RateTest {

    @Test
    public void rateScreenSendsAVoteForThePlace() {
        DirectoryServer server = Screens.startDirectory();
        try {
            // Place 1 with category 26; the vote must carry this id.
            SearchDetailsActivity_ details = Screens.detailsOfPlaceOne();
            details.findViewById(R.id.rateButton).performClick();
            RateActivity_ rate = Screens.follow(details, RateActivity_.class);

            rate.barrierLayout.performClick();
            SelectBarrierActivity_ select = Screens.follow(rate, SelectBarrierActivity_.class);
            WizardTest.click(select, R.string.type_limited_walking);
            WizardTest.click(select, R.string.done);
            // The select screen was built on its own, so its result code and intent are delivered
            // to the rate screen explicitly, together with the intent that started it.
            shadowOf(rate).receiveResult(select.getIntent(), shadowOf(select).getResultCode(),
                    shadowOf(select).getResultIntent());
            // Once the result is in, the barrier row shows the title of the chosen type.
            assertTrue(WizardTest.find(rate.barrierLayout, rate.getString(R.string.type_limited_walking)) != null);
            WizardTest.box(rate, R.string.feature_restroom).performClick();
            rate.finishButton.performClick();
            assertFalse(rate.finishButton.isEnabled());
            assertTrue(WizardTest.find(rate.titleBar, rate.getString(R.string.rating_done)) != null);

            // The reply text is the send_location_response string filled in with the server's
            // answer, ok.
            assertEquals(rate.getString(R.string.send_location_response, "ok"), WizardTest.answer());
            // The server records the place id and the keys of both choices: the barrier type
            // first, the restroom feature second.
            assertEquals("vote {accessibilityArray=[gehbehindert, behindertentoilette], id=1}", server.votes().get(0));
        } finally {
            server.stop();
        }
    }

    @Test
    public void selectBarrierOffersFourTypesWithThePassedOneCheckedAndReturnsTheChoice() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SelectBarrierActivity_.class)
                .putExtra("defaultKeyword", AccessibilityFactory.createFeature(AccessibilityOption.LIMITED_WHEELCHAIR_KEY));
        SelectBarrierActivity_ select = Robolectric.buildActivity(SelectBarrierActivity_.class, start).setup().get();
        RadioGroup types = select.barrierTypeSelect;
        int[] titles = {R.string.type_none, R.string.type_limited_walking, R.string.type_limited_wheelchair, R.string.type_unlimited};
        assertEquals(titles.length, types.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            RadioButton type = (RadioButton) types.getChildAt(i);
            assertEquals(select.getString(titles[i]), type.getText().toString());
            assertEquals(i == 2, type.isChecked());
        }
        assertEquals(select.getString(R.string.type_limited_wheelchair_msg), select.subtitle.getText().toString());
        // Subtitle and icon follow the checked type; getCreatedFromResId gives the drawable
        // resource the background was made from.
        assertEquals(R.drawable.settings_off_02, shadowOf(select.icon.getBackground()).getCreatedFromResId());

        // Checking index 3 switches to the unlimited type and updates subtitle and icon at once,
        // before done is pressed.
        types.getChildAt(3).performClick();
        assertEquals(select.getString(R.string.type_unlimited_msg), select.subtitle.getText().toString());
        assertEquals(R.drawable.settings_off_01, shadowOf(select.icon.getBackground()).getCreatedFromResId());
        WizardTest.click(select, R.string.done);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // The choice goes back with RESULT_OK as a Serializable AccessibilityOption under keyword.
        assertEquals(AccessibilityOption.UNLIMITED_KEY, ((AccessibilityOption) shadowOf(select).getResultIntent()
                .getSerializableExtra("keyword")).getKey());
    }
}
