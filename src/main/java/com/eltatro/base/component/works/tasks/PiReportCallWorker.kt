/*
 * Runs as a WorkManager job that sends a ReportIPAddressAndPush request with reportSource 1 and
 * then schedules itself again under the name IPReportLoopCallTask. The response is read as a Long
 * and passed to loop as the next delay. A null response becomes 1, and loop replaces any value
 * below 1 with DEFAULT_INTERVAL. An error handler registered at the start of the launched block
 * reschedules with DEFAULT_INTERVAL. As in GeofenceCallWorker, loop and doWork return early when
 * PatchProxy reports a supported patch.
 */
package com.eltatro.base.component.works.tasks

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.component.network.createScope
import com.eltatro.lib.tonet.request.RequestBuilder
import com.tencent.matrix.trace.core.AppMethodBeat
import com.eltatro.lib.tonet.core.awaitResponse
import app.result2.ResultCodeFactory
import app.work.DelayedWorkEnqueuer

class PiReportCallWorker(val context: Context, params: WorkerParameters) : Worker(context, params) {
    val DEFAULT_INTERVAL: Long = 20 //默认延时时间

    init {
        AppMethodBeat.i(2214)
                AppMethodBeat.o(2214)
    }

    /**
     * Example: a response of 0 gives a delay of 20, while the null fallback of 1 is kept as 1.
     */
    private fun loop(data: Data, delay: Long) {
        AppMethodBeat.i(2216)
        if (PatchProxy.proxy(arrayOf<Any>(data, delay), this, changeQuickRedirect, false, 21159,
                        arrayOf<Class<*>>(Data::class.java, Long::class.java)).isSupported) {
            AppMethodBeat.o(2216)
            return
        }
        DelayedWorkEnqueuer.enqueueDelayedWork(
                applicationContext,
                "IPReportLoopCallTask",
                data,
                if (delay < 1) DEFAULT_INTERVAL else delay,
                PiReportCallWorker::class.java
        )
        AppMethodBeat.o(2216)
    }

    override fun doWork(): Result {
        AppMethodBeat.i(2215)
        val patchResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 21158, arrayOf<Class<*>>())
        if (patchResult.isSupported) {
            val result = patchResult.result as ListenableWorker.Result
            AppMethodBeat.o(2215)
            return result
        }
        val key = inputData.getString("key")
        createScope().launch {
            onError {
                val data = Data.Builder().build()
                loop(data, DEFAULT_INTERVAL)
            }

            // The response type is Long, so awaitResponse yields the next interval itself rather
            // than a model object; config runs defaultConfig, then the lambda, then
            // PiReportRequestConfigurer, which sets POST.
            val req = ResultCodeFactory.create(
                    32677,
                    "ReportIPAddressAndPush"
            ).run {
                val paramsJ = createConfig()
                        .put("reportSource", 1)
                        .getJson()
                RequestBuilder.create(
                        code,
                        name,
                        Long::class.javaObjectType
                ).config(defaultConfig())
                        .config {
                            this.host = "nextRequestMin"
                            this.isAsync = true
                        }.config(PiReportRequestConfigurer)
                        .withParams(paramsJ)
            }
            val nextRequestMin = req.awaitResponse(true) ?: 1L
            // Unlike the geofence worker, rescheduling here has no permission or activity check,
            // so every request that returns schedules another run.
            val data = Data.Builder().build()
            loop(data, nextRequestMin)
        }
        AppMethodBeat.o(2215)
        // success is returned right after launch is called; the launched block does the request
        // and the rescheduling.
        return Result.success()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
