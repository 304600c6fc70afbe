/*
 * Builds the address screen. onCreate reads the optional address extra, then sets the layout. Each
 * setContentView variant binds the fields and listeners and then runs initViews. The extra is read
 * first so that initViews already sees it.
 */
package uge.myhandicap;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.googlecode.androidannotations.api.SdkVersionHelper;

public final class EditAddressActivity_
    extends EditAddressActivity
{


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // A value of another type is logged and address stays null, so the stored wizard
            // address is shown instead.
            if (extras_.containsKey("address")) {
                try {
                    address = ((String) extras_.get("address"));
                } catch (ClassCastException e) {
                    Log.e("EditAddressActivity_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_address_activity);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindViews();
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

    private void bindViews() {
      nameField = ((EditText) findViewById(R.id.name));
      nextButton = ((Button) findViewById(R.id.nextBtn));
      addressView = ((TextView) findViewById(R.id.address));
      // The address view itself is clickable and uses EditAddressSaveListener; the next button
      // uses EditAddressCancelListener.
      View view = findViewById(R.id.address);
      if (view!= null) {
        view.setOnClickListener(new EditAddressSaveListener(this));
      }
      View view1 = findViewById(R.id.nextBtn);
      if (view1!= null) {
        view1.setOnClickListener(new EditAddressCancelListener(this));
      }
      // initViews uses the three bound fields, so it runs only after they are set.
      initViews();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 the back key is sent to onBackPressed by hand, first press
        // only.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }
}
