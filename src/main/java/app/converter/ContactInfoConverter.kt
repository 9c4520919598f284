/*
 * Stores a ContactInfo in a greenDAO column as JSON text and rebuilds it on load, using a new Gson
 * for each call. greenDAO calls the two untyped overrides, which cast the value and hand it to
 * toJson3 or fromJson3. Every method first asks the Robust PatchProxy, through the shared static
 * changeQuickRedirect, whether a patch replaces it, and returns the patch result if so.
 */
package app.converter

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.db.greendao.entity.ContactInfo
import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

class ContactInfoConverter : PropertyConverter<Any?, Any?> {
    override fun convertToEntityProperty(o: Any?): Any? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(o), this, changeQuickRedirect, false, 19584,
            arrayOf<Class<*>>(Any::class.java))
        if (result.isSupported) {
            return result.result
        }
        // The column value must be a String or null; any other type makes this cast throw
        // ClassCastException.
        return fromJson3(o as String?)
    }

    override fun convertToDatabaseValue(o: Any?): Any? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(o), this, changeQuickRedirect, false, 19585,
            arrayOf<Class<*>>(Any::class.java))
        if (result.isSupported) {
            return result.result
        }
        return toJson3(o as ContactInfo?)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    fun toJson3(entityProperty: ContactInfo?): String? {
        AppMethodBeat.i(901)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false,
            19583, arrayOf<Class<*>>(ContactInfo::class.java))
        // Every return path calls AppMethodBeat.o with the same id that was passed to i, so the
        // patched branch repeats it before returning early.
        if (result.isSupported) {
            val patched = result.result as String?
            AppMethodBeat.o(901)
            return patched
        }
        val json = if (entityProperty == null) null else Gson().toJson(entityProperty)
        AppMethodBeat.o(901)
        return json
    }

    fun fromJson3(databaseValue: String?): ContactInfo? {
        AppMethodBeat.i(900)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false,
            19582, arrayOf<Class<*>>(String::class.java))
        if (result.isSupported) {
            val patched = result.result as ContactInfo?
            AppMethodBeat.o(900)
            return patched
        }
        // A null column stays null and Gson is never called; malformed JSON makes Gson throw
        // JsonSyntaxException.
        val info = if (databaseValue == null) null else Gson().fromJson(databaseValue, ContactInfo::class.java)
        AppMethodBeat.o(900)
        return info
    }
}
