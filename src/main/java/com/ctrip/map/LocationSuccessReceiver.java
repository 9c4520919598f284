/*
 * Keeps the most recent device location from location-success broadcasts in the static
 * lastLocation, converted into the coordinate system chosen by region. Taiwan points are treated
 * as GCJ-02 and converted to WGS-84, other domestic points stay GCJ-02, and the rest are WGS-84.
 */
package com.ctrip.map;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ctrip.android.imbridge.model.map.CTIMLatLng;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.map.CtripMapLatLng;
import ctrip.geo.convert.GeoType;

public class LocationSuccessReceiver extends BroadcastReceiver {

    public static CtripMapLatLng lastLocation;

    public static CtripMapLatLng convertLocation(double latitude, double longitude){
        CTCoordinate2D coordinate2D = new CTCoordinate2D(longitude, latitude);
        CtripMapLatLng location = null;
        // Taiwan is tested first, so it wins even if the domestic test also matches.
        if (CTLocationUtil.isTaiwanLocation(coordinate2D)) {
            CTIMLatLng WGS84LatLng = CoordinateConverter.convertGcj02ToWgs84(longitude, latitude);
            if (WGS84LatLng != null) {
                location = new CtripMapLatLng(GeoType.WGS84, WGS84LatLng.latitude, WGS84LatLng.longitude);
            }
        } else if (CTLocationUtil.isDemosticLocation(coordinate2D)) {
            location = new CtripMapLatLng(GeoType.GCJ02, latitude, longitude);
        } else {
            location = new CtripMapLatLng(GeoType.WGS84, latitude, longitude);
        }

        return location;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            // -181 lies outside every valid latitude and longitude, so a missing extra is
            // detectable; if either is missing, lastLocation keeps its previous value.
            double latitude = intent.getDoubleExtra("latitude", -181);
            double longitude = intent.getDoubleExtra("longitude", -181);
            LogUtil.d("nativeLocation", "receive location : " + longitude + "," + latitude);
            if (latitude != -181 && longitude != -181) {
                lastLocation = convertLocation(latitude, longitude);
            }
        }
    }
}
