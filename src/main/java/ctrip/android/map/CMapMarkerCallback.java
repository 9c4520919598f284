/*
 * Receives click, drag-start, drag and drag-end events for a marker of type T.
 */
package ctrip.android.map;

public interface CMapMarkerCallback<T extends CMapMarker> {
    void onMarkerClick(T marker);
    void onMarkerDragStart(T marker);
    void onMarkerDrag(T marker);
    void onMarkerDragEnd(T marker);
}
