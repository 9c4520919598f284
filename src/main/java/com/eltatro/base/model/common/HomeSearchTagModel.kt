/*
 * Serializable wrapper around one nullable, mutable list of SearchTagItem entries, null until
 * assigned.
 */
package com.eltatro.base.model.common

import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

data class HomeSearchTagModel(
        var tagList: MutableList<SearchTagItem>? = null
        ): Serializable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
