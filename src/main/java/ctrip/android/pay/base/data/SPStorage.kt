/*
 * Stores strings, ints, longs and booleans in SharedPreferences. The domain argument is the
 * preferences file name, opened in MODE_PRIVATE, so the same key in two domains holds two separate
 * values. Each method fetches the application from CtripPayInit on every call. When it is null,
 * the setters, clear and remove do nothing, and the getters return the given default. Writes use
 * apply(), which updates the in-memory map at once and saves to disk in the background. Every
 * method first offers the call to PatchProxy and returns a supported patch result, and every exit
 * path closes the AppMethodBeat trace it opened.
 */
package ctrip.android.pay.base.data

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

import ctrip.android.pay.base.init.CtripPayInit
import ctrip.android.pay.paybase.utils.interfaces.IPayStorage

/**
 * [IPayStorage] backed by SharedPreferences, using one preferences file per domain.
 */
class SPStorage : IPayStorage {

    override fun setString(domain: String, key: String?, value: String?) {
        AppMethodBeat.i(87555)
        if (PatchProxy.proxy(arrayOf(domain, key, value), this, changeQuickRedirect, false, 22863, arrayOf(String::class.java, String::class.java, String::class.java), Void.TYPE).isSupported) {
            AppMethodBeat.o(87555)
            return
        }
        // Null, empty and whitespace-only values are dropped, not stored. So a blank value can
        // never overwrite or erase an existing one; only remove or clear can take a string out.
        if (value == null || value.isBlank()) {
            AppMethodBeat.o(87555)
            return
        }
        val application: Application? = CtripPayInit.getApplication()
        val sharedPreferences: SharedPreferences? = application?.getSharedPreferences(domain, Context.MODE_PRIVATE)
        // The ?. chain ends the write quietly when there is no application or no preferences
        // object, so callers get no sign that nothing was saved.
        sharedPreferences?.edit()?.putString(key, value)?.apply()
        AppMethodBeat.o(87555)
    }

    override fun getString(domain: String, key: String?, default: String?): String {
        AppMethodBeat.i(87556)
        val patchResult = PatchProxy.proxy(arrayOf(domain, key, default), this, changeQuickRedirect, false, 22864, arrayOf(String::class.java, String::class.java, String::class.java), String::class.java)
        if (patchResult.isSupported) {
            var result = patchResult.result as String
            AppMethodBeat.o(87556)
            return result
        }
        val application: Application? = CtripPayInit.getApplication()
        val sharedPreferences: SharedPreferences? = application?.getSharedPreferences(domain, Context.MODE_PRIVATE)
        // Example: if the key is missing and default is null, SharedPreferences returns null, and
        // the Elvis falls through to default ?: "", so the result is "". With default "x", the
        // result is "x". Reading a key that was stored by setInt makes SharedPreferences throw
        // ClassCastException.
        val value = sharedPreferences?.getString(key, default) ?: (default ?: "")
        AppMethodBeat.o(87556)
        return value
    }

    override fun setInt(domain: String, key: String?, value: Int?) {
        AppMethodBeat.i(87557)
        if (PatchProxy.proxy(arrayOf<Any?>(domain, key, value), this, changeQuickRedirect, false, 22865, arrayOf(String::class.java, String::class.java, Int::class.javaObjectType), Void.TYPE).isSupported) {
            AppMethodBeat.o(87557)
            return
        }
        // A null value is a no-op and leaves any stored int unchanged; there is no way to store a
        // null int.
        if (value == null) {
            AppMethodBeat.o(87557)
            return
        }
        val application: Application? = CtripPayInit.getApplication()
        val sharedPreferences: SharedPreferences? = application?.getSharedPreferences(domain, Context.MODE_PRIVATE)
        sharedPreferences?.edit()?.putInt(key, value)?.apply()
        AppMethodBeat.o(87557)
    }

