/*
 * Passes check events from a BarrierTypeSelect's buttons to that widget's listener, with the
 * AccessibilityOption stored as the button's tag.
 */
package uge.myhandicap.widgets;

import android.widget.CompoundButton;

import uge.myhandicap.model.AccessibilityOption;

final class BarrierTypeCheckListener
    implements CompoundButton.OnCheckedChangeListener
{
	final BarrierTypeSelect widget;
	
	BarrierTypeCheckListener(BarrierTypeSelect widget_)
	{
		widget= widget_;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		// Unchecking is ignored, so only the newly checked button reports. Nothing happens while
		// no listener is set.
		if (isChecked && widget.listener != null) widget.listener.onTypeSelected((AccessibilityOption)buttonView.getTag());
	}
}
