package uge.myhandicap;

import android.util.Log;

/**
 * Runs the base loadResults. A RuntimeException is logged and swallowed instead of propagating.
 */
final class SearchResultLoadRunnable implements Runnable {

	SearchResultLoadRunnable(SearchResultActivity_ activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			SearchResultActivity_.callSuperLoadResults(activity);
		}
		catch(RuntimeException runtimeexception) {
			Log.e("SearchResultActivity_", "A runtime exception was thrown while executing code in a runnable", runtimeexception);
		}
	}

	final SearchResultActivity_ activity;
}
