/*
 * Robolectric tests of the settings screen. The first test checks that a barrier type chosen in
 * the selection screen comes back to settings and is still shown by a fresh settings activity. The
 * second checks that check-box states and the start option are saved on leaving and restored on
 * reopening. The helpers boxes and checked walk the view tree to collect check boxes in layout
 * order, so the box indexes used in the tests refer to that order.
 */
package uge.myhandicap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import uge.myhandicap.widgets.BarrierTypeSelect;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Walks the tree depth-first and adds a check box before visiting any children, so the list
     * follows layout order. For a view that is not a group, the instanceof guard ends the loop at
     * once.
     */
    private static void boxes(View view, List<CheckBox> into) {
        if (view instanceof CheckBox) {
            into.add((CheckBox) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            boxes(((ViewGroup) view).getChildAt(i), into);
        }
    }

    /**
     * Returns the checked states in the order boxes collects them, so the result can be compared
     * position by position with an expected list.
     */
    private static List<Boolean> checked(SettingsActivity_ settings) {
        List<CheckBox> boxes = new ArrayList<CheckBox>();
        boxes(settings.findViewById(R.id.settingsLayout), boxes);
        List<Boolean> states = new ArrayList<Boolean>();
        for (CheckBox box : boxes) {
            states.add(box.isChecked());
        }
        return states;
    }

    @Test
    public void barrierRowOpensSelectionAndShowsTheReturnedTypeAlsoAfterReopening() {
        ActivityController<SettingsActivity_> controller = Robolectric.buildActivity(SettingsActivity_.class).setup();
        SettingsActivity_ settings = controller.get();
        settings.findViewById(R.id.barrierLayout).performClick();
        // The click must have started the selection screen for a result. The captured intent is
        // used both to build that screen and to hand its result back.
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(SelectBarrierActivity_.class.getName(), request.intent.getComponent().getClassName());

        SelectBarrierActivity_ select = Robolectric.buildActivity(SelectBarrierActivity_.class, request.intent).setup().get();
        // The title must still be found by its text once an extra image sits in the title bar.
        select.titleBar.addAdvImage(R.drawable.sanitrans_logo); // an image after the title
        assertNotNull(Screens.withText(select.titleBar, select.getString(R.string.type_title)));
        ((BarrierTypeSelect) select.findViewById(R.id.select)).getChildAt(2).performClick();
        Screens.withText(select.findViewById(R.id.titleBar), select.getString(R.string.done)).performClick();
        assertTrue(select.isFinishing());
        // Robolectric does not route results by itself. receiveResult gives settings the finished
        // screen's result code and intent, as the system would on return.
        shadowOf(settings).receiveResult(request.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        String wheelchair = settings.getString(R.string.type_limited_wheelchair);
        assertNotNull(Screens.withText(settings.findViewById(R.id.barrierLayout), wheelchair));

        // A new, separate settings instance can only show the type if the choice was stored, not
        // merely held by the first instance.
        controller.pause();
        SettingsActivity_ again = Robolectric.buildActivity(SettingsActivity_.class).setup().get();
        assertNotNull(Screens.withText(again.findViewById(R.id.barrierLayout), wheelchair));
    }

    @Test
    public void featureBoxesAndStartChoiceAreSavedOnLeavingAndShownOnReopening() {
        ActivityController<SettingsActivity_> controller = Robolectric.buildActivity(SettingsActivity_.class).setup();
        SettingsActivity_ settings = controller.get();
        List<CheckBox> boxes = new ArrayList<CheckBox>();
        boxes(settings.findViewById(R.id.settingsLayout), boxes);
        // The layout must hold exactly six boxes. The clicked indexes 0 and 3 and the expected
        // list at the end depend on this count and order.
        assertEquals(6, boxes.size());
        boxes.get(0).performClick();
        boxes.get(3).performClick();
        settings.findViewById(R.id.settingsOnStart).performClick();
        Screens.withText(settings.findViewById(R.id.titleBar), settings.getString(R.string.back)).performClick();
        assertTrue(settings.isFinishing());
        // Taking the first instance through pause, stop and destroy leaves the reopened screen
        // only what was saved.
        controller.pause().stop().destroy();

        SettingsActivity_ again = Robolectric.buildActivity(SettingsActivity_.class).setup().get();
        // Only the first and fourth boxes were clicked, so they alone read true; the other four
        // are expected unchecked.
        assertEquals(List.of(true, false, false, true, false, false), checked(again));
        assertTrue(((CompoundButton) again.findViewById(R.id.settingsOnStart)).isChecked());
    }
}
