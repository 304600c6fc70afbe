// Stand-in for Google Maps v1 (com.google.android.maps), which the device provides and no registry serves:
// the map view. No tiles: a plain background (darker in satellite mode) under the overlays, then the
// children. A drag pans the centre; a tap goes to the overlays' onTap, newest first, until one takes it.
// Children with MapView.LayoutParams sit at their GeoPoint; other children fill the view.
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
    GeoPoint center = new GeoPoint(0, 0);
    int zoom;
    private boolean satellite, dragged;
    private float downX, downY, lastX, lastY;
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private final MapController controller = new MapController(this);
    private final Projection projection = new Projection(this);

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Nothing here checks the context or an API key, unlike Google Maps v1, whose MapView refuses
     * to be created outside a MapActivity.
     */
    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MapController getController() {
        return controller;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public Projection getProjection() {
        return projection;
    }

    public GeoPoint getMapCenter() {
        return center;
    }

    /**
     * Only the background colour changes here, whereas Google Maps v1 switches to satellite
     * imagery tiles.
     */
    public void setSatellite(boolean on) {
        satellite = on;
        invalidate();
    }

    /** No zoom buttons are shown. */
    public void setBuiltInZoomControls(boolean on) {
    }

    /** The centre or zoom changed: children move and the overlays are redrawn. */
    void moved() {
        requestLayout();
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // A flat colour fills the whole view here, where Google Maps v1 draws its downloaded map
        // tiles before the overlays.
        canvas.drawColor(satellite ? 0xff2e3a2e : 0xffe8e4d8);
        for (int shadow = 1; shadow >= 0; shadow--)
            for (Overlay o : overlays)
                o.draw(canvas, this, shadow == 1);
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            downX = x;
            downY = y;
            dragged = false;
            break;
        case MotionEvent.ACTION_MOVE:
            if (!dragged && Math.hypot(x - downX, y - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop())
                return true;
            dragged = true;
            GeoPoint from = projection.fromPixels((int) lastX, (int) lastY), to = projection.fromPixels((int) x, (int) y);
            center = new GeoPoint(center.getLatitudeE6() + from.getLatitudeE6() - to.getLatitudeE6(),
                    center.getLongitudeE6() + from.getLongitudeE6() - to.getLongitudeE6());
            moved();
            break;
        case MotionEvent.ACTION_UP:
            if (!dragged) {
                GeoPoint p = projection.fromPixels((int) x, (int) y);
                for (int i = overlays.size() - 1; i >= 0 && !overlays.get(i).onTap(p, this); i--)
                    ;
            }
        }
        lastX = x;
        lastY = y;
        return true;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        measureChildren(widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Point p = new Point();
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (!(v.getLayoutParams() instanceof LayoutParams)) {
                v.layout(0, 0, r - l, b - t);
                continue;
            }
            LayoutParams lp = (LayoutParams) v.getLayoutParams();
            int w = v.getMeasuredWidth(), h = v.getMeasuredHeight(), a = lp.alignment;
            projection.toPixels(lp.point, p);
            int x = p.x + lp.x - ((a & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL ? w / 2 : 0);
            int y = p.y + lp.y - ((a & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? h : 0);
            v.layout(x, y, x + w, y + h);
        }
    }

    /** Places a child at a point, offset by x/y pixels, aligned by the alignment flags. */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        /** The child's bottom centre sits on the point. */
        public static final int BOTTOM_CENTER = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        final GeoPoint point;
        final int x, y, alignment;

        public LayoutParams(int width, int height, GeoPoint point, int x, int y, int alignment) {
            super(width, height);
            this.point = point;
            this.x = x;
            this.y = y;
            this.alignment = alignment;
        }
    }
}
