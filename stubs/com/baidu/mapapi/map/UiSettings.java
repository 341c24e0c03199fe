// Stand-in for the Baidu map SDK (not served): gesture switches (the map view honours scrolling).
package com.baidu.mapapi.map;

public final class UiSettings {
    boolean zoomGestures = true;
    boolean scrollGestures = true;
    boolean rotateGestures = true;
    boolean overlookingGestures = true;
    boolean enlargeCenterWithDoubleClick;

    UiSettings() {}

    public boolean isZoomGesturesEnabled() { return zoomGestures; }

    public void setZoomGesturesEnabled(boolean enabled) { zoomGestures = enabled; }

    public boolean isScrollGesturesEnabled() { return scrollGestures; }

    public void setAllGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
        scrollGestures = enabled;
        rotateGestures = enabled;
        overlookingGestures = enabled;
    }

    /**
     * Only stored; this map never zooms on a double tap, whatever the setting, unlike the SDK map.
     */
    public void setEnlargeCenterWithDoubleClickEnable(boolean enabled) { enlargeCenterWithDoubleClick = enabled; }
}
