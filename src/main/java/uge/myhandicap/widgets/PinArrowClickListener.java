/*
 * Click handler for the arrow in a pin's pop-up: it reports the overlay's Location2 to that
 * overlay's PinListener.
 */
package uge.myhandicap.widgets;

import android.view.View;

final class PinArrowClickListener
    extends Object
    implements View.OnClickListener
{
    final PinOverlay overlay;

    PinArrowClickListener(PinOverlay pinOverlay)
    {
        overlay = pinOverlay;
    }

    @Override
    public final void onClick(View view)
    {
        // PinOverlay attaches this handler only when its listener is non-null.
        overlay.listener.onArrowClicked(overlay.item);
    }
}
