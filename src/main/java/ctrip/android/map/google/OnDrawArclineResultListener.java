/*
 * One no-argument callback, onFinish, told when arc-line drawing has ended.
 */
package ctrip.android.map.google;

public interface OnDrawArclineResultListener {
    void onFinish();
}
