/*
 * Receives converted coordinates, with one overload for a single result and one for a list.
 */
package ctrip.android.map;

import java.util.List;

public interface OnMapPointConvertedToCoordinateListener {
    void onResult(CtripMapLatLng latLng);

    void onResult(List<CtripMapLatLng> latLngs);
}
