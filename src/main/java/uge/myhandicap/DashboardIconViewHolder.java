package uge.myhandicap;

import android.widget.ImageView;

/**
 * Caches a dashboard row's image view. It is kept in the row's tag.
 */
final class DashboardIconViewHolder {

	DashboardIconViewHolder(DashboardIconAdapter dashboardiconadapter) {
		super();
		adapter = dashboardiconadapter;
	}

	final DashboardIconAdapter adapter;
	ImageView imageView;
}
