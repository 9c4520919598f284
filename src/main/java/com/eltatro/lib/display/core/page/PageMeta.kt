/*
 * Describes a page that hosts displays: an optional key, a name, whether displays may show now,
 * and how many may show.
 */
package com.eltatro.lib.display.core.page

interface PageMeta {
    /**
     * 页面唯一标识
     */
    fun getPageKey(): String?

    /**
     * 页面名字
     */
    fun getPageName(): String

    /**
     * 页面显示弹窗是有打开
     */
    fun available(): Boolean

    /**
     * 最大显示数量
     */
    fun getMaxCount(): Int
}
