/*
 * Converts a nullable list of TPOrderXProductModel to and from a JSON array string so greenDAO can
 * store it in one column. The overrides hand each call to Robust's PatchProxy and, when no patch
 * result is supported, defer to fromJson or toJson. Those helpers check the patch again, return
 * null for null input, and otherwise call Gson. Each helper pairs its AppMethodBeat.i with an
 * AppMethodBeat.o of the same id on every exit.
 */
package app.converter

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.business.TPOrderXProductModel
import com.tencent.matrix.trace.core.AppMethodBeat
import java.lang.reflect.Type
import org.greenrobot.greendao.converter.PropertyConverter

class TPOrderXProductConverter : PropertyConverter<List<TPOrderXProductModel?>?, String?> {
    fun fromJson(databaseValue: String?): List<TPOrderXProductModel?>? {
        AppMethodBeat.i(0x396)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 19618,
            arrayOf<Class<*>>(String::class.java)
        )
        // Returning the patched value skips the null check and parsing, so the patch alone decides
        // the list.
        if (result.isSupported) {
            val proxied = result.result as List<TPOrderXProductModel?>?
            AppMethodBeat.o(0x396)
            return proxied
        }
        if (databaseValue == null) {
            AppMethodBeat.o(0x396)
            return null
        }
        // The token's captured type tells Gson to create TPOrderXProductModel objects for each
        // array entry.
        val type: Type = TPOrderXProductListToken().getType()
        val list: List<TPOrderXProductModel?>? = Gson().fromJson<List<TPOrderXProductModel?>?>(
            databaseValue, type
        )
        AppMethodBeat.o(0x396)
        return list
    }

    fun toJson(entityProperty: List<TPOrderXProductModel?>?): String? {
        AppMethodBeat.i(0x397)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 19619,
            arrayOf<Class<*>>(List::class.java)
        )
        if (result.isSupported) {
            val proxied = result.result as String?
            AppMethodBeat.o(0x397)
            return proxied
        }
        // Null maps to null here, while an empty list still becomes "[]".
        if (entityProperty == null) {
            AppMethodBeat.o(0x397)
            return null
        }
        val str: String = Gson().toJson(entityProperty)
        AppMethodBeat.o(0x397)
        return str
    }

    override fun convertToEntityProperty(databaseValue: String?): List<TPOrderXProductModel?>? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 19620,
            arrayOf<Class<*>>(Any::class.java)
        )
        if (result.isSupported) {
            return result.result as List<TPOrderXProductModel?>?
        }
        return fromJson(databaseValue)
    }

    override fun convertToDatabaseValue(entityProperty: List<TPOrderXProductModel?>?): String? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 19621,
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
