/*
 * Saves a nullable list of nullable strings in one greenDAO text column as a JSON array, parsed
 * back with Gson. greenDAO enters through the two overrides, which check Robust's PatchProxy and
 * then call fromJson or toJson. Those helpers check it again, map null to null, and end the
 * AppMethodBeat trace on each return.
 */
package app.converter

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.tencent.matrix.trace.core.AppMethodBeat
import java.lang.reflect.Type
import org.greenrobot.greendao.converter.PropertyConverter

class StringListConverter : PropertyConverter<List<String?>?, String?> {
    fun fromJson(databaseValue: String?): List<String?>? {
        AppMethodBeat.i(0x392)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 19610,
            arrayOf<Class<*>>(String::class.java)
        )
        if (result.isSupported) {
            val proxied = result.result as List<String?>?
            AppMethodBeat.o(0x392)
            return proxied
        }
        if (databaseValue == null) {
            AppMethodBeat.o(0x392)
            return null
        }
        val type: Type = StringListToken().getType()
        // For example the stored text ["a",null] yields a two-element list holding "a" and null,
        // and [] yields an empty list.
        val list: List<String?>? = Gson().fromJson<List<String?>?>(databaseValue, type)
        AppMethodBeat.o(0x392)
        return list
    }

    fun toJson(entityProperty: List<String?>?): String? {
        AppMethodBeat.i(0x393)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 19611,
            arrayOf<Class<*>>(List::class.java)
        )
        if (result.isSupported) {
            val proxied = result.result as String?
            AppMethodBeat.o(0x393)
            return proxied
        }
        if (entityProperty == null) {
            AppMethodBeat.o(0x393)
            return null
        }
        // The inverse of fromJson: listOf("a", null) is written as ["a",null], with quotes and
        // escapes added by Gson.
        val str: String = Gson().toJson(entityProperty)
        AppMethodBeat.o(0x393)
        return str
    }

    /**
     * Runs when greenDAO loads the column; only the patch check sits in front of fromJson.
     */
    override fun convertToEntityProperty(databaseValue: String?): List<String?>? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 19612,
            arrayOf<Class<*>>(Any::class.java)
        )
        if (result.isSupported) {
            return result.result as List<String?>?
        }
        return fromJson(databaseValue)
    }

    override fun convertToDatabaseValue(entityProperty: List<String?>?): String? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 19613,
            arrayOf<Class<*>>(Any::class.java)
        )
        if (result.isSupported) {
            return result.result as String?
        }
        return toJson(entityProperty)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
