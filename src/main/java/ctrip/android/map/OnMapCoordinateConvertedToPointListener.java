/*
 * Receives the Point that a coordinate-to-point conversion produces.
 */
package ctrip.android.map;

import ctrip.android.map.model.Point;

public interface OnMapCoordinateConvertedToPointListener {
    void onResult(Point point);
}
