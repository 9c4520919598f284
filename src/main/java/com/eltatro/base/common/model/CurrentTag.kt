/*
 * Keeps one process-wide tag string; clearing it or setting null both leave it as an empty string.
 */
package com.eltatro.base.common.model

import com.meituan.robust.ChangeQuickRedirect

object CurrentTag {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private var tag = ""
    fun getTag() = tag
    fun clearTag() {
        tag = ""
    }

    fun setTag(tag: String?) {
        if (null == tag) this.tag = "" else this.tag = tag
    }
}
