/*
 * Per-row cache of the icon's ImageView, filled once by DashboardIconAdapter.getView and kept as
 * the row's tag.
 */
package uge.myhandicap;

import android.widget.ImageView;

final class DashboardIconViewHolder {

	DashboardIconViewHolder(DashboardIconAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	final DashboardIconAdapter adapter;
	ImageView imageView;
}
