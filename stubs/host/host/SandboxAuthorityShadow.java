/*
 * Host stand-in (Robolectric): Android 15's ActivityThread.startActivityNow asks the SDK sandbox
 * whether an intent is a sandbox activity; Robolectric's package manager can't answer, so an
 * ActivityGroup could not start its children. No intent of this app is one: answer false.
 */
package host;

import android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority;
import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = SdkSandboxActivityAuthority.class, isInAndroidSdk = false)
public class SandboxAuthorityShadow {

    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        // Every intent gives false here and both arguments go unread, whereas the Android method
        // inspects the intent.
        return false;
    }
}
