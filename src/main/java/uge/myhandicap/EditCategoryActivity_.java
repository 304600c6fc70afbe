/*
 * Concrete category screen. It reads the category set from the intent, inflates the layout and
 * wires the views before the base initViews runs. Every setContentView overload ends in bindViews,
 * and bindViews ends in initViews, so the order is fixed: extras, then super.onCreate, then the
 * layout, then view lookup and finally the base setup.
 */
package uge.myhandicap;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.HashSet;

import com.googlecode.androidannotations.api.SdkVersionHelper;

public final class EditCategoryActivity_ extends EditCategoryActivity {


    private void bindViews() {
        list = (ListView)findViewById(R.id.list);
        nextButton = (Button)findViewById(R.id.nextBtn);
        bottomLayout = (LinearLayout)findViewById(R.id.bottomLayout);
        // Listeners are attached only when the view exists, so a missing view is simply left
        // without one.
        View mCategory = findViewById(R.id.categoryBtn);
        if (mCategory != null) {
            mCategory.setOnClickListener(new CategoryAddClickListener(this));
        }
        View mNext = findViewById(R.id.nextBtn);
        if (mNext != null) {
            mNext.setOnClickListener(new CategoryCancelClickListener(this));
        }
        initViews();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // This must run before setContentView, because initViews falls back to Prefs only when
            // categories is null or empty.
            if (extras_.containsKey("category")) {
                try {
                    categories = ((HashSet) extras_.get("category"));
                } catch (ClassCastException e) {
                    // If the extra has the wrong type, the field stays null and initViews loads
                    // the categories from Prefs instead.
                    Log.e("EditCategoryActivity_", "Could not cast extra to expected type, the field is left to its default value", e);
                }
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_category_activity);
    }

    @Override
    public final boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Only when SdkVersionHelper.getSdkInt() is below 5 is the first back press, not a repeat, sent to
        // onBackPressed. The event still goes on to super either way.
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
        // Any call to an overload re-runs bindViews and therefore initViews, so the listeners and
        // title bar buttons are set up again.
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
