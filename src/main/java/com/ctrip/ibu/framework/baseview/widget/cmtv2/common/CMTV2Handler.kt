/*
 * Bridges map-based callers to the CMT V2 service and view. getCMTData reads page and orderId,
 * waits for getCoordinates to hand over a coordinate, sends a GetCmtV2RequestType and reports to
 * the callback. getCMTV2View takes a fetched GetCmtV2ResponseType and a page code, and fills
 * either a given IBUCMTV2 or one built from a Context. The two calls share no state.
 */
package com.ctrip.ibu.framework.baseview.widget.cmtv2.common

import android.content.Context
import android.view.View

import com.ctrip.ibu.framework.baseview.widget.cmtv2.IBUCMTV2
import com.ctrip.ibu.framework.baseview.widget.cmtv2.service.GetCmtV2RequestType
import com.ctrip.ibu.framework.baseview.widget.cmtv2.service.GetCmtV2ResponseType
import com.ctrip.ibu.framework.baseview.widget.cmtv2.service.buildRequest
import com.ctrip.ibu.framework.cmpc.CMPCCallBack
import com.ctrip.ibu.framework.common.market.InAppOrderAttrManager
import com.ctrip.ibu.network.IbuNetworkCallback
import com.ctrip.ibu.network.IbuNetworkClient
import com.ctrip.ibu.network.IbuNetworkResult
import com.ctrip.ibu.utility.CTLog
import com.ctrip.ibu.utility.ContextHolder

object CMTV2Handler {

    /**
     * 获取 CMTV2 Service Data，结果通过 [callBack] 返回
     * [params] 内读取 page 和 orderId
     * 成功时返回 response 的 payload，失败时返回 [IbuNetworkResult]
     */
    fun getCMTData(params: Map<String, Any>?, callBack: CMPCCallBack?) {
        if (params == null) {
            callBack?.onResult(null)
            return
        }

        // A page value that is not a String becomes null through the safe cast, and the request is
        // still sent.
        val page: String? = params["page"] as? String
        // Any present orderId, whatever its type, goes through
        // InAppOrderAttrManager.orderIdToLong; a missing key leaves it null.
        val orderId: Long? = params["orderId"]?.let { it -> InAppOrderAttrManager.orderIdToLong(it) }

        getCoordinates(ContextHolder.sContext) { coordinate ->
            val request = GetCmtV2RequestType(page, orderId, coordinate).buildRequest()

            IbuNetworkClient.get().sendRequest<GetCmtV2ResponseType>(request, object : IbuNetworkCallback<GetCmtV2ResponseType> {

                override fun onNetworkResult(result: IbuNetworkResult<GetCmtV2ResponseType>) {
                    // On success the callback gets only the payload, and on failure the whole
                    // IbuNetworkResult, so callers must check which type they received.
                    if (result.isSuccessful) {
                        callBack?.onResult(result.response.payload)
                    } else {
                        callBack?.onResult(result)
                    }
                }
            })
        }
    }

    /**
     * 获取 CMTV2 View，返回类型是 IBUCMTV2 的对象实例，key：value -> class：instance?
     * [params]
     * 示例-（1）： { Context::class.java.name: Context实例, GetCmtV2ResponseType::class.java.name: GetCmtV2ResponseType实例, page: 各页面代码 }
     * 示例-（2）： { View::class.java.name: IBUCMTV2实例, GetCmtV2ResponseType::class.java.name: GetCmtV2ResponseType实例, page: 各页面代码 }
     * 可选 margin（Int）作为容器左右边距
     */
    fun getCMTV2View(params: Map<String, Any>?): Any? {
        if (params == null) {
            return null
        }
        var c: Context? = null
        var v: IBUCMTV2? = null
        var d: GetCmtV2ResponseType? = null
        var p: String? = null
        var m: Int? = null
        try {
            // A value of the wrong type throws here, and the catch leaves every later variable
            // null; e.g. a non-IBUCMTV2 under the View key leaves d null, so null is returned.
            c = params[Context::class.java.name] as Context?
            v = params[View::class.java.name] as IBUCMTV2?
            d = params[GetCmtV2ResponseType::class.java.name] as GetCmtV2ResponseType?

            p = params["page"] as String?
            m = params["margin"] as? Int
        } catch (e: Exception) {
            CTLog.e(e.message, e)
        }

        // Null data or null page gives null. Otherwise a passed view is reused, or else a new
        // IBUCMTV2 is built from the Context, with null when neither is present.
        val client = if (d == null) {
            return null
        } else if (p == null) {
            return null
        } else if (v == null) {
            if (c == null) {
                return null
            } else {
                IBUCMTV2(c)
            }
        } else {
            v
        }.apply {
            // A margin of 16 becomes setContainerMargin(16, 0, 16, 0), so only left and right are
            // set.
            m?.let {
                setContainerMargin(it, 0, it, 0)
            }
            update(p, d)
        }

        return client
    }
}
