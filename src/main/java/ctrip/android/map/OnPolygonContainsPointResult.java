/*
 * Receives whether a polygon contains the tested point.
 */
package ctrip.android.map;

public interface OnPolygonContainsPointResult {
    void onResult(boolean contains);
}
