/*
 * Receives the MapRect answer to an asynchronous map rect query.
 */
package ctrip.android.map;

import ctrip.android.map.model.MapRect;

public interface MapRectResultListener {
    void onMapRectResult(MapRect mapRect);
}
