/*
 * Reads and writes booleans, ints, longs and strings in CQKVStorage, grouped under a domain
 * string, and can clear a whole domain. Every method first passes its arguments to PatchProxy with
 * changeQuickRedirect. When the result reports isSupported, the method returns the patched result
 * (setters simply return) and skips the storage call. Reads turn a null key into an empty string
 * before the lookup. Writes are dropped when the key or value is null, and setString also drops
 * blank ones.
 */
package ctrip.android.pay.base.util

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.pay.base.data.CQKVStorage

object PayKVStorageUtil {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun clear(domain: String) {
        // A supported proxy result ends the call, so the domain is cleared only when no patch
        // handles it.
        if (PatchProxy.proxy(arrayOf<Any?>(domain), this,
                        changeQuickRedirect, false, 23136,
                        arrayOf(String::class.java), Void.TYPE).isSupported) {
            return
        }

        CQKVStorage.instance.clear(domain)
    }

    fun getBoolean(domain: String, key: String?, defaultValue: Boolean = false): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(domain, key, defaultValue), this,
                        changeQuickRedirect, false, 23134,
                        arrayOf(String::class.java, String::class.java, Boolean::class.javaPrimitiveType),
                        Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            // The cast assumes the patch returns a Boolean; any other type throws
            // ClassCastException here.
            return result.result as Boolean
        }

        // A null key is looked up as "", so getBoolean(d, null) can find a value written by
        // setBoolean(d, "", v), since the non-string setters reject only a null key.
        return CQKVStorage.instance.getBoolean(domain, key ?: "", defaultValue)
    }

    fun getInt(domain: String, key: String?, defaultValue: Int = 0): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(domain, key, defaultValue), this,
                        changeQuickRedirect, false, 23128,
                        arrayOf(String::class.java, String::class.java, Int::class.javaPrimitiveType),
                        Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }

        return CQKVStorage.instance.getInt(domain, key ?: "", defaultValue)
    }

    fun getLong(domain: String, key: String?, defaultValue: Long = 0): Long {
        val result = PatchProxy.proxy(arrayOf<Any?>(domain, key, defaultValue), this,
                        changeQuickRedirect, false, 23131,
                        arrayOf(String::class.java, String::class.java, Long::class.javaPrimitiveType),
                        Long::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Long
        }

        return CQKVStorage.instance.getLong(domain, key ?: "", defaultValue)
    }

    fun getString(domain: String, key: String?, defaultValue: String? = ""): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(domain, key, defaultValue), this,
                        changeQuickRedirect, false, 23125,
                        arrayOf(String::class.java, String::class.java, String::class.java),
                        String::class.java)
        if (result.isSupported) {
            return result.result as String
        }

        return CQKVStorage.instance.getString(domain, key ?: "", defaultValue)
    }

    fun setBoolean(domain: String, key: String?, value: Boolean?) {
        if (PatchProxy.proxy(arrayOf<Any?>(domain, key, value), this,
                        changeQuickRedirect, false, 23133,
                        arrayOf(String::class.java, String::class.java, Boolean::class.javaObjectType),
                        Void.TYPE).isSupported) {
            return
        }

        // A null key or value makes this a no-op, so passing null cannot remove an entry; the
        // previously stored value stays.
        if (value == null || key == null) return

        CQKVStorage.instance.setBoolean(domain, key, value)
    }

    fun setInt(domain: String, key: String?, value: Int?) {
        if (PatchProxy.proxy(arrayOf<Any?>(domain, key, value), this,
                        changeQuickRedirect, false, 23127,
                        arrayOf(String::class.java, String::class.java, Int::class.javaObjectType),
                        Void.TYPE).isSupported) {
            return
        }

        if (value == null || key == null) return

        CQKVStorage.instance.setInt(domain, key, value)
    }

    fun setLong(domain: String, key: String?, value: Long?) {
        if (PatchProxy.proxy(arrayOf<Any?>(domain, key, value), this,
                        changeQuickRedirect, false, 23130,
                        arrayOf(String::class.java, String::class.java, Long::class.javaObjectType),
                        Void.TYPE).isSupported) {
            return
        }

        if (value == null || key == null) return

        CQKVStorage.instance.setLong(domain, key, value)
    }

    fun setString(domain: String, key: String?, value: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(domain, key, value), this,
                        changeQuickRedirect, false, 23124,
                        arrayOf(String::class.java, String::class.java, String::class.java),
                        Void.TYPE).isSupported) {
            return
        }

        // Unlike the other setters, blank input is also rejected: setString(d, "k", "  ") or a key
        // of " " leaves the old value in place. After this check smart casts let key and value be
        // passed as non-null.
        if (value.isNullOrBlank() || key.isNullOrBlank()) return

        CQKVStorage.instance.setString(domain, key, value)
    }

}
