/*
 * Callback that TwitterPostClickListener passes to twitterClient.a, reaching the activity through
 * that listener. Its no-argument a shows loading and passes the message text to twitterClient.a.
 * Its a(String) shows the given string as a long Toast.
 */
package uge.myhandicap;

import android.widget.Toast;

final class TwitterAuthCallback implements a.b.a.a.a_2 {

    TwitterAuthCallback(TwitterPostClickListener listener) {
        super();
        this.owner = listener;
    }

    @Override
    public final void a() {
        owner.activity.progress.setLoading(true);
        owner.activity.twitterClient.a(owner.activity.messageView.getText().toString());
    }

    @Override
    public final void a(String message) {
        Toast.makeText(owner.activity, message, Toast.LENGTH_LONG).show();
    }

    final TwitterPostClickListener owner;
}
