/*
 * Wraps an optional HomeSearchTagModel as a Serializable value whose toString, hashCode and equals
 * each first ask Robust's PatchProxy for a result. The local code runs only when that result is
 * not supported. All three methods pass the shared static changeQuickRedirect field, and each
 * passes its own fixed number.
 */
package com.eltatro.base.model.common

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.Serializable

data class HomeSearchTagResponse(
    val data: HomeSearchTagModel? = null
) : Serializable {

    companion object {
        /**
         * JvmField exposes the companion property as a plain static field of the class, and the
         * proxy calls below read it there.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun toString(): String {
        val patchProxyResult = PatchProxy.proxy(
            arrayOfNulls<Any>(0) as Array<Any?>,
            this as Any,
            changeQuickRedirect as ChangeQuickRedirect?,
            false as Boolean,
            23683,
            arrayOfNulls<Class<*>>(0) as Array<Class<*>>
        )
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as String
        } else {
            "HomeSearchTagResponse(data=$data)"
        }
    }

    override fun hashCode(): Int {
        val patchProxyResult = com.meituan.robust.PatchProxy.proxy(
            arrayOfNulls<Any>(0) as Array<Any?>,
            this as Any,
            changeQuickRedirect as ChangeQuickRedirect?,
            false as Boolean,
            23684,
            arrayOfNulls<Class<*>>(0) as Array<Class<*>>
        )
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as Int
        } else {
            // With no patch result, the hash is data's hashCode, or 0 when data is null, so
            // wrappers with equal data hash alike.
            var result = 0
            val value: Any? = this.data
            if (value != null) {
                result = value.hashCode()
            }
            result
        }
    }

    override fun equals(other: Any?): Boolean {
        val patchProxyResult = com.meituan.robust.PatchProxy.proxy(
            arrayOf(other) as Array<Any?>,
            this as Any,
            changeQuickRedirect as ChangeQuickRedirect?,
            false as Boolean,
            23685,
            arrayOf(Any::class.java) as Array<Class<*>>
        )
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as Boolean
        } else if (this === other) {
            true
        } else {
            // Any other type, null included, is unequal. Two wrappers are equal when their data
            // values are equal, and two null data values count as equal.
            if (other is HomeSearchTagResponse) {
                if (this.data != other.data) {
                    return false
                }
                return true
            }
            false
        }
    }

}
