package uge.myhandicap;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import uge.myhandicap.widgets.TitleBar;

/**
 * Base class of SponsorActivity_.
 */
public class SponsorActivity extends MenuActivity {

    /* Views */

    TitleBar titleBar;

    /**
     * Open a WWW site.
     * 
     * @param url - the site
     */
    private void openUrl(final String url) {
        // ACTION_VIEW with an http URI hands the address to whichever app handles web links.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Close screen.
     */
    final void closeScreen() {
        finish();
    }

    /**
     * The public signature with a View parameter fits a click handler named in the layout.
     */
    public void onSanitrasClick(View view) {
        openUrl("http://www.partner1.example/");
    }

    public void onSparkasseClick(View view) {
        openUrl("http://www.partner2.example/");
    }

}
