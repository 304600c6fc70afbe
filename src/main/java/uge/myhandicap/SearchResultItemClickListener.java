package uge.myhandicap;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import uge.myhandicap.model.Location2;

final class SearchResultItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	SearchResultItemClickListener(SearchResultActivity_ activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
		// The item comes from the AdapterView's own adapter. That adapter must hold only Location2
		// objects, or the cast fails.
		Adapter adapter = adapterview.getAdapter();
		Location2 selected = (Location2) adapter.getItem(i);
		activity.openDetails(selected);
	}

	final SearchResultActivity_ activity;
}
