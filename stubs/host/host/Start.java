/*
 * The start: does the host's part of launching the app inside Robolectric. It starts the activity
 * that the manifest marks as launcher, lets the splash screen's four seconds pass and prints each
 * screen it reaches. Run it with: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = show(launch);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(screen).getNextStartedActivity();
        Activity dashboard = show(next);
        for (Intent opened; (opened = shadowOf(dashboard).getNextStartedActivity()) != null; ) {
            System.out.println("  the dashboard opens " + opened.getComponent().getShortClassName());
        }
        Adapter entries = ((GridView) dashboard.findViewById(dashboard.getResources()
                .getIdentifier("grid", "id", dashboard.getPackageName()))).getAdapter();
        for (int i = 0; i < entries.getCount(); i++) {
            System.out.println("  entry " + (i + 1) + ": "
                    + dashboard.getResources().getResourceEntryName((Integer) entries.getItem(i)));
        }
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        System.out.println("Screen " + activity.getClass().getSimpleName() + ":");
        printTexts(activity.getWindow().getDecorView());
        return activity;
    }

    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
