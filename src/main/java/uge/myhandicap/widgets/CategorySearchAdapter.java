/*
 * Renders a CategorySearchList's Place results, recycling rows through a CategorySearchViewHolder
 * stored as the row tag. Non-leaf entries show an arrow. Leaf entries show a magnifier when
 * visible; when not visible they get grey text, no image and a clickable row.
 */
package uge.myhandicap.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import uge.myhandicap.R;
import uge.myhandicap.model.Place;

final class CategorySearchAdapter
	extends ArrayAdapter<Place>
{
	final CategorySearchList list;
	
	private int layoutResId= R.layout.list_category_search_item;
	
	public CategorySearchAdapter(CategorySearchList list_, Context context, List<Place> objects)
	{
		super(context, R.layout.list_category_search_item, objects);
		list= list_;
	}
	
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			// The cast requires the adapter's context to be an Activity.
			convertView= ((Activity)this.getContext()).getLayoutInflater().inflate(layoutResId, null);
			
			CategorySearchViewHolder holder= new CategorySearchViewHolder(this);
			holder.textView= (TextView)convertView.findViewById(R.id.text);
			holder.imageView= (ImageView)convertView.findViewById(R.id.image);

			convertView.setTag(holder);
		}
		
		CategorySearchViewHolder holder= (CategorySearchViewHolder)convertView.getTag();
		
		Place cat= this.getItem(position);
		holder.textView.setText(cat.getName());
        // Colour and clickability are reset on every bind, because a recycled row may still carry
        // the grey text or the clickable flag set for a hidden leaf.
        holder.textView.setTextColor(Color.BLACK);
        convertView.setClickable(false);
		if (cat.isLeaf())
		{
            if (cat.isVisible())
            {
                holder.imageView.setImageResource(R.drawable.lupe);
            } else
            {
                holder.textView.setTextColor(Color.GRAY);
                // A clickable row handles touches itself, so the ListView's item click does not
                // fire for hidden leaves.
                convertView.setClickable(true);
                holder.imageView.setImageBitmap(null);

            }
		}
		else
		{
			// Non-leaf rows keep the default black, non-clickable state set above.
			holder.imageView.setImageResource(R.drawable.category_list_arrow);
		}
		
		return convertView;
	}
}
