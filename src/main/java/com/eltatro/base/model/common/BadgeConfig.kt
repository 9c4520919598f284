/*
 * Serializable holder combining route stations, a DateConfig, and business-line and locale string
 * lists; every field is nullable and defaults to null.
 */
package com.eltatro.base.model.common

import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

data class BadgeConfig(
    /**
     * 实体字段列表
     */
    var routeList: MutableList<SearchTagStation>? = null,
    var dateConfig: DateConfig? = null,
    //指定业务线投放
    var businessLineList: MutableList<String>? = null,
    var localeList: MutableList<String>? = null
    ): Serializable{
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
