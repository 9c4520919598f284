/*
 * Called with no arguments when a touch action-up happens.
 */
package ctrip.android.map;

public interface OnActionUpListener {
    void onActionUp();
}
