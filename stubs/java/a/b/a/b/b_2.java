// Stand-in for the Twitter/Facebook sign-in and posting library (obfuscated package a.b.a), which no registry serves:
// the listeners that hear a Facebook post's outcome.
package a.b.a.b;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class b_2 {
    static final List<a.b.a.a.b_2> listeners = new CopyOnWriteArrayList<a.b.a.a.b_2>();

    public static void a(a.b.a.a.b_2 listener) {
        listeners.add(listener);
    }

    public static void b(a.b.a.a.b_2 listener) {
        listeners.remove(listener);
    }
}
