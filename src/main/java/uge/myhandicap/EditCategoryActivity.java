/*
 * Category step of the edit flow. It lists the chosen categories in sorted order, enables the next
 * button once categories exist, and then unlocks the settings tab. Categories come from the intent
 * extra. When that is null or empty they are loaded from Prefs, and whatever is found is written
 * back to Prefs.
 */
package uge.myhandicap;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import uge.myhandicap.data.Prefs;

public class EditCategoryActivity extends EditBaseActivity {

    HashSet categories;

    boolean editMode = false;

    List selected=new ArrayList();

    ListView list;
    Button nextButton;
    LinearLayout bottomLayout;

    final void showCategories(HashSet catHash) {
        // The set is copied into a list and sorted by natural order, so its elements must be
        // mutually Comparable or the sort throws ClassCastException.
        ArrayList catList = new ArrayList(catHash);
        Collections.sort(catList);
        CategoryAdapter adapter = new CategoryAdapter(this, this, catList);
        list.setAdapter(adapter);
    }

    final void initViews() {
        super.initViews();
        titleBar.addRightButton(R.string.edit, new CategoryEditToggleListener(this));
        titleBar.hideButtons();
        try {
            if (categories == null || categories.size() <= 0) {
                categories = Prefs.getUpCategories(this);
            }
        } catch (Exception e) {
            // A failed load is only logged, and categories keeps its earlier value, which may be
            // null.
            Log.e("sdf", e.toString());
        }
        if (categories == null) {
            nextButton.setEnabled(false); // disable next button if no categories
            tabState = 1;
            list.setVisibility(View.GONE);
            // move bottom layout to top as we have no items yet
            ((RelativeLayout.LayoutParams) bottomLayout.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP);

        } else {
            Prefs.setUpCategories(this, categories);
            // An empty but non-null set skips this block, so the list is never made visible and
            // the title bar buttons stay hidden, yet the settings state below is still reached.
            if (categories != null && categories.size() > 0) {
                list.setVisibility(View.VISIBLE);
                // move bottom layout to bottom as we have items
                ((RelativeLayout.LayoutParams) bottomLayout.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                showCategories(categories);
                // show edit button only when it has any items
                titleBar.showButtons();
            }


            tabState = 2; // make other tabs available
            nextButton.setEnabled(true);
        }
        categoryButton.setChecked(true);
    }


    final void openCategoryChooser() {
        // This is started from the parent with request code 2, so the chosen result goes to the
        // parent's onActivityResult rather than to this tab.
        getParent().startActivityForResult(new Intent(getParent(),
                CategoryChooseActivity_.class), 2);
    }

    final void onNextClick() {
        selectSettingsTab();
    }
}
