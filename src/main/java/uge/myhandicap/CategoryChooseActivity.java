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
	
	Place selectedCategory = null;
	
	@Override
	public final void onItemClicked(Place place) {
	}

	@Override
	public final void onItemPairSelected(Place first, Place second) {
		titleBar.showLeftButton();
		// An id of 0 is treated as no category, so the left button falls back to the generic
		// categories label.
		if (first != null && first.getId() != 0) {
			titleBar.setLeftButtonText(first.getName());
		}
		else {
			titleBar.setLeftButtonText(getString(R.string.categories));
		}
		if (second != null && second.getId() != 0) {
			try {
				// A failed lookup is ignored and leaves the previous title in place.
				Place under = CategoryUtils.findCategory(getAssets(), second.getId());
				titleBar.setTitle(under.getName());
			} catch (Exception e) {
			}
		}
		else {
			titleBar.setTitle(getString(R.string.category_choose));
			titleBar.hideLeftButton();
		}
		titleBar.setRightButtonText(getString(R.string.done));
		// Only the first place of the pair is remembered.
		selectedCategory = first;
	}
}
