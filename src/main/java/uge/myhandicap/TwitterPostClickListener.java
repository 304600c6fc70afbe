/*
 * Click listener that branches on twitterClient.a(). When it returns true, the listener shows
 * loading and passes the message view's text to twitterClient.a. Otherwise it passes
 * twitterClient.a a TwitterAuthCallback built with this listener.
 */
package uge.myhandicap;

import android.view.View;

final class TwitterPostClickListener implements android.view.View.OnClickListener {

    TwitterPostClickListener(TwitterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if(activity.twitterClient.a()) {
            activity.progress.setLoading(true);
            activity.twitterClient.a(activity.messageView.getText().toString());
        } else {
            activity.twitterClient.a(new TwitterAuthCallback(this));
        }
    }

    final TwitterActivity activity;
}
