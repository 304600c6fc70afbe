/*
 * Concrete imprint screen. Once the layout is set, it binds the title bar and the two text views
 * and makes their links usable.
 */
package uge.myhandicap;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.googlecode.androidannotations.api.SdkVersionHelper;

import uge.myhandicap.widgets.TitleBar;

public final class ImpressumActivity_ extends ImpressumActivity {


    private void bindViews() {
        bottomText = (TextView)findViewById(R.id.bottomText);
        titleBar = (TitleBar)findViewById(R.id.titleBar);
        topText = (TextView)findViewById(R.id.topText);
        titleBar.addLeftButton(R.string.back, new ImpressumClickListener(this));
        titleBar.setTitleResource(R.string.impressum);
        // LinkMovementMethod lets taps open link spans. Linkify first turns the plain web and
        // email addresses in topText into such spans.
        topText.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        android.text.util.Linkify.addLinks(topText, android.text.util.Linkify.WEB_URLS | android.text.util.Linkify.EMAIL_ADDRESSES);
        // bottomText gets no Linkify pass, so only links already present as spans in its text
        // become clickable.
        bottomText.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView triggers bindViews through the overrides below, so the views are ready as
        // soon as this call returns.
        setContentView(R.layout.impressum_activity);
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
        // Any overload re-runs bindViews and so adds the back button again.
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

}
