/*
 * A search suggestion item with an optional icon URL, optional content text and a type string. It
 * extends TrainPalBaseModel and overrides clone so that PatchProxy is consulted before it falls
 * back to the superclass copy.
 */
package com.eltatro.base.model.business

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.tencent.matrix.trace.core.AppMethodBeat

/**
 * 搜索推荐
 */
class SearchTip : TrainPalBaseModel() {

    val iconUrl: String? = null //图片地址
    val content: String? = null //内容
    /**
     * Non-null with an empty default, unlike the two nullable fields above it.
     */
    val itemType: String = "" //类型

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        AppMethodBeat.i(4451)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(),this,changeQuickRedirect,false,23626,arrayOf<Class<*>>())
        if (result.isSupported) {
            val patched = result.result
            AppMethodBeat.o(4451)
            return patched
        }

        // The copy comes entirely from the superclass clone; this override adds no field handling
        // of its own.
        val copy = super.clone()
        AppMethodBeat.o(4451)
        return copy
    }

    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
