/*
 * Adds optional dimension strings for alarm logging to a user-info map under fixed "_extra_dim"
 * keys.
 */
package ctrip.foundation.util

object UBTLogInfoUtil {

    /**
     * Java callers get overloads that drop trailing dimension arguments, which then default to
     * empty.
     */
    @JvmOverloads
    @JvmStatic
    fun wrapUserInfoForAlarm(userInfo: Map<String, Any>?, dim1: String = "", dim2: String = "",
                             dim3: String = "", dim4: String = "", dimA: String = "", dimB: String = "",
                             dimC: String = "", dimD: String = ""): Map<String, *> {
        // A given map is filled in place; only a missing one is replaced by a new map
        val result = if (userInfo == null) HashMap<String, Any>() else userInfo as MutableMap<String, Any>
        // Empty values, the default, are skipped, so an existing entry under that key stays; a
        // non-empty value overwrites it.
        if (dim1.isNotEmpty()) result["_extra_dim1"] = dim1
        if (dim2.isNotEmpty()) result["_extra_dim2"] = dim2
        if (dim3.isNotEmpty()) result["_extra_dim3"] = dim3
        if (dim4.isNotEmpty()) result["_extra_dim4"] = dim4
        if (dimA.isNotEmpty()) result["_extra_dimA"] = dimA
        if (dimB.isNotEmpty()) result["_extra_dimB"] = dimB
        if (dimC.isNotEmpty()) result["_extra_dimC"] = dimC
        if (dimD.isNotEmpty()) result["_extra_dimD"] = dimD
        // When a map was passed in, this is that same instance.
        return result
    }
}
