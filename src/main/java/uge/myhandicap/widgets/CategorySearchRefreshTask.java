/*
 * Runnable that makes CategorySearchList_ refresh its adapter through notifyAdapterOnSuper. Any
 * RuntimeException is logged and swallowed, so it never reaches the thread or handler that runs
 * the task.
 */
package uge.myhandicap.widgets;

import android.util.Log;

final class CategorySearchRefreshTask
	implements Runnable
{
	final CategorySearchList_ list;
	
	CategorySearchRefreshTask(CategorySearchList_ list_)
	{
		list= list_;
	}
	
	
	@Override
	public final void run()
	{
		try
		{
            CategorySearchList_.notifyAdapterOnSuper(list);
		}
		catch (RuntimeException ex)
		{
			Log.e("CategorySearchList_", "A runtime exception was thrown while executing code in a runnable", ex);
		}
	}
}
