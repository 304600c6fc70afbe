package uge.myhandicap;

import android.view.MotionEvent;
import android.view.View;

final class TakePlaceTouchListener implements android.view.View.OnTouchListener {

    TakePlaceTouchListener(TakePlaceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The address updates only once the finger lifts. Returning false leaves the touch to the
        // view.
        if(event.getAction() == MotionEvent.ACTION_UP) {
            activity.updateAddressFromCenter();
        }
        return false;
    }

    final TakePlaceActivity activity;
}
