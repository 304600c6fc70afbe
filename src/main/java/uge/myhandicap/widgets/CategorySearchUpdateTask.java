/*
 * Runnable that hands a list of items to CategorySearchList_.updateCountsOnSuper for the given
 * list. A RuntimeException thrown there is logged under the CategorySearchList_ tag and swallowed.
 */
package uge.myhandicap.widgets;

import android.util.Log;

import java.util.List;

final class CategorySearchUpdateTask
	implements Runnable
{
	final CategorySearchList_ list;
	/**
	 * Raw List held by reference, so any changes made to it before run executes are seen by the
	 * update.
	 */
	private final List items;

    CategorySearchUpdateTask(CategorySearchList_ list_, List items)
	{
		list= list_;
        this.items = items;
	}
	
	
	@Override
	public final void run()
	{
		try
		{
            CategorySearchList_.updateCountsOnSuper(list, items);
		}
		catch (RuntimeException ex)
		{
			Log.e("CategorySearchList_", "A runtime exception was thrown while executing code in a runnable", ex);
		}
	}
}
