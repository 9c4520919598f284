/*
 * Stores a List<Long> as JSON text in a greenDAO column and reads it back. The untyped overrides
 * cast the value and delegate to toJson7 and fromJson7. Every method first asks the Robust
 * PatchProxy, via the static changeQuickRedirect, for a patched result. The helpers also wrap
 * their bodies in matching AppMethodBeat.i and o calls.
 */
package app.converter

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.tencent.matrix.trace.core.AppMethodBeat
import org.greenrobot.greendao.converter.PropertyConverter

class LongListConverter : PropertyConverter<Any?, Any?> {
    override fun convertToEntityProperty(o: Any?): Any? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(o), this, changeQuickRedirect, false, 19600,
            arrayOf<Class<*>>(Any::class.java))
        if (result.isSupported) {
            return result.result
        }
        return fromJson7(o as String?)
    }

    override fun convertToDatabaseValue(o: Any?): Any? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(o), this, changeQuickRedirect, false, 19601,
            arrayOf<Class<*>>(Any::class.java))
        if (result.isSupported) {
            return result.result
        }
        // The cast to List<Long> is unchecked, so the element types are not verified here.
        return toJson7(o as List<Long>?)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    fun toJson7(entityProperty: List<Long>?): String? {
        AppMethodBeat.i(909)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false,
            19599, arrayOf<Class<*>>(List::class.java))
        if (result.isSupported) {
            val patched = result.result as String?
            AppMethodBeat.o(909)
            return patched
        }
        // For example, listOf(1L, 2L) is stored as [1,2], and null is stored as a null column.
        val json = if (entityProperty == null) null else Gson().toJson(entityProperty)
        AppMethodBeat.o(909)
        return json
    }

    fun fromJson7(databaseValue: String?): List<Long>? {
        AppMethodBeat.i(908)
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false,
            19598, arrayOf<Class<*>>(String::class.java))
        if (result.isSupported) {
            val patched = result.result as List<Long>?
            AppMethodBeat.o(908)
            return patched
        }
        // LongListToken tells Gson that the elements are Long; without it, a JSON number such as 5
        // would come back as the Double 5.0.
        val list: List<Long>? = if (databaseValue == null) null else Gson().fromJson(databaseValue, LongListToken().type)
        AppMethodBeat.o(908)
        return list
    }
}