    override fun getInt(domain: String, key: String?, default: Int): Int {
        AppMethodBeat.i(87558)
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(domain, key, default), this, changeQuickRedirect, false, 22866, arrayOf(String::class.java, String::class.java, Int::class.java), Int::class.java)
        if (patchResult.isSupported) {
            var result = patchResult.result as Int
            AppMethodBeat.o(87558)
            return result
        }
        val application: Application? = CtripPayInit.getApplication()
        val sharedPreferences: SharedPreferences? = application?.getSharedPreferences(domain, Context.MODE_PRIVATE)
        // SharedPreferences.getInt never returns null, so the Elvis acts only when the preferences
        // are unavailable. A missing key already yields default from getInt itself.
        val value = sharedPreferences?.getInt(key, default) ?: default
        AppMethodBeat.o(87558)
        return value
    }

    override fun setLong(domain: String, key: String?, value: Long?) {
        AppMethodBeat.i(87559)
        if (PatchProxy.proxy(arrayOf<Any?>(domain, key, value), this, changeQuickRedirect, false, 22867, arrayOf(String::class.java, String::class.java, Long::class.javaObjectType), Void.TYPE).isSupported) {
            AppMethodBeat.o(87559)
            return
        }
        // As in setInt, null means no change, while 0L is stored like any other value.
        if (value == null) {
            AppMethodBeat.o(87559)
            return
        }

        val application: Application? = CtripPayInit.getApplication()
        val sharedPreferences: SharedPreferences? = application?.getSharedPreferences(domain, Context.MODE_PRIVATE)
        sharedPreferences?.edit()?.putLong(key, value)?.apply()
        AppMethodBeat.o(87559)
    }

    override fun getLong(domain: String, key: String?, default: Long): Long {
        AppMethodBeat.i(87560)
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(domain, key, default), this, changeQuickRedirect, false, 22868, arrayOf(String::class.java, String::class.java, Long::class.java), Long::class.java)
        if (patchResult.isSupported) {
            var result = patchResult.result as kotlin.Long
            AppMethodBeat.o(87560)
            return result
        }
        val application: Application? = CtripPayInit.getApplication()
        val sharedPreferences: SharedPreferences? = application?.getSharedPreferences(domain, Context.MODE_PRIVATE)
        // default comes back both for a missing key and for a missing application, so callers
        // cannot tell these two cases apart.
        val value = sharedPreferences?.getLong(key, default) ?: default
        AppMethodBeat.o(87560)
        return value
    }

    override fun setBoolean(domain: String, key: String?, value: Boolean?) {
        AppMethodBeat.i(87561)
        if (PatchProxy.proxy(arrayOf<Any?>(domain, key, value), this, changeQuickRedirect, false, 22869, arrayOf(String::class.java, String::class.java, Boolean::class.javaObjectType), Void.TYPE).isSupported) {
            AppMethodBeat.o(87561)
            return
        }
        // Null means no change, while false is written like true.
        if (value == null) {
            AppMethodBeat.o(87561)
            return
        }
        val application: Application? = CtripPayInit.getApplication()
        val sharedPreferences: SharedPreferences? = application?.getSharedPreferences(domain, Context.MODE_PRIVATE)
        sharedPreferences?.edit()?.putBoolean(key, value)?.apply()
        AppMethodBeat.o(87561)
    }

    override fun getBoolean(domain: String, key: String?, default: Boolean): Boolean {
        AppMethodBeat.i(87562)
        // the patch dispatcher receives the boolean argument as a byte
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(domain, key, (if (default) 1 else 0).toByte()), this, changeQuickRedirect, false, 22870, arrayOf(String::class.java, String::class.java, Boolean::class.java), Boolean::class.java)
        if (patchResult.isSupported) {
            var result = patchResult.result as kotlin.Boolean
            AppMethodBeat.o(87562)
            return result
        }
        val application: Application? = CtripPayInit.getApplication()
        val sharedPreferences: SharedPreferences? = application?.getSharedPreferences(domain, Context.MODE_PRIVATE)
        // As in the other getters, a stored value of another type, such as a string under this
        // key, makes SharedPreferences throw ClassCastException.
        val value = sharedPreferences?.getBoolean(key, default) ?: default
        AppMethodBeat.o(87562)
        return value
    }

    /**
     * Empties the whole domain file: every key of every type, including keys written there by code
     * outside this class.
     */
    override fun clear(domain: String) {
        AppMethodBeat.i(87563)
        if (PatchProxy.proxy(arrayOf(domain), this, changeQuickRedirect, false, 22871, arrayOf(String::class.java), Void.TYPE).isSupported) {
            AppMethodBeat.o(87563)
            return
        }
        val application: Application? = CtripPayInit.getApplication()
        val sharedPreferences: SharedPreferences? = application?.getSharedPreferences(domain, Context.MODE_PRIVATE)
        sharedPreferences?.edit()?.clear()?.apply()
        AppMethodBeat.o(87563)
    }

    override fun remove(domain: String, key: String?) {
        AppMethodBeat.i(87564)
        if (PatchProxy.proxy(arrayOf(domain, key), this, changeQuickRedirect, false, 22872, arrayOf(String::class.java, String::class.java), Void.TYPE).isSupported) {
            AppMethodBeat.o(87564)
            return
        }
        // TextUtils.isEmpty counts both null and "" as empty, so such keys are ignored. A key of
        // only spaces still reaches remove.
        if (TextUtils.isEmpty(key)) {
            AppMethodBeat.o(87564)
            return
        }
        val application: Application? = CtripPayInit.getApplication()
        val sharedPreferences: SharedPreferences? = application?.getSharedPreferences(domain, Context.MODE_PRIVATE)
        sharedPreferences?.edit()?.remove(key)?.apply()
        AppMethodBeat.o(87564)
    }

    /**
     * While this is null, PatchProxy reports no support, so every storage method runs its normal
     * SharedPreferences body.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
