/*
 * Keeps the owning SettingsLayout's selectedKeys in step with one checkbox: checking adds the
 * option's key and unchecking removes it.
 */
package uge.myhandicap.widgets;

import android.widget.CompoundButton;

import uge.myhandicap.model.AccessibilityOption;

final class SettingsCheckListener
    implements CompoundButton.OnCheckedChangeListener
{
	final SettingsLayout layout;
    /**
     * Each checkbox gets its own listener, and this option fixes which key that checkbox toggles.
     */
    private final AccessibilityOption option;

    SettingsCheckListener(SettingsLayout layout_, AccessibilityOption option_)
	{
		super();
		layout= layout_;
        option = option_;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if (isChecked)
			layout.selectedKeys.add(option.getKey());
        else
			layout.selectedKeys.remove(option.getKey());
	}
}
