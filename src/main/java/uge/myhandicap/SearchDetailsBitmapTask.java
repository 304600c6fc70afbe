/*
 * Runnable that hands one bitmap, fixed at construction, to
 * SearchDetailsActivity_.callSuperShowPhoto when run. Any RuntimeException from that call is
 * logged with the SearchDetailsActivity_ tag and dropped, so it never reaches the thread running
 * the task.
 */
package uge.myhandicap;

import android.graphics.Bitmap;
import android.util.Log;

/**
 * Runnable that passes a bitmap to the base showPhoto.
 */
final class SearchDetailsBitmapTask implements Runnable {

    SearchDetailsBitmapTask(SearchDetailsActivity_ activity, Bitmap bitmap) {
        super();
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        try {
            SearchDetailsActivity_.callSuperShowPhoto(activity, bitmap);
        } catch (RuntimeException runtimeException) {
            Log.e("SearchDetailsActivity_", "A runtime exception was thrown while executing code in a runnable", runtimeException);
        }
    }

    final SearchDetailsActivity_ activity;
    private final Bitmap bitmap;
}
