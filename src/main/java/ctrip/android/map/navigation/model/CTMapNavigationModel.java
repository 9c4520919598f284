/*
 * A Serializable bean that the hybrid path fills from page JSON with fastjson, so its property
 * names are the JSON keys the page must use. The hybrid path requires only toLatLng; every other
 * field may be absent. In that case the objects and strings stay null, and
 * navigateFromUserLocation stays false.
 */
package ctrip.android.map.navigation.model;

import java.io.Serializable;

/**
 * A navigation request: from where (or from the user's location) to where, with titles for both
 * ends and the mode ("driving", "walking" or "transit").
 */
public class CTMapNavigationModel implements Serializable {
    /**
     * Not checked by the hybrid path, so it may be null even when navigateFromUserLocation is
     * false.
     */
    private CTMapNavigationLatLng fromLatLng;
    private CTMapNavigationLatLng toLatLng;
    private String fromAddressTitle;
    private String toAddressTitle;
    private String navigateMode;
    /**
     * Primitive, so it is false when the JSON omits it.
     */
    private boolean navigateFromUserLocation;

    public CTMapNavigationLatLng getFromLatLng() {
        return fromLatLng;
    }

    public void setFromLatLng(CTMapNavigationLatLng fromLatLng) {
        this.fromLatLng = fromLatLng;
    }

    public CTMapNavigationLatLng getToLatLng() {
        return toLatLng;
    }

    public void setToLatLng(CTMapNavigationLatLng toLatLng) {
        this.toLatLng = toLatLng;
    }

    public String getFromAddressTitle() {
        return fromAddressTitle;
    }

    public void setFromAddressTitle(String fromAddressTitle) {
        this.fromAddressTitle = fromAddressTitle;
    }

    public String getToAddressTitle() {
        return toAddressTitle;
    }

    public void setToAddressTitle(String toAddressTitle) {
        this.toAddressTitle = toAddressTitle;
    }

    public String getNavigateMode() {
        return navigateMode;
    }

    public void setNavigateMode(String navigateMode) {
        this.navigateMode = navigateMode;
    }

    public boolean isNavigateFromUserLocation() {
        return navigateFromUserLocation;
    }

    public void setNavigateFromUserLocation(boolean navigateFromUserLocation) {
        this.navigateFromUserLocation = navigateFromUserLocation;
    }
}
