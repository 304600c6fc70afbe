/*
 * Caches one list row's child views so that CategoryAdapter can rebind a recycled row without
 * repeating findViewById lookups; the adapter reference is set once.
 */
package uge.myhandicap;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class CategoryViewHolder {
	TextView titleView;
	TextView addressView;
	ImageView removeImage;
	LinearLayout textLayout;
	Button removeButton;
	final CategoryAdapter adapter;
	
	CategoryViewHolder(CategoryAdapter adapter) {
		this.adapter = adapter;
	}
}
