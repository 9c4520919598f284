package ctrip.android.map.model;

/**
 * A screen point on the map view, in pixels.
 */
public class Point {
    public double x;
    public double y;

    public Point() {
    }

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
