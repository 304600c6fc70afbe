/*
 * Hosts the search screen as the first activity of this tab group, started with the
 * SearchActivity_ class name as its key.
 */
package uge.myhandicap;

import android.content.Intent;
import android.os.Bundle;

public class SearchActivitiesGroup extends TabGroup {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		startTabActivity(SearchActivity_.class.getName(), new Intent(this, SearchActivity_.class));
	}
}
