/*
 * Hosts embedded activities through the local activity manager and shows the window of the most
 * recently started one as its own content. startTab builds the intent from a class, and
 * startTabActivity starts the activity under an id and swaps in its decor view.
 */
package uge.myhandicap;

import android.app.ActivityGroup;
import android.content.Intent;
import android.view.Window;

/**
 * Activity group that shows one activity at a time as its content.
 */
public class TabGroup extends ActivityGroup {

    public final void startTab(final Class activityClass) {
        Intent intent = new Intent(this, activityClass);
        // The class name serves as the id, so every start of the same class uses the same local
        // id.
        startTabActivity(activityClass.getName(), intent);
    }

    public final void startTabActivity(final String id, final Intent intent) {
        Window window = getLocalActivityManager().startActivity(id,
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        // The manager can return null; the current content is then left unchanged.
        if (window != null) {
            setContentView(window.getDecorView());
        }
    }
}
