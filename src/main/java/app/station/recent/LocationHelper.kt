/*
 * Starts a device location run and reduces its callbacks to found or unavailable, and separately
 * checks or requests fine and coarse location permission. requestLocation hands each run a new
 * adapter wrapping the caller's LocationCallback2. The permission result is delivered to the
 * activity under the given request code.
 */
package app.station.recent

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import ctrip.android.location.CTCoordinate2D
import ctrip.android.location.CTCtripCity
import ctrip.android.location.CTGeoAddress
import ctrip.android.location.CTLocation
import ctrip.android.location.CTLocationListener
import ctrip.android.location.CTLocationManager
import ctrip.android.location.DiagnosticMessageModel

object LocationHelper {

    fun requestLocation(context: Context, listener: LocationCallback2?) {
        // If getInstance yields null, no locating starts and the listener is never called.
        val locationManager = CTLocationManager.getInstance(context)
        locationManager?.startLocating(
            "Trainpal_nearby", LocationHelperListener(listener)
        )
    }

    fun hasLocationPermission(activity: Activity): Boolean {
        val hasFineLoc =
            activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val hasCoarseLoc =
            activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

        // Both permissions must be granted; coarse access alone counts as no permission.
        return hasFineLoc && hasCoarseLoc
    }

    fun requestLocationPermission(activity: FragmentActivity, requestCode: Int) {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            requestCode
        )
    }

    /**
     * Callers get no failure reason: every failure, and a null coordinate, arrive as
     * onLocationUnavailable.
     */
    interface LocationCallback2 {
        fun onLocationFound(longitude: Double, latitude: Double)
        fun onLocationUnavailable()
    }

    /**
     * Only coordinate and failure events reach the callback; the geo-address and city overrides
     * just run the base behaviour. A null listener makes every event a no-op.
     */
    private class LocationHelperListener(val listener: LocationCallback2?) : CTLocationListener() {
        override fun onCoordinateSuccess(ctCoordinate2D: CTCoordinate2D?) {
            super.onCoordinateSuccess(ctCoordinate2D)
            // A successful callback without a coordinate is reported the same way as a failure.
            if (ctCoordinate2D != null) {
                listener?.onLocationFound(ctCoordinate2D.longitude, ctCoordinate2D.latitude)
            } else {
                listener?.onLocationUnavailable()
            }
        }

        override fun onGeoAddressSuccess(ctGeoAddress: CTGeoAddress?) {
            super.onGeoAddressSuccess(ctGeoAddress)
        }

        override fun onLocationCtripCity(ctCtripCity: CTCtripCity?) {
            super.onLocationCtripCity(ctCtripCity)
        }

        override fun onLocationFail(ctLocationFailType: CTLocation.CTLocationFailType?) {
            super.onLocationFail(ctLocationFailType)
            listener?.onLocationUnavailable()
        }

        override fun onLocationGeoAddressAndCtripCity(
            ctGeoAddress: CTGeoAddress?,
            ctCtripCity: CTCtripCity?
        ) {
            super.onLocationGeoAddressAndCtripCity(ctGeoAddress, ctCtripCity)
        }

        /**
         * Both onLocationFail overloads report unavailability, so the callback hears it whichever
         * one the location manager invokes.
         */
        override fun onLocationFail(
            ctLocationFailType: CTLocation.CTLocationFailType?,
            diagnosticMessageModel: DiagnosticMessageModel?
        ) {
            super.onLocationFail(ctLocationFailType, diagnosticMessageModel)
            listener?.onLocationUnavailable()
        }
    }
}
