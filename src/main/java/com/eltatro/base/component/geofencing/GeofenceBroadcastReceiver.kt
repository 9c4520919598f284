/*
 * Receives geofence broadcasts and, when a dwell transition arrives, sends one IP-address report
 * request with reportSource 2. onReceive drops null or errored events first, then builds the
 * request from a service descriptor, a JSON body and three option configurators: defaultConfig,
 * configureRetry and PostConfig. Request failures are routed to handleError. Each method first
 * asks PatchProxy whether the call is handled elsewhere and returns early if so, and brackets its
 * work with AppMethodBeat.i and AppMethodBeat.o calls that stay paired on every exit path.
 */
package com.eltatro.base.component.geofencing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.eltatro.lib.tonet.core.awaitResponse
import app.result2.ResultCodeFactory
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.component.network.createScope
import com.eltatro.lib.tonet.request.RequestBuilder
import com.eltatro.lib.tonet.scope.InnerTonetScope
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.httpv2.CTHTTPRequest
import network.RequestOptions

class GeofenceBroadcastReceiver : BroadcastReceiver() {
    private val tag = "GeofenceBroadcastReceiver"

    override fun onReceive(context: Context, intent: Intent) {
        AppMethodBeat.i(1252)
        // When PatchProxy reports the call as supported, none of the receiver's own logic runs,
        // but AppMethodBeat.o must still be called before returning.
        if (PatchProxy.proxy(arrayOf<Any>(context, intent), this, changeQuickRedirect, false, 20078,
                arrayOf<Class<*>>(Context::class.java, Intent::class.java)).isSupported) {
            AppMethodBeat.o(1252);
            return;
        }
        // A null event or an event with an error ends the call without sending any report.
        val geofencingEvent = GeofencingEvent.fromIntent(intent)
        if (geofencingEvent == null) {
            AppMethodBeat.o(1252);
            return
        }
        if (geofencingEvent.hasError()) {
            AppMethodBeat.o(1252);
            return
        }

        // A missing triggering list is treated as empty, so the id mapping never receives null.
        val triggeringGeofences = geofencingEvent.triggeringGeofences ?: emptyList()
        val geofenceIds = triggeringGeofences.map { it.requestId }

        // Only DWELL is handled; enter, exit and any other transition reach the end without a
        // request.
        when (geofencingEvent.geofenceTransition) {
            Geofence.GEOFENCE_TRANSITION_DWELL -> {
                //停留轮询时间到了，主动上报一次ip地址
                InnerTonetScope.launch(createScope()) {
                    onError { handleError(it) }
                    val service = ResultCodeFactory.create(32677, "ReportIPAddressAndPush")
                    // The body is the createConfig JSON with reportSource set to 2.
                    val params = createConfig().put("reportSource", 2).getJson()
                    val retryConfig: (RequestOptions) -> Unit = { configureRetry(it) }
                    val builder = RequestBuilder.create(service.code, service.name, Unit::class.java)
                        .config(defaultConfig())
                        .config(retryConfig)
                        .config(PostConfig)
                        .body(params)
                    awaitResponse(builder, false)
                }
            }
        }
        AppMethodBeat.o(1252);
    }

    /**
     * Ignores the error, so a failed report has no further effect.
     */
    private fun handleError(e: Throwable) {
        AppMethodBeat.i(1250);
        if (PatchProxy.proxy(arrayOf<Any>(e), null, changeQuickRedirect, true, 20082,
                arrayOf<Class<*>>(Throwable::class.java)).isSupported) {
            AppMethodBeat.o(1250);
            return;
        }
        // no-op
        AppMethodBeat.o(1250);
    }

    /**
     * A single shared instance that switches the options of every request built here to POST.
     */
    private object PostConfig : (RequestOptions) -> Unit {
        override fun invoke(options: RequestOptions) {
            AppMethodBeat.i(1248);
            if (PatchProxy.proxy(arrayOf<Any>(options), this, changeQuickRedirect, false, 20085,
                    arrayOf<Class<*>>(RequestOptions::class.java)).isSupported) {
                AppMethodBeat.o(1248);
                return;
            }
            options.method = CTHTTPRequest.HTTPMethod.POST
            AppMethodBeat.o(1248);
        }
    }

    /**
     * Passed to the builder as retryConfig; it sets host to the given string and marks the request
     * async.
     */
    private fun configureRetry(options: RequestOptions) {
        AppMethodBeat.i(1251);
        if (PatchProxy.proxy(arrayOf<Any>(options), null, changeQuickRedirect, true, 20083,
                arrayOf<Class<*>>(RequestOptions::class.java)).isSupported) {
            AppMethodBeat.o(1251);
            return;
        }
        options.apply {
            host = "nextRequestMin"
            isAsync = true
        }
        AppMethodBeat.o(1251);
    }

    companion object {
        /**
         * Shared by all guarded methods in this class and passed to PatchProxy on each call.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
