package uge.myhandicap.widgets;

import android.widget.CompoundButton;

import uge.myhandicap.model.AccessibilityOption;

/**
 * Keeps selectedKeys in step with one checkbox. Whether a repeated check adds a duplicate key
 * depends on the collection type of selectedKeys.
 */
final class SettingsCheckListener
    implements CompoundButton.OnCheckedChangeListener
{
	final SettingsLayout layout;
    private final AccessibilityOption category;

    SettingsCheckListener(SettingsLayout layout_, AccessibilityOption category_)
	{
		super();
		layout= layout_;
        category = category_;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if (isChecked)
			layout.selectedKeys.add(category.getKey());
        else
			layout.selectedKeys.remove(category.getKey());
	}
}
