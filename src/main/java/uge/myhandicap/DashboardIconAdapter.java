/*
 * Adapter that shows each dashboard item as an image, where every item is an Integer drawable
 * resource id set into the row's ImageView. A new row is inflated from dashboard_item and a
 * DashboardIconViewHolder is stored as its tag. A recycled row reuses that holder, so getView
 * skips findViewById.
 */
package uge.myhandicap;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

final class DashboardIconAdapter extends ArrayAdapter {

    public DashboardIconAdapter(Context context, Integer icons[]) {
        super(context, R.layout.dashboard_item, icons);
        layoutId = R.layout.dashboard_item;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        if (rowView == null) {
            // The cast on getContext requires the adapter to be built with an Activity as its
            // context.
            rowView = ((Activity) getContext()).getLayoutInflater().inflate(layoutId, null);
            DashboardIconViewHolder holder = new DashboardIconViewHolder(this);
            holder.imageView = (ImageView) rowView
                    .findViewById(R.id.image);
            rowView.setTag(holder);
        }
        DashboardIconViewHolder holder = (DashboardIconViewHolder) rowView
                .getTag();
        // The unboxing cast requires every item to be a non-null Integer.
        int resource = (Integer) getItem(position);
        holder.imageView.setImageResource(resource);
        return rowView;
    }

    private int layoutId;

}
