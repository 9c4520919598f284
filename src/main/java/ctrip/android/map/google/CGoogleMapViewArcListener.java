/*
 * Begins the chain that places a rotated marker on an arc line. It holds the map view, the two end
 * coordinates, the marker model, the orientation flag and a follow-up listener. onFinish converts
 * the two ends to screen points and passes the result to CGoogleMapViewArcPointsListener, which
 * passes it on to CGoogleMapViewArcCoordinateListener.
 */
package ctrip.android.map.google;

import ctrip.android.map.CtripMapLatLng;
import ctrip.android.map.CtripMapMarkerModel;

import java.util.Arrays;

public class CGoogleMapViewArcListener implements OnDrawArclineResultListener {
    final CGoogleMapView mapView;
    final CtripMapLatLng startLatLng;
    final CtripMapLatLng endLatLng;
    final CtripMapMarkerModel markerModel;
    final boolean isStartForward;
    final OnDrawArclineResultListener listener;

    CGoogleMapViewArcListener(CGoogleMapView mapView, CtripMapLatLng startLatLng, CtripMapLatLng endLatLng, CtripMapMarkerModel markerModel, boolean isStartForward, OnDrawArclineResultListener listener) {
        this.mapView = mapView;
        this.startLatLng = startLatLng;
        this.endLatLng = endLatLng;
        this.markerModel = markerModel;
        this.isStartForward = isStartForward;
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        // With any of these three missing, nothing is converted and the wrapped listener is never
        // notified, since only the final coordinate callback calls it.
        if (this.startLatLng != null && this.endLatLng != null && this.markerModel != null) {
            this.mapView.convertLatLngsToPoints(Arrays.asList(new CtripMapLatLng[]{this.startLatLng, this.endLatLng}), new CGoogleMapViewArcPointsListener(this));
        }

    }

}
