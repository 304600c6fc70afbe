package uge.myhandicap;

import android.view.MotionEvent;
import android.view.View;
import uge.myhandicap.widgets.PinOverlay;

final class SearchResultTouchListener implements android.view.View.OnTouchListener {

    SearchResultTouchListener(SearchResultActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Any touch first removes the open pin popup, if there is one. Returning false leaves the
     * touch unconsumed, so the view still handles it.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        View view1 = PinOverlay.getPopupView();
        if(view1 != null) {
            activity.mapView.removeView(view1);
            PinOverlay.clearPopupView();
        }
        return false;
    }

    final SearchResultActivity activity;
}
