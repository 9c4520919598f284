/*
 * A Serializable bean filled from page JSON. The hybrid POI path rejects it when latLng is null;
 * title and address may be absent and then stay null.
 */
package ctrip.android.map.navigation.model;

import java.io.Serializable;

/**
 * A place to show in another map app: its point, name and address.
 */
public class CTMapPoiMarkerModel implements Serializable {
    private CTMapNavigationLatLng latLng;
    private String title;
    private String address;

    public CTMapNavigationLatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(CTMapNavigationLatLng latLng) {
        this.latLng = latLng;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
