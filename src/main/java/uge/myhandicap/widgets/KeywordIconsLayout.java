/*
 * Horizontal row of ten feature icons, each shown in its normal form as a background.
 * highlightKeywords lays the active form over an icon as its image for each keyword it recognises.
 */
package uge.myhandicap.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import uge.myhandicap.R;

public class KeywordIconsLayout extends LinearLayout {
	
	private ImageView icons[];
	
	/**
	 * Positions here must line up with activeIconResources and with the indices in
	 * highlightKeywords. Position 4 holds feature_09, which shifts feature_05 to feature_08 one
	 * place right. Both arrays must stay ten long to match icons.
	 */
	private int[] iconResources = new int[] {
		R.drawable.feature_01,
		R.drawable.feature_02,
		R.drawable.feature_03,
		R.drawable.feature_04,
		R.drawable.feature_09,
		R.drawable.feature_05,
		R.drawable.feature_06,
		R.drawable.feature_07,
		R.drawable.feature_08,
		R.drawable.feature_10
	};
	
	private int[] activeIconResources = new int[] {
		R.drawable.feature_01b,
		R.drawable.feature_02b,
		R.drawable.feature_03b,
		R.drawable.feature_04b,
		R.drawable.feature_09b,
		R.drawable.feature_05b,
		R.drawable.feature_06b,
		R.drawable.feature_07b,
		R.drawable.feature_08b,
		R.drawable.feature_10b
	};
	
	public KeywordIconsLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	private void init() {
		this.setOrientation(LinearLayout.HORIZONTAL);
		this.setGravity(Gravity.CENTER_HORIZONTAL);
		icons = new ImageView[10];
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// One LayoutParams instance is shared by all ten icons, giving each a 1-pixel side margin
		// and a 2-pixel top and bottom margin.
		lp.setMargins(1, 2, 1, 2);
		for(int i=0;i<icons.length;i++)
		{
			icons[i] = new ImageView(getContext());
			icons[i].setLayoutParams(lp);
			icons[i].setBackgroundResource(iconResources[i]);
			addView(icons[i]);
		}
	}
	
	private void activateIcon(int i)
	{
		icons[i].setImageResource(activeIconResources[i]);
	}
	
	public final void highlightKeywords(String[] keywords)
	{
		// Unknown keywords are ignored. Highlighting only adds: nothing here clears an icon
		// activated by an earlier call.
		for(String keyword : keywords)
		{
			if(keyword.equals("barrierefrei"))
				activateIcon(0);
			if(keyword.equals("begleitung"))
				activateIcon(1);
			if(keyword.equals("gehbehindert"))
				activateIcon(2);
			if(keyword.equals("behindertenparkplaetze"))
				activateIcon(3);
			if(keyword.equals("nicht_barrierefrei"))
				activateIcon(4);
			if(keyword.equals("behindertentoilette"))
				activateIcon(5);
			if(keyword.equals("sehbehindert"))
				activateIcon(6);
			if(keyword.equals("hoerbehindert"))
				activateIcon(7);
			if(keyword.equals("geistigbehindert"))
				activateIcon(8);
			if(keyword.equals("begleithunde"))
				activateIcon(9);
		}
	}

}
