/*
 * Takes the screen points of the arc's two ends, finds the point at parameter 0.5 between them,
 * and asks the map view to convert it back to a coordinate for
 * CGoogleMapViewArcCoordinateListener.
 */
package ctrip.android.map.google;

import ctrip.android.map.OnMapCoordinatesConvertedToPointsListener;
import ctrip.android.map.model.Point;
import ctrip.android.map.util.MapUtil;

import java.util.List;

public class CGoogleMapViewArcPointsListener implements OnMapCoordinatesConvertedToPointsListener {
    final CGoogleMapViewArcListener outer;

    CGoogleMapViewArcPointsListener(CGoogleMapViewArcListener outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(List<Point> points) {
        // Fewer than two points end the chain silently; this check is what lets the coordinate
        // listener read indices 0 and 1.
        if(points != null && points.size() > 1) {
            Point midPoint = MapUtil.getLatLngOnCurve(points.get(0), points.get(1), 0.5D);
            this.outer.mapView.convertPointToLatLng(midPoint, new CGoogleMapViewArcCoordinateListener(this, points));
        }
    }
}
