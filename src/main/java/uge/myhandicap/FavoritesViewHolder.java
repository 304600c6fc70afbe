/*
 * Filled once by FavoritesAdapter.getView when a row is inflated and then kept in the row's tag;
 * the view fields stay non-final so they can be set after construction.
 */
package uge.myhandicap;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches a favourites row's child views so getView avoids repeated findViewById calls.
 */
final class FavoritesViewHolder {
	TextView titleView;
	TextView addressView;
	ImageView removeImage;
	LinearLayout textLayout;
	Button removeButton;
	final FavoritesAdapter adapter;
	
	FavoritesViewHolder(FavoritesAdapter adapter) {
		this.adapter = adapter;
	}
}
