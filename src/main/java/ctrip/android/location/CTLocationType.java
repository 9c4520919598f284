package ctrip.android.location;

/**
 * How a location request was started: by default, forced fresh, by the user's hand, or not said.
 */
public enum CTLocationType {
    Unsetted,
    Default,
    Force,
    Manual
}
