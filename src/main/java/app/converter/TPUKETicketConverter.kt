/*
 * Keeps a nullable list of TPUKETicketModel in a single greenDAO text column, serialised as a JSON
 * array by Gson. Reading and writing each pass two Robust PatchProxy checks, one in the override
 * and one in fromJson or toJson, before any Gson work. Null input gives null output in both
 * directions, and the helpers close the AppMethodBeat trace they open on each return.
 */
package app.converter

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.model.pkpass.TPUKETicketModel
import com.tencent.matrix.trace.core.AppMethodBeat
import java.lang.reflect.Type
import org.greenrobot.greendao.converter.PropertyConverter

class TPUKETicketConverter : PropertyConverter<List<TPUKETicketModel?>?, String?> {
    /**
     * Parsing fails with JsonSyntaxException on malformed text, which reaches the greenDAO caller
     * uncaught; null text returns null before any parsing.
     */
    fun fromJson(databaseValue: String?): List<TPUKETicketModel?>? {
        AppMethodBeat.i(0x398)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 19622,
            arrayOf<Class<*>>(String::class.java)
        )
        if (result.isSupported) {
            val proxied = result.result as List<TPUKETicketModel?>?
            AppMethodBeat.o(0x398)
            return proxied
        }
        if (databaseValue == null) {
            AppMethodBeat.o(0x398)
            return null
        }
        // Uses the captured List<TPUKETicketModel?> type so elements come back as ticket models,
        // not maps.
        val type: Type = TPUKETicketListToken().getType()
        val list: List<TPUKETicketModel?>? = Gson().fromJson<List<TPUKETicketModel?>?>(
            databaseValue, type
        )
        AppMethodBeat.o(0x398)
        return list
    }

    fun toJson(entityProperty: List<TPUKETicketModel?>?): String? {
        AppMethodBeat.i(0x399)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 19623,
            arrayOf<Class<*>>(List::class.java)
        )
        if (result.isSupported) {
            val proxied = result.result as String?
            AppMethodBeat.o(0x399)
            return proxied
        }
        if (entityProperty == null) {
            AppMethodBeat.o(0x399)
            return null
        }
        // A list of three tickets becomes a JSON array of three objects, and null entries are
        // written as null.
        val str: String = Gson().toJson(entityProperty)
        AppMethodBeat.o(0x399)
        return str
    }

    override fun convertToEntityProperty(databaseValue: String?): List<TPUKETicketModel?>? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 19624,
            arrayOf<Class<*>>(Any::class.java)
        )
        if (result.isSupported) {
            return result.result as List<TPUKETicketModel?>?
        }
        return fromJson(databaseValue)
    }

    /**
     * Write path: the result is whatever the patch returns, or else the output of toJson, null
     * included.
     */
    override fun convertToDatabaseValue(entityProperty: List<TPUKETicketModel?>?): String? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 19625,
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
