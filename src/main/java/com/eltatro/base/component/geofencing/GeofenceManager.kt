package com.eltatro.base.component.geofencing

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.work.Data
import app.work.DelayedWorkEnqueuer
import com.eltatro.base.component.geofencing.model.TTGeofencingModel
import com.eltatro.base.component.works.tasks.GeofenceCallWorker
import com.eltatro.base.component.works.tasks.PiReportCallWorker
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices

/**
 * Station geofences: the loops that fetch the nearby stations (GeofenceCallWorker) and report the
 * IP address (PiReportCallWorker), and the geofences themselves, whose dwell events reach
 * GeofenceBroadcastReceiver.
 */
object GeofenceManager {
    @JvmField
    val instance: GeofenceManager = this

    private const val GEOFENCE_TASK = "GeofenceLoopCallTask"
    private const val PI_REPORT_TASK = "IPReportLoopCallTask"
    private const val LOITERING_DELAY_MS = 5 * 60 * 1000

    /** Starts the IP report loop now; each run queues the next. */
    @JvmStatic
    fun schedulePiReportLoop(context: Context) {
        DelayedWorkEnqueuer.enqueueDelayedWork(context, PI_REPORT_TASK, Data.Builder().build(), 0L, PiReportCallWorker::class.java)
    }

    /** Starts the geofence loop now when location may be used; each run queues the next. */
    fun scheduleGeofenceLoop(context: Context) {
        if (!hasLocationPermission(context)) {
            return
        }
        DelayedWorkEnqueuer.enqueueDelayedWork(context, GEOFENCE_TASK, Data.Builder().build(), 0L, GeofenceCallWorker::class.java)
    }

    /** Fine or coarse location, and on Android 10 and later background location too. */
    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean {
        val foreground = granted(context, Manifest.permission.ACCESS_FINE_LOCATION) ||
                granted(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (!foreground) {
            return false
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
                granted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }

    private fun granted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    private fun pendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, GeofenceBroadcastReceiver::class.java)
        return PendingIntent.getBroadcast(context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
    }

    /** Removes the geofences this app added. */
    @JvmStatic
    fun removeGeofence(activity: Activity) {
        LocationServices.getGeofencingClient(activity).removeGeofences(pendingIntent(activity))
    }

    /**
     * Adds one dwell geofence per station of the model; success gets whether it worked and, when
     * not, why.
     */
    @JvmStatic
    @Suppress("MissingPermission")
    fun addGeofence(activity: Activity, model: TTGeofencingModel, success: (Boolean, String?) -> Unit) {
        val geofences = model.locationGeographyList.orEmpty().map {
            Geofence.Builder()
                .setRequestId(it.locationCode)
                .setCircularRegion(it.latitude, it.longitude, it.radius.toFloat())
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_DWELL)
                .setLoiteringDelay(LOITERING_DELAY_MS)
                .build()
        }
        if (geofences.isEmpty()) {
            success(false, "no geofence")
            return
        }
        val request = GeofencingRequest.Builder()
            .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL)
            .addGeofences(geofences)
            .build()
        try {
            LocationServices.getGeofencingClient(activity)
                .addGeofences(request, pendingIntent(activity))
                .addOnSuccessListener { success(true, null) }
                .addOnFailureListener { success(false, it.message) }
        } catch (e: SecurityException) {
            success(false, e.message)
        }
    }
}
