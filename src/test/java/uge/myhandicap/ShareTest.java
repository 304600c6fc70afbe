/*
 * Tests the share and route actions of a place's details screen. The helper share opens the share
 * dialog and presses one button; each test then follows the intent or activity that button
 * started. Email goes through a chooser that wraps an HTML send intent. The two posting screens
 * prefill a message, post it and close, or show a toast and stay open when the message is empty;
 * their posts are read back from the static POSTS lists of a.b.a.c.c and a.b.a.b.c. Route builds a
 * view intent from the stored position to the place.
 */
package uge.myhandicap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import uge.myhandicap.data.Prefs;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * Text that both posting screens are expected to prefill for the first place.
     */
    private static final String LINE = "Stadt-Apotheke - Karlstraße 12 82377 Penzberg";

    /** Opens the share dialog and presses one of its buttons. */
    private static Dialog share(SearchDetailsActivity_ details, int button) {
        details.findViewById(R.id.shareButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is asserted showing before the press and closed after it, so every button,
        // cancel included, must dismiss it.
        assertTrue(dialog.isShowing());
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void emailOpensChooserForHtmlMailCancelOnlyClosesTheDialog() {
        SearchDetailsActivity_ details = Screens.detailsOfPlaceOne();
        share(details, R.id.btnCancel);
        // Cancel must start nothing, which also leaves the started-activity queue empty for the
        // email check that follows.
        assertNull(shadowOf(details).getNextStartedActivity());

        share(details, R.id.btnEmail);
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent travels inside the chooser as EXTRA_INTENT, so its action, type and
        // extras are read from there.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("text/html", mail.getType());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains("Stadt-Apotheke"));
        assertTrue(mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains("82377 Penzberg"));
    }

    @Test
    public void twitterSignsInPostsAndClosesAnEmptiedMessageFailsAndStays() {
        SearchDetailsActivity_ details = Screens.detailsOfPlaceOne();
        share(details, R.id.btnTwitter);
        TwitterActivity twitter = Screens.follow(details, TwitterActivity.class);
        TextView message = twitter.findViewById(R.id.message);
        assertTrue(message.getText().toString().startsWith(LINE));
        twitter.findViewById(R.id.button_post).performClick();
        // Posting completes asynchronously, so the test waits for the screen to finish instead of
        // asserting at once.
        Screens.waitUntil(twitter::isFinishing);
        assertEquals(message.getText().toString(), a.b.a.c.c.POSTS.get(a.b.a.c.c.POSTS.size() - 1));
        assertEquals(twitter.getString(R.string.twitter_post_published), ShadowToast.getTextOfLatestToast());

        // Count taken before the second attempt, to show that the refused empty post adds nothing.
        int posts = a.b.a.c.c.POSTS.size();
        share(details, R.id.btnTwitter);
        TwitterActivity again = Screens.follow(details, TwitterActivity.class);
        ((TextView) again.findViewById(R.id.message)).setText("");
        again.findViewById(R.id.button_post).performClick();
        // The screen stays open on an empty tweet, so the test waits for the refusal toast instead
        // of for the screen to finish.
        Screens.waitUntil(() -> "Der Tweet ist leer.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        assertEquals(posts, a.b.a.c.c.POSTS.size());
    }

    @Test
    public void facebookSignsInOnStartPostsMessageWithLinkAndClosesAnEmptiedMessageFailsAndStays() {
        SearchDetailsActivity_ details = Screens.detailsOfPlaceOne();
        share(details, R.id.btnFacebook);
        FacebookActivity facebook = Screens.follow(details, FacebookActivity.class);
        // A new a.b.a.b.c built on the started screen must report true from a().
        assertTrue(new a.b.a.b.c(facebook, "").a());
        assertEquals("http://www.accessguide.example/app-mobil-barrierefreie-adressen.html", facebook.link);
        TextView message = facebook.findViewById(R.id.message);
        assertEquals(LINE, message.getText().toString());
        message.setText("");
        facebook.findViewById(R.id.button_post).performClick();
        // Idling the main looper runs the queued post handling, so the toast exists before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Die Nachricht ist leer.", ShadowToast.getTextOfLatestToast());
        assertFalse(facebook.isFinishing());

        // The same screen is reused, since the empty attempt left it open.
        message.setText(LINE);
        facebook.findViewById(R.id.button_post).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LINE, a.b.a.b.c.POSTS.get(a.b.a.b.c.POSTS.size() - 1));
        assertTrue(facebook.isFinishing());
        assertEquals(facebook.getString(R.string.facebook_post_published), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void routeOpensMapsFromTheStoredPositionToThePlace() {
        SearchDetailsActivity_ details = Screens.detailsOfPlaceOne();
        // Positions are stored as whole millionths of a degree, so 47760000 must come out as 47.76
        // in the saddr parameter. daddr carries the place's own coordinates.
        Prefs.setLatitude(details, 47760000);
        Prefs.setLongitude(details, 11380000);
        details.findViewById(R.id.routeButton).performClick();
        Intent route = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        // The intent names the maps package explicitly rather than leaving the choice of app to
        // the system.
        assertEquals("com.google.android.apps.maps", route.getComponent().getPackageName());
        assertEquals("47.76,11.38", route.getData().getQueryParameter("saddr"));
        assertEquals("47.7557,11.376", route.getData().getQueryParameter("daddr"));
    }
}
