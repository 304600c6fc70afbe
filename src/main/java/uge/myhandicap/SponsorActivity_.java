/*
 * Extends SponsorActivity to wire the partners screen. onCreate sets the layout, and each
 * setContentView overload calls setUpViews, which binds the title bar, adds a back button and sets
 * the partners title.
 */
package uge.myhandicap;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.googlecode.androidannotations.api.SdkVersionHelper;

import uge.myhandicap.widgets.TitleBar;

public final class SponsorActivity_
    extends SponsorActivity
{


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Triggers setUpViews through the override below, so titleBar is bound once this returns.
        setContentView(R.layout.partner_activity);
    }

    private void setUpViews() {
        titleBar = ((TitleBar) findViewById(R.id.titleBar));
        // The listener receives this activity, which gives it access to closeScreen.
        titleBar.addLeftButton(R.string.back, new SponsorClickListener(this));
        titleBar.setTitleResource(R.string.partners);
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
