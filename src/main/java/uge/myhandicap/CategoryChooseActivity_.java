/*
 * Builds the category chooser screen. onCreate sets the layout, and each setContentView variant
 * binds the title bar and category list right after the content exists. The list is preset with
 * the categories stored in Prefs and then registers this activity as its CategoryListener.
 */
package uge.myhandicap;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.googlecode.androidannotations.api.SdkVersionHelper;

import uge.myhandicap.data.Prefs;
import uge.myhandicap.widgets.CategoryList;
import uge.myhandicap.widgets.TitleBar;

public final class CategoryChooseActivity_
    extends CategoryChooseActivity
{


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_choose_activity);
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
      categoryList = ((CategoryList) findViewById(R.id.categoriesList));
      titleBar = ((TitleBar) findViewById(R.id.titleBar));
      // Both buttons carry the done label at first; the left one starts hidden and is relabelled
      // and shown by onItemPairSelected.
      titleBar.addLeftButton(R.string.done, new CategoryChooseClickListener(this));
      titleBar.addRightButton(R.string.done, new CategoryChooseDoneListener(this));
      titleBar.setTitleResource(R.string.category_choose);
      titleBar.hideLeftButton();
      categoryList.disableSelection();
      try {
        // If reading the stored categories throws, the list is left without a preset selection.
        categoryList.setSelectedCategories(Prefs.getUpCategories(this));
      } catch (Exception e) {
      }
      // The listener is attached only after the preset selection has been applied.
      categoryList.setListener(this);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 the back key is sent to onBackPressed by hand, only on the
        // first press and not on repeats.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        // The key event still reaches the superclass after the manual onBackPressed call.
        return super.onKeyDown(keyCode, event);
    }
}
