/*
 * Exposes a React Native bridge method that fetches comment data for a page and hands it back to
 * JavaScript as JSON. The call checks the page, then waits for a coordinate from getCoordinates.
 * It builds a GetCmtV2RequestType from the page, the optional order id and that coordinate, and
 * sends it through IbuNetworkClient. The success callback receives the response payload serialized
 * by Gson, and the error callback receives a failed result's string form. Each stage begins with a
 * PatchProxy check that ends the stage early when the proxy reports the call as supported.
 */
package com.ctrip.ibu.framework.baseview.widget.cmtv2.crn

import com.ctrip.ibu.framework.baseview.widget.cmtv2.common.getCoordinates
import com.ctrip.ibu.framework.baseview.widget.cmtv2.service.GetCmtV2RequestType
import com.ctrip.ibu.framework.baseview.widget.cmtv2.service.GetCmtV2ResponseType
import com.ctrip.ibu.framework.baseview.widget.cmtv2.service.ICoordinate
import com.ctrip.ibu.framework.baseview.widget.cmtv2.service.buildRequest
import com.ctrip.ibu.framework.common.market.InAppOrderAttrManager
import com.ctrip.ibu.network.IbuNetworkCallback
import com.ctrip.ibu.network.IbuNetworkClient
import com.ctrip.ibu.network.IbuNetworkResult
import com.ctrip.ibu.utility.ContextHolder
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class IBUCRNCMTV2Model(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * JavaScript looks the module up by this returned name, not by the class name.
     */
    override fun getName(): String = "IBUAndroidCRNCMTModel"
    @ReactMethod
    fun getCMTData(page: String?, orderId: String?, errorCallback: Callback?, successCallback: Callback?) {
        if (PatchProxy.proxy(arrayOf(page, orderId, errorCallback, successCallback), this, changeQuickRedirect, false, 7511, arrayOf(String::class.java, String::class.java, Callback::class.java, Callback::class.java)).isSupported) {
            return
        }
        // A null page is rejected before any coordinate lookup or network call, so nothing else
        // runs and only errorCallback is told.
        if (page == null) {
            errorCallback?.invoke("page is null")
            return
        }
        // Everything below runs inside the coordinate callback, so the request is built only after
        // a coordinate is delivered.
        getCoordinates(ContextHolder.sContext) { coordinate ->
            if (PatchProxy.proxy(arrayOf(page, orderId, successCallback, errorCallback, coordinate), null, changeQuickRedirect, true, 7512, arrayOf(String::class.java, String::class.java, Callback::class.java, Callback::class.java, ICoordinate::class.java)).isSupported) {
                return@getCoordinates
            }
            // A null orderId stays null in the request; any other value goes through
            // InAppOrderAttrManager.orderIdToLong first.
            val buildRequest = GetCmtV2RequestType(page, if (orderId != null) {
                InAppOrderAttrManager.orderIdToLong(orderId)
            } else null, coordinate).buildRequest()
            IbuNetworkClient.get().sendRequest(buildRequest, object : IbuNetworkCallback<GetCmtV2ResponseType> {
                override fun onNetworkResult(result: IbuNetworkResult<GetCmtV2ResponseType>) {
                    if (PatchProxy.proxy(arrayOf(result), this, changeQuickRedirect, false, 7513, arrayOf(IbuNetworkResult::class.java)).isSupported) {
                        return
                    }
                    if (result.isSuccessful) {
                        // Only the payload is serialized, not the whole response, and each outcome
                        // invokes exactly one of the two callbacks.
                        successCallback?.invoke(Gson().toJson(result.response.payload))
                    } else {
                        errorCallback?.invoke(result.toString())
                    }
                }
            })
        }
    }
}
