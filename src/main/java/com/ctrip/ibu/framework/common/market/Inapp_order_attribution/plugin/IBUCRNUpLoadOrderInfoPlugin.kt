/*
 * Exposes two React Native bridge methods that report order attribution, one when an order is
 * created and one when it completes. Each passes the bridge map to one private helper with a fixed
 * state string. The helper reads a numeric order id and the module name and hands them to
 * InAppOrderAttrManager. The activity, function name and callback are never used, so the JS side
 * gets no reply.
 */
package com.ctrip.ibu.framework.common.market.Inapp_order_attribution.plugin

import android.app.Activity

import com.ctrip.ibu.framework.common.market.InAppOrderAttrManager
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType

import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod

class IBUCRNUpLoadOrderInfoPlugin : CRNPlugin {
    override fun getPluginName(): String {
        return "IBUCRNUpLoadOrderInfoPlugin"
    }
    /**
     * 下单时回传订单归因信息
     */
    @CRNPluginMethod("uploadTidInAidInSidInBook")
    fun uploadTidInAidInSidInBook(activity: Activity?, function: String?, param: ReadableMap?, callback: Callback?) {
        uploadTidInAidInSid(param, "order_created")
    }
    /**
     * 订单完成时回传订单归因信息
     */
    @CRNPluginMethod("uploadTidInAidInSidInComplete")
    fun uploadTidInAidInSidInComplete(activity: Activity?, function: String?, param: ReadableMap?, callback: Callback?) {
        uploadTidInAidInSid(param, "order_completed")
    }

    private fun uploadTidInAidInSid(map: ReadableMap?, state: String) {
        if (map == null) return
        val txId: Long?
        if (map.hasKey("order_id") && map.getType("order_id") == ReadableType.Number) {
            // Bridge numbers arrive as Double, so the id is converted to Long before reporting.
            txId = InAppOrderAttrManager.orderIdToLong(map.getDouble("order_id"))
        } else if (map.hasKey("transaction_id") && map.getType("transaction_id") == ReadableType.Number) {
            txId = InAppOrderAttrManager.orderIdToLong(map.getDouble("transaction_id"))
        } else {
            return
        }
        val module = map.getString("module")
        InAppOrderAttrManager.requestReportOffsiteOrderAttribution(module, txId, state)
    }
}
