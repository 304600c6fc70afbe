/*
 * Keeps the activity passed in and, on each click, hands its parentCategory to its categoryList's
 * openCategory; the clicked view itself is never read.
 */
package uge.myhandicap;

import android.view.View;

/**
 * Title bar left button: opens the remembered category, one level up.
 */
final class CategoryChooseClickListener implements android.view.View.OnClickListener {

    CategoryChooseClickListener(CategoryChooseActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.categoryList.openCategory(activity.parentCategory);
    }

    final CategoryChooseActivity_ activity;
}
