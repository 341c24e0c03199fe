// Stand-in for the Baidu map SDK (not served): the map state of a MapView. Keeps status, overlays,
// "my location" data and gesture settings; fires status-change callbacks (for a setMapStatus that changes the status and
// for drags on the view), map-loaded once the view is attached, render-finished after each change is
// drawn (not while paused) and answers snapshot with a bitmap the view draws of what it holds.
// Callbacks run on the main looper.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.baidu.standin.Places;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    static final float MIN_ZOOM = 4f;
    static final float MAX_ZOOM = 21f;
    static final int REASON_GESTURE = 1;
    static final int REASON_DEVELOPER_ANIMATION = 3;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapRenderCallback {
        void onMapRenderFinished();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    final List<OverlayOptions> overlays = new ArrayList<>();
    MapStatus status = new MapStatus(null, 12f);
    MyLocationData myLocationData;
    boolean myLocationEnabled;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean renderPending;
    private boolean dirty = true;

    OnMapLoadedCallback loadedCallback;
    OnMapStatusChangeListener statusListener;
    OnMapTouchListener touchListener;
    OnMapRenderCallback renderCallback;

    BaiduMap(MapView view) { this.view = view; }

    public void setMapType(int type) { mapType = type; changed(); }

    public int getMapType() { return mapType; }

    public MapStatus getMapStatus() { return status; }

    public void setMapStatus(MapStatusUpdate update) { apply(update); }

    /**
     * Jumps to the new status at once, like setMapStatus, whereas the Baidu SDK's animateMapStatus
     * moves there over an animation with status-change callbacks along the way.
     */
    public void animateMapStatus(MapStatusUpdate update) { apply(update); }

    public UiSettings getUiSettings() { return uiSettings; }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; changed(); }

    public void setMyLocationData(MyLocationData data) { myLocationData = data; changed(); }

    public void addOverlay(OverlayOptions options) {
        if (options != null) overlays.add(options);
        changed();
    }

    public void clear() { overlays.clear(); changed(); }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) { loadedCallback = callback; }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) { statusListener = listener; }

    public void setOnMapTouchListener(OnMapTouchListener listener) { touchListener = listener; }

    /** The SDK's own spelling. */
    public void setOnMapRenderCallbadk(OnMapRenderCallback callback) { renderCallback = callback; }

    public void snapshot(SnapshotReadyCallback callback) {
        if (callback == null) return;
        Places.post(() -> {
            Bitmap b = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
            view.drawMap(new Canvas(b));
            callback.onSnapshotReady(b);
        });
    }

    private void apply(MapStatusUpdate update) {
        if (update == null) return;
        MapStatus s = update.applyTo(status);
        // As the SDK: an update that changes nothing starts no status change.
        if (java.util.Objects.equals(s.target, status.target) && s.zoom == status.zoom) return;
        status = s;
        Places.post(() -> {
            if (statusListener == null) return;
            statusListener.onMapStatusChangeStart(s);
            statusListener.onMapStatusChangeStart(s, REASON_DEVELOPER_ANIMATION);
            statusListener.onMapStatusChange(s);
            statusListener.onMapStatusChangeFinish(s);
        });
        changed();
    }

    // ---- called by the view ----

    void gestureStart() { if (statusListener != null) { statusListener.onMapStatusChangeStart(status); statusListener.onMapStatusChangeStart(status, REASON_GESTURE); } }

    void gestureMove(MapStatus s) {
        status = s;
        if (statusListener != null) statusListener.onMapStatusChange(s);
        changed();
    }

    void gestureEnd() { if (statusListener != null) statusListener.onMapStatusChangeFinish(status); }

    void loaded() {
        if (loadedCallback != null) loadedCallback.onMapLoaded();
        if (dirty) changed();
    }

    void resumed() { if (dirty) changed(); }

    /** Schedules one render pass: redraw, then render-finished. Held back until loaded and resumed. */
    void changed() {
        dirty = true;
        if (renderPending) return;
        renderPending = true;
        Places.post(() -> {
            renderPending = false;
            if (!view.loaded || view.paused || view.destroyed) return;
            dirty = false;
            view.invalidate();
            if (renderCallback != null) renderCallback.onMapRenderFinished();
        });
    }
}
