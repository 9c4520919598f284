/*
 * Route result bean. The two-argument constructor leaves polyline null, and the three-argument one
 * delegates to it before storing the line.
 */
package ctrip.android.map.model;

import java.util.List;

import ctrip.android.map.CtripMapLatLng;

/**
 * A found route: distance, duration and, when known, its line.
 */
public class PathInfo {
    public float distance;
    public float duration;
    public List<CtripMapLatLng> polyline;

    public PathInfo(float distance, float duration) {
        this.distance = distance;
        this.duration = duration;
    }

    public PathInfo(float distance, float duration, List<CtripMapLatLng> polyline) {
        this(distance, duration);
        this.polyline = polyline;
    }
}
