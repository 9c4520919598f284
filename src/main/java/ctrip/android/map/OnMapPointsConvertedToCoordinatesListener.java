/*
 * Receives the coordinates converted from a batch of points.
 */
package ctrip.android.map;

import java.util.List;

public interface OnMapPointsConvertedToCoordinatesListener {
    void onResult(List<CtripMapLatLng> latLngs);
}
