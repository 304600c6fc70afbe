/*
 * Turns the activity's progress indicator on before calling postMessage, so the loading state
 * shows while the post is under way; turning it off is left to FacebookPostCallback.
 */
package uge.myhandicap;

import android.view.View;

/**
 * Post button: shows the progress and posts the message; FacebookPostCallback hears the outcome.
 */
final class FacebookLoginClickListener implements android.view.View.OnClickListener {

    FacebookLoginClickListener(FacebookActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.progress.setLoading(true);
        activity.postMessage();
    }

    final FacebookActivity activity;
}
