/*
 * Answers yes/no questions about location, network, phone-state and storage access, using
 * ContextCompat.checkSelfPermission or LocationManager with the given context. The checks keep no
 * state and do not depend on one another, so callers may use them in any order; none of them
 * requests a permission or changes a setting.
 */
package ctrip.android.sephone.apiutils.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager

import androidx.core.content.ContextCompat

/**
 * 权限判断
 */
object PermissionManager {

    /**
     * True when either fine or coarse location is granted; the || short-circuits, so coarse is
     * checked only when fine is denied.
     */
    fun isLocationPermissionGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * True if either the GPS or the network provider is switched on; this reports provider state,
     * not whether the app holds a location permission.
     */
    fun isLocationProviderEnabled(context: Context): Boolean {
        val lm: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Either network-state permission being granted is enough for this to return true.
     */
    fun isNetWorkPermissionGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_NETWORK_STATE
        ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.CHANGE_NETWORK_STATE
                ) == PackageManager.PERMISSION_GRANTED
    }

    fun isReadPhoneSTATEPermissionGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun isReadExternalStoragePermissionGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }
}
