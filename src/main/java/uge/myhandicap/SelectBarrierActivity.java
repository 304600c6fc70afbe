/*
 * Holds the views and the selected and default barrier options for the barrier type screen. It
 * hands the chosen option back to the caller as an activity result.
 */
package uge.myhandicap;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import uge.myhandicap.model.AccessibilityOption;
import uge.myhandicap.widgets.BarrierTypeSelect;
import uge.myhandicap.widgets.TitleBar;

/**
 * Base class of SelectBarrierActivity_.
 */
public class SelectBarrierActivity extends Activity
{

    AccessibilityOption keyword;

    /* Views */

    TitleBar titleBar;

    BarrierTypeSelect barrierTypeSelect;

    ImageView icon;

    TextView subtitle;

    /* Injected parameters. */

    AccessibilityOption defaultKeyword;

    /**
     * Return the selected keyword to the calling activity.
     */
    final void returnResult() {
        Intent intent = new Intent(this, EditActivitiesGroup.class);
        // The caller reads this back with getSerializableExtra under the same "keyword" key.
        intent.putExtra("keyword", this.keyword);
        this.setResult(Activity.RESULT_OK, intent);
        // setResult must come before finish for the result to reach the caller.
        finish();
    }
}
