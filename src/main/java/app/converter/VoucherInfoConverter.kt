/*
 * Converts a nullable list of VoucherInfo to a JSON array string for a greenDAO column and back,
 * using Gson. greenDAO's calls reach the overrides, which ask Robust's PatchProxy first and then
 * delegate to fromJson or toJson. The helpers ask again, return null for null, and close their
 * AppMethodBeat trace with the opening id on each exit.
 */
package app.converter

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.db.greendao.entity.VoucherInfo
import com.tencent.matrix.trace.core.AppMethodBeat
import java.lang.reflect.Type
import org.greenrobot.greendao.converter.PropertyConverter

class VoucherInfoConverter : PropertyConverter<List<VoucherInfo?>?, String?> {
    /**
     * A stored [] gives an empty list, a stored null literal gives null, and malformed text throws
     * JsonSyntaxException.
     */
    fun fromJson(databaseValue: String?): List<VoucherInfo?>? {
        AppMethodBeat.i(0x39e)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 19634,
            arrayOf<Class<*>>(String::class.java)
        )
        if (result.isSupported) {
            val proxied = result.result as List<VoucherInfo?>?
            AppMethodBeat.o(0x39e)
            return proxied
        }
        if (databaseValue == null) {
            AppMethodBeat.o(0x39e)
            return null
        }
        // Without this captured type Gson would fill the list with maps instead of VoucherInfo
        // objects.
        val type: Type = VoucherInfoListToken().getType()
        val list: List<VoucherInfo?>? =
            Gson().fromJson<List<VoucherInfo?>?>(databaseValue, type)
        AppMethodBeat.o(0x39e)
        return list
    }

    fun toJson(entityProperty: List<VoucherInfo?>?): String? {
        AppMethodBeat.i(0x39f)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 19635,
            arrayOf<Class<*>>(List::class.java)
        )
        if (result.isSupported) {
            val proxied = result.result as String?
            AppMethodBeat.o(0x39f)
            return proxied
        }
        if (entityProperty == null) {
            AppMethodBeat.o(0x39f)
            return null
        }
        // Each entry becomes one JSON object; the resulting text is what fromJson expects to read
        // back.
        val str: String = Gson().toJson(entityProperty)
        AppMethodBeat.o(0x39f)
        return str
    }

    override fun convertToEntityProperty(databaseValue: String?): List<VoucherInfo?>? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(databaseValue), this, changeQuickRedirect, false, 19636,
            arrayOf<Class<*>>(Any::class.java)
        )
        if (result.isSupported) {
            return result.result as List<VoucherInfo?>?
        }
        return fromJson(databaseValue)
    }

    override fun convertToDatabaseValue(entityProperty: List<VoucherInfo?>?): String? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(entityProperty), this, changeQuickRedirect, false, 19637,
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
