/*
 * Touch listener that closes an open pin popup: on each touch it removes PinOverlay's current
 * popup view from the activity's map and then clears it in PinOverlay.
 */
package uge.myhandicap;

import android.view.MotionEvent;
import android.view.View;
import uge.myhandicap.widgets.PinOverlay;

final class SearchResultTouchListener implements android.view.View.OnTouchListener {

    SearchResultTouchListener(SearchResultActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        View popupView = PinOverlay.getPopupView();
        if(popupView != null) {
            activity.mapView.removeView(popupView);
            PinOverlay.clearPopupView();
        }
        // Returning false lets the touched view still handle the event.
        return false;
    }

    final SearchResultActivity activity;
}
