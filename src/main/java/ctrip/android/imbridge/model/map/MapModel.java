package ctrip.android.imbridge.model.map;

/**
 * A place as a location message carries it: position, address lines and a thumbnail.
 */
public class MapModel {
    public CTIMLatLng position;
    public String country;
    public String city;
    public String address;
    public String poiName;
    public String imageUrl;
}
