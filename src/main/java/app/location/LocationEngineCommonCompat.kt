/*
 * Adapts the app's LocationEngine2 interface onto a Mapbox compat LocationEngine, converting
 * requests and callbacks through LocationEngineConverters. Each app callback passed to
 * requestLocationUpdates is wrapped once, and the wrapper is kept in a map. Later requests with
 * that callback reuse the wrapper, and removeLocationUpdates can hand that same wrapper object
 * back to the engine. getLastLocation does not use the map. Equality and hashing cover both the
 * engine and the callbacks currently registered.
 */
package app.location

import android.annotation.SuppressLint
import android.os.Looper
import app.location.LocationEngineConverters.toEngineCallback
import app.location.LocationEngineConverters.toEngineRequest
import com.mapbox.common.location.compat.LocationEngine
import com.mapbox.common.location.compat.LocationEngineCallback
import com.mapbox.common.location.compat.LocationEngineResult

/**
 * Lint's permission check is suppressed here, so nothing in this class checks location permission
 * before calling the engine.
 */
@SuppressLint("MissingPermission")
class LocationEngineCommonCompat(
    private val compatEngine: LocationEngine
) : LocationEngine2 {

    /**
     * Keyed by the app callback; an entry lives from the first requestLocationUpdates with that
     * callback until removeLocationUpdates.
     */
    private val callbacks = hashMapOf<LocationCallback2<LocationResult2>, LocationEngineCallback<LocationEngineResult>>()

    override fun requestLocationUpdates(
        request: LocationRequest2,
        callback: LocationCallback2<LocationResult2>,
        looper: Looper?
    ) {
        // A new wrapper is built only on a miss, so repeated requests with one callback pass the
        // engine the same wrapper object.
        val compatCallback = callbacks[callback] ?: callback.toEngineCallback().also {
            callbacks[callback] = it
        }
        compatEngine.requestLocationUpdates(
            request.toEngineRequest(),
            compatCallback,
            looper
        )
    }

    override fun removeLocationUpdates(callback: LocationCallback2<LocationResult2>) {
        // Unknown callbacks are ignored; the engine is only asked to remove a wrapper this
        // instance registered.
        callbacks.remove(callback)?.let { compatEngine.removeLocationUpdates(it) }
    }

    override fun getLastLocation(callback: LocationCallback2<LocationResult2>) {
        // A fresh wrapper that is never stored serves this one-shot read, since nothing later
        // needs to remove it.
        compatEngine.getLastLocation(callback.toEngineCallback())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LocationEngineCommonCompat

        if (compatEngine != other.compatEngine) return false
        // Two adapters over the same engine are unequal while their registered callbacks differ,
        // and the hash code changes as callbacks are added or removed.
        if (callbacks != other.callbacks) return false

        return true
    }

    override fun hashCode(): Int {
        var result = compatEngine.hashCode()
        result = 31 * result + callbacks.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocationEngineCommonCompat(compatEngine=$compatEngine, callbacks=$callbacks)"
    }

}
