/*
 * Stores a nullable list of TPEUETicketModel in one greenDAO text column as a Gson JSON array and
 * reads it back. The two greenDAO overrides first offer each call to Robust's PatchProxy and,
 * unless the result reports isSupported, delegate to fromJson or toJson. Those helpers repeat the
 * patch check, pass null through unchanged, and pair every AppMethodBeat.i with an AppMethodBeat.o
 * of the same id before each return.
 */
package app.converter

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.train.eu.common.TPEUETicketModel
import com.tencent.matrix.trace.core.AppMethodBeat
import java.lang.reflect.Type
import org.greenrobot.greendao.converter.PropertyConverter

class EuTicketConverter : PropertyConverter<List<TPEUETicketModel?>?, String?> {
    fun fromJson(databaseValue: String?): List<TPEUETicketModel?>? {
        AppMethodBeat.i(0x394)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 19614,
            arrayOf<Class<*>>(String::class.java)
        )
        // A patched result replaces the body, but AppMethodBeat.o still runs first so the trace
        // opened above is closed on this path too.
        if (result.isSupported) {
            val proxied = result.result as List<TPEUETicketModel?>?
            AppMethodBeat.o(0x394)
            return proxied
        }
        if (databaseValue == null) {
            AppMethodBeat.o(0x394)
            return null
        }
        // The token subclass keeps the element type, so Gson builds TPEUETicketModel objects
        // rather than generic maps for each array entry.
        val type: Type = EuTicketListToken().getType()
        val list: List<TPEUETicketModel?>? = Gson().fromJson<List<TPEUETicketModel?>?>(
            databaseValue, type
        )
        AppMethodBeat.o(0x394)
        return list
    }

    /**
     * An empty list is written as "[]" and a null list returns null, so the two stay distinct
     * after a round trip.
     */
    fun toJson(entityProperty: List<TPEUETicketModel?>?): String? {
        AppMethodBeat.i(0x395)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 19615,
            arrayOf<Class<*>>(List::class.java)
        )
        if (result.isSupported) {
            val proxied = result.result as String?
            AppMethodBeat.o(0x395)
            return proxied
        }
        if (entityProperty == null) {
            AppMethodBeat.o(0x395)
            return null
        }
        val str: String = Gson().toJson(entityProperty)
        AppMethodBeat.o(0x395)
        return str
    }

    override fun convertToEntityProperty(databaseValue: String?): List<TPEUETicketModel?>? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 19616,
            arrayOf<Class<*>>(Any::class.java)
        )
        if (result.isSupported) {
            return result.result as List<TPEUETicketModel?>?
        }
        return fromJson(databaseValue)
    }

    override fun convertToDatabaseValue(entityProperty: List<TPEUETicketModel?>?): String? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 19617,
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
