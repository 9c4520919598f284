package ctrip.foundation.collect.exposure;

/**
 * What started or stopped an exposure.
 */
public enum ExposureLifeCycleStatus {
    onPreDraw_ratio,
    onPreDraw_invisible,
    onDetachedFromWindow,
    onVisibilityAggregated,
    onWindowFocusChanged,
    onManually
}
