// Stand-in for the Baidu map SDK (not served): a plain view holding a BaiduMap. It draws what the
// map holds (background, markers, the "my location" dot) in a Web-Mercator projection around the
// status target, pans the target on drags (firing the status callbacks), reports loaded once
// attached, and keeps the resume/pause/destroy state. Zoom/scale/logo controls are only recorded.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;
import com.baidu.standin.Places;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    boolean loaded;
    boolean paused;
    boolean destroyed;
    private boolean zoomControls = true;
    private boolean scaleControl = true;
    private LogoPosition logoPosition = LogoPosition.logoPostionleftBottom;
    private float lastX, lastY;
    private boolean dragging;

    public MapView(Context context) { this(context, null); }

    public MapView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Places.remember(context);
        setWillNotDraw(false);
    }

    public BaiduMap getMap() { return map; }

    /**
     * Only stored and never read, so no zoom buttons ever appear, unlike the SDK view, whose zoom
     * buttons this call shows or hides.
     */
    public void showZoomControls(boolean show) { zoomControls = show; }

    public void showScaleControl(boolean show) { scaleControl = show; }

    public void setLogoPosition(LogoPosition position) { logoPosition = position; }

    public void onResume() {
        paused = false;
        map.resumed();
    }

    public void onPause() { paused = true; }

    public void onDestroy() { destroyed = true; }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!loaded) Places.post(() -> {
            if (loaded || destroyed) return;
            loaded = true;
            map.loaded();
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawMap(canvas);
    }

    /**
     * Only one-finger panning is handled; pinch zoom, rotation and tilt never happen even when
     * their UiSettings switches are on, unlike the SDK view, which honours those gestures.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (map.touchListener != null) map.touchListener.onTouch(e);
        if (!map.getUiSettings().isScrollGesturesEnabled() || map.status.target == null) return true;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = e.getX();
                lastY = e.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX() - lastX, dy = e.getY() - lastY;
                if (!dragging && Math.hypot(dx, dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) break;
                if (!dragging) {
                    dragging = true;
                    map.gestureStart();
                }
                double world = worldSize(map.status.zoom);
                LatLng t = map.status.target;
                map.gestureMove(new MapStatus(unproject(x(t.longitude, world) - dx, y(t.latitude, world) - dy, world), map.status.zoom));
                lastX = e.getX();
                lastY = e.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) map.gestureEnd();
                dragging = false;
                break;
            default:
                break;
        }
        return true;
    }

    /** Draws the map's contents; also used for snapshots. */
    void drawMap(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xF5, 0xF3, 0xEF));
        LatLng c = map.status.target;
        if (c == null) return;
        double world = worldSize(map.status.zoom);
        double cx = x(c.longitude, world) - canvas.getWidth() / 2.0;
        double cy = y(c.latitude, world) - canvas.getHeight() / 2.0;
        for (OverlayOptions o : map.overlays) {
            if (!(o instanceof MarkerOptions)) continue;
            MarkerOptions m = (MarkerOptions) o;
            if (m.position == null || m.icon == null || m.icon.getBitmap() == null) continue;
            Bitmap b = m.icon.getBitmap();
            float px = (float) (x(m.position.longitude, world) - cx), py = (float) (y(m.position.latitude, world) - cy);
            canvas.drawBitmap(b, px - b.getWidth() / 2f, py - b.getHeight(), paint);
        }
        MyLocationData d = map.myLocationData;
        if (map.myLocationEnabled && d != null) {
            float px = (float) (x(d.longitude, world) - cx), py = (float) (y(d.latitude, world) - cy);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(px, py, 12f, paint);
            paint.setColor(Color.rgb(0x31, 0x7B, 0xF6));
            canvas.drawCircle(px, py, 9f, paint);
        }
    }

    private static double worldSize(float zoom) { return 256 * Math.pow(2, zoom); }

    private static double x(double lng, double world) { return (lng + 180) / 360 * world; }

    private static double y(double lat, double world) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, lat))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * world;
    }

    private static LatLng unproject(double x, double y, double world) {
        double lng = x / world * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / world))));
        return new LatLng(lat, lng);
    }
}
