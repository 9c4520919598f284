package ctrip.android.imbridge.model.map;

/**
 * A point on the map with the datum its numbers are in (GCJ-02 inside mainland China, WGS-84
 * elsewhere).
 */
public class CTIMLatLng {
    public enum LatLngType {
        GCJ02("GCJ02"),
        WGS84("WGS84");

        private final String type;

        LatLngType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    public double latitude;
    public double longitude;
    public LatLngType mLatLngType;

    public CTIMLatLng(double latitude, double longitude, LatLngType latLngType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.mLatLngType = latLngType;
    }
}
