package ctrip.android.map;

/**
 * The marker attributes that may change after it is placed; null means unchanged.
 */
public class CMapMarkerUpdatableAttributes {
    private CtripMapLatLng coordinate;
    private Double iconRotate;

    public CtripMapLatLng getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(CtripMapLatLng coordinate) {
        this.coordinate = coordinate;
    }

    public Double getIconRotate() {
        return iconRotate;
    }

    public void setIconRotate(double iconRotate) {
        this.iconRotate = iconRotate;
    }
}
