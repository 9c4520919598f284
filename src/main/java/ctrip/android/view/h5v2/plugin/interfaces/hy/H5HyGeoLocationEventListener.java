package ctrip.android.view.h5v2.plugin.interfaces.hy;

/**
 * Marks the object that answers the page's geolocation calls.
 */
public interface H5HyGeoLocationEventListener {
}
