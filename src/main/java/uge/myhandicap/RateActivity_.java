/*
 * Concrete rating screen. It reads the location from the intent, binds the views and runs the vote
 * off the calling thread. sendRating hands the work to BackgroundExecutor, and onSendResult posts
 * the reply through handler_, so the dialog is built on the thread that created the activity. The
 * static callSuper helpers and the private super wrappers let outside tasks run the base versions
 * without hitting these overrides again.
 */
package uge.myhandicap;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.SdkVersionHelper;

import uge.myhandicap.data.LoadingDialog;
import uge.myhandicap.model.Location2;
import uge.myhandicap.widgets.SettingsBarrierLayout;
import uge.myhandicap.widgets.SettingsLayout;
import uge.myhandicap.widgets.TitleBar;

public final class RateActivity_ extends RateActivity {

    /**
     * This is bound to the looper of the thread that constructs the activity, which is the main
     * thread.
     */
    private Handler handler_ = new Handler();

    // Let the runnables call the base class versions of the overridden methods.
    static void callSuperOnSendResult(RateActivity_ activity, String result) {
        // Calling onSendResult here instead would reach the override and post yet another task.
        activity.superOnSendResult(result);
    }

    static void callSuperSendRating(RateActivity_ activity) {
        activity.superSendRating();
    }


    private void bindViews() {
        titleBar = (TitleBar)findViewById(R.id.titleBar);
        finishButton = (Button)findViewById(R.id.finishBtn);
        settingsLayout = (SettingsLayout)findViewById(R.id.settingsLayout);
        barrierLayout = (SettingsBarrierLayout)findViewById(R.id.barrierLayout);
        View mNext = findViewById(R.id.finishBtn);
        if (mNext != null) {
            mNext.setOnClickListener(new RateFirstClickListener(this));
        }
        titleBar.addLeftButton(R.string.back, new RateSecondClickListener(this));
        barrierLayout.setClickListener(new RateActivityClickListener(this));
        // The progress dialog is created here, so onFinishClick depends on bindViews having run
        // first.
        progress = new LoadingDialog(this);
    }

    @Override
    public final void onSendResult(final String result) {
        // The base sendRating ends in onSendResult, which resolves to this override. So a reply
        // from a background thread still reaches the dialog code through handler_.
        handler_.post(new RateStringTask(this, result));
    }

    /**
     * The rating is wrapped in RateTask and handed to BackgroundExecutor. The outcome comes back
     * through onSendResult.
     */
    @Override
    public final void sendRating() {
        BackgroundExecutor.execute(new RateTask(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // This is read before setContentView. If the extra is missing or has the wrong type,
            // location stays null and is passed to submitVote as it is.
            if (extras_.containsKey("location")) {
                try {
                    location = ((Location2) extras_.get("location"));
                } catch (ClassCastException e) {
                    Log.e("RateActivity_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rate_activity);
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
        // Every overload re-runs bindViews, which creates a new LoadingDialog and adds the back
        // button again.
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

    private void superSendRating() {
        super.sendRating();
    }

}
