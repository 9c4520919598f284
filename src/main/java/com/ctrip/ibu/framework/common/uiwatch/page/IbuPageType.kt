/*
 * Describes a page for UI watching: its kind, product, URL and custom-watch flag.
 */
package com.ctrip.ibu.framework.common.uiwatch.page

interface IbuPageType {

    // CRN, Native
    fun getType(): String

    fun getProductName(): String

    fun getUrl(): String

    // 是否是页面内部数据探查
    fun isCustomWatch(): Boolean
}
