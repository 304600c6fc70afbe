/*
 * Vertical list of checkable accessibility features. Under an inflated title, each option from
 * AccessibilityFactory.createFeatureList gets a row with its feature icon and title on the left
 * and a check box on the right. Each box carries its option as a tag and a SettingsCheckListener
 * that holds this layout and the option. setSelectedKeys drives the boxes from a set of option
 * keys.
 */
package uge.myhandicap.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import uge.myhandicap.R;
import uge.myhandicap.model.AccessibilityFactory;
import uge.myhandicap.model.AccessibilityOption;

public class SettingsLayout extends LinearLayout {
	
	/**
	 * Package-visible and returned as-is by getSelectedKeys; this class itself never adds to or
	 * removes from it.
	 */
	Set selectedKeys = new HashSet<String>();
	/**
	 * Kept in feature-list order so setSelectedKeys can visit every box.
	 */
	private List checkBoxes = new ArrayList<CheckBox>();

	public SettingsLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		populate();
	}
	
	private void populate()
	{
		this.setOrientation(LinearLayout.VERTICAL);
		
		// add settings-title
		LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = vi.inflate(R.layout.settings_title, null);
		this.addView(v);
		
		List features = AccessibilityFactory.createFeatureList();
		// One LayoutParams instance serves every row: full width, with the height wrapping the
		// row's content.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		
		Iterator i = features.iterator();
		while(i.hasNext())
		{
			AccessibilityOption type = (AccessibilityOption)i.next();
			RelativeLayout layout = new RelativeLayout(getContext());
			RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			ImageView icon = new ImageView(getContext());
			icon.setImageResource(type.getFeatureIconRes());
			icon.setPadding(10, 10, 10, 10);
			TextView text = new TextView(getContext());
			text.setText(type.getTitleRes());
			text.setTextColor(Color.BLACK);
			CheckBox checkBox = new CheckBox(getContext());
			checkBox.setPadding(10, 10, 10, 10);
			checkBox.setTag(type);
			checkBox.setOnCheckedChangeListener(new SettingsCheckListener(this, type));
			checkBoxes.add(checkBox);
			LinearLayout textlayout = new LinearLayout(getContext());
			textlayout.setOrientation(LinearLayout.HORIZONTAL);
			textlayout.setGravity(Gravity.CENTER_VERTICAL);
			textlayout.addView(icon);
			textlayout.addView(text);
			layout.addView(textlayout,layoutParams1);
			layout.addView(checkBox,layoutParams2);
			this.addView(layout,layoutParams);
		}
	}
	
	public final Set getSelectedKeys()
	{
		return selectedKeys;
	}
	
	/**
	 * Checks exactly the boxes whose option key is in keywords and unchecks the rest; for example,
	 * a set holding only the second option's key leaves just the second box checked. A null set
	 * unchecks every box. setChecked calls a box's listener only when its state changes.
	 */
	public final void setSelectedKeys(Set keywords)
	{
		Iterator i = checkBoxes.iterator();
		while(i.hasNext())
		{
			CheckBox box = (CheckBox)i.next();
			if(keywords != null)
				box.setChecked(keywords.contains(((AccessibilityOption)box.getTag()).getKey()));
			else
				box.setChecked(false);
		}
	}

}
