/*
 * Fills a LocationModel with location fields when location permission is granted and a provider is
 * enabled. getLocationInfo checks PermissionManager first, then initLocation registers a listener
 * with a new LocationHelper. Both the current-location and the last-location callbacks copy the
 * fix into the same model and log it as JSON. The model's fields change only when such a callback
 * fires, not in getLocationInfo itself.
 */
package ctrip.android.sephone.apiutils.jazz

import android.content.Context
import android.location.GpsStatus
import android.location.Location
import android.os.Build
import com.alibaba.fastjson.JSON
import ctrip.android.sephone.apiutils.location.LocationHelper
import ctrip.android.sephone.apiutils.location.LocationModel
import ctrip.android.sephone.apiutils.location.MyLocationListener
import ctrip.android.sephone.apiutils.permission.PermissionManager

object LocationInfoUtils {
    private fun initLocation(context: Context, locationModel: LocationModel) {
        val locationHelper = LocationHelper(context)
        locationHelper.initLocation(object : MyLocationListener {
            // Status and GPS status changes are ignored, and only the location callbacks touch the
            // model.
            override fun updateStatus(provider: String?, status: Int, extras: android.os.Bundle?) {

            }

            override fun updateLocation(location: Location?) {
                updateLocationModel(location, locationModel)
            }

            override fun updateLastLocation(location: Location?) {
                updateLocationModel(location, locationModel)
            }

            override fun updateGpsStatus(gpsStatus: GpsStatus?) {

            }
        })
    }

    private fun updateLocationModel(location: Location?, locationModel: LocationModel) {
        // A null location turns these fields into empty strings. Values are stored as their
        // toString text, so a longitude of 121.47 becomes "121.47".
        locationModel.longitude = location?.longitude?.toString() ?: ""
        locationModel.latitude = location?.latitude?.toString() ?: ""
        locationModel.altitude = location?.altitude?.toString() ?: ""
        locationModel.speed = location?.speed?.toString() ?: ""
        locationModel.horizontalAccuracy = location?.accuracy?.toString() ?: ""
        locationModel.timestamp = location?.time?.toString() ?: ""
        locationModel.course = location?.bearing?.toString() ?: ""
        // Below API 26 verticalAccuracy keeps whatever it held before, as its getter needs API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            locationModel.verticalAccuracy = location?.verticalAccuracyMeters?.toString() ?: ""
        }
        Utils.doDebugLog("LocationInfoUtils", JSON.toJSONString(locationModel))
    }
    
    fun getLocationInfo(context: Context, locationModel: LocationModel) {
        //初始化定位信息
        if (PermissionManager.isLocationPermissionGranted(context) && PermissionManager.isLocationProviderEnabled(context)) {
            initLocation(context, locationModel)
        }
    }
}
