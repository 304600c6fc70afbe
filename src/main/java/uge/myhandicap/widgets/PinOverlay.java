/*
 * Map overlay that draws one icon pin for a Location2 and opens a detail pop-up when the pin is
 * tapped. Icon bitmaps are loaded by drawable name and shared through a static cache. The pop-up
 * view is static, so at most one exists across all overlays, and tapping any pin first removes the
 * previous pop-up. draw places the icon with its bottom-centre on the geo point, and onTap repeats
 * the same placement to hit-test taps. The pop-up arrow reaches the PinListener given to
 * setListener.
 */
package uge.myhandicap.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;

import java.util.HashMap;
import java.util.Map;

import uge.myhandicap.R;

public final class PinOverlay
    extends Overlay
{
    uge.myhandicap.model.Location2 item;

    private GeoPoint location;

    PinListener listener;
    private Activity activity;

    /**
     * Shared by every PinOverlay, so a tap on one pin can remove the pop-up another pin opened.
     * clearPopupView only drops the reference; it does not remove the view from the map.
     */
    private static View popupView = null;

    /**
     * Keyed by icon name and shared by all overlays. Nothing in this class evicts entries, so each
     * name keeps its bitmap once it has been decoded.
     */
    public static Map bitmapCache = new HashMap();

    private String iconName;

    private boolean popupBelow = false;
    private boolean showArrow = true;

    public PinOverlay(Activity activity, GeoPoint location, String iconName, uge.myhandicap.model.Location2 item)
    {

        this.location = location;
        this.activity = activity;
        this.item = item;
        this.iconName = iconName;
    }

    /**
     * The marker byte only selects this overload and is not stored. Overlays built this way hide
     * the pop-up's arrow.
     */
    public PinOverlay(Activity activity, GeoPoint location, String iconName, uge.myhandicap.model.Location2 item, byte marker)
    {

        this.location = location;
        this.activity = activity;
        this.item = item;
        this.iconName = iconName;
        this.showArrow = false;
    }

    private static Bitmap loadBitmap(Activity activity, String iconName)
    {
        Bitmap image;
        if (bitmapCache.containsKey(iconName)) {
            image = (Bitmap)bitmapCache.get(iconName);
        } else {
            // Resolves the drawable by name in the app's own package, so iconName must be a
            // drawable resource name.
            image = BitmapFactory.decodeResource(activity.getResources(), activity.getResources().getIdentifier(iconName, "drawable", activity.getPackageName()));
            bitmapCache.put(iconName, image);
        }

        return image;
    }

    public static View getPopupView()
    {
        return popupView;
    }

    public static void clearPopupView()
    {
        popupView = null;
    }

    public final PinOverlay setListener(PinListener listener_)
    {
        this.listener= listener_;
        return this;
    }

    @Override
    public final void draw(Canvas canvas, MapView mapView, boolean shadow)
    {
        super.draw(canvas, mapView, shadow);

        // Drawing happens only in the non-shadow pass, so the pin casts no shadow.
        if (!shadow)
        {
            Point point = new Point();
            mapView.getProjection().toPixels(location, point);
            int y = 0;
            Bitmap image = loadBitmap(activity, iconName);
            // Moving left by half the width and up by the full height puts the icon's
            // bottom-centre on the geo point. For example, a 32x40 icon at pixel (100, 200) is
            // drawn from (84, 160).
            point.x -= image.getWidth() / 2;
            point.y -= image.getHeight();

            // onTap applies the same offset, so the hit area always matches the drawn icon.
            if (popupBelow)
                y += image.getHeight();

            canvas.drawBitmap(image, point.x, point.y + y, null);
        }
    }

    // Handles tap on a pin. If a pop-up is already open, it is removed from the MapView and a
    // new one is created
    @Override
    public final boolean onTap(GeoPoint point, MapView mapView)
    {
        // Both points are in current screen pixels, so the hit test works at any zoom or scroll.
        Point tapPoint = mapView.getProjection().toPixels(point, null);
        Point pinPoint = mapView.getProjection().toPixels(location, null);
        int y=0;
        Bitmap image = loadBitmap(activity, iconName);
        pinPoint.x -= image.getWidth() / 2;
        pinPoint.y -= image.getHeight();

        if (popupBelow)
            y += image.getHeight();

        // Inclusive test against the icon's rectangle. With the 32x40 example, taps at x 84..116
        // and y 160..200 count as hits.
        if ((tapPoint.x - pinPoint.x >= 0) && (tapPoint.x - pinPoint.x <= image.getWidth()) && (tapPoint.y - (pinPoint.y + y) >= 0) && (tapPoint.y - (pinPoint.y + y) <= image.getHeight()))
        {
            // Removing the earlier pop-up first keeps a single pop-up on the map, whichever
            // overlay opened it.
            if (popupView != null)
            {
                mapView.removeView(popupView);
                popupView = null;
            }
            // mapView is passed only to supply layout parameters; with attachToRoot false, the
            // view is added below with MapView.LayoutParams.
            popupView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.map_popup, mapView, false);

            ((TextView)popupView.findViewById(R.id.title)).setText(item.getPhone());
            ((TextView)popupView.findViewById(R.id.description)).setText(item.getAddress().getStreet() + ", " + item.getAddress().getPostcode() + " " + item.getAddress().getCity());

            // When showArrow is true but no listener is set, the arrow stays visible but has no
            // click handler.
            if (showArrow)
             {
            if (listener != null)
                popupView.findViewById(R.id.arrow).setOnClickListener(new PinArrowClickListener(this));
             }else
            {
                popupView.findViewById(R.id.arrow).setVisibility(View.GONE);
            }

            // The pop-up is 250 pixels wide and anchored by its bottom centre to the pin's geo
            // point, so it moves with the map.
            MapView.LayoutParams layout = new MapView.LayoutParams(250, MapView.LayoutParams.WRAP_CONTENT, location, 0, 0, MapView.LayoutParams.BOTTOM_CENTER);
            mapView.addView(popupView, layout);
            mapView.getController().animateTo(location);

            // Returning true consumes the tap, so other overlays don't handle it.
            return true;
        }

        // Taps outside the icon fall through to Overlay's default handling.
        return super.onTap(point, mapView);
    }
}
