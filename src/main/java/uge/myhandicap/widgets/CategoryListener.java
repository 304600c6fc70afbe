/*
 * Callbacks from category lists: either a single clicked Place, or a parent Place and a child
 * category selected together.
 */
package uge.myhandicap.widgets;

import uge.myhandicap.model.Place;

public interface CategoryListener
{
	public abstract void onItemClicked(Place category);

    public abstract void onItemPairSelected(Place parent, Place category);
}
