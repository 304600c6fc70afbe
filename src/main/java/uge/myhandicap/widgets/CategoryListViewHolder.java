/*
 * Caches a category row's text, arrow and check views, so CategoryListAdapter looks each one up
 * only once per inflated row.
 */
package uge.myhandicap.widgets;

import android.widget.ImageView;
import android.widget.TextView;

final class CategoryListViewHolder
{
	TextView textView;
	ImageView imageView;
    ImageView selectView;
	
	final CategoryListAdapter adapter;
    
	CategoryListViewHolder(CategoryListAdapter adapter_)
	{
		adapter= adapter_;
	}
}
