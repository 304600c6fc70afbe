/*
 * Sets up the first edit screen. After any setContentView, the title bar gets its logo, back and
 * reset buttons and title, and the new location button gets its listener. The buttons show only
 * when a wizard address or title is stored.
 */
package uge.myhandicap;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.googlecode.androidannotations.api.SdkVersionHelper;

import uge.myhandicap.data.Prefs;
import uge.myhandicap.widgets.TitleBar;

public final class EditActivity_
    extends EditActivity
{


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_activity);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initViews();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initViews();
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        initViews();
    }

    private void initViews() {
      titleBar = ((TitleBar) findViewById(R.id.titleBar));
      View view = findViewById(R.id.newLocationBtn);
      if (view != null) {
        view.setOnClickListener(new EditActivityClickListener(this));
      }
      titleBar.addAdvImage(R.drawable.sanitrans_logo);
      titleBar.addLeftButton(R.string.back, new EditClickListener(this));
      titleBar.addRightButton(R.string.reset, new EditSaveListener(this));
      titleBar.setTitleResource(R.string.edit_activity);
      // The buttons hide when both stored values are empty, for example after clearSettings writes
      // empty strings. One non-empty value shows them.
      if (Prefs.getWizAddress(this).length() <= 0 && Prefs.getUpTitle(this).length() <= 0) {
          titleBar.hideButtons();
      } else {
          titleBar.showButtons();
      }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 the back key is sent to onBackPressed by hand, first press
        // only.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        // The key event still reaches the superclass after the manual call.
        return super.onKeyDown(keyCode, event);
    }
}
