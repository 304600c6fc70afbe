/*
 * Keeps the title bar in step with the category list. Each selected parent and category pair sets
 * the back button label, the title and the done button.
 */
package uge.myhandicap;

import android.app.Activity;

import uge.myhandicap.data.CategoryUtils;
import uge.myhandicap.model.Place;
import uge.myhandicap.widgets.CategoryList;
import uge.myhandicap.widgets.CategoryListener;
import uge.myhandicap.widgets.TitleBar;

public class CategoryChooseActivity extends Activity implements CategoryListener {
	
	TitleBar titleBar;
	
	CategoryList categoryList;
	
	Place parentCategory = null;
	
	@Override
	public final void onItemClicked(Place place) {
	}

	@Override
	public final void onItemPairSelected(Place parent, Place category) {
		titleBar.showLeftButton();
		// An id of 0 counts as no parent, so the back button gets the generic categories label.
		if (parent != null && parent.getId() != 0) {
			titleBar.setLeftButtonText(parent.getName());
		}
		else {
			titleBar.setLeftButtonText(getString(R.string.categories));
		}
		if (category != null && category.getId() != 0) {
			try {
				// The title comes from the category found in assets by id; if the lookup throws,
				// the title keeps its previous text.
				Place opened = CategoryUtils.findCategory(getAssets(), category.getId());
				titleBar.setTitle(opened.getName());
			} catch (Exception e) {
			}
		}
		else {
			titleBar.setTitle(getString(R.string.category_choose));
			// With no category open, the left button is hidden again whatever label was set above.
			titleBar.hideLeftButton();
		}
		titleBar.setRightButtonText(getString(R.string.done));
		// Only the parent place of the pair is remembered.
		parentCategory = parent;
	}
}
