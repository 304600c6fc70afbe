package uge.myhandicap;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import uge.myhandicap.model.Location2;

import java.text.NumberFormat;
import java.util.List;

public final class SearchResultAdapter extends ArrayAdapter {

	public SearchResultAdapter(SearchResultActivity activity, Context context, List list) {
		super(context, R.layout.list_search_result_item, list);
		layoutId = R.layout.list_search_result_item;
		this.activity = activity;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		if(rowView == null) {
			rowView = ((Activity)getContext()).getLayoutInflater().inflate(layoutId, null);
			SearchResultViewHolder holder = new SearchResultViewHolder(this);
			holder.titleView = (TextView) rowView.findViewById(R.id.title);
			holder.addressView = (TextView) rowView.findViewById(R.id.address);
			rowView.setTag(holder);
		}

		SearchResultViewHolder holder = (SearchResultViewHolder) rowView.getTag();
		
		Location2 l = (Location2) getItem(position);
		// The name (held in the phone field) goes into the title view. Without one, a recycled row is
		// cleared.
		if(l.getPhone() != null) {
			holder.titleView.setText(l.getPhone());	
		} else {
			holder.titleView.setText("");
		}
		
		if(l.getAddress() != null) {	
			// Distance shows at most two fraction digits in the default locale. For example,
			// 2.4567 becomes "2.46 km - street, city" in an English locale.
			NumberFormat nf = NumberFormat.getInstance();
			nf.setMaximumFractionDigits(2);
			holder.addressView.setText(new StringBuilder(nf.format(l.getDistance())).append(" km - ").append(l.getAddress().getStreet()).append(", ").append(l.getAddress().getCity()).toString());
		} else {
			holder.addressView.setText("");
		}		

		return rowView;
	}
	
	final SearchResultActivity activity;
	int layoutId;		
}
