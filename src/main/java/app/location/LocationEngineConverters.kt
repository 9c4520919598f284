/*
 * Translates between the app's location types and the Mapbox compat location types. Public
 * extension functions give callers a short syntax and delegate to private builders that do the
 * work.
 */
package app.location

import com.mapbox.common.location.compat.LocationEngineCallback
import com.mapbox.common.location.compat.LocationEngineRequest
import com.mapbox.common.location.compat.LocationEngineResult

internal object LocationEngineConverters {

    fun LocationEngineResult.toLocation(): LocationResult2 {
        return wrapLocation(this)
    }

    fun LocationCallback2<LocationResult2>.toEngineCallback(): LocationEngineCallback<LocationEngineResult> {
        return createEngineCallback(this)
    }

    fun LocationRequest2.toEngineRequest(): LocationEngineRequest {
        return createEngineRequest(this)
    }

    private fun wrapLocation(locationEngineResult: LocationEngineResult): LocationResult2 {
        return LocationResult2(locationEngineResult)
    }

    private fun createEngineCallback(
        callback2: LocationCallback2<LocationResult2>
    ): LocationEngineCallback<LocationEngineResult> {
        // Each call returns a new anonymous wrapper, so wrapping one callback twice gives two
        // distinct objects; LocationEngineCommonCompat caches wrappers so it can remove them
        // later.
        return object : LocationEngineCallback<LocationEngineResult> {
            override fun onSuccess(result: LocationEngineResult) {
                // Successful results reach the app callback wrapped in LocationResult2, while
                // failures pass through unchanged.
                callback2.onSuccess(result.toLocation())
            }

            override fun onFailure(exception: java.lang.Exception) {
                callback2.onFailure(exception)
            }
        }
    }

    private fun createEngineRequest(
        request2: LocationRequest2
    ): LocationEngineRequest {
        // The interval is the builder's required argument; the fastest interval, priority,
        // displacement and max wait time are then copied one field at a time.
        return LocationEngineRequest.Builder(request2.interval)
            .setFastestInterval(request2.fastestInterval)
            .setPriority(request2.priority)
            .setDisplacement(request2.displacement)
            .setMaxWaitTime(request2.maxWaitTime)
            .build()
    }
}
