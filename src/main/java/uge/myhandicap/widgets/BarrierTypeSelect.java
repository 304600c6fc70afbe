/*
 * Radio group offering one button per restriction option from AccessibilityFactory. Each button
 * carries its option as a tag. The group preselects the option whose key matches a given one and
 * reports that choice as soon as a listener is attached.
 */
package uge.myhandicap.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

import uge.myhandicap.model.AccessibilityFactory;
import uge.myhandicap.model.AccessibilityOption;

public class BarrierTypeSelect extends RadioGroup {
	
	BarrierTypeListener listener;
	
	RadioButton selectedButton = null;

	public BarrierTypeSelect(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public final void addButtons(AccessibilityOption selected)
	{
		for(AccessibilityOption type : (List<AccessibilityOption>) AccessibilityFactory.createRestrictionList())
		{
			RadioButton button = new RadioButton(this.getContext());
			button.setTag(type);
			button.setOnCheckedChangeListener(new BarrierTypeCheckListener(this));
			button.setText(type.getTitleRes());
			button.setPadding(60, 10, 10, 10);
			button.setTextColor(Color.BLACK);
			// Matching is by key, and if several options share it, the last one wins. selected
			// must not be null.
			if(selected.getKey().equals(type.getKey()))
				selectedButton = button;
			addView(button);
		}
		if(selectedButton != null)
			selectedButton.setChecked(true);
	}
	
	public final void setListener(BarrierTypeListener listener)
	{
		this.listener = listener;
		// Reports the preselected option at once, so addButtons must have found a match before
		// this is called.
		this.listener.onTypeSelected((AccessibilityOption) selectedButton.getTag());
	}

}
