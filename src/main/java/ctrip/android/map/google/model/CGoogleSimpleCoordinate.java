package ctrip.android.map.google.model;

import java.io.Serializable;

import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.map.CtripMapLatLng;
import ctrip.android.map.model.MapType;
import ctrip.android.map.util.GeoUtils;
import ctrip.geo.convert.GeoType;

/**
 * A latitude/longitude pair as the Google map page reads and writes it ({"lat":..,"lng":..}), in
 * the page's own frame: GCJ02 on the mainland, WGS84 elsewhere.
 */
public class CGoogleSimpleCoordinate implements Serializable {
    public double lat;
    public double lng;

    public CGoogleSimpleCoordinate() {
    }

    public CGoogleSimpleCoordinate(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    /**
     * The point in the page's frame; the given point is left as it is. Null gives null.
     */
    public static CGoogleSimpleCoordinate translateToSimpleCoordinate(CtripMapLatLng latLng) {
        if (latLng == null) {
            return null;
        }
        CtripMapLatLng copy = new CtripMapLatLng(latLng.getCoordinateType(), latLng.getLatitude(), latLng.getLongitude());
        CtripMapLatLng converted = GeoUtils.convertGeoType(copy, MapType.GOOGLE);
        return new CGoogleSimpleCoordinate(converted.getLatitude(), converted.getLongitude());
    }

    /**
     * Tagged GCJ02 when the point lies in China, WGS84 otherwise, as the page's other answers are.
     */
    public CtripMapLatLng toCtripMapLatLng() {
        boolean domestic = CTLocationUtil.isDemosticLocation(new CTCoordinate2D(lng, lat));
        return new CtripMapLatLng(domestic ? GeoType.GCJ02 : GeoType.WGS84, lat, lng);
    }
}
