/*
 * Settings row that shows a title and, below it, the icon, title and arrow of the current barrier
 * option. A click anywhere on the row is handed to a listener set from outside. The row starts
 * with AccessibilityFactory.createDefault and changes only through setBarrierType.
 */
package uge.myhandicap.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import uge.myhandicap.R;
import uge.myhandicap.model.AccessibilityFactory;
import uge.myhandicap.model.AccessibilityOption;

public class SettingsBarrierLayout extends LinearLayout implements View.OnClickListener {
	
	private ImageView icon;
	private TextView label;
	private AccessibilityOption barrierType = AccessibilityFactory.createDefault();
	private OnClickListener clickListener;
	private ImageView arrow;

	public SettingsBarrierLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
		
		// add settings-title
		LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = vi.inflate(R.layout.settings_title, null);
		((TextView)v).setText(R.string.accessebility);
		this.addView(v);
		
		LinearLayout layout = new LinearLayout(getContext());
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);		
		layout.setLayoutParams(layoutParams);
		this.addView(layout);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		// Zero widths with weights 3, 6 and 1 split the row's width 30%, 60% and 10% between icon,
		// label and arrow.
		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
				0,
				LinearLayout.LayoutParams.WRAP_CONTENT,
				3);
		LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
				0,
				LinearLayout.LayoutParams.WRAP_CONTENT,
				6);
		LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(
				0,
				LinearLayout.LayoutParams.WRAP_CONTENT,
				1);
		icon = new ImageView(getContext());
		icon.setPadding(5,0,5,5);
		label = new TextView(getContext());
		label.setTextColor(Color.BLACK);
		// Placeholder text, replaced by the refresh call at the end of the constructor, which
		// needs icon and label to exist first.
		label.setText("test");
		this.setOnClickListener(this);
		arrow = new ImageView(getContext());
		arrow.setImageResource(R.drawable.category_list_arrow);
		
		layout.addView(icon,lp1);
		layout.addView(label,lp2);
		layout.addView(arrow,lp3);
		refresh();
	}
	
	private void refresh()
	{
		icon.setImageResource(barrierType.getIconRes());
		label.setText(barrierType.getTitleRes());
	}

	@Override
	public void onClick(View v) {
		// Forwards the click with this layout as the view and does nothing until setClickListener
		// has been called.
		if(clickListener != null)
			clickListener.onClick(v);
	}
	
	public final void setClickListener(OnClickListener listener)
	{
		this.clickListener = listener;
	}
	
	public final void setBarrierType(AccessibilityOption type)
	{
		// A null type is ignored, keeping the previous option on screen.
		if(type!=null)
		{
			barrierType = type;
			refresh();
		}		
	}

}
