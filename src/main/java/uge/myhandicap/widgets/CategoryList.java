/*
 * List view that browses a category tree loaded through CategoryUtils, starting at id 0 when
 * built. Clicking a category that is not a leaf replaces the list with its children and reports
 * the parent and the opened category to the listener. Clicking a leaf records its position,
 * redraws the rows and reports the leaf. After disableSelection, leaf clicks also toggle
 * membership in selectedCategories. Subclasses change what is shown by overriding queryCategories
 * and showCategories.
 */
package uge.myhandicap.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;

import uge.myhandicap.data.CategoryUtils;
import uge.myhandicap.model.Place;

/*
 * Category-select controls
 */
public class CategoryList extends ListView implements AdapterView.OnItemClickListener {
	
    HashSet<Place> selectedCategories = new HashSet<Place>();
    /**
     * The list currently shown, kept so refresh can rebuild the adapter from it.
     */
    protected List categories;
    /**
     * -1 means no row is selected; it is reset whenever a new level is shown.
     */
    int selectedPosition = -1;
    private Place selectedCategory;
    private CategoryListener listener = null;
    boolean selectable = true;
    
    public CategoryList(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadRoot();
    }

    public CategoryList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadRoot();
    }
    
    /**
     * Runs from the constructors, so a subclass's queryCategories and showCategories overrides
     * execute before that subclass's own field initializers. A failed asset read is only logged,
     * and no adapter is set.
     */
    private void loadRoot()
	{
    	try
    	{
    		List categories =  queryCategories(0);
    		showCategories(categories);
    	}
	    catch(IOException ex)
	    {
			Log.e("category list", ex.toString());
	    }
    	this.setOnItemClickListener(this);
	}
    
    protected List queryCategories(long itemId) throws IOException
    {
		return CategoryUtils.getCategoriesWithMisc(getContext().getAssets(), itemId);
    }
    
    public final void disableSelection()
    {
    	selectable = false;
    }
    
    public final void setSelectedCategories(HashSet<Place> categories)
    {
    	// Keeps the caller's set itself, not a copy, so later toggles in onItemClick change that
    	// set.
    	selectedCategories = categories;
    }
    
    protected void showCategories(List categories)
	{
		this.categories = categories;
	    CategoryListAdapter adapter = new CategoryListAdapter(this, getContext(), categories);
	    setAdapter(adapter);
	}
    
    public final void openCategory(Place category) {
		long categoryId = category != null ? category.getId() : 0;
		
		try
		{
			List categories = queryCategories(categoryId);
			// An empty result leaves the current level, selection and listener untouched. A null
			// category opens the root level, id 0.
			if(categories.size()>0)
			{
			    selectedCategory = null;
				selectedPosition = -1;
				showCategories(categories);
				if(listener != null) {
					// The parent is looked up with getParentId() as the id.
					Place parentCategory = category != null ? CategoryUtils.findCategory(getContext().getAssets(), category.getParentId()) : null;
					listener.onItemPairSelected(parentCategory, category);
				}
			}
 		}
		catch(IOException ex)
		{
			
		}
		
	}
    
    public final void setListener(CategoryListener listener)
        {
            this.listener = listener;
        }
    
    public final HashSet<Place> getSelectedCategories()
    {
    	return selectedCategories;
    }
 
    public final void refresh()
    {
    	showCategories(this.categories);
    }
	
	@Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
		Place item = (Place)getItemAtPosition(position);
		try
		{
			// Items that are not leaves are opened as a new level. Leaves are selected.
			if(!item.isLeaf())
			{
				List categories = queryCategories(item.getId());
				selectedCategory = null;
				selectedPosition = -1;
				showCategories(categories);
				if(listener != null) {
					Place parentCategory = CategoryUtils.findCategory(getContext().getAssets(), item.getParentId());
					listener.onItemPairSelected(parentCategory, item);
				}
			}
			else
			{
				selectedCategory = (Place)getItemAtPosition(position);
				if(!selectable)
				{
					// Clicking the same leaf twice first adds it and then removes it.
					if(selectedCategories.contains(selectedCategory))
						selectedCategories.remove(selectedCategory);
					else
						selectedCategories.add(selectedCategory);
				}
				selectedPosition = position;
				invalidateViews();
				if(listener != null) listener.onItemClicked(selectedCategory);
			}
 		}
		catch(IOException ex)
		{
			
		}

		
	}

}
