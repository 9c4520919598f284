/*
 * Receives the Points converted from several coordinates in one call.
 */
package ctrip.android.map;

import java.util.List;
import ctrip.android.map.model.Point;

public interface OnMapCoordinatesConvertedToPointsListener {
    void onResult(List<Point> points);
}
