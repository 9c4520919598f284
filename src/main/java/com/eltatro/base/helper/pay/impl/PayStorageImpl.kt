/*
 * Backs the pay module's key-value storage with CTStorage, which holds every value as a string
 * under a domain and key. The number and Boolean getters pass the default as a string and parse
 * the text that comes back. Setters turn values into strings and skip null input, and setString
 * also skips blank input, so they never overwrite or clear an entry; removal goes through remove
 * or clear. Each method first hands the call to PatchProxy and returns early when the proxy
 * reports it as handled.
 */
package com.eltatro.base.helper.pay.impl

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import ctrip.android.basebusiness.db.CTStorage
import ctrip.android.pay.paybase.utils.interfaces.IPayStorage

class PayStorageImpl : IPayStorage {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getBoolean(domain: String, key: String?, defaultValue: Boolean): Boolean {
        // The Boolean default is boxed as a Byte, 1 or 0, in the proxy argument array.
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(domain, key, if (defaultValue) 1.toByte() else 0.toByte()), this, PayStorageImpl.changeQuickRedirect, false, 6553, arrayOf(String::class.java, String::class.java, Boolean::class.java), java.lang.Boolean::class.javaPrimitiveType)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        val result = CTStorage.getInstance().get(domain, key, defaultValue.toString())
        // Only the exact text true counts, so a stored TRUE, 1 or any other text gives false; the
        // default passes the same test because it was sent as its own string.
        return result == "true"
    }

    override fun getInt(domain: String, key: String?, defaultValue: Int): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(domain, key, defaultValue), this, PayStorageImpl.changeQuickRedirect, false, 6549, arrayOf(String::class.java, String::class.java, java.lang.Integer.TYPE), Integer.TYPE)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        return try {
            // Example: a stored 42 gives 42, while a stored abc or a number past the Int range
            // throws on parsing and yields 0 rather than the default.
            CTStorage.getInstance().get(domain, key, defaultValue.toString()).toInt()
        } catch (e: Exception) {
            0
        }
    }

    override fun getLong(domain: String, key: String?, defaultValue: Long): Long {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(domain, key, defaultValue), this, PayStorageImpl.changeQuickRedirect, false, 6551, arrayOf(String::class.java, String::class.java, java.lang.Long.TYPE), java.lang.Long.TYPE)
        if (proxyResult.isSupported) {
            return proxyResult.result as Long
        }
        return try {
            // Same parsing rule as getInt but with the Long range, so unparsable text yields 0.
            CTStorage.getInstance().get(domain, key, defaultValue.toString()).toLong()
        } catch (e: Exception) {
            0
        }
    }

    override fun getString(domain: String, key: String?, defaultValue: String?): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(domain, key, defaultValue), this, PayStorageImpl.changeQuickRedirect, false, 6546, arrayOf(String::class.java, String::class.java, String::class.java), String::class.java)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        // The default is passed through as it is, and the stored text is returned without parsing.
        return CTStorage.getInstance().get(domain, key, defaultValue)
    }

    override fun remove(domain: String, key: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(domain, key), this, PayStorageImpl.changeQuickRedirect, false, 6547, arrayOf(String::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }
        CTStorage.getInstance().remove(domain, key)
    }

    override fun setBoolean(domain: String, key: String?, value: Boolean?) {
        if (PatchProxy.proxy(arrayOf<Any?>(domain, key, value), this, PayStorageImpl.changeQuickRedirect, false, 6552, arrayOf(String::class.java, String::class.java, Boolean::class.javaObjectType), Void.TYPE).isSupported) {
            return
        }
        // A null value leaves any stored entry untouched instead of deleting it.
        value ?: return
        // Writes the same true and false texts that getBoolean compares against.
        CTStorage.getInstance().set(domain, key, if (value == true) "true" else "false", -1)
    }

    override fun setInt(domain: String, key: String?, value: Int?) {
        if (PatchProxy.proxy(arrayOf<Any?>(domain, key, value), this, PayStorageImpl.changeQuickRedirect, false, 6548, arrayOf(String::class.java, String::class.java, Int::class.javaObjectType), Void.TYPE).isSupported) {
            return
        }
        value ?: return
        CTStorage.getInstance().set(domain, key, value.toString(), -1)
    }

    override fun setLong(domain: String, key: String?, value: Long?) {
        if (PatchProxy.proxy(arrayOf<Any?>(domain, key, value), this, PayStorageImpl.changeQuickRedirect, false, 6550, arrayOf(String::class.java, String::class.java, Long::class.javaObjectType), Void.TYPE).isSupported) {
            return
        }
        value ?: return
        CTStorage.getInstance().set(domain, key, value.toString(), -1)
    }

    override fun setString(domain: String, key: String?, value: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(domain, key, value), this, PayStorageImpl.changeQuickRedirect, false, 6545, arrayOf(String::class.java, String::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }
        // Null, empty and whitespace-only strings are not written, so a previous value stays; call
        // remove to clear a key.
        if (value.isNullOrBlank()) return
        CTStorage.getInstance().set(domain, key, value, -1)
    }

    override fun clear(domain: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(domain), this, PayStorageImpl.changeQuickRedirect, false, 6554, arrayOf(String::class.java), Void.TYPE).isSupported) {
            return
        }
        // Drops every key under the domain, whichever typed setter wrote it, since they all share
        // one string store.
        CTStorage.getInstance().removeAllKeysByDomain(domain)
    }

}
