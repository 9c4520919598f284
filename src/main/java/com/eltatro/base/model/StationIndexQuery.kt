/*
 * Holds the parameters of a station search request as a serializable, mutable object. It carries
 * the keyword, business and traffic type, search tab, country filter, origin and destination
 * stations, and trace data. Most setters and needShowLocationView first call PatchProxy.proxy.
 * When the result is supported, they return early (or return the patched value), so the backing
 * field is left unassigned. Every body opens with AppMethodBeat.i and closes with the matching
 * AppMethodBeat.o on each return path.
 */
package com.eltatro.base.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.common.contract.constant.BusinessType
import com.tencent.matrix.trace.core.AppMethodBeat

import java.io.Serializable

/**
 * 站点搜索请求
 */
class StationIndexQuery: Serializable {
    /**
     * This i call and the o call in the last init block bracket all property initializers. Kotlin
     * runs initializers and init blocks in declaration order, so moving either block would change
     * the traced span.
     */
    init {
        AppMethodBeat.i(4443)
    }

    var keywork: String = "" //搜索关键字
        set(value) {
            AppMethodBeat.i(4444)
            // When a patch claims this setter, it returns before the assignment below, so keywork
            // keeps its previous value.
            if (PatchProxy.proxy(arrayOf(value),this,changeQuickRedirect,false,23619,arrayOf<Class<*>>(String::class.java)).isSupported) {
                AppMethodBeat.o(4444)
                return
            }
            field = value
            AppMethodBeat.o(4444)
        }

    /**
     * Defaults to GB_TRAIN but is nullable, so callers may clear it.
     */
    var businessType: BusinessType? = BusinessType.GB_TRAIN
    var source: String? = "unknown" // 场景
    /**
     * The default "depart" makes needShowLocationView return true for a fresh query.
     */
    var searchType: String = "depart" //搜索tab的type
        set(value) {
            AppMethodBeat.i(4445)
            if (PatchProxy.proxy(arrayOf(value),this,changeQuickRedirect,false,23620,arrayOf<Class<*>>(String::class.java)).isSupported) {
                AppMethodBeat.o(4445)
                return
            }
            field = value
            AppMethodBeat.o(4445)
        }

    var trafficType: String? = "TRAIN" //交通类型
    /**
     * Empty by default, meaning no country codes are sent unless a caller assigns a list.
     */
    var countryCodes: List<String> = emptyList()
        set(value) {
            AppMethodBeat.i(4446)
            if (PatchProxy.proxy(arrayOf(value),this,changeQuickRedirect,false,23621,arrayOf<Class<*>>(List::class.java)).isSupported) {
                AppMethodBeat.o(4446)
                return
            }
            field = value
            AppMethodBeat.o(4446)
        }

    var fromStation: String = ""
        set(value) {
            AppMethodBeat.i(4447)
            if (PatchProxy.proxy(arrayOf(value),this,changeQuickRedirect,false,23622,arrayOf<Class<*>>(String::class.java)).isSupported) {
                AppMethodBeat.o(4447)
                return
            }
            field = value
            AppMethodBeat.o(4447)
        }

    var toStation: String = ""   //到站station
        set(value) {
            AppMethodBeat.i(4448)
            if (PatchProxy.proxy(arrayOf(value),this,changeQuickRedirect,false,23623,arrayOf<Class<*>>(String::class.java)).isSupported) {
                AppMethodBeat.o(4448)
                return
            }
            field = value
            AppMethodBeat.o(4448)
        }

    var recommendLocationCode: String? = null //推荐位置信息

    /**
     * Returns true only when searchType equals "depart" or "arrive" exactly, compared
     * case-sensitively. For example, the default "depart" gives true, while "Depart" or any other
     * tab value gives false. A supported patch result replaces this check.
     */
    fun needShowLocationView(): Boolean {
        AppMethodBeat.i(4449)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(),this,changeQuickRedirect,false,23624,arrayOf<Class<*>>())
        if (result.isSupported) {
            val patched = result.result as Boolean
            AppMethodBeat.o(4449)
            return patched
        }
        val show = this.searchType=="depart"||this.searchType=="arrive"
        AppMethodBeat.o(4449)
        return show
    }

    /**
     * Defaults to true and is set on its own; nothing in this class keeps it consistent with
     * searchType.
     */
    var isFrom: Boolean = true //是否是出发站
    var trace: Map<String, Any>? = null
    var disableAny: Boolean = false

    init {
        AppMethodBeat.o(4443)
    }

    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
