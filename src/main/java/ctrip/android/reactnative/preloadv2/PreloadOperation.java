package ctrip.android.reactnative.preloadv2;

/**
 * A step of running a page's React instance ahead of the page, as reported to a preload callback.
 */
public enum PreloadOperation {
    LoadBusinessBundleOperation
}
