/*
 * Caches a search row's text and image views, so CategorySearchAdapter finds them only once per
 * inflated row.
 */
package uge.myhandicap.widgets;

import android.widget.ImageView;
import android.widget.TextView;

final class CategorySearchViewHolder
{
	TextView textView;
	ImageView imageView;
	
	final CategorySearchAdapter adapter;
    
	CategorySearchViewHolder(CategorySearchAdapter adapter_)
	{
		adapter= adapter_;
	}
}
