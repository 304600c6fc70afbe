/*
 * Imprint screen logic: a back action that finishes the screen, and three image click handlers
 * that each open a fixed web address through a view intent.
 */
package uge.myhandicap;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import uge.myhandicap.widgets.TitleBar;

public class ImpressumActivity extends MenuActivity {

    TitleBar titleBar;
    TextView topText;
    TextView bottomText;

    private void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    final void closeActivity() {
        finish();
    }


    /**
     * These are public with one View parameter, the form Android requires for handlers named in a
     * layout onClick attribute.
     */
    public void imgFacebookClick(View view) {
        openUrl("http://www.facebook.com/example.page");
    }

    public void imgGoogleClick(View view) {
        openUrl("https://plus.google.com/000000000000000000000/");
    }

    public void imgTwitterClick(View view) {
        openUrl("http://twitter.com/#!/examplepage");
    }
}
