/*
 * Extends SmsActivity to wire the SMS screen. onCreate sets the layout, and each setContentView
 * overload calls bindViews, which binds the send button and title bar, attaches the send click
 * listener and then calls setUpTitleBar.
 */
package uge.myhandicap;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.googlecode.androidannotations.api.SdkVersionHelper;

import uge.myhandicap.widgets.TitleBar;

public final class SmsActivity_
    extends SmsActivity
{


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This screen reads no extras, so the base onCreate runs first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms_activity);
    }

    private void bindViews() {
        sendButton = ((Button) findViewById(R.id.sendBtn));
        titleBar = ((TitleBar) findViewById(R.id.titleBar));
        {
            // A second lookup of the same button attaches the click listener; without an
            // R.id.sendBtn view no listener is set.
            View view = findViewById(R.id.sendBtn);
            if (view!= null) {
                view.setOnClickListener(new SmsActivityClickListener(this));
            }
        }
        // Called last because it uses titleBar, bound above. It also registers the SMS receiver,
        // once per bindViews call.
        setUpTitleBar();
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
        bindViews();
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
    }

}
