package ctrip.android.reactnative;

/**
 * Told when a map view inside a hybrid page has loaded.
 */
public interface OnCRNBaiduMapLoaded {
    void onCRNBaiduMapLoaded();
}
