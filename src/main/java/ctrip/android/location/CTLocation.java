/*
 * Serves only as a container. Its nested CTLocationFailType enum is the value given to
 * CTLocationListener.onLocationFail, as BdLocationClient does with CTLocationFailTypeCoordinate
 * when it rejects a fix.
 */
package ctrip.android.location;

/**
 * Location results; holds why a location request failed.
 */
public class CTLocation {

    public enum CTLocationFailType {
        CTLocationFailTypeNotEnabled,
        CTLocationFailTypeAuthorizationNotStart,
        CTLocationFailTypeTimeout,
        CTLocationFailTypeCoordinate,
        CTLocationFailTypeGeoAddress,
        CTLocationFailTypeCtripCity,
        CTLocationFailTypeKeyError,
        CTLocationFailTypeManualTypeNotAllow,
        CTLocationFailTypePrivacyRestrictedMode,
        CTLocationFailTypeCacheExpire,
        CTLocationServicesFail
    }
}
