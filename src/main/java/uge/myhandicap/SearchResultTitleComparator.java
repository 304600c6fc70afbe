/*
 * Comparator that orders Location2 items by ascending distance.
 */
package uge.myhandicap;

import uge.myhandicap.model.Location2;

import java.util.Comparator;

final class SearchResultTitleComparator implements Comparator {

    SearchResultTitleComparator(SearchResultActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final int compare(Object obj, Object obj1) {
    	Location2 l1 = (Location2) obj;
    	Location2 l2 = (Location2) obj1;
    	
        // For example, distances 1.2 and 3.5 give a negative result, so the nearer location sorts
        // first. A null distance on either side would throw.
        return l1.getDistance().compareTo(l2.getDistance());
    }

    final SearchResultActivity activity;
}
