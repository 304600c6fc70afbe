package uge.myhandicap;

import android.widget.AbsListView;

/**
 * Both callbacks are empty, so registering this listener changes nothing while scrolling.
 */
final class SearchResultScrollListener implements android.widget.AbsListView.OnScrollListener {

    SearchResultScrollListener(SearchResultActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onScroll(AbsListView abslistview, int i, int j, int k) {}

    @Override
    public final void onScrollStateChanged(AbsListView abslistview, int i) {}

    final SearchResultActivity activity;
}
