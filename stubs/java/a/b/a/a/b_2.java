// Stand-in for the Twitter/Facebook sign-in and posting library (obfuscated package a.b.a), which no registry serves:
// hears how a post ended.
package a.b.a.a;

public interface b_2 {
    /** The post went out. */
    void a();

    /** The post failed, with a message for the user. */
    void a(String message);
}
