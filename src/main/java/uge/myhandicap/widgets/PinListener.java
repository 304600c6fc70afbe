/*
 * Notified with the Location2 whose pop-up arrow was tapped.
 */
package uge.myhandicap.widgets;

public interface PinListener
{
	public void onArrowClicked(uge.myhandicap.model.Location2 location);
}
