/*
 * Packs whatever categoryList.getSelectedCategories returns into a fresh result Intent, sets
 * RESULT_OK and then finishes the activity; the result is set before finish so the calling screen
 * receives it.
 */
package uge.myhandicap;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Title bar done button: returns the selected categories under the extra "category" (the key
 * EditActivitiesGroup reads) and closes the screen.
 */
final class CategoryChooseDoneListener implements android.view.View.OnClickListener {

    CategoryChooseDoneListener(CategoryChooseActivity_ activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("category", activity.categoryList.getSelectedCategories());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    final CategoryChooseActivity_ activity;
}
