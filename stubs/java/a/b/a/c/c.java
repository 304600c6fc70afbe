// Stand-in for the Twitter/Facebook sign-in and posting library (obfuscated package a.b.a), which no registry serves:
// the Twitter client. Sign-in happens at once and is kept in the app's SharedPreferences, as a token
// would be. A post is kept in POSTS instead of going out; it runs on a new thread and tells the
// outcome to the b_2 given at construction.
package a.b.a.c;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class c {
    /** The message of every post made, oldest first. */
    public static final List<String> POSTS = new CopyOnWriteArrayList<String>();
    private final SharedPreferences prefs;
    private final a.b.a.a.b_2 outcome;

    public c(Activity activity, a.b.a.a.b_2 postCallback) {
        prefs = activity.getSharedPreferences("twitter", Context.MODE_PRIVATE);
        outcome = postCallback;
    }

    /** Signed in? */
    public boolean a() {
        return prefs.getBoolean("signedIn", false);
    }

    /** Signs in and tells the callback. */
    public void a(a.b.a.a.a_2 callback) {
        prefs.edit().putBoolean("signedIn", true).commit();
        callback.a();
    }

    /** Posts the message off the UI thread; an empty message fails. */
    public void a(String message) {
        new Thread(() -> {
            if (message == null || message.length() == 0) {
                outcome.a("Der Tweet ist leer.");
            } else {
                POSTS.add(message);
                outcome.a();
            }
        }).start();
    }
}
