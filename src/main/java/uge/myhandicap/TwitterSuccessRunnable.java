/*
 * Runnable that TwitterCallback builds. It stops the progress indicator, shows the published
 * message as a short Toast, then finishes the Twitter activity.
 */
package uge.myhandicap;

import android.widget.Toast;

final class TwitterSuccessRunnable implements Runnable {

    TwitterSuccessRunnable(TwitterCallback callback) {
        super();
        owner = callback;
    }

    @Override
    public final void run() {
        owner.activity.progress.setLoading(false);
        Toast.makeText(owner.activity, R.string.twitter_post_published, Toast.LENGTH_SHORT).show();
        owner.activity.finish();
    }

    final TwitterCallback owner;
}
