/*
 * Runnable that TwitterCallback builds with an error message. It switches the activity's progress
 * indicator off and shows the message as a long Toast.
 */
package uge.myhandicap;

import android.widget.Toast;

final class TwitterErrorRunnable implements Runnable {

    TwitterErrorRunnable(TwitterCallback callback, String errorMessage) {
        super();
        owner = callback;
        text = errorMessage;
    }

    @Override
    public final void run() {
        owner.activity.progress.setLoading(false);
        Toast.makeText(owner.activity, text, Toast.LENGTH_LONG).show();
    }

    private final String text;
    final TwitterCallback owner;
}
