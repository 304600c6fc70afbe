/*
 * Binds each Location2 to a recycled row through FavoritesViewHolder, reading the activity's
 * editMode and selected indices on every bind. Each row's click listeners carry that row's
 * position, so FavoritesRemoveToggleListener and FavoritesRemoveItemListener can change the
 * selection and the list. The selection is kept by position, so it has to be renumbered whenever a
 * row is removed.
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

import uge.myhandicap.model.Location2;

/**
 * Lists the favourite locations; in edit mode each row shows a remove toggle icon, and a marked
 * row a remove button.
 */
public final class FavoritesAdapter extends ArrayAdapter {
	/**
	 * editMode and selected are read from it on every bind, and the remove listeners reach the
	 * activity through this field too.
	 */
	final FavoritesActivity activity;
	/**
	 * Layout inflated for new rows; the super call passes the same id directly.
	 */
	int layoutResId = R.layout.list_favorites_item;
	
	public FavoritesAdapter(FavoritesActivity activity, Context context, List locations) {
		// The list must hold only Location2 objects, because getView casts each item.
		super(context, R.layout.list_favorites_item, locations);
		this.activity = activity;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		
		// Rows are recycled, so every view state below is set on each bind.
		if (rowView == null) {
			LayoutInflater inflater = ((Activity)getContext()).getLayoutInflater();
			// With a null parent, the layout_ attributes on the XML root are not applied.
			rowView = inflater.inflate(layoutResId, null);
			
			FavoritesViewHolder viewHolder = new FavoritesViewHolder(this);
			viewHolder.titleView = (TextView)rowView.findViewById(R.id.title);
			viewHolder.addressView = (TextView)rowView.findViewById(R.id.address);
			viewHolder.removeImage = (ImageView)rowView.findViewById(R.id.imageRemove);
			viewHolder.textLayout = (LinearLayout)rowView.findViewById(R.id.textLayout);
			viewHolder.removeButton = (Button)rowView.findViewById(R.id.removeBtn);
			// The holder is stored only when a row is inflated; recycled rows reuse it through
			// getTag.
			rowView.setTag(viewHolder);
		}
		FavoritesViewHolder holder = (FavoritesViewHolder)rowView.getTag();
		
		final Location2 location = (Location2)getItem(position);
		
		// The place's name is held in phone.
		holder.titleView.setText(location.getPhone());
		// A null street or city prints as "null"; a null getAddress throws NullPointerException.
		holder.addressView.setText(location.getAddress().getStreet() + ", " + location.getAddress().getCity());
		
		// Edit mode gives the text weight 6 to leave room for the remove icon; otherwise it gets
		// weight 9.
		if (activity.editMode) {
			holder.removeImage.setVisibility(View.VISIBLE);
			// Width 0 makes LinearLayout size the text by its weight alone.
			LayoutParams param = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 6f);
			holder.textLayout.setLayoutParams(param);
		}
		else {
			holder.removeImage.setVisibility(View.GONE);
			LayoutParams param = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 9f);
			holder.textLayout.setLayoutParams(param);
			holder.removeButton.setVisibility(View.GONE);
		}
		
		// Rows whose index is in activity.selected get the red icon and a visible remove button.
		if (activity.selected.contains(Integer.valueOf(position))) {
			holder.removeImage.setImageResource(R.drawable.remove_r);
			holder.removeButton.setVisibility(View.VISIBLE);
		}
		else {
			holder.removeImage.setImageResource(R.drawable.remove);
			holder.removeButton.setVisibility(View.GONE);
		}
		
		// Listeners are replaced on every bind, because a recycled row would otherwise keep the
		// position of an earlier row.
		holder.removeImage.setOnClickListener(new FavoritesRemoveToggleListener(this, position));
		holder.removeButton.setOnClickListener(new FavoritesRemoveItemListener(this, position));
		
		return rowView;
	}
}
