/*
 * Concrete settings screen. It binds the views, reads an optional keyword from the intent and
 * splits the submit across threads. sendSettings hands the work to BackgroundExecutor, and
 * onSendResult posts the reply to handler_, so the dialog and views are touched only from the
 * thread that created the activity. The static callSuper helpers and the private super wrappers
 * let outside tasks reach the base versions of both overridden methods.
 */
package uge.myhandicap;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.SdkVersionHelper;

import uge.myhandicap.model.AccessibilityOption;
import uge.myhandicap.widgets.SettingsBarrierLayout;
import uge.myhandicap.widgets.SettingsLayout;

public final class EditSettingsActivity_ extends EditSettingsActivity {

    /**
     * It is created during construction, so it is bound to the looper of the constructing thread,
     * which is the main thread for activities.
     */
    private Handler handler_ = new Handler();

    // Let the runnables call the base class versions of the overridden methods.
    static void callSuperOnSendResult(EditSettingsActivity_ activity, String result) {
        // Going through the base version matters here. Calling onSendResult instead would reach
        // the override again and post another task rather than showing the result.
        activity.superOnSendResult(result);
    }

    static void callSuperSendSettings(EditSettingsActivity_ activity) {
        activity.superSendSettings();
    }


    private void bindViews() {
        settingsLayout = (SettingsLayout)findViewById(R.id.settingsLayout);
        nextButton = (Button)findViewById(R.id.nextBtn);
        barrierLayout = (SettingsBarrierLayout)findViewById(R.id.barrierLayout);
        View mNext = findViewById(R.id.nextBtn);
        if (mNext != null) {
            mNext.setOnClickListener(new EditSettingsActivityClickListener(this));
        }
        initViews();
    }

    @Override
    public final void onSendResult(final String result) {
        // The base sendSettings ends by calling onSendResult, which resolves to this override. So
        // even a reply produced on a background thread is handled through handler_.
        handler_.post(new EditSettingsStringTask(this, result));
    }

    /**
     * The submission is wrapped in EditSettingsTask and handed to BackgroundExecutor. The outcome comes
     * back through onSendResult.
     */
    @Override
    public final void sendSettings() {
        BackgroundExecutor.execute(new EditSettingsTask(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // This is read before setContentView, since initViews loads the saved keyword only
            // when this field is null.
            if (extras_.containsKey("keyword")) {
                try {
                    keyword = ((AccessibilityOption) extras_.get("keyword"));
                } catch (ClassCastException e) {
                    Log.e("EditSettingsActivity_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_settings_activity);
    }

    @Override
    public final boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Only when SdkVersionHelper.getSdkInt() is below 5 is the first back press sent to onBackPressed. The
        // event still reaches super.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if ((keyCode == android.view.KeyEvent.KEYCODE_BACK)) {
                if (event.getRepeatCount() == 0) {
                    onBackPressed();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    @Override
    public final void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

    private void superOnSendResult(String result) {
        super.onSendResult(result);
    }

    private void superSendSettings() {
        super.sendSettings();
    }

}
