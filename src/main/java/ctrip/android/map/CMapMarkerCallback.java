package ctrip.android.map;

public interface CMapMarkerCallback {
    void onMarkerClick(CMapMarker marker);
    void onMarkerDragStart(CMapMarker marker);
    void onMarkerDrag(CMapMarker marker);
    void onMarkerDragEnd(CMapMarker marker);
}
