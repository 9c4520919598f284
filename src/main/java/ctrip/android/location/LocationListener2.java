/*
 * Declares two callbacks for consumers of location results: one receives a CTCoordinate2D and one
 * takes no arguments.
 */
package ctrip.android.location;

public interface LocationListener2 {
    void onLocation(CTCoordinate2D coordinate);

    void onStart();
}
