package uge.myhandicap;

final class TwitterCallback implements a.b.a.a.b_2 {

    TwitterCallback(TwitterActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Both outcomes are posted with runOnUiThread, so their Toast (and, after a post that went out, finish)
     * run on the UI thread.
     */
    @Override
    public final void a() {
        activity.runOnUiThread(new TwitterSuccessRunnable(this));
    }

    @Override
    public final void a(String errorMessage) {
        activity.runOnUiThread(new TwitterErrorRunnable(this, errorMessage));
    }

    final TwitterActivity activity;
}
