/*
 * Map view that, on every touch, first removes and clears the popup view held by PinOverlay and
 * then passes the event on to the map.
 */
package uge.myhandicap.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.maps.MapView;

public class MapOnScrollView extends MapView {

	public MapOnScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public MapOnScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		View view = PinOverlay.getPopupView();
		if(view != null)
		{
			this.removeView(view);
			PinOverlay.clearPopupView();
		}
		super.onTouchEvent(ev);

		// Returns true whatever the map returned, so this view consumes every touch event.
		return true;
	}

}
