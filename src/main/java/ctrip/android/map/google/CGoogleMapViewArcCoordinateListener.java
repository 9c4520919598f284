/*
 * Last step of a three-stage callback chain started by CGoogleMapViewArcListener. It receives the
 * map coordinate of the on-screen midpoint between the start and end points and computes a screen
 * bearing from the start point to the end point. It then adds the arc listener's marker at that
 * midpoint, rotated by the bearing, and finally calls the listener wrapped by the arc listener. It
 * reaches the original arguments through outer.outer, and it relies on points holding the start
 * and end screen points at indices 0 and 1.
 */
package ctrip.android.map.google;

import ctrip.android.map.CMapMarker;
import ctrip.android.map.CtripMapLatLng;
import ctrip.android.map.CtripMapMarkerModel;
import ctrip.android.map.OnMapPointConvertedToCoordinateListener;
import ctrip.android.map.model.Point;

import java.util.List;

public class CGoogleMapViewArcCoordinateListener implements OnMapPointConvertedToCoordinateListener {
    final CGoogleMapViewArcPointsListener outer;
    final List points;

    CGoogleMapViewArcCoordinateListener(CGoogleMapViewArcPointsListener outer, List points) {
        this.outer = outer;
        this.points = points;
    }

    @Override
    public void onResult(CtripMapLatLng coordinate) {
        if (coordinate != null) {
            // Both end coordinates of the arc listener are passed through convertWGS84LatLng
            // before the angle is worked out.
            this.outer.outer.startLatLng.convertWGS84LatLng();
            this.outer.outer.endLatLng.convertWGS84LatLng();
            Point startPoint = (Point)this.points.get(0);
            Point endPoint = (Point)this.points.get(1);
            // The corner point makes a right triangle with the start and end points, so deltaX and
            // deltaY are its two legs in screen pixels.
            Point cornerPoint = new Point(endPoint.x, startPoint.y);
            double deltaX = (double)Math.abs(cornerPoint.x - startPoint.x);
            double deltaY = (double)Math.abs(endPoint.y - cornerPoint.y);
            // 根据起终点的相对位置计算标记的朝向角度
            double angle = 0.0D;
            double radians;
            // Each quadrant maps atan2 in degrees (6.283185307179586 is 2π) onto a clockwise angle
            // measured from screen-up, with screen y growing downward. Directly above gives 0,
            // right gives 90, below gives 180 and left gives 270. For example, an end point 10 px
            // right of and 10 px above the start gives 45 degrees, so angle = 90 - 45 = 45.
            if (endPoint.x >= startPoint.x) {
                if (endPoint.y <= startPoint.y) {
                    radians = Math.atan2(deltaY, deltaX);
                    angle = 360.0D * radians / 6.283185307179586D;
                    angle = 90.0D - angle;
                } else {
                    radians = Math.atan2(deltaY, deltaX);
                    angle = 360.0D * radians / 6.283185307179586D;
                    angle += 90.0D;
                }
            } else if (endPoint.y <= startPoint.y) {
                radians = Math.atan2(deltaY, deltaX);
                angle = 360.0D * radians / 6.283185307179586D;
                angle += 270.0D;
            } else {
                radians = Math.atan2(deltaY, deltaX);
                angle = 360.0D * radians / 6.283185307179586D;
                angle = 270.0D - angle;
            }

            CGoogleMapViewArcListener arcListener = this.outer.outer;
            CtripMapMarkerModel markerModel = arcListener.markerModel;
            StringBuilder angleBuilder;
            if (arcListener.isStartForward) {
                angleBuilder = new StringBuilder();
                // A marker flagged isStartForward points back toward the start, so 180 is added,
                // for example 90 becomes 270; the sum is not wrapped below 360.
                angleBuilder.append(angle + 180.0D);
                angleBuilder.append("");
                markerModel.angle = Float.parseFloat(angleBuilder.toString());
            } else {
                angleBuilder = new StringBuilder();
                angleBuilder.append(angle);
                angleBuilder.append("");
                markerModel.angle = Float.parseFloat(angleBuilder.toString());
            }

            // The marker is anchored at the converted midpoint with the center offset and a fixed
            // y offset of -2.
            markerModel.mCoordinate = coordinate;
            arcListener.markerModel.mIconStyle = CtripMapMarkerModel.MarkerIconStyle.DEFAULT;
            arcListener.markerModel.offsetDirection = CtripMapMarkerModel.MarkerOffsetDirection.CENTER;
            arcListener.markerModel.yOffset = -2;
            CMapMarker marker = arcListener.mapView.addMarker(arcListener.markerModel);
            if (marker != null) {
                marker.persisted = true;
                marker.clearWithLine = true;
            }

            // The wrapped listener is notified only after the marker has been added; if the
            // coordinate is null, the chain ends here and it is never called.
            OnDrawArclineResultListener resultListener = this.outer.outer.listener;
            if (resultListener != null) {
                resultListener.onFinish();
            }

        }
    }

    @Override
    public void onResult(List<CtripMapLatLng> points) {
    }
}
