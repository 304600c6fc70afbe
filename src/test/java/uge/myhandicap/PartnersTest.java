/*
 * Checks the partners and impressum screens. Each text naming a partner or a social page opens its
 * address with ACTION_VIEW, the impressum texts carry clickable links, a logo in the settings
 * title bar opens the partners screen, and the title bar's back button finishes the screen. opens
 * and back find views by their shown text through Screens.withText, so a changed label breaks them
 * before any address is compared.
 */
package uge.myhandicap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uge.myhandicap.widgets.LogoImage;

@RunWith(RobolectricTestRunner.class)
public class PartnersTest {

    /** Clicks the view showing the text and gives the address it opened. */
    private static String opens(Activity screen, String text) {
        // A text shown nowhere gives null here, and the click then fails with a
        // NullPointerException instead of an assertion.
        Screens.withText(screen.getWindow().getDecorView(), text).performClick();
        // The started intent is removed when read, so consecutive opens calls each see only their
        // own click.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    private static void back(Activity screen) {
        // Only the title bar is searched, so a back label elsewhere on the screen is never
        // clicked.
        Screens.withText(screen.findViewById(R.id.titleBar), screen.getString(R.string.back)).performClick();
        assertTrue(screen.isFinishing());
    }

    /** The addresses of the clickable links of a text. */
    private static List<String> links(TextView text) {
        // Without LinkMovementMethod the spans would be drawn, but taps would not reach them.
        assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
        List<String> urls = new ArrayList<String>();
        Spanned spanned = (Spanned) text.getText();
        for (URLSpan span : spanned.getSpans(0, spanned.length(), URLSpan.class)) {
            urls.add(span.getURL());
        }
        return urls;
    }

    @Test
    public void partnersOpenTheirAddressesTitleBarLogoOpensPartnersBackCloses() {
        SponsorActivity_ partners = Robolectric.buildActivity(SponsorActivity_.class).setup().get();
        assertEquals("http://www.partner1.example/", opens(partners, "Sanitrans"));
        assertEquals("http://www.partner2.example/", opens(partners, "Sparkasse"));
        back(partners);

        SettingsActivity_ settings = Robolectric.buildActivity(SettingsActivity_.class).setup().get();
        ViewGroup bar = settings.findViewById(R.id.titleBar);
        // The logo is found by type, not by id, and every LogoImage in the bar is clicked; follow
        // then requires that the first intent started is the partners screen.
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            if (child instanceof LogoImage) {
                child.performClick();
            }
        }
        Screens.follow(settings, SponsorActivity_.class);
    }

    @Test
    public void impressumLinksAreClickableItsViewsOpenTheirAddressesBackCloses() {
        ImpressumActivity_ impressum = Robolectric.buildActivity(ImpressumActivity_.class).setup().get();
        assertEquals(List.of("mailto:info@accessguide.example", "http://www.accessguide.example"),
            links(impressum.findViewById(R.id.topText)));
        assertEquals(List.of("http://www.accessguide.example/app-mobil-barrierefreie-adressen.html"),
            links(impressum.findViewById(R.id.bottomText)));
        assertEquals("http://www.facebook.com/example.page", opens(impressum, "Facebook"));
        assertEquals("https://plus.google.com/000000000000000000000/", opens(impressum, "Google+"));
        assertEquals("http://twitter.com/#!/examplepage", opens(impressum, "Twitter"));
        back(impressum);
    }
}
