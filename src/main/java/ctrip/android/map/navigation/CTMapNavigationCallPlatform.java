package ctrip.android.map.navigation;

/**
 * Where a navigation request came from, for the logs.
 */
public enum CTMapNavigationCallPlatform {
    NATIVE,
    CRN,
    CRN_CRNMAP,
    HYBRID
}
