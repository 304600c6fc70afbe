/*
 * Both methods first set the activity's progress to not loading, then show a toast: the
 * facebook_post_published string, briefly, after the no-argument a, or the given error text, for
 * longer, after a(String).
 */
package uge.myhandicap;

import android.widget.Toast;

/**
 * Hears how a Facebook post ended: success closes the screen, a failure shows its message and
 * keeps the screen open.
 */
final class FacebookPostCallback implements a.b.a.a.b_2 {

    FacebookPostCallback(FacebookActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.progress.setLoading(false);
        Toast.makeText(activity, R.string.facebook_post_published, Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public final void a(String errorMessage) {
        activity.progress.setLoading(false);
        Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
    }

    final FacebookActivity activity;
}
