/*
 * Host stand-in (Robolectric): Robolectric's ShadowActivity answers getParent() from a field of its
 * own, so an activity embedded by an ActivityGroup (LocalActivityManager) saw no parent. Fall back
 * to the parent the framework really set.
 */
package host;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

@Implements(Activity.class)
public class GroupChildShadow extends ShadowActivity {

    @RealObject
    private Activity realActivity;

    @Implementation
    @Override
    public Activity getParent() {
        Activity parent = super.getParent();
        return parent != null ? parent : ReflectionHelpers.<Activity>getField(realActivity, "mParent");
    }
}
