package ctrip.android.map;

public interface CMapMarkerUnSelectedCallback {
    void unSelected(CMapMarker marker);
}
