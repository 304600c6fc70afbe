/*
 * Binds Place objects to list rows on the category edit screen, and reads the activity's editMode
 * flag and selected collection each time a row is bound. A row is inflated once, and its child
 * views are cached in a CategoryViewHolder stored as the view's tag. Each bind then resets the
 * title, icon, layout weight and button visibility. Each bind also attaches a fresh
 * RemoveToggleListener and RemoveItemListener for that row's place and position.
 */
package uge.myhandicap;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import java.util.List;

import uge.myhandicap.model.Place;

public final class CategoryAdapter extends ArrayAdapter {
	final EditCategoryActivity activity;
	int layoutResId = R.layout.list_favorites_item;
	
	public CategoryAdapter(EditCategoryActivity activity, Context context, List places) {
		super(context, R.layout.list_favorites_item, places);
		this.activity = activity;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		
		// Only a new row is inflated; a recycled convertView already carries its holder tag, so
		// the findViewById lookups are skipped.
		if (rowView == null) {
			// The context is cast to Activity to get its layout inflater, so the adapter must be
			// built with an Activity context.
			LayoutInflater inflater = ((Activity)getContext()).getLayoutInflater();
			rowView = inflater.inflate(layoutResId, null);
			
			CategoryViewHolder viewHolder = new CategoryViewHolder(this);
			viewHolder.titleView = (TextView)rowView.findViewById(R.id.title);
			viewHolder.addressView = (TextView)rowView.findViewById(R.id.address);
			viewHolder.removeImage = (ImageView)rowView.findViewById(R.id.imageRemove);
			viewHolder.textLayout = (LinearLayout)rowView.findViewById(R.id.textLayout);
			viewHolder.removeButton = (Button)rowView.findViewById(R.id.removeBtn);
			rowView.setTag(viewHolder);
		}
		CategoryViewHolder holder = (CategoryViewHolder)rowView.getTag();
		
		final Place place = (Place)getItem(position);
		
		// A non-leaf place shows a fixed label instead of its own name.
		if (!place.isLeaf())
			holder.titleView.setText("Sonstige");
		else holder.titleView.setText(place.getName());
		
		if (activity.editMode) {
			holder.removeImage.setVisibility(View.VISIBLE);
			// In edit mode the text area gets weight 6 instead of 9, leaving room for the remove
			// icon beside it; a width of 0 lets the weight alone decide the size.
			LayoutParams param = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 6f);
			holder.textLayout.setLayoutParams(param);
		}
		else {
			holder.removeImage.setVisibility(View.GONE);
			LayoutParams param = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 9f);
			holder.textLayout.setLayoutParams(param);
			holder.removeButton.setVisibility(View.GONE);
		}
		
		// Places held in activity.selected get the red icon and a visible remove button.
		if (activity.selected.contains(place)) {
			holder.removeImage.setImageResource(R.drawable.remove_r);
			holder.removeButton.setVisibility(View.VISIBLE);
		}
		else {
			holder.removeImage.setImageResource(R.drawable.remove);
			holder.removeButton.setVisibility(View.GONE);
		}
		
		// Listeners are rebuilt on every bind because a recycled row changes place and position;
		// the item listener keeps only the index and looks the place up again on click.
		holder.removeImage.setOnClickListener(new RemoveToggleListener(this, place));
		holder.removeButton.setOnClickListener(new RemoveItemListener(this, position));
		
		return rowView;
	}
}
