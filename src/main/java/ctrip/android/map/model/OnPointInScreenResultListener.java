/*
 * Callback receiving a yes/no answer on whether a point lies on screen.
 */
package ctrip.android.map.model;

public interface OnPointInScreenResultListener {
    void onResult(boolean isInScreen);
}
