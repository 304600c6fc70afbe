/*
 * Screen that lets the user edit a prefilled message and post it together with link data passed in
 * the intent extras. onCreate fills the fields and wires the post button. onStart passes
 * sessionListener to a.b.a.b.b_2.a and calls facebookPoster.b when facebookPoster.a returns false.
 * onStop hands the same listener to a.b.a.b.b_2.b, so each start is matched by a stop.
 */
package uge.myhandicap;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import uge.myhandicap.data.LoadingDialog;

/**
 * Creating and posting elements on facebook
 */
public class FacebookActivity extends Activity {

    a.b.a.b.c facebookPoster;

    TextView messageView;
    LoadingDialog progress;

    String link;
    String linkName;
    String linkDescription;
    String picture;

    private a.b.a.a.b_2 sessionListener = new FacebookPostCallback(this);

    // posts the entered message together with the link data
    void postMessage() {
        // The text is read at call time, so edits made in the view are included. Link fields left
        // unset because no extras were given are passed as null.
        facebookPoster.a(messageView.getText().toString(), link, linkName, linkDescription, picture);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ac_facebook);
        progress = new LoadingDialog(this);
        facebookPoster = new a.b.a.b.c(this, "YOUR_FACEBOOK_APP_ID");
        messageView = (TextView) findViewById(R.id.message);
        Button submitButton = (Button) findViewById(R.id.button_post);


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Any key missing from the extras yields null.
            String message = extras.getString("uge.myhandicap.POST_MESSAGE");
            link = extras.getString("uge.myhandicap.POST_LINK");
            linkName = extras.getString("uge.myhandicap.POST_LINK_NAME");
            linkDescription = extras.getString("uge.myhandicap.POST_LINK_DESCRIPTION");
            picture = extras.getString("uge.myhandicap.POST_PICTURE");
            messageView.setText(message);
        }

        submitButton.setOnClickListener(new FacebookLoginClickListener(this));

    }


    @Override

    public void onStart() {
        super.onStart();
        a.b.a.b.b_2.a(sessionListener);
        if (!facebookPoster.a()) {
            facebookPoster.b();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        a.b.a.b.b_2.b(sessionListener);
    }

}
