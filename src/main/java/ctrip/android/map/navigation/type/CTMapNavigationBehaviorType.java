package ctrip.android.map.navigation.type;

/**
 * What another map app is opened for: a route, or showing one place.
 */
public enum CTMapNavigationBehaviorType {
    NAVIGATE,
    POIMARKER
}
