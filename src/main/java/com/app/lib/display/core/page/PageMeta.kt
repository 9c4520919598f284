package com.app.lib.display.core.page

/**
 * Both abstract bases default maxShowCount to 1 and parentPageName to null.
 */
interface PageMeta {
    /**
     * mate 名称
     */
    fun pageName(): String

    /**
     * 最大显示次数
     */
    fun maxShowCount(): Int

    /**
     * mate 父级名称
     */
    fun parentPageName(): String?

    /**
     * 当前页面是否可用
     */
    fun available(): Boolean
}
