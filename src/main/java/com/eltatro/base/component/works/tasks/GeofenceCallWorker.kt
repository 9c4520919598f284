/*
 * Runs as a WorkManager job that fetches nearby geofence data, re-registers geofences and then
 * schedules itself again through DelayedWorkEnqueuer under the name GeofenceLoopCallTask. doWork
 * launches a block on the scope from createScope and sends a GetNearbyLocation request. It passes
 * the returned nextRequestMin to loop, which turns it into the next delay; an error handler
 * reschedules with DEFAULT_INTERVAL instead. loop and doWork first ask PatchProxy whether
 * changeQuickRedirect takes over the call, and they return early if so. AppMethodBeat.i and
 * AppMethodBeat.o bracket each method, and every early return also calls o.
 */
package com.eltatro.base.component.works.tasks

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.component.geofencing.GeofenceManager
import com.eltatro.base.component.geofencing.model.TTGeofencingModel
import com.eltatro.base.component.network.createScope
import com.eltatro.lib.tonet.request.RequestBuilder
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.FoundationContextHolder
import com.eltatro.lib.tonet.core.awaitResponse
import app.result2.ResultCodeFactory
import app.work.DelayedWorkEnqueuer

class GeofenceCallWorker(val context: Context, params: WorkerParameters) : Worker(context, params) {
    /**
     * Fallback delay given to enqueueDelayedWork when a requested delay is below 1; the error path
     * also uses it directly.
     */
    val DEFAULT_INTERVAL: Long = 20  //默认延时时间

    init {
        AppMethodBeat.i(2207)
        AppMethodBeat.o(2207)
    }

    /**
     * Schedules the next run of this worker with fresh input data; a delay of 0 or less becomes
     * DEFAULT_INTERVAL, so 0 gives 20 and 45 stays 45.
     */
    private fun loop(data: Data, delay: Long) {
        AppMethodBeat.i(2209)
        if (PatchProxy.proxy(arrayOf<Any>(data, delay), this, changeQuickRedirect, false, 21147,
                        arrayOf<Class<*>>(Data::class.java, Long::class.java)).isSupported) {
            AppMethodBeat.o(2209)
            return
        }
        DelayedWorkEnqueuer.enqueueDelayedWork(
                applicationContext,
                "GeofenceLoopCallTask",
                data,
                if (delay < 1) DEFAULT_INTERVAL else delay,
                GeofenceCallWorker::class.java
        )
        AppMethodBeat.o(2209)
    }

    @SuppressLint("MissingPermission")
    override fun doWork(): Result {
        AppMethodBeat.i(2208)
        val patchResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 21146, arrayOf<Class<*>>())
        if (patchResult.isSupported) {
            val result = patchResult.result as ListenableWorker.Result
            AppMethodBeat.o(2208)
            return result
        }
        val key = inputData.getString("key")
        createScope().launch {
            // Handler given to onError before the request is built; it reschedules with empty Data
            // after DEFAULT_INTERVAL.
            onError {
                val data = Data.Builder().build()
                loop(data, DEFAULT_INTERVAL)
            }

            // Without a current activity the block ends here, so no new run is scheduled and the
            // geofences are left as they are.
            val activity = FoundationContextHolder.getCurrentActivity() ?: return@launch
            val req = ResultCodeFactory.create(
                    32677,
                    "GetNearbyLocation"
            ).run {
                val paramsJ = createConfig()
                        .put("searchLimit", 20)
                        .getJson()
                // The config steps are listed in this order: defaultConfig, then the lambda that
                // clears host and sets isAsync, then GeofenceRequestConfigurer, which sets POST;
                // code, name and createConfig come from the object made by ResultCodeFactory.
                RequestBuilder.create(
                        code,
                        name,
                        TTGeofencingModel::class.java
                ).config(defaultConfig())
                        .config {
                            this.host = null
                            this.isAsync = true
                        }.config(GeofenceRequestConfigurer)
                        .withParams(paramsJ)
            }
            // A null response becomes an empty TTGeofencingModel, and its nextRequestMin still
            // passes through loop's below-1 check.
            val geofencingModel = req.awaitResponse(true) ?: TTGeofencingModel()
            // Without location permission nothing is rescheduled, so the loop stops until another
            // enqueue.
            if (GeofenceManager.hasLocationPermission(context)) {
                val data = Data.Builder().build()
                loop(data, geofencingModel.nextRequestMin)
                // Existing geofences are removed before the new set is added, so the previous
                // run's registrations are replaced rather than stacked.
                GeofenceManager.removeGeofence(activity)
                GeofenceManager.addGeofence(activity, geofencingModel, success = { se, msg ->
                    if (!se) {
                        Log.e("GeofenceCallWorker", "addGeofence fail: $msg")
                    }
                })
            } else {
                Log.d("GeofenceCallWorker", "doWork: geofence is no location permission")
            }

        }
        AppMethodBeat.o(2208)
        // success is returned right after launch is called; the request, rescheduling and geofence
        // update happen inside the launched block.
        return Result.success()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
