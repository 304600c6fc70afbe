// Stand-in for the Twitter/Facebook sign-in and posting library (obfuscated package a.b.a), which no registry serves:
// hears how a sign-in ended.
package a.b.a.a;

public interface a_2 {
    /** Signed in. */
    void a();

    /** Sign-in failed, with a message for the user. */
    void a(String message);
}
