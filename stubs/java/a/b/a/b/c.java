// Stand-in for the Twitter/Facebook sign-in and posting library (obfuscated package a.b.a), which no registry serves:
// the Facebook client. Sign-in happens at once and is kept in the app's SharedPreferences, as a token
// would be. A post is kept in POSTS instead of going out; the listeners in b_2 hear the outcome on the
// main thread.
package a.b.a.b;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class c {
    /** The message of every post made, oldest first. */
    public static final List<String> POSTS = new CopyOnWriteArrayList<String>();
    private final SharedPreferences prefs;

    public c(Activity activity, String appId) {
        prefs = activity.getSharedPreferences("facebook", Context.MODE_PRIVATE);
    }

    /** Signed in? */
    public boolean a() {
        return prefs.getBoolean("signedIn", false);
    }

    /** Signs in. */
    public void b() {
        prefs.edit().putBoolean("signedIn", true).commit();
    }

    /** Posts the message with the link data; an empty message fails. */
    public void a(String message, String link, String name, String description, String picture) {
        boolean ok = message != null && message.length() > 0;
        if (ok)
            POSTS.add(message);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (a.b.a.a.b_2 l : b_2.listeners)
                if (ok)
                    l.a();
                else
                    l.a("Die Nachricht ist leer.");
        });
    }
}
