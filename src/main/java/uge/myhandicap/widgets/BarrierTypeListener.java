/*
 * Callback that receives the AccessibilityOption the user picked as barrier type.
 */
package uge.myhandicap.widgets;

import uge.myhandicap.model.AccessibilityOption;

public interface BarrierTypeListener
{
	public void onTypeSelected(AccessibilityOption barrierType);
}
