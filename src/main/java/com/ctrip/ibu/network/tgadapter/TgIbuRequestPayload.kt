/*
 * A request payload whose head starts as null and whose extra body fields live in dynamicMap.
 * setHead and setDynamicMap fill these before TgIbuRequestBodySerializer writes them out.
 */
package com.ctrip.ibu.network.tgadapter

import com.ctrip.ibu.network.request.IbuRequestHead
import com.ctrip.ibu.network.request.IbuRequestPayload
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class TgIbuRequestPayload : IbuRequestPayload<IbuRequestHead>(null) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    val dynamicMap = mutableMapOf<String, Any?>()

    fun setDynamicMap(payLoad: Map<String, Any?>) {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(payLoad), this, changeQuickRedirect, false, 18156, arrayOf<Class<*>>(Map::class.java))
        if (patchProxyResult.isSupported) {
            return
        }
        // This merges rather than replaces: repeated calls add up their keys, and a key already
        // present takes the newer value.
        dynamicMap.putAll(payLoad)
    }

    fun setHead(head: IbuRequestHead) {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(head), this, changeQuickRedirect, false, 18157, arrayOf<Class<*>>(IbuRequestHead::class.java))
        if (patchProxyResult.isSupported) {
            return
        }
        this.ibuRequestHead = head
    }
}
