/*
 * Extends SelectBarrierActivity to wire the barrier type screen. onCreate reads the optional
 * "defaultKeyword" extra before the base onCreate, then sets the layout. Each setContentView
 * overload calls setUpViews, which binds the four views, sets up the title bar's done button and
 * fills the selector with buttons. Which option starts selected depends on whether the extra
 * arrived.
 */
package uge.myhandicap;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.googlecode.androidannotations.api.SdkVersionHelper;

import uge.myhandicap.model.AccessibilityFactory;
import uge.myhandicap.model.AccessibilityOption;
import uge.myhandicap.widgets.BarrierTypeSelect;
import uge.myhandicap.widgets.TitleBar;

public final class SelectBarrierActivity_
    extends SelectBarrierActivity
{


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must precede setContentView, because setUpViews reads defaultKeyword to choose the
        // preselected option.
        injectExtras_();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_barrier_activity);
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("defaultKeyword")) {
                try {
                    // A value of another type throws ClassCastException, which is caught below;
                    // defaultKeyword then stays null and the factory default is used instead.
                    defaultKeyword = ((AccessibilityOption)(extras_.get("defaultKeyword")));
                } catch (ClassCastException e) {
                    Log.e("SelectBarrierActivity_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
    }

    private void setUpViews() {
        barrierTypeSelect = ((BarrierTypeSelect) findViewById(R.id.select));
        subtitle = ((TextView) findViewById(R.id.subtext));
        icon = ((ImageView) findViewById(R.id.image));
        titleBar = ((TitleBar) findViewById(R.id.titleBar));
        titleBar.setTitleResource(R.string.type_title);
        // The done button's listener receives this activity, which gives it access to
        // returnResult.
        titleBar.addRightButton(R.string.done, new SelectBarrierClickListener(this));
        // preselect the passed keyword or the default one
        AccessibilityOption option = defaultKeyword == null ? AccessibilityFactory.createDefault() : defaultKeyword;
        // The buttons are built with the chosen option, so one is always preselected even when no
        // extra was passed.
        barrierTypeSelect.addButtons(option);
        // The listener is attached after the buttons exist.
        barrierTypeSelect.setListener(new SelectBarrierListener(this));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // older platforms do not call onBackPressed by themselves
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void setContentView(int layoutResID) {
        // setUpViews runs after each layout change, so calling setContentView again rebinds the
        // views and adds another done button.
        super.setContentView(layoutResID);
        setUpViews();
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        setUpViews();
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        setUpViews();
    }

}
