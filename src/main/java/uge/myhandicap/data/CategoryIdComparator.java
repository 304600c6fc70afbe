/*
 * Orders Place objects by descending id, so the highest id comes first; findCategory uses it for
 * both sorting and binary search.
 */
package uge.myhandicap.data;

import java.util.Comparator;

import uge.myhandicap.model.Place;

final class CategoryIdComparator implements Comparator {
	public final int compare(Object first, Object second) {
		Place p1 = (Place) first;
		Place p2 = (Place) second;
		
		return (int) (p2.getId() - p1.getId());
	}
}
