/*
 * Category list that loads each level through CategoryUtils.getSubcategories and shows it with
 * CategorySearchAdapter. It marks a category visible only when DirectoryClient counts at least one
 * result for it.
 */
package uge.myhandicap.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import uge.myhandicap.data.CategoryUtils;
import uge.myhandicap.data.DirectoryClient;
import uge.myhandicap.model.Place;

public class CategorySearchList extends CategoryList {

    public CategorySearchList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CategorySearchList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    protected final List queryCategories(long itemId) throws IOException
    {
		return CategoryUtils.getSubcategories(getContext().getAssets(), itemId);
    }
    
    @Override
    protected final void showCategories(List categories)
	{
	    CategorySearchAdapter adapter = new CategorySearchAdapter(this, getContext(), categories);
	    setAdapter(adapter);
	    updateCounts(categories);
	    this.categories = categories;
	}
    
    /**
     * Queries one count per category in list order and notifies the adapter after each, so rows
     * update one at a time. A count of 0 hides a category. The view's context must be an Activity
     * for the cast to succeed.
     */
    void updateCounts(List categories)
    {
		// Anfragen, ob gefüllte Kategorien
		Iterator iter = categories.listIterator();
		while(iter.hasNext())
		{
			Place category = (Place)iter.next();
			int count = DirectoryClient.countResults((Activity)getContext(), category);
			boolean available = count>0;
			category.setVisible(available);
			notifyAdapter();
		}
    }
    
    void notifyAdapter()
	{
    	((CategorySearchAdapter)this.getAdapter()).notifyDataSetChanged();
	}
}
