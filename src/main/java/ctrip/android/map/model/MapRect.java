package ctrip.android.map.model;

/**
 * The ground size of the visible map, in metres.
 */
public class MapRect {
    public double width;
    public double height;

    public MapRect(double width, double height) {
        this.width = width;
        this.height = height;
    }
}
