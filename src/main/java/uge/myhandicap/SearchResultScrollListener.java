/*
 * Scroll listener that keeps a search result activity but takes no action on scroll events or on
 * scroll state changes.
 */
package uge.myhandicap;

import android.widget.AbsListView;

final class SearchResultScrollListener implements android.widget.AbsListView.OnScrollListener {

    SearchResultScrollListener(SearchResultActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {}

    final SearchResultActivity activity;
}
