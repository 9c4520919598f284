package ctrip.android.map.model;

/**
 * A point given by latitude and longitude.
 */
public interface IBULatLng {
    double getLatitude();

    double getLongitude();
}
