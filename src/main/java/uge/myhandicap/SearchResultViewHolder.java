/*
 * Row cache of the title and address views, filled once by SearchResultAdapter.getView and kept as
 * the row's tag.
 */
package uge.myhandicap;

import android.widget.TextView;

final class SearchResultViewHolder {

    SearchResultViewHolder(SearchResultAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    final SearchResultAdapter adapter;
    TextView titleView;
    TextView addressView;
}
