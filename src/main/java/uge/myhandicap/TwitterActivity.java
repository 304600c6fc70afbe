/*
 * Screen with a message field filled in from the launching intent and a post button. It builds
 * a.b.a.c.c with itself and a TwitterCallback. The post itself and its outcome are left to
 * TwitterPostClickListener and that callback, and both of them get this activity.
 */
package uge.myhandicap;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import uge.myhandicap.data.LoadingDialog;

/**
 * Posting a message on twitter
 */
public class TwitterActivity extends Activity {

    a.b.a.c.c twitterClient;

    TextView messageView;
    LoadingDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView must come before the findViewById calls below, or the message view and
        // the button come back null.
        setContentView(R.layout.twitter_activity);
        progress = new LoadingDialog(this);
        // TwitterCallback hears how the post ended.
        twitterClient = new a.b.a.c.c(this, new TwitterCallback(this));
        messageView = (TextView) findViewById(R.id.message);
        Button submitButton = (Button) findViewById(R.id.button_post);

        // The message extra is optional; without it the field stays empty.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A bundle without this key gives null, which the TextView shows as empty text.
            messageView.setText(extras.getString("uge.myhandicap.POST_MESSAGE"));
        }

        submitButton.setOnClickListener(new TwitterPostClickListener(this));
    }

}
