/*
 * Holds six nullable fields as a mutable Serializable value: a title, light and dark background
 * URL and colour strings, and a CapInsets. Its toString, hashCode and equals each consult Robust's
 * PatchProxy with the shared static changeQuickRedirect and use the returned result when it is
 * supported. Otherwise they compute the answer from all six fields in declaration order.
 */
package com.eltatro.base.model.common

import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

/**
 * Every field is var. Changing one after the instance is used as a HashMap key or HashSet element
 * changes its hashCode, and the entry can then no longer be found.
 */
data class SearchTagAttr(
    var title: String? = null,
    var backgroundUrl: String? = null,
    var backgroundColor: String? = null,
    var backgroundUrlDark: String? = null,
    var backgroundColorDark: String? = null,
    var capInsets: CapInsets? = null
) : Serializable {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun toString(): String {
        val patchProxyResult = com.meituan.robust.PatchProxy.proxy(
            arrayOfNulls<Any>(0) as Array<Any?>,
            this as Any,
            changeQuickRedirect as ChangeQuickRedirect?,
            false as Boolean,
            23688,
            arrayOfNulls<Class<*>>(0) as Array<Class<*>>
        )
        // A supported patch result replaces the whole method, so the string below is built only
        // when no such result is supported.
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as String
        } else {
            "SearchTagAttr(title=$title, backgroundUrl=$backgroundUrl, backgroundColor=$backgroundColor, " +
                    "backgroundUrlDark=$backgroundUrlDark, backgroundColorDark=$backgroundColorDark, " +
                    "capInsets=$capInsets)"
        }
    }

    override fun hashCode(): Int {
        val patchProxyResult = com.meituan.robust.PatchProxy.proxy(
            arrayOfNulls<Any>(0) as Array<Any?>,
            this as Any,
            changeQuickRedirect as ChangeQuickRedirect?,
            false as Boolean,
            23689,
            arrayOfNulls<Class<*>>(0) as Array<Class<*>>
        )
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as Int
        } else {
            // Combines the fields as ((((title·31 + url)·31 + color)·31 + urlDark)·31 +
            // colorDark)·31 + capInsets, with null counting as 0 and Int overflow wrapping
            // silently. For example, only a title hashing to 1 gives 31^5 = 28629151, and all
            // nulls give 0.
            val title = this.title
            var hashCode = (title?.hashCode() ?: 0) * 31

            val backgroundUrl = this.backgroundUrl
            hashCode = (hashCode + (backgroundUrl?.hashCode() ?: 0)) * 31

            val backgroundColor = this.backgroundColor
            hashCode = (hashCode + (backgroundColor?.hashCode() ?: 0)) * 31

            val backgroundUrlDark = this.backgroundUrlDark
            hashCode = (hashCode + (backgroundUrlDark?.hashCode() ?: 0)) * 31

            val backgroundColorDark = this.backgroundColorDark
            hashCode = (hashCode + (backgroundColorDark?.hashCode() ?: 0)) * 31

            val capInsets = this.capInsets
            // capInsets is added without a trailing multiply because it is the last term.
            if (capInsets != null) {
                hashCode += capInsets.hashCode()
            }
            hashCode
        }
    }

    override fun equals(other: Any?): Boolean {
        val patchProxyResult = com.meituan.robust.PatchProxy.proxy(
            arrayOf(other) as Array<Any?>,
            this as Any,
            changeQuickRedirect as ChangeQuickRedirect?,
            false as Boolean,
            23690,
            arrayOf(Any::class.java) as Array<Class<*>>
        )
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as Boolean
        } else if (this === other) {
            true
        } else {
            // Fields are compared with ==, which treats two nulls as equal and otherwise calls
            // equals. The first mismatch returns false from the whole method at once.
            if (other is SearchTagAttr) {
                val attr = other
                if (this.title != attr.title) {
                    return false
                }
                if (this.backgroundUrl != attr.backgroundUrl) {
                    return false
                }
                if (this.backgroundColor != attr.backgroundColor) {
                    return false
                }
                if (this.backgroundUrlDark != attr.backgroundUrlDark) {
                    return false
                }
                if (this.backgroundColorDark != attr.backgroundColorDark) {
                    return false
                }
                if (this.capInsets != attr.capInsets) {
                    return false
                }
                return true
            }
            false
        }
    }

}
