/*
 * Keeps directory counting off the thread that shows a level. The inherited counting loop runs as
 * a background task, and each adapter notification it triggers is queued back onto handler_'s
 * thread. The static helpers call the inherited bodies directly, because calling updateCounts or
 * notifyAdapter on this object would queue the work again.
 */
package uge.myhandicap.widgets;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import java.util.List;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Routes updateCounts through BackgroundExecutor and notifyAdapter through handler_.
 */
public final class CategorySearchList_ extends CategorySearchList {
	
	private Context context_;
	private boolean finishedInflate_ = false;
	
	/**
	 * A Handler built with no arguments uses the looper of the thread constructing the view, so
	 * posted refreshes run on that thread.
	 */
	private Handler handler_ = new Handler();
	

	public CategorySearchList_(Context context, AttributeSet attrs) {
		super(context, attrs);
		initContext();
	}
	
	public CategorySearchList_(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initContext();
	}

	// used by the posted tasks to run the base implementations
	static void notifyAdapterOnSuper(CategorySearchList_ list) {
		list.superNotifyAdapter();
	}

	static void updateCountsOnSuper(CategorySearchList_ list, List categories) {
		list.superUpdateCounts(categories);
	}
	
	private void initContext() {
		context_ = getContext();
		if (context_ instanceof Activity) {
			Activity activity = (Activity) context_;
		}
	}
	
	@Override
	public final void updateCounts(final List categories)
	{
		BackgroundExecutor.execute(new CategorySearchUpdateTask(this, categories));		
	}
	
	@Override
	public final void notifyAdapter()
	{
		handler_.post(new CategorySearchRefreshTask(this));
	}
	
	@Override
	public final void onFinishInflate() {
		if (!finishedInflate_) {
			finishedInflate_ = true;
		}
		super.onFinishInflate();
	}

	private void superNotifyAdapter() {
		super.notifyAdapter();
	}

	private void superUpdateCounts(List categories) {
		super.updateCounts(categories);
	}

}
