// Stand-in for Yandex MapKit's com.yandex.mapkit.mapview.MapView (not served here). Renderer: plain
// stand-in, a FrameLayout that shows a plain map-coloured background in place of tiles with the placemarks as
// plain marks, and passes taps to its MapWindow.
package com.yandex.mapkit.mapview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapWindow;

public class MapView extends FrameLayout {
    private static final int BACKGROUND_COLOR = 0xFFEEEBE4;

    private final MapWindow mapWindow;
    private boolean started;
    private float downX;
    private float downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(BACKGROUND_COLOR);
        mapWindow = new MapWindow(this);
    }

    public Map getMap() {
        return mapWindow.getMap();
    }

    public MapWindow getMapWindow() {
        return mapWindow;
    }

    /**
     * Only sets a flag; drawing and taps work without it, unlike MapKit, which renders only after
     * onStart.
     */
    public void onStart() {
        started = true;
    }

    public void onStop() {
        started = false;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        mapWindow.drawPlacemarks(canvas);
    }

    /**
     * Only taps are handled here; unlike MapKit, drags and pinches never move the camera.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.hypot(event.getX() - downX, event.getY() - downY) <= slop) {
                    performClick();
                    mapWindow.dispatchTap(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
