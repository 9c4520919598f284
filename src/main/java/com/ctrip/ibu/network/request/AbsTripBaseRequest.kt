/*
 * Base class for request bodies. Subclasses name the response class plus the service code and
 * business key from IRequestBasicInfo, and may add the retry, cache and log settings that
 * TripHttpRequest.buildHTTPRequest reads. The base contributes only the head, under the JSON name
 * Head.
 */
package com.ctrip.ibu.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.Serializable

abstract class AbsTripBaseRequest<R> : Serializable, IRequestBasicInfo {

    /**
     * The default builds a TripRequestHead, which fills itself from the locale, currency, login
     * and device state at that moment; passing false leaves head null.
     */
    constructor(needHead: Boolean = true) {
        if (needHead) head = TripRequestHead()
    }

    constructor(head: TripRequestHead) {
        this.head = head
    }

    @Expose
    @SerializedName("Head")
    private var head: TripRequestHead? = null

    abstract fun getResponseClass(): Class<R>

    open fun getRetryPolicy(): TripRetryPolicy? = null

    open fun getCachePolicy(): TripCachePolicy? = null

    open fun getExtLogInfo(): Map<String, String>? = null

    @Suppress("UNCHECKED_CAST")
    fun <T : TripRequestHead> getHead(): T {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 17148, arrayOf<Class<*>>())
        if (patchResult.isSupported) {
            return patchResult.result as T
        }
        return this.head as T
    }

    fun getUrl(): String {
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 17149, arrayOf<Class<*>>())
        if (patchResult.isSupported) {
            return patchResult.result as String
        }
        // Example: service code 12345 and business key getOrder give the path /12345/getOrder,
        // which buildHTTPRequest uses as the URL.
        return "/${getServiceCode()}/${getBusinessKey()}"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
