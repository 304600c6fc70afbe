/*
 * Renders a CategoryList's Place entries as rows that show a name and either an arrow or a check
 * image. Rows are recycled: a row is inflated only when no convertView is given, and its child
 * views are cached in a CategoryListViewHolder stored as the row's tag. Check state is read from
 * the owning list on each bind. In selectable mode only the row at selectedPosition is checked;
 * otherwise any Place contained in selectedCategories is checked.
 */
package uge.myhandicap.widgets;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import uge.myhandicap.R;
import uge.myhandicap.model.Place;

final class CategoryListAdapter
	extends ArrayAdapter<Place>
{
	final CategoryList list;
	
	/**
	 * Used when inflating recycled rows; the same layout is also passed to ArrayAdapter in the
	 * constructor.
	 */
	private int layoutResId= R.layout.list_category_item;
	
	public CategoryListAdapter(CategoryList list_, Context context, List<Place> objects)
	{
		super(context, R.layout.list_category_item, objects);
		list= list_;
	}
	
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			// The cast requires the adapter's context to be an Activity, or the first bind throws
			// ClassCastException.
			convertView= ((Activity)this.getContext()).getLayoutInflater().inflate(layoutResId, null);
			
			CategoryListViewHolder holder= new CategoryListViewHolder(this);
			holder.textView= (TextView)convertView.findViewById(R.id.text);
			holder.imageView= (ImageView)convertView.findViewById(R.id.image);
            holder.selectView= (ImageView)convertView.findViewById(R.id.imageSelect);

			convertView.setTag(holder);
		}
		
		CategoryListViewHolder holder= (CategoryListViewHolder)convertView.getTag();
		
		Place cat= this.getItem(position);
		holder.textView.setText(cat.getName());
		
		// Leaf entries get a check mark and no arrow. The others get an arrow
		// and no check mark.
		if (cat.isLeaf())
		{
            // Single-choice mode compares positions, so the check marks whichever Place currently
            // sits at selectedPosition.
            if (list.selectable)
            {
                if (list.selectedPosition == position)
                    holder.selectView.setImageResource(R.drawable.category_list_checked);
                else
                    holder.selectView.setImageResource(R.drawable.category_list_unchecked);
            } else
            {
                // Multi-choice mode checks by membership, using the contains method of
                // selectedCategories' collection.
                if (list.selectedCategories.contains(cat))
                    holder.selectView.setImageResource(R.drawable.category_list_checked);
                else
                    holder.selectView.setImageResource(R.drawable.category_list_unchecked);
            }
            // Every branch sets both images because a recycled row still shows the images of the
            // item it displayed before.
            holder.imageView.setImageBitmap(null);
		}
		else
		{
            holder.selectView.setImageBitmap(null);
			holder.imageView.setImageResource(R.drawable.category_list_arrow);
		}
		
		return convertView;
	}
}
