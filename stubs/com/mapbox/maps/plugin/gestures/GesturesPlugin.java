// Stand-in for the Mapbox Maps SDK for Android (v10 API, not served by any registry): members the app calls only.
// No map is rendered: the camera, styles, layers and annotations are kept in memory, and screen/coordinate
// conversions use Web Mercator over the view's size.
package com.mapbox.maps.plugin.gestures;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the gesture listeners and settings; with nothing drawn, no gesture reaches them.
 */
public class GesturesPlugin {
    private final List<OnMapClickListener> clickListeners = new CopyOnWriteArrayList<>();
    private final List<OnMoveListener> moveListeners = new CopyOnWriteArrayList<>();
    private boolean rotateEnabled = true;

    public void addOnMapClickListener(OnMapClickListener listener) { clickListeners.add(listener); }
    public void addOnMoveListener(OnMoveListener listener) { moveListeners.add(listener); }
    public void setRotateEnabled(boolean rotateEnabled) { this.rotateEnabled = rotateEnabled; }
}
