package ctrip.android.location;

import ctrip.android.location.CTLocation.CTLocationFailType;

/**
 * Told the steps of one location request: the coordinate, then its address and city, or why it
 * failed. Override the steps you need.
 */
public abstract class CTLocationListener {

    public void onCoordinateSuccess(CTCoordinate2D coordinate) {
    }

    public void onGeoAddressSuccess(CTGeoAddress geoAddress) {
    }

    public void onLocationCtripCity(CTCtripCity ctripCity) {
    }

    public void onLocationGeoAddressAndCtripCity(CTGeoAddress geoAddress, CTCtripCity ctripCity) {
    }

    public void onLocationFail(CTLocationFailType failType) {
    }

    public void onLocationFail(CTLocationFailType failType, DiagnosticMessageModel diagnosticModel) {
    }
}
