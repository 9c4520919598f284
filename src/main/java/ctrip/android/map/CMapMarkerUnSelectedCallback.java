/*
 * Receives a marker of type T when it is unselected.
 */
package ctrip.android.map;

public interface CMapMarkerUnSelectedCallback<T extends CMapMarker> {
    void unSelected(T marker);
}
